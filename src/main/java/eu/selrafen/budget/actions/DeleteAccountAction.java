/*
 * Delete action for accounts that only sets its own menu label.
 */
package eu.selrafen.budget.actions;

import eu.selrafen.budget.data.Account;

public class DeleteAccountAction extends DeleteEntityAction<Account>
{
    public DeleteAccountAction()
    {
        super("Delete Account");
    }
}
