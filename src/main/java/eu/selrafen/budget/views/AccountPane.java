/*
 * Tree of accounts with a balance column, its form, menus and actions. getActions and getMenu
 * choose the account menu or the account-set menu by the selected value. createAccount and
 * editAccount open the form, and each completed data load rebuilds the tree for the current
 * period.
 */
package eu.selrafen.budget.views;

import com.ixvovo.base.model.Entity;
import com.ixvovo.base.model.Period;
import com.ixvovo.ui.actionpanel.ActionModel;
import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.application.Menus;
import com.ixvovo.ui.menu.Menu;
import com.ixvovo.ui.model.EntitySet;

import eu.selrafen.budget.actions.ShowAccountGraphAction;
import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.forms.AccountForm;
import eu.selrafen.budget.menus.AccountMenu;
import eu.selrafen.budget.menus.AccountSetMenu;
import eu.selrafen.budget.store.Store;
import eu.selrafen.budget.util.TextFormat;

public class AccountPane extends AbstractTreePane
{
  public AccountPane(Application application)
  {
    super(application);
    // The form is set only after the base constructor has already built the columns and loaded the
    // tree.
    form = new AccountForm();
  }

  protected void enter()
  {
    // Nothing
  }

  /**
   * Same columns as the base set, with Balance inserted after Expenses.
   */
  protected void initTree()
  {
    // Add ordered columns
    addOrderedTreeColumn("Name", "Name", 0.5);
    addOrderedTreeColumn("Count", "Count", 0.2);
    addOrderedTreeColumn("IncomeAmount", "Income", 0.3);
    addOrderedTreeColumn("Amount", "Expenses", 0.3);
    addOrderedTreeColumn("Balance", "Balance", 0.3);
    addOrderedTreeColumn("BudgetTotalAmount", "Budget", 0.3);
    addOrderedTreeColumn("BudgetOverdraft", "Overdraft", 0.3);
  }

  protected ActionModel getActions(Object value)
  {
    ActionModel actions = new ActionModel();

    // Let's add the actions depending on what we have selected
    if(value instanceof Account)
    {
      actions.add("Account");
      actions.add(Menus.get(AccountMenu.class));
    }
    else if(value instanceof EntitySet)
    {
      actions.add("Accounts");
      actions.add(Menus.get(AccountSetMenu.class));
    }

    // The Views section with the graph action is added for every selection, including none.
    actions.add("Views").add(ShowAccountGraphAction.class);
    return actions;
  }

  public void createAccount(Account account)
  {
    // The form works on a new Account built from the given one rather than on that account.
    form.setValue(new Account(account));
    showForm(form);
  }

  public void editAccount(Account account)
  {
    // Here the form works on the given account itself; AbstractTreePane saves it once the form is
    // accepted.
    form.setValue(account);
    showForm(form);
  }

  public void edit(Entity value)
  {
    if(value instanceof Account) editAccount((Account) value);
  }

  public Menu getMenu(Object value)
  {
    if(value instanceof Account)
    {
      return Menus.get(AccountMenu.class);
    }
    else if(value instanceof EntitySet)
    {
      return Menus.get(AccountSetMenu.class);
    }
    return null;
  }

  /**
   * Left empty, so a period change or an entity event alone does not reload this tree; the reload
   * comes with the next completed data load.
   */
  protected void periodUpdated(Period period)
  {
    // Nothing
  }

  @Override
  protected void expensesLoadingCompleted()
  {
    Period period = getPeriod();
    String text = TextFormat.format("Accounts ($1)", period);
    periodView.setText(text);

    // Each completed load asks the store for the account data of the current period and then for
    // the account totals.
    setTreeModel(Store.getInstance().getDataSource(Account.class, period));
    totalView.setModel(Store.getInstance().getTotals(Account.class));

    super.expensesLoadingCompleted();
  }
}
