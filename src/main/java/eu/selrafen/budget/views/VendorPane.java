/*
 * Tree of vendors, shown as payees, with totals for the current period, plus the one form that
 * creates or edits them. The action panel and the context menu follow the selection: one vendor, a
 * set of vendors, or neither. When expenses finish loading, it sets the title, the tree model and
 * the vendor totals from the Store, and then calls the base class.
 */
package eu.selrafen.budget.views;

import com.ixvovo.base.model.Entity;
import com.ixvovo.base.model.Period;
import com.ixvovo.ui.actionpanel.ActionModel;
import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.application.Menus;
import com.ixvovo.ui.menu.Menu;
import com.ixvovo.ui.model.EntitySet;

import eu.selrafen.budget.actions.ShowVendorGraphAction;
import eu.selrafen.budget.data.Vendor;
import eu.selrafen.budget.forms.VendorForm;
import eu.selrafen.budget.menus.VendorMenu;
import eu.selrafen.budget.menus.VendorSetMenu;
import eu.selrafen.budget.store.Store;
import eu.selrafen.budget.util.TextFormat;

public class VendorPane extends AbstractTreePane
{

    public VendorPane(Application application)
    {
        super(application);
        // Fills the form field inherited from the base class, after super has returned.
        form = new VendorForm();
    }

    @Override
    protected void enter()
    {
    }

    @Override
    protected ActionModel getActions(Object value)
    {
        ActionModel actions = new ActionModel();

        if(value instanceof Vendor)
        {
            actions.add("Payee");
            actions.add(Menus.get(VendorMenu.class));
        }
        else
        if(value instanceof EntitySet)
        {
            actions.add("Payees");
            actions.add(Menus.get(VendorSetMenu.class));
        }

        // The Views group with the graph action is added for every selection, including none.
        actions.add("Views").add(ShowVendorGraphAction.class);

        return actions;
    }

    public void createVendor(Vendor vendor)
    {
        // The form gets a new Vendor built from the given one, whereas editVendor passes the
        // vendor itself.
        form.setValue(new Vendor(vendor));
        showForm(form);
    }

    public void editVendor(Vendor vendor)
    {
        form.setValue(vendor);
        showForm(form);
    }

    @Override
    public void edit(Entity value)
    {
        // Entities that are not a Vendor are ignored.
        if(value instanceof Vendor)
        {
            editVendor((Vendor)value);
        }
    }

    @Override
    public Menu getMenu(Object value)
    {
        if(value instanceof Vendor)
        {
            return Menus.get(VendorMenu.class);
        }
        else
        if(value instanceof EntitySet)
        {
            return Menus.get(VendorSetMenu.class);
        }

        // Any other value gets no menu.
        return null;
    }

    @Override
    protected void expensesLoadingCompleted()
    {
        Period period = getPeriod();
        String text = TextFormat.format("Payees ($1)", period);

        periodView.setText(text);
        setTreeModel(Store.getInstance().getDataSource(Vendor.class, period));
        totalView.setModel(Store.getInstance().getTotals(Vendor.class));

        // The base class is called only after this pane's tree model and totals are in place.
        super.expensesLoadingCompleted();
    }
}
