/*
 * Builds the Product context menu with the same layout as AccountMenu: new and edit, a separator,
 * delete, another separator, then the product history graph and filtered expense view actions.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.menu.DefaultMenu;

import eu.selrafen.budget.actions.DeleteProductAction;
import eu.selrafen.budget.actions.EditProductAction;
import eu.selrafen.budget.actions.NewProductAction;
import eu.selrafen.budget.actions.ShowFilteredExpenseViewAction;
import eu.selrafen.budget.actions.ShowProductHistoryGraphAction;
import eu.selrafen.budget.data.Product;

public class ProductMenu extends DefaultMenu<Product> {
	
	public ProductMenu() {
		add(Actions.get(NewProductAction.class));
		add(Actions.get(EditProductAction.class));
		addSeparator();
		add(Actions.get(DeleteProductAction.class));
		addSeparator();
		add(Actions.get(ShowProductHistoryGraphAction.class));
		add(Actions.get(ShowFilteredExpenseViewAction.class));
	}
	
}
