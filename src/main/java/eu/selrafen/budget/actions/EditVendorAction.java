/*
 * Switches the application to the vendor pane, labelled Payee, and opens the chosen vendor there
 * for editing.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.Vendor;
import eu.selrafen.budget.views.VendorPane;

public class EditVendorAction extends MenuAction<Vendor>
{
    public EditVendorAction()
    {
        super("Edit Payee");
    }

    @Override
    public void run(Vendor value)
    {
        VendorPane view = this.getApplication().showView(VendorPane.class);
        view.editVendor(value);
    }
}
