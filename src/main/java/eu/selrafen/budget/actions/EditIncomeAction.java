/*
 * Switches to the expense pane and opens the chosen entry with editIncome; income entries are
 * typed as Expense here.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.views.ExpensePane;

public class EditIncomeAction extends MenuAction<Expense>
{
    public EditIncomeAction()
    {
        super("Edit Income");
    }

    @Override
    public void run(Expense value)
    {
        ExpensePane view = this.getApplication().showView(ExpensePane.class);
        view.editIncome(value);
    }
}
