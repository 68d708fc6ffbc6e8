/*
 * Shows the transactions for the current period, or the scheduled transactions, and opens the
 * forms that create and edit them. A mode switch picks which of the two trees fills the center.
 * Each change of mode, period or filter goes through periodUpdated, which queues a background load
 * on the scheduler and hands the result to the tree of the mode the load started in. getActions
 * rebuilds the toolbar for each selection and reuses the mode checkboxes made on its first call.
 * Accepted forms are written to the Store, and the date of the last accepted expense or income
 * becomes the default for the next new entry.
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
import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.progress.ProgressManager;
import com.ixvovo.ui.scheduler.Scheduler;
import com.ixvovo.ui.tree.ColumnModel;
import com.ixvovo.ui.tree.Tree;

import eu.selrafen.budget.actions.DeleteEntityAction;
import eu.selrafen.budget.actions.DeleteExpenseAction;
import eu.selrafen.budget.actions.DeleteIncomeAction;
import eu.selrafen.budget.actions.EditExpenseAction;
import eu.selrafen.budget.actions.EditIncomeAction;
import eu.selrafen.budget.actions.NewExpenseAction;
import eu.selrafen.budget.actions.NewIncomeAction;
import eu.selrafen.budget.actions.NewScheduledExpenseAction;
import eu.selrafen.budget.actions.NewScheduledIncomeAction;
import eu.selrafen.budget.actions.SplitExpenseAction;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.ScheduledExpense;
import eu.selrafen.budget.data.TotalModel;
import eu.selrafen.budget.forms.ExpenseForm;
import eu.selrafen.budget.forms.IncomeForm;
import eu.selrafen.budget.forms.ScheduledExpenseForm;
import eu.selrafen.budget.forms.ScheduledIncomeForm;
import eu.selrafen.budget.menus.ExpenseMenu;
import eu.selrafen.budget.menus.ExpenseSetMenu;
import eu.selrafen.budget.menus.IncomeMenu;
import eu.selrafen.budget.menus.ScheduledExpenseMenu;
import eu.selrafen.budget.store.Store;
import eu.selrafen.budget.util.TextFormat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;

public class ExpensePane extends DefaultPane
{
	/**
	 * Current view mode
	 */
	private enum Mode
	{
		/**
		 * Main tree of dated transactions with period totals; this is the starting mode.
		 */
		EXPENSES,
		/**
		 * Scheduled transactions from the Store, loaded without period or filter and shown without
		 * the period heading or totals.
		 */
		SCHEDULED
	}

	/**
	 * Expense editor form
	 */
	private ExpenseForm expenseForm = new ExpenseForm();

	/**
	 * Income editor form
	 */
	private IncomeForm incomeForm = new IncomeForm();

	/**
	 * Scheduled expense editor form
	 */
	private ScheduledExpenseForm scheduledExpenseForm = new ScheduledExpenseForm();

	/**
	 * Scheduled income editor form
	 */
	private ScheduledIncomeForm scheduledIncomeForm = new ScheduledIncomeForm();

	/**
	 * Current tree model
	 */
	private TreeDataSource model;

	/**
	 * Optional filter
	 */
	private Filter<Expense> filter;

	/**
	 * Cached date of last expense used to speed up the form editor when adding
	 * many expenses/income
	 */
	private Date lastDate = new Date();

	/**
	 * Asynchronous scheduler
	 */
	private Scheduler scheduler = Scheduler.Last();

	/**
	 * Current view mode
	 */
	private Mode mode = Mode.EXPENSES;

	/**
	 * Toolbar button used to select the view mode
	 */
	private AbstractButton expensesButton;

	/**
	 * Scheduled transaction button used to select the view mode
	 */
	private AbstractButton scheduledButton;

	/**
	 * Toolbar filter button
	 */
	private AbstractButton filterButton;

	/**
	 * Scheduled transaction tree
	 */
	private Tree scheduledTree;

	/**
	 * Currently selected value so we can refresh the toolbar button states as we assign
	 * the filter
	 */
	private Object selected = null;

	/**
	 * Constructor
	 */
	public ExpensePane(Application application)
	{
		super(application);
		addOrderedTreeColumn("Date", "Date", 0.23);
		addOrderedTreeColumn("Product", "Category", 0.5);
		addOrderedTreeColumn("Vendor", "Payee", 0.3);
		addOrderedTreeColumn("Account", "Account", 0.3);
		addOrderedTreeColumn("Count", "Count", 0.2);
		addOrderedTreeColumn("Amount", "Amount", 0.2);
		// The scheduled tree has its own column set: Every in place of Date, and no Account
		// column.
		ColumnModel scheduledColumns = new ColumnModel();
		scheduledTree = createTree(scheduledColumns);
		scheduledColumns.add("Every", "Every", 0.23);
		scheduledColumns.add("Product", "Product", 0.5);
		scheduledColumns.add("Vendor", "Vendor", 0.3);
		scheduledColumns.add("Count", "Count", 0.2);
		scheduledColumns.add("Amount", "Amount", 0.2);
		// Queues the first load at once, in EXPENSES mode, with the current period and no filter.
		periodUpdated(getPeriod());
		totalPanel.setVisible(true);
	}

	// DefaultPane

	@Override
	protected void enter()
	{
	}

	/**
	 * Builds the toolbar in this order: a heading, the four create actions, then edit and delete
	 * actions by type, then the view toggles. An Expense that is neither expense nor income gets
	 * no heading and no edit or delete action.
	 */
	@Override
	protected ActionModel getActions(Object value)
	{
		// Kept so that setFilter can rebuild this toolbar for the same selection.
		selected = value;
		ActionModel actions = new ActionModel();
		if (value instanceof Expense)
		{
			Expense expense = (Expense)value;
			if (expense.isExpense())
			{
				actions.add("Expense");
			}
			else if (expense.isIncome())
			{
				actions.add("Income");
			}
		}
		else
		{
			// Any value that is not an Expense gets the generic heading, including null and an
			// EntitySet.
			actions.add("Transactions");
		}
		actions
		.add(Actions.get(NewExpenseAction.class))
		.add(Actions.get(NewIncomeAction.class))
		.add(Actions.get(NewScheduledExpenseAction.class))
		.add(Actions.get(NewScheduledIncomeAction.class));
		if (value instanceof Expense)
		{
			Expense expense = (Expense)value;
			if (expense.isExpense())
			{
				actions.add(SplitExpenseAction.class);
				actions.add(EditExpenseAction.class);
			}
			else if (expense.isIncome())
			{
				actions.add(EditIncomeAction.class);
			}
		}
		if (value instanceof Expense)
		{
			Expense expense = (Expense)value;
			if (expense.isExpense())
			{
				actions.add(DeleteExpenseAction.class);
			}
			else if (expense.isIncome())
			{
				actions.add(DeleteIncomeAction.class);
			}
		}
		else if (value instanceof EntitySet)
		{
			// A set of selected entities can only be deleted here; it cannot be edited or split.
			actions.add(DeleteEntityAction.class);
		}
		actions.add("Views");
		// Must run before the filter lines below, because filterButton is first created inside
		// this call.
		createModeButtons(actions);
		// While a filter is set, the filter checkbox is labeled after it and selected. Because the
		// three checkboxes share one ButtonGroup, this clears the mode checkboxes.
		if (filter != null)
		{
			filterButton.setText(filter.toString() + " Transactions");
			filterButton.setSelected(true);
		}
		return actions;
	}

	/**
	 * Add mode toggle buttons to the given toolbar
	 */
	private void createModeButtons(ActionModel actions)
	{
		// After the first call the same three checkboxes are reused, so their selection survives
		// toolbar rebuilds.
		if (expensesButton != null && scheduledButton != null)
		{
			actions.add(expensesButton);
			actions.add(scheduledButton);
			if (filter != null)
			{
				actions.add(filterButton);
			}
		}
		else
		{
			// All three checkboxes share one group, so selecting one clears the others and they
			// act like radio buttons.
			ButtonGroup bg = new ButtonGroup();
			JCheckBox button = new JCheckBox("Show Transactions");
			bg.add(button);
			button.setOpaque(false);
			actions.add(button);
			button.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev)
				{
					setMode(Mode.EXPENSES);
				}
			});
			// Starts checked to match the default EXPENSES mode.
			button.setSelected(true);
			button.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
			expensesButton = button;

			button = new JCheckBox("Show Scheduled");
			bg.add(button);
			button.setOpaque(false);
			actions.add(button);
			button.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
			scheduledButton = button;
			button.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev)
				{
					setMode(Mode.SCHEDULED);
				}
			});

			// The filter checkbox has no listener. It only reflects a filter set through setFilter
			// and is added to the toolbar only while one is set.
			button = new JCheckBox("Filter");
			bg.add(button);
			button.setOpaque(false);
			button.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
			if (filter != null)
			{
				actions.add(button);
			}
			filterButton = button;
		}
	}

	/**
	 * Show dialog to create a new expense
	 */
	public void createExpense()
	{
		// New entries start at lastDate. That is the date of the most recently accepted expense or
		// income, or the time the pane was created if none has been accepted yet.
		Expense expense = new Expense(lastDate);
		expenseForm.setValue(expense);
		showForm(expenseForm);
	}

	/**
	 * Show dialog to create a new split expense
	 */
	public void createExpense(Expense parent)
	{
		Expense expense = new Expense(lastDate);
		// Setting a parent makes this a split part of the given expense; it is still edited in the
		// plain expense form.
		expense.setParent(parent);
		expenseForm.setValue(expense);
		showForm(expenseForm);
	}

	/**
	 * Show dialog to create a new income
	 */
	public void createIncome()
	{
		Expense income = new Expense(lastDate);
		// An income is an Expense with the income flag set, edited in its own form.
		income.setIncome(true);
		incomeForm.setValue(income);
		showForm(incomeForm);
	}

	/**
	 * Show a dialog to create a new scheduled expense
	 */
	public void createScheduledExpense(Date date)
	{
		ScheduledExpense expense = new ScheduledExpense();
		// A null date leaves the start value that ScheduledExpense sets itself.
		if (date != null)
		{
			expense.setStart(date);
		}
		scheduledExpenseForm.setValue(expense);
		showForm(scheduledExpenseForm);
	}

	/**
	 * Show a dialog to create a new scheduled income
	 */
	public void createScheduledIncome(Date date)
	{
		ScheduledExpense income = new ScheduledExpense();
		income.setIncome(true);
		if (date != null)
		{
			income.setStart(date);
		}
		scheduledIncomeForm.setValue(income);
		showForm(scheduledIncomeForm);
	}

	/**
	 * Show a dialog to edit the given expense
	 */
	public void editExpense(Expense value)
	{
		expenseForm.setValue(value);
		showForm(expenseForm);
	}

	/**
	 * Show a dialog to edit the given income
	 */
	public void editIncome(Expense value)
	{
		incomeForm.setValue(value);
		showForm(incomeForm);
	}

	/**
	 * Show a dialog to edit the given scheduled expense
	 */
	public void editScheduledExpense(ScheduledExpense value)
	{
		scheduledExpenseForm.setValue(value);
		showForm(scheduledExpenseForm);
	}

	/**
	 * Show a dialog to edit the given scheduled income
	 */
	public void editScheduledIncome(ScheduledExpense value)
	{
		scheduledIncomeForm.setValue(value);
		showForm(scheduledIncomeForm);
	}

	/**
	 * Sends an entity to the matching form by its type and income flag. Any Expense not flagged as
	 * income opens the expense form, including one that is neither. Entities of other types are
	 * ignored.
	 */
	@Override
	public void edit(Entity value)
	{
		if (value instanceof Expense)
		{
			Expense expense = (Expense)value;
			if (expense.isIncome())
			{
				editIncome(expense);
			}
			else
			{
				editExpense(expense);
			}
		}
		else if (value instanceof ScheduledExpense)
		{
			ScheduledExpense expense = (ScheduledExpense)value;
			if (expense.isIncome())
			{
				editScheduledIncome(expense);
			}
			else
			{
				editScheduledExpense(expense);
			}
		}
	}

	/**
	 * Picks the context menu by type. Unlike getActions, this gives every Expense that is not an
	 * expense the income menu. Returns null for anything else, including null.
	 */
	@Override
	public Menu getMenu(Object value)
	{
		if (value instanceof Expense)
		{
			Expense expense = (Expense)value;
			if (expense.isExpense())
			{
				return Menus.get(ExpenseMenu.class);
			}
			else
			{
				return Menus.get(IncomeMenu.class);
			}
		}
		else if (value instanceof ScheduledExpense)
		{
			return Menus.get(ScheduledExpenseMenu.class);
		}
		else if (value instanceof EntitySet)
		{
			return Menus.get(ExpenseSetMenu.class);
		}
		return null;
	}

	/**
	 * Set the mode to either show expenses or scheduled transactions
	 */
	private void setMode(Mode mode)
	{
		// Choosing the current mode again does nothing, so no reload is queued.
		if (mode == this.mode)
		{
			return;
		}

		this.mode = mode;
		// Switching mode drops the filter and the selection, so the toolbar is rebuilt with no
		// selection and without the filter checkbox.
		filter = null;
		selected = null;
		updateActionPanel(selected);

		if (mode == Mode.EXPENSES)
		{
			expensesButton.setSelected(true);
			// The center shows one tree at a time; the hidden tree keeps its model until its next
			// load.
			centerPane.setValue(tree.getView());
		}
		else if (mode == Mode.SCHEDULED)
		{
			scheduledButton.setSelected(true);
			centerPane.setValue(scheduledTree.getView());
		}
		// Reloads so the tree now shown gets fresh data; the queued load reads the mode set above.
		periodUpdated(periodModel.getPeriod());
	}

	@Override
	public void formAccepted(FormEvent ev)
	{
		// All four forms are hidden, whichever one was accepted.
		super.formAccepted(ev);
		incomeForm.setVisible(false);
		expenseForm.setVisible(false);
		scheduledExpenseForm.setVisible(false);
		scheduledIncomeForm.setVisible(false);

		// Make sure to save the date so we can use it as the default for the next expense (makes
		// entering lots of data easier)
		if (ev.value instanceof Expense)
		{
			Expense expense = (Expense)ev.value;
			// Only expense and income entries update lastDate; scheduled entries are saved but
			// leave it unchanged.
			lastDate = expense.date();
			Store.getInstance().update(expense);
		}
		else if (ev.value instanceof ScheduledExpense)
		{
			Store.getInstance().update(ev.value);
		}
	}

	/**
	 * Called from the constructor, from setMode and from setFilter. It sets the heading at once
	 * and queues the data load.
	 */
	@Override
	protected void periodUpdated(Period period)
	{
		String text = TextFormat.format("Transactions ($1)", period);
		periodView.setText(text);
		scheduler.add(new ActionRunnable()
		{
			private TotalModel totals;
			// Each load keeps the mode it started in and its own source.
			private final Mode mode = ExpensePane.this.mode;
			private TreeDataSource model;

			public void run()
			{
				// Registers the load with the progress manager here; runView unregisters it at its
				// end.
				ProgressManager.getInstance().add(this);
				if (mode == Mode.EXPENSES)
				{
					// Reads the filter when the task runs, not when it was queued, so a filter set
					// in between is already applied.
					model = Store.getInstance().getDataSource(Expense.class, period, filter);
					totals = getTotals(model);
					// The budget figure is cleared; for this view only expenses, income and
					// balance are filled in.
					totals.budget = null;
				}
				else if (mode == Mode.SCHEDULED)
				{
					model = Store.getInstance().getDataSource(ScheduledExpense.class);
				}
			}

			public void runView()
			{
				if (mode == Mode.EXPENSES)
				{
					setTreeModel(model);
					totalView.setModel(totals);
					periodView.setVisible(true);
					totalView.setVisible(true);
				}
				else if (mode == Mode.SCHEDULED)
				{
					scheduledTree.setModel(model);
					periodView.setVisible(false);
					totalView.setVisible(false);
				}
				ProgressManager.getInstance().remove(this);
				// The completion event fires only when no other task is waiting. A burst of
				// reloads therefore ends with a single completion signal.
				if (scheduler.isEmpty())
				{
					Events.fire(new DataLoadEvent(Expense.class, true));
				}
			}

			public void startView()
			{
				// Announces that an Expense load is under way; it pairs with the completion event
				// in runView.
				Events.fire(new DataLoadEvent(Expense.class, false));
			}
		});
	}

	/**
	 * Get balance totals for the given expenses in the source
	 */
	private TotalModel getTotals(TreeDataSource ds)
	{
		// Adds each root Expense amount to income or to expenses, according to its flag. Roots
		// that are not Expenses are skipped, and children of roots are not visited. The balance
		// comes from the Store whatever the period. Example: an income root of 500 and an expense
		// root of 120 give income 500 and expenses 120.
		TotalModel totals = new TotalModel();
		totals.expenses = new Money();
		totals.income = new Money();
		totals.balance = Store.getInstance().getBalance();
		for (Object obj : ds.getRoots())
		{
			if (obj instanceof Expense)
			{
				Expense expense = (Expense)obj;
				if (expense.isIncome())
				{
					totals.income.add(expense.getAmount());
				}
				else
				{
					totals.expenses.add(expense.getAmount());
				}
			}
		}
		return totals;
	}

	/**
	 * Assign a filter to the view
	 */
	public void setFilter(Filter<Expense> filter)
	{
		// Returns early only when both the old and the new filter are null. Passing the same
		// non-null filter again still reloads.
		if (this.filter == filter && filter == null)
		{
			return;
		}
		this.filter = filter;
		periodUpdated(getPeriod());
		// Rebuilds the toolbar for the remembered selection, so the filter checkbox appears with
		// its new label or disappears.
		updateActionPanel(selected);
	}
}
