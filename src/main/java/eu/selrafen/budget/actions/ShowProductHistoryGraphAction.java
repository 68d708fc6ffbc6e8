/*
 * Menu action that shows the history graph pane and hands the chosen entity to its showGraph.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.base.model.Entity;
import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.views.HistoryGraphPane;

public class ShowProductHistoryGraphAction extends MenuAction<Object> {

    /* -------------------- Constructors -------------------- */

    public ShowProductHistoryGraphAction() {
        super("Show History Graph");
    }

    /* -------------------- Overrides -------------------- */

    @Override
    public void run(final Object object) {

        // The menu may pass any object; non-Entity input returns before the history pane is shown,
        // so the cast below cannot fail.
        if (!(object instanceof Entity)) {
            return;
        }

        Entity value = (Entity) object;

        HistoryGraphPane view = getApplication().showView(HistoryGraphPane.class);
        view.showGraph(value);
    }
}
