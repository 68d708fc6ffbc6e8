/*
 * Switches the application to the shopping-list pane and passes the chosen list to the pane that
 * showView returns, so it can be edited there.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.ShoppingList;
import eu.selrafen.budget.views.ShoppingListPane;

public class EditShoppingListAction extends MenuAction<ShoppingList>
{
    public EditShoppingListAction()
    {
        super("Edit Shopping List");
    }

    @Override
    public void run(ShoppingList value)
    {
        ShoppingListPane view = this.getApplication().showView(ShoppingListPane.class);
        view.editShoppingList(value);
    }
}
