/*
 * Switches the application to the account pane and hands the menu value to createAccount, the
 * value possibly serving as a template.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.views.AccountPane;

public class NewAccountAction extends MenuAction<Account>
{
    public NewAccountAction()
    {
        super("Add Account");
    }

    @Override
    public void run(Account value)
    {
        AccountPane view = this.getApplication().showView(AccountPane.class);
        view.createAccount(value);
    }
}
