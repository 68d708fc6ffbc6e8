/*
 * Action labelled "Show Accounts" that only asks the application to show the account pane.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.application.Action;

import eu.selrafen.budget.views.AccountPane;

public class ShowAccountViewAction extends Action {

    public ShowAccountViewAction() {
        super("Show Accounts");
    }

    @Override
    public void run() {
        getApplication().showView(AccountPane.class);
    }
}
