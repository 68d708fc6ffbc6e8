/*
 * Delete action for income entries, which are typed as Expense here.
 */
package eu.selrafen.budget.actions;

import eu.selrafen.budget.data.Expense;

public class DeleteIncomeAction extends DeleteEntityAction<Expense>
{
    public DeleteIncomeAction()
    {
        super("Delete Income");
    }
}
