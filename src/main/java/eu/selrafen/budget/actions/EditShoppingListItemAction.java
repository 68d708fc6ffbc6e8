/*
 * Switches the application to the shopping-list pane and passes the chosen item to the pane that
 * showView returns, so that single item can be edited there.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.ShoppingListItem;
import eu.selrafen.budget.views.ShoppingListPane;

public class EditShoppingListItemAction extends MenuAction<ShoppingListItem>
{
    public EditShoppingListItemAction()
    {
        super("Edit Shopping List Item");
    }

    @Override
    public void run(ShoppingListItem value)
    {
        ShoppingListPane view = this.getApplication().showView(ShoppingListPane.class);
        view.editShoppingListItem(value);
    }
}
