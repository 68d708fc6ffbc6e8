/*
 * Action labelled "Expenses" that shows the expense pane and sets its filter to null.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.application.Action;

import eu.selrafen.budget.views.ExpensePane;

public class ShowExpenseViewAction extends Action {

    public ShowExpenseViewAction() {
        super("Expenses");
    }

    @Override
    public void run() {
        ExpensePane pane = getApplication().showView(ExpensePane.class);
        // Setting null replaces any filter installed earlier by the product or entity filter
        // actions.
        pane.setFilter(null);
    }
}
