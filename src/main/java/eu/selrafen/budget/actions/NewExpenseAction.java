/*
 * Switches to the expense pane and starts a new expense; the menu value is ignored, so it may be
 * anything, including null.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.views.ExpensePane;

public class NewExpenseAction extends MenuAction<Object>
{
    public NewExpenseAction()
    {
        super("Add Expense");
    }

    @Override
    public void run(Object value)
    {
        ExpensePane view = this.getApplication().showView(ExpensePane.class);
        view.createExpense();
    }
}
