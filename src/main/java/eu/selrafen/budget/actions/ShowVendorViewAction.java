/*
 * Action labelled "Show Payees" that asks the application to show the vendor pane and makes no
 * further call on it.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.application.Action;

import eu.selrafen.budget.views.VendorPane;

public class ShowVendorViewAction extends Action {

    public ShowVendorViewAction() {
        super("Show Payees");
    }

    @Override
    public void run() {
        getApplication().showView(VendorPane.class);
    }
}
