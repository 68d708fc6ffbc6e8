/*
 * Menu action labelled "Show Expenses As Graph" for entities. It shows the product bar graph pane
 * and has that pane draw its bar graph.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.base.model.Entity;
import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.views.ProductBarGraphPane;

public class ShowProductGraphAction extends MenuAction<Entity> {

    /* -------------------- Constructors -------------------- */

    public ShowProductGraphAction() {
        super("Show Expenses As Graph");
    }

    /* -------------------- Overrides -------------------- */

    @Override
    public void run(final Entity value) {

        ProductBarGraphPane view = getApplication().showView(ProductBarGraphPane.class);
        // The draw call goes to the pane that showView returned.
        view.showBarGraph();

    }
}
