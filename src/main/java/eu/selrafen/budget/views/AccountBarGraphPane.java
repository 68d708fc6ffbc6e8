/*
 * Bar graph of accounts that mirrors the rows visible in the account tree pane.
 */
package eu.selrafen.budget.views;

import com.ixvovo.ui.actionpanel.ActionModel;
import com.ixvovo.ui.application.Application;

import eu.selrafen.budget.actions.ShowAccountViewAction;
import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.util.TextFormat;

public class AccountBarGraphPane extends AbstractBarGraphPane
{
  public AccountBarGraphPane(Application application)
  {
    super(application, Account.class);
  }

  protected ActionModel getActions(Object value)
  {
    ActionModel actions = new ActionModel();
    actions.add("Views").add(ShowAccountViewAction.class);
    return actions;
  }

  protected void expensesLoadingCompleted()
  {
    // The period is put in place of $1 through its toString().
    String text = TextFormat.format("Accounts ($1)", getPeriod());
    // The bars follow the rows currently visible in the application's account tree pane.
    AccountPane view = getApplication().getView(AccountPane.class);

    updateView(getPeriod(), text, view);
    super.expensesLoadingCompleted();
  }
}
