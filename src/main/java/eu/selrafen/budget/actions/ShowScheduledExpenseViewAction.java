/*
 * Action labelled "Scheduled Expenses" that asks the application to show the scheduled expense
 * pane and makes no further call on it.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.application.Action;

import eu.selrafen.budget.views.ScheduledExpensePane;

public class ShowScheduledExpenseViewAction extends Action {

    public ShowScheduledExpenseViewAction() {
        super("Scheduled Expenses");
    }

    @Override
    public void run() {
        getApplication().showView(ScheduledExpensePane.class);
    }
}
