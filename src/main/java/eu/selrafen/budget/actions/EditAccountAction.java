/*
 * Switches the application to the account pane and passes the chosen account to the pane that
 * showView returns, for editing.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.views.AccountPane;

public class EditAccountAction extends MenuAction<Account>
{
    public EditAccountAction()
    {
        super("Edit Account");
    }

    @Override
    public void run(Account value)
    {
        AccountPane view = this.getApplication().showView(AccountPane.class);
        view.editAccount(value);
    }
}
