/*
 * Menu action for vendors labelled "Show Expenses As Graph". It shows the vendor bar graph pane
 * and has that pane draw its bar graph.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.Vendor;
import eu.selrafen.budget.views.VendorBarGraphPane;

public class ShowVendorGraphAction extends MenuAction<Vendor> {

    /* -------------------- Constructors -------------------- */

    public ShowVendorGraphAction() {
        super("Show Expenses As Graph");
    }

    /* -------------------- Overrides -------------------- */

    @Override
    public void run(final Vendor value) {

        VendorBarGraphPane view = getApplication().showView(VendorBarGraphPane.class);
        // The draw call goes to the pane that showView returned.
        view.showBarGraph();

    }
}
