/*
 * Menu action labelled "Show Prices By Vendor Graph". It shows the product bar graph pane and has
 * it draw its bar graph, the same two calls ShowProductGraphAction makes.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.base.model.Entity;
import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.views.ProductBarGraphPane;

public class ShowProductByVendorGraphAction extends MenuAction<Entity> {

    /* -------------------- Constructors -------------------- */

    public ShowProductByVendorGraphAction() {
        super("Show Prices By Vendor Graph");
    }

    /* -------------------- Overrides -------------------- */

    @Override
    public void run(final Entity value) {

        ProductBarGraphPane view = getApplication().showView(ProductBarGraphPane.class);
        view.showBarGraph();

    }
}
