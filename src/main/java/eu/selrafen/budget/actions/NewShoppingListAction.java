/*
 * Switches to the shopping-list pane and starts a new list; the list passed in from the menu is
 * ignored, so it may be null.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.ShoppingList;
import eu.selrafen.budget.views.ShoppingListPane;

public class NewShoppingListAction extends MenuAction<ShoppingList>
{
    public NewShoppingListAction()
    {
        super("New Shopping List");
    }

    @Override
    public void run(ShoppingList value)
    {
        ShoppingListPane view = this.getApplication().showView(ShoppingListPane.class);
        view.createShoppingList();
    }
}
