/*
 * Switches the application to the shopping-list pane and starts a new item inside the chosen list,
 * which is passed on unchanged.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.ShoppingList;
import eu.selrafen.budget.views.ShoppingListPane;

public class NewShoppingListItemAction extends MenuAction<ShoppingList>
{
    public NewShoppingListItemAction()
    {
        super("Add Item");
    }

    @Override
    public void run(ShoppingList value)
    {
        ShoppingListPane view = this.getApplication().showView(ShoppingListPane.class);
        view.createShoppingListItem(value);
    }
}
