/*
 * Menu action labelled "Show Expenses As Graph" for accounts. It asks the application to show the
 * account bar graph pane, then has that pane draw its bar graph.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.views.AccountBarGraphPane;

public class ShowAccountGraphAction extends MenuAction<Account> {

    /* -------------------- Constructors -------------------- */

    public ShowAccountGraphAction() {
        super("Show Expenses As Graph");
    }

    /* -------------------- Overrides -------------------- */

    @Override
    public void run(final Account value) {

        AccountBarGraphPane view = getApplication().showView(AccountBarGraphPane.class);
        // Drawing is requested only after showView has returned the pane, so it applies to the
        // pane just brought up.
        view.showBarGraph();

    }
}
