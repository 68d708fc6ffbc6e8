/*
 * Action panel model holding the "Categories" string entry followed by the single product graph
 * action.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.actionpanel.ActionModel;
import com.ixvovo.ui.application.Application;

import eu.selrafen.budget.actions.ShowProductGraphAction;

public class ProductViewActions extends ActionModel {

	public ProductViewActions(Application application) {
		add("Categories");
		add(ShowProductGraphAction.class);
	}

}
