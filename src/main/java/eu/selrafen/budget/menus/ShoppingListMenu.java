/*
 * Builds the ShoppingList context menu: adding a new item comes first, then a separator, then
 * edit, delete and report actions for the list itself.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.menu.DefaultMenu;

import eu.selrafen.budget.actions.DeleteShoppingListAction;
import eu.selrafen.budget.actions.EditShoppingListAction;
import eu.selrafen.budget.actions.NewShoppingListItemAction;
import eu.selrafen.budget.actions.ReportShoppingListAction;
import eu.selrafen.budget.data.ShoppingList;

public class ShoppingListMenu extends DefaultMenu<ShoppingList> {
	
	public ShoppingListMenu() {
		add(Actions.get(NewShoppingListItemAction.class));
		addSeparator();
		add(Actions.get(EditShoppingListAction.class));
		add(Actions.get(DeleteShoppingListAction.class));
		add(Actions.get(ReportShoppingListAction.class));
	}

}
