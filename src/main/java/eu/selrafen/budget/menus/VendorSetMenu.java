/*
 * Vendor menu without New and Edit: the delete action, a separator, then the product history graph
 * and filtered expense view actions via Actions.get.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.menu.DefaultMenu;

import eu.selrafen.budget.actions.DeleteVendorAction;
import eu.selrafen.budget.actions.ShowFilteredExpenseViewAction;
import eu.selrafen.budget.actions.ShowProductHistoryGraphAction;
import eu.selrafen.budget.data.Vendor;

public class VendorSetMenu extends DefaultMenu<Vendor> {
	
	public VendorSetMenu() {
		add(Actions.get(DeleteVendorAction.class));
		addSeparator();
		add(Actions.get(ShowProductHistoryGraphAction.class));
		add(Actions.get(ShowFilteredExpenseViewAction.class));
	}
	
}
