/*
 * Switches the application to the expense pane and passes the chosen expense to the pane that
 * showView returns, for editing.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.views.ExpensePane;

public class EditExpenseAction extends MenuAction<Expense>
{
    public EditExpenseAction()
    {
        super("Edit Expense");
    }

    @Override
    public void run(Expense value)
    {
        ExpensePane view = this.getApplication().showView(ExpensePane.class);
        view.editExpense(value);
    }
}
