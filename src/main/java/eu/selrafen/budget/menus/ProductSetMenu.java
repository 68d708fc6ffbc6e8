/*
 * Product menu without New and Edit: delete, then after a separator the product history graph and
 * filtered expense view actions, all obtained through Actions.get.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.menu.DefaultMenu;

import eu.selrafen.budget.actions.DeleteProductAction;
import eu.selrafen.budget.actions.ShowFilteredExpenseViewAction;
import eu.selrafen.budget.actions.ShowProductHistoryGraphAction;
import eu.selrafen.budget.data.Product;

public class ProductSetMenu extends DefaultMenu<Product> {

	public ProductSetMenu() {
		add(Actions.get(DeleteProductAction.class));
		addSeparator();
		add(Actions.get(ShowProductHistoryGraphAction.class));
		add(Actions.get(ShowFilteredExpenseViewAction.class));
	}
	
}
