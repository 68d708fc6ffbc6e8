/*
 * Tree view of entities with amount columns; forms accepted in it are saved through the store.
 */
package eu.selrafen.budget.views;

import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.event.FormEvent;
import com.ixvovo.ui.form.FormView;

import eu.selrafen.budget.store.Store;

public abstract class AbstractTreePane extends DefaultPane
{
  protected FormView form;

  public AbstractTreePane(Application application)
  {
    super(application);
    // Columns are added before the first load so the loaded data has them to fill. Subclasses
    // override initTree to change the set.
    initTree();
    expensesLoadingCompleted();
    enableDrop();

    totalPanel.setVisible(true);
  }

  protected void initTree()
  {
    addOrderedTreeColumn("Name", "Name", 0.5);
    addOrderedTreeColumn("Count", "Count", 0.2);
    addOrderedTreeColumn("IncomeAmount", "Income", 0.3);
    addOrderedTreeColumn("Amount", "Expenses", 0.3);
    addOrderedTreeColumn("BudgetTotalAmount", "Budget", 0.3);
    addOrderedTreeColumn("BudgetOverdraft", "Overdraft", 0.3);
  }

  @Override
  protected void enter()
  {
    // Nothing
  }

  @Override
  public void formAccepted(FormEvent ev)
  {
    // The base handling runs before the value is stored.
    super.formAccepted(ev);

    // Update the data now
    Store.getInstance().update(ev.value);
  }
}
