/*
 * Builds the Vendor context menu: new and edit, then delete set off by separators on both sides,
 * then the product history graph. Unlike VendorSetMenu it has no filtered expense view entry.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.menu.DefaultMenu;

import eu.selrafen.budget.actions.DeleteVendorAction;
import eu.selrafen.budget.actions.EditVendorAction;
import eu.selrafen.budget.actions.NewVendorAction;
import eu.selrafen.budget.actions.ShowProductHistoryGraphAction;
import eu.selrafen.budget.data.Vendor;

public class VendorMenu extends DefaultMenu<Vendor> {
	
	public VendorMenu() {

		add(Actions.get(NewVendorAction.class));
		add(Actions.get(EditVendorAction.class));
		addSeparator();
		add(Actions.get(DeleteVendorAction.class));
		addSeparator();
		add(Actions.get(ShowProductHistoryGraphAction.class));
		
	}

}
