/*
 * Action labelled "Shopping List" that asks the application to show the shopping list pane and
 * makes no further call.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.application.Action;

import eu.selrafen.budget.views.ShoppingListPane;

public class ShowShoppingListViewAction extends Action {

    public ShowShoppingListViewAction() {
        super("Shopping List");
    }

    @Override
    public void run() {
        getApplication().showView(ShoppingListPane.class);
    }
}
