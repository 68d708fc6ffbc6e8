/*
 * Action panel model for products. The plain string "Categories" is added first, then five product
 * action classes are added by class, not through Actions.get as the menus do.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.actionpanel.ActionModel;

import eu.selrafen.budget.actions.DeleteProductAction;
import eu.selrafen.budget.actions.EditProductAction;
import eu.selrafen.budget.actions.NewProductAction;
import eu.selrafen.budget.actions.ShowFilteredExpenseViewAction;
import eu.selrafen.budget.actions.ShowProductHistoryGraphAction;

public class ProductActions extends ActionModel {

	public ProductActions() {

		add("Categories");
		add(NewProductAction.class);
		add(EditProductAction.class);
		add(DeleteProductAction.class);
		add(ShowProductHistoryGraphAction.class);
		add(ShowFilteredExpenseViewAction.class);
		
	}

}
