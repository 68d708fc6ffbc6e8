/*
 * Shows scheduled expenses and incomes as a tree and opens the forms that create or edit them.
 * Each of the four forms is filled with a value and then shown, and formAccepted hides them all
 * and writes the accepted value to the Store. Data is loaded by a task queued on a scheduler each
 * time periodUpdated runs, which happens from the constructor and from setFilter. That task swaps
 * in a new tree model and totals, and it fires DataLoadEvents around the load.
 */
package eu.selrafen.budget.views;

import com.ixvovo.base.model.Entity;
import com.ixvovo.base.model.Filter;
import com.ixvovo.base.model.Period;
import com.ixvovo.ui.actionpanel.ActionModel;
import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.application.Events;
import com.ixvovo.ui.application.Menus;
import com.ixvovo.ui.application.event.DataLoadEvent;
import com.ixvovo.ui.event.FormEvent;
import com.ixvovo.ui.menu.Menu;
import com.ixvovo.ui.model.ActionRunnable;
import com.ixvovo.ui.model.EntitySet;
import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.progress.ProgressManager;
import com.ixvovo.ui.scheduler.Scheduler;

import eu.selrafen.budget.actions.DeleteEntityAction;
import eu.selrafen.budget.actions.DeleteExpenseAction;
import eu.selrafen.budget.actions.DeleteIncomeAction;
import eu.selrafen.budget.actions.NewScheduledExpenseAction;
import eu.selrafen.budget.actions.NewScheduledIncomeAction;
import eu.selrafen.budget.actions.ShowExpenseViewAction;
import eu.selrafen.budget.actions.ShowScheduledExpenseViewAction;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.data.ScheduledExpense;
import eu.selrafen.budget.data.TotalModel;
import eu.selrafen.budget.forms.ExpenseForm;
import eu.selrafen.budget.forms.IncomeForm;
import eu.selrafen.budget.forms.ScheduledExpenseForm;
import eu.selrafen.budget.forms.ScheduledIncomeForm;
import eu.selrafen.budget.menus.ExpenseMenu;
import eu.selrafen.budget.menus.ExpenseSetMenu;
import eu.selrafen.budget.store.Store;
import eu.selrafen.budget.util.TextFormat;

import java.util.Date;

public class ScheduledExpensePane extends DefaultPane
{
    /**
     * One form of each kind is reused for every create and edit, so setValue replaces whatever
     * value that form last held.
     */
    private ExpenseForm          expenseForm          = new ExpenseForm();
    private IncomeForm           incomeForm           = new IncomeForm();
    private ScheduledExpenseForm scheduledExpenseForm = new ScheduledExpenseForm();
    private ScheduledIncomeForm  scheduledIncomeForm  = new ScheduledIncomeForm();
    /**
     * Written by the queued task's run step and read in its runView step; it stays null until the
     * first load has run.
     */
    private TreeDataSource       model;
    /**
     * Null means no filter. Here only its presence is checked, to decide whether the Views action
     * group appears.
     */
    private Filter<Expense>      filter;
    /**
     * Date given to each new expense or income. It starts at construction time and then moves to
     * the date of each accepted Expense, so several entries in a row keep the same day.
     */
    private Date                 lastDate             = new Date();
    private Scheduler            scheduler            = Scheduler.Last();

    public ScheduledExpensePane(Application application)
    {
        super(application);

        addOrderedTreeColumn("Every", "Every", 0.23);
        addOrderedTreeColumn("Product", "Category", .50);
        addOrderedTreeColumn("Vendor", "Payee", .30);
        addOrderedTreeColumn("Count", "Count", .20);
        addOrderedTreeColumn("Amount", "Amount", .20);

        // Queues the first load for the current period before the total panel is hidden.
        periodUpdated(getPeriod());
        totalPanel.setVisible(false);
    }

    @Override
    protected void enter()
    {
    }

    @Override
    protected ActionModel getActions(Object value)
    {
        // The panel is built in sections: a heading naming the selection, the create and view
        // actions, a delete action matching the selection, and a Views group when a filter is set.
        ActionModel actions = new ActionModel();

        if(value instanceof ScheduledExpense)
        {
            ScheduledExpense expense = (ScheduledExpense)value;
            if(expense.isExpense())
            {
                actions.add("Scheduled Expense");
            }
            else
            if(expense.isIncome())
            {
                actions.add("Scheduled Income");
            }
        }
        else
        {
            // Any value that is not a ScheduledExpense gets the plural heading, null included. A
            // ScheduledExpense that is neither an expense nor an income gets no heading.
            actions.add("Scheduled Expenses");
        }
        actions.add(Actions.get(NewScheduledExpenseAction.class))
            .add(Actions.get(NewScheduledIncomeAction.class))
            .add(Actions.get(ShowScheduledExpenseViewAction.class));

        if(value instanceof ScheduledExpense)
        {
            ScheduledExpense expense = (ScheduledExpense)value;
            if(expense.isExpense())
            {
                // Uses the same expense or income test as the heading, so a ScheduledExpense that
                // is neither gets no delete action.
                actions.add(DeleteExpenseAction.class);
            }
            else
            if(expense.isIncome())
            {
                actions.add(DeleteIncomeAction.class);
            }
        }
        else
        if(value instanceof EntitySet)
        {
            // A set of several entities gets the generic delete action.
            actions.add(DeleteEntityAction.class);
        }

        if(filter != null)
        {
            actions.add("Views").add(Actions.get(ShowExpenseViewAction.class));
        }

        return actions;
    }

    public void createExpense()
    {
        // Prefilled with the date of the last accepted expense; before any has been accepted, that
        // is the time the pane was built.
        Expense expense = new Expense(lastDate);
        expenseForm.setValue(expense);
        showForm(expenseForm);
    }

    public void createExpense(Expense parent)
    {
        Expense expense = new Expense(lastDate);
        // The parent is attached before the form receives the value.
        expense.setParent(parent);
        expenseForm.setValue(expense);
        showForm(expenseForm);
    }

    public void createIncome()
    {
        Expense income = new Expense(lastDate);
        // An income is an Expense flagged as income, and it goes to the income form.
        income.setIncome(true);
        incomeForm.setValue(income);
        showForm(incomeForm);
    }

    public void createScheduledExpense()
    {
        ScheduledExpense expense = new ScheduledExpense();
        scheduledExpenseForm.setValue(expense);
        showForm(scheduledExpenseForm);
    }

    public void createScheduledIncome()
    {
        ScheduledExpense income = new ScheduledExpense();
        income.setIncome(true);
        scheduledIncomeForm.setValue(income);
        showForm(scheduledIncomeForm);
    }

    public void editExpense(Expense value)
    {
        expenseForm.setValue(value);
        showForm(expenseForm);
    }

    public void editIncome(Expense value)
    {
        incomeForm.setValue(value);
        showForm(incomeForm);
    }

    @Override
    public void edit(Entity value)
    {
        // Only Expense values are routed; any other entity is ignored. The income flag decides
        // which form opens.
        if(value instanceof Expense)
        {
            Expense expense = (Expense)value;
            if(expense.isIncome())
            {
                editIncome((Expense)value);
            }
            else
            {
                editExpense((Expense)value);
            }
        }
    }

    @Override
    public Menu getMenu(Object value)
    {
        // Any other value, null included, gets no menu.
        if(value instanceof Expense)
        {
            return Menus.get(ExpenseMenu.class);
        }
        else
        if(value instanceof EntitySet)
        {
            return Menus.get(ExpenseSetMenu.class);
        }

        return null;
    }

    @Override
    public void formAccepted(FormEvent ev)
    {
        // Closes the dialog overlay.
        super.formAccepted(ev);
        // All four forms are hidden because any one of them may be the one that was accepted.
        incomeForm.setVisible(false);
        expenseForm.setVisible(false);
        scheduledExpenseForm.setVisible(false);
        scheduledIncomeForm.setVisible(false);
        // The Expense test comes first and only that branch moves lastDate. A ScheduledExpense
        // that is not an Expense is stored without touching it, and values of other types are not
        // stored.
        if(ev.value instanceof Expense)
        {
            Expense expense = (Expense)ev.value;
            lastDate = expense.date();
            Store.getInstance().update(expense);
        }
        else
        if(ev.value instanceof ScheduledExpense)
        {
            Store.getInstance().update(ev.value);
        }
    }

    @Override
    protected void periodUpdated(Period period)
    {
        // The title is set at once, while the data itself arrives through the queued task.
        String text = TextFormat.format("Expenses ($1)", period);
        periodView.setText(text);

        // Each call queues a new task. run loads the data source into the shared model field,
        // runView hands it to the tree, and startView fires the load event with false.
        scheduler.add(new ActionRunnable()
        {
            @Override
            public void run()
            {
                // The task is registered with the progress manager while it loads, and runView
                // removes it again.
                ProgressManager.getInstance().add(this);
                model = Store.getInstance().getDataSource(ScheduledExpense.class);
            }

            @Override
            public void runView()
            {
                setTreeModel(model);
                TotalModel totals = Store.getInstance().getTotals(Product.class);
                // The budget on the product totals is cleared before they are shown, so the total
                // view gets no budget figure.
                totals.budget = null;
                totalView.setModel(totals);
                ProgressManager.getInstance().remove(this);

                // The event with true is held back while the scheduler still reports queued work,
                // so the last queued reload is the one that fires it.
                if(scheduler.isEmpty())
                {
                    Events.fire(new DataLoadEvent(Expense.class, true));
                }
            }

            @Override
            public void startView()
            {
                Events.fire(new DataLoadEvent(Expense.class, false));
            }
        });
    }

    public void setFilter(Filter<Expense> filter)
    {
        // Returns early only when both the old and the new filter are null. Any other call reloads
        // for the current period, including a call with the same non-null filter.
        if(this.filter == filter && filter == null)
        {
            return;
        }

        this.filter = filter;
        periodUpdated(getPeriod());
    }
}
