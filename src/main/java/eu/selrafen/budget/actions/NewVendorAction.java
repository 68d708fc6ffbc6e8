/*
 * Switches the application to the vendor pane, labelled Payee, and hands the menu value to
 * createVendor.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.Vendor;
import eu.selrafen.budget.views.VendorPane;

public class NewVendorAction extends MenuAction<Vendor>
{
    public NewVendorAction()
    {
        super("Add Payee");
    }

    @Override
    public void run(Vendor value)
    {
        VendorPane view = this.getApplication().showView(VendorPane.class);
        view.createVendor(value);
    }
}
