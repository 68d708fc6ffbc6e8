/*
 * Context menu for a ShoppingListItem holding edit and delete actions only; creating items is
 * offered from ShoppingListMenu instead.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.menu.DefaultMenu;

import eu.selrafen.budget.actions.DeleteShoppingListItemAction;
import eu.selrafen.budget.actions.EditShoppingListItemAction;
import eu.selrafen.budget.data.ShoppingListItem;

public class ShoppingListItemMenu extends DefaultMenu<ShoppingListItem> {
	
	public ShoppingListItemMenu() {

		add(Actions.get(EditShoppingListItemAction.class));
		add(Actions.get(DeleteShoppingListItemAction.class));
	}

}
