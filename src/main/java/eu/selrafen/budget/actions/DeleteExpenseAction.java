/*
 * Delete action for expenses that only sets its own menu label.
 */
package eu.selrafen.budget.actions;

import eu.selrafen.budget.data.Expense;

public class DeleteExpenseAction extends DeleteEntityAction<Expense>
{
    public DeleteExpenseAction()
    {
        super("Delete Expense");
    }
}
