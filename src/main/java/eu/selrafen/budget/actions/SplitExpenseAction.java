/*
 * Menu action labelled "Split Expense". For an Expense, it shows the expense pane and has that
 * pane create an expense from the selected one.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.base.model.Entity;
import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.views.ExpensePane;

public class SplitExpenseAction extends MenuAction<Entity> {

    public SplitExpenseAction() {
        super("Split Expense");
    }

    @Override
    public void run(final Entity value) {
        // Any other entity returns without showing a pane.
        if (value instanceof Expense) {
            ExpensePane view = getApplication().showView(ExpensePane.class);
            view.createExpense((Expense) value);
        }
    }
}
