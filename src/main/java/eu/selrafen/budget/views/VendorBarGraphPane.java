/*
 * Bar graph of expenses by vendor, titled as payees for the current period, with a single action
 * that leads to the vendor view. When loading completes it hands the period, the title and the
 * VendorPane instance to updateView, and then lets the base class finish.
 */
package eu.selrafen.budget.views;

import com.ixvovo.ui.actionpanel.ActionModel;
import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.application.Application;

import eu.selrafen.budget.actions.ShowVendorViewAction;
import eu.selrafen.budget.data.Vendor;
import eu.selrafen.budget.util.TextFormat;

public class VendorBarGraphPane extends AbstractBarGraphPane
{

    public VendorBarGraphPane(Application application)
    {
        super(application, Vendor.class);
    }

    @Override
    protected ActionModel getActions(Object value)
    {
        return new ActionModel().add("Views").add(Actions.get(ShowVendorViewAction.class));
    }

    @Override
    protected void expensesLoadingCompleted()
    {
        String text = TextFormat.format("Payees ($1)", getPeriod());
        VendorPane view = getApplication().getView(VendorPane.class);

        updateView(getPeriod(), text, view);
        super.expensesLoadingCompleted();
    }
}
