/*
 * Action panel model with the "Payees" string entry followed by the vendor graph action, mirroring
 * ProductViewActions.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.actionpanel.ActionModel;
import com.ixvovo.ui.application.Application;

import eu.selrafen.budget.actions.ShowVendorGraphAction;

public class VendorViewActions extends ActionModel {

	public VendorViewActions(Application application) {
		add("Payees");
		add(ShowVendorGraphAction.class);
	}

}
