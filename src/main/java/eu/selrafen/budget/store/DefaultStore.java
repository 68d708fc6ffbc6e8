/*
 * Keeps the shared StoreState singleton in step with the database and serves cached data to views.
 * update and remove first run an update or delete transaction, then patch the cached lists, maps
 * and account tree, adjust account balances and fire an entity event. The getDataSource overloads
 * wrap the cached product, vendor or account roots, or the loaded expenses, as tree models. For
 * expenses, they reload through LoadExpensesTransaction whenever the requested period differs from
 * StoreState.expensesPeriod. The day, month, missed and upcoming schedules all go through
 * getPeriodSchedule, which feeds stored expenses, shopping lists, reminders and generated
 * occurrences to a caller-supplied builder.
 */
package eu.selrafen.budget.store;

import com.ixvovo.base.model.Entity;
import com.ixvovo.base.model.Filter;
import com.ixvovo.base.model.Period;
import com.ixvovo.base.util.DateUtility;
import com.ixvovo.ui.application.Events;
import com.ixvovo.ui.application.event.DeleteEntityEvent;
import com.ixvovo.ui.application.event.InsertEntityEvent;
import com.ixvovo.ui.graph.GraphModel;
import com.ixvovo.ui.graph.YearGraphModel;
import com.ixvovo.ui.model.EntitySet;
import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.model.ValueReader;
import com.ixvovo.ui.model.calendar.CalendarItem;
import com.ixvovo.ui.model.calendar.DayScheduleModel;
import com.ixvovo.ui.model.calendar.ScheduleModel;
import com.ixvovo.ui.tree.model.DefaultTreeModel;
import com.ixvovo.ui.tree.model.NodeTreeModel;

import eu.selrafen.budget.data.AbstractTreeEntity;
import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.data.DefaultDayScheduleModel;
import eu.selrafen.budget.data.DefaultScheduleModel;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.data.Reminder;
import eu.selrafen.budget.data.ScheduledExpense;
import eu.selrafen.budget.data.ShoppingList;
import eu.selrafen.budget.data.ShoppingListItem;
import eu.selrafen.budget.data.TotalModel;
import eu.selrafen.budget.data.Vendor;
import eu.selrafen.budget.store.transactions.DeleteTransaction;
import eu.selrafen.budget.store.transactions.LoadExpensesTransaction;
import eu.selrafen.budget.store.transactions.ScheduledExpensesTransaction;
import eu.selrafen.budget.store.transactions.UpdateTransaction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Package-private, so other code reaches it only as the IStore that Store.init installs and
 * Store.getInstance returns.
 */
class DefaultStore implements IStore {

	public DefaultStore() {
		super();
	}

	@Override
	public <T extends Entity> void update(T value) {
		// Read before the transaction runs, so the insert branch below follows the state the
		// entity had when it was passed in.
		boolean isInsert = value.isNew();

		// Persistence comes first: if the transaction throws, no cache, balance or event change
		// follows.
		new UpdateTransaction(value).execute();

		if (isInsert) {
			if (value instanceof AbstractTreeEntity<?>) {
				AbstractTreeEntity<T> entity = (AbstractTreeEntity<T>) value;
				AbstractTreeEntity<T> parent = (AbstractTreeEntity<T>) entity.getParent();
				// A new tree entity must arrive with its parent set, or addChild here throws
				// NullPointerException; attaching it makes it visible through the NodeTreeModel
				// built from the cached root.
				parent.addChild(entity);

				// Only products, vendors and accounts have a lookup map; any other tree entity is
				// attached to its parent but joins no map.
				Map<Entity, Entity> map = null;
				if (value instanceof Product) {
					map = StoreState.INSTANCE.productsMap;
				} else if (value instanceof Vendor) {
					map = StoreState.INSTANCE.vendorsMap;
				} else if (value instanceof Account) {
					map = StoreState.INSTANCE.accountsMap;
				}

				// Each entity maps to itself, so looking up an equal instance yields the cached
				// one; an existing key is left as it is.
				if (map != null && !map.containsKey(value)) {
					map.put(value, value);
				}
			} else if (value instanceof Reminder) {
				// These flat lists grow only on insert; an update of a reminder, shopping list or
				// scheduled expense does not touch them.
				StoreState.INSTANCE.reminders.add((Reminder) value);
			} else if (value instanceof ShoppingList) {
				StoreState.INSTANCE.shoppingLists.add((ShoppingList) value);
			} else if (value instanceof ScheduledExpense) {
				StoreState.INSTANCE.scheduledExpenses.add((ScheduledExpense) value);
			}
		}

		// A new expense, or a confirmed occurrence, joins the loaded expenses the views list.
		if (value instanceof Expense && !((Expense) value).isReminder()
				&& !StoreState.INSTANCE.expenses.contains(value)) {
			StoreState.INSTANCE.expenses.add((Expense) value);
		}

		// This runs on update as well as insert: the expense's account applies getEditAmount, then
		// the root account recalculates. A split part also changed its parent's amount.
		if (value instanceof Expense) {
			Expense expense = (Expense) value;
			applyBalance(expense);
			if (expense.getParent() != null) {
				applyBalance(expense.getParent());
			}
		}

		// The root account recalculates only after the per-expense deltas above have been applied
		// to their accounts.
		StoreState.INSTANCE.account.updateBalance();

		// The same InsertEntityEvent fires for updates and inserts, after every cache and balance
		// change, so listeners read the new state.
		Events.fire(new InsertEntityEvent(value));
	}

	/**
	 * Applies the change since the stored amount, which then becomes the base of the next edit.
	 */
	private static void applyBalance(Expense expense) {
		// An expense with no account changes no balance, yet its edit amount is still reset below.
		if (expense.account != null) {
			expense.account.updateBalance(expense.getEditAmount());
		}
		// Resetting the edit amount from the stored amount means the next applyBalance for this
		// expense starts from what was just stored.
		expense.setEditAmount(new Money(expense.getStoreAmount()));
	}

	@Override
	public void remove(Object value) {
		// The cached entities are removed first, each removed expense giving its amount back to its
		// account; then the root account recalculates.
		removeRun(value);

		StoreState.INSTANCE.account.updateBalance();

		// One DeleteEntityEvent fires for the value passed in, even when it is an EntitySet
		// holding several entities.
		Events.fire(new DeleteEntityEvent(value));
	}

	/**
	 * Dispatches on runtime type; an EntitySet recurses into each value, so nested sets are
	 * flattened. A value of any type not listed does nothing.
	 */
	private void removeRun(Object value) {
		if (value instanceof EntitySet) {
			for (Entity item : ((EntitySet) value).getValues()) {
				removeRun(item);
			}
		} else if (value instanceof AbstractTreeEntity<?>) {
			AbstractTreeEntity parent = ((AbstractTreeEntity) value).parent;
			// A tree entity whose parent is null is neither deleted nor detached.
			if (parent != null) {
				// TODO: Throw exception if child item is linked to an expense
				new DeleteTransaction(value).execute();
				parent.getChildren().remove(value);
				// The parent takes over the deleted account's balance along with its expenses.
				if (value instanceof Account) {
					((Account) parent).updateBalance(((Account) value).getBalance());
				}
				// Clearing the cached period makes the next expense request unequal to it, so
				// getDataSource reloads the expenses through LoadExpensesTransaction.
				StoreState.INSTANCE.expensesPeriod = null;
			}
		} else if (value instanceof Expense) {
			Expense expense = (Expense) value;
			if (StoreState.INSTANCE.expenses.contains(value)) {
				StoreState.INSTANCE.expenses.remove(value);
			}
			new DeleteTransaction(value).execute();
			// A reminder occurrence is only flagged as deleted: its row stays and still counts.
			if (expense.account != null && !expense.isReminder()) {
				// Gives back what the stored row took from the account.
				expense.account.updateBalance(new Money(expense.getStoreAmount()));
			}
		} else if (value instanceof ShoppingList) {
			if (StoreState.INSTANCE.shoppingLists != null) {
				StoreState.INSTANCE.shoppingLists.remove(value);
			}
			new DeleteTransaction(value).execute();
			Events.fire(new DeleteEntityEvent(value));
		} else if (value instanceof ShoppingListItem) {
			((ShoppingListItem) value).getParent().getItems().remove(value);
			new DeleteTransaction(value).execute();
		} else if (value instanceof Reminder) {
			new DeleteTransaction(value).execute();
			StoreState.INSTANCE.reminders.remove(value);
		} else if (value instanceof ScheduledExpense) {
			new DeleteTransaction(value).execute();
			StoreState.INSTANCE.scheduledExpenses.remove(value);
		}
	}

	/**
	 * Product, Vendor and Account give a NodeTreeModel over the cached root, ScheduledExpense a
	 * flat DefaultTreeModel over the cached list; any other class, Expense included, throws
	 * RuntimeException.
	 */
	@Override
	public <T extends Entity> TreeDataSource getDataSource(Class<T> clazz) {
		AbstractTreeEntity<? extends Entity> entity;
		if (clazz.equals(Product.class)) {
			entity = StoreState.INSTANCE.product;
		} else if (clazz.equals(Vendor.class)) {
			entity = StoreState.INSTANCE.vendor;
		} else if (clazz.equals(Account.class)) {
			entity = StoreState.INSTANCE.account;
		} else if (clazz.equals(ScheduledExpense.class)) {
			return new DefaultTreeModel(StoreState.INSTANCE.scheduledExpenses);
		} else {
			throw new RuntimeException("Invalid Class " + clazz);
		}

		return new NodeTreeModel(entity);
	}

	@Override
	public <T extends Entity> TreeDataSource getDataSource(Class<T> clazz, Period period) {
		AbstractTreeEntity<? extends Entity> entity;
		// The tree branches total StoreState.expenses as already loaded and do not reload it for
		// the requested period.
		if (clazz.equals(Product.class)) {
			entity = StoreState.INSTANCE.product;

			StoreState.INSTANCE.product.updateTotalExpenses(StoreState.INSTANCE.expenses, period);
		} else if (clazz.equals(Vendor.class)) {
			entity = StoreState.INSTANCE.vendor;

			StoreState.INSTANCE.vendor.updateTotalExpenses(StoreState.INSTANCE.expenses, period);
		} else if (clazz.equals(Account.class)) {
			entity = StoreState.INSTANCE.account;

			StoreState.INSTANCE.account.updateTotalExpenses(StoreState.INSTANCE.expenses, period);
		} else if (clazz.equals(Expense.class)) {
			// period must not be null. A cleared expensesPeriod never equals it, which forces a
			// load; an equal period reuses the cached expenses.
			if (!period.equals(StoreState.INSTANCE.expensesPeriod)) {
				new LoadExpensesTransaction(StoreState.INSTANCE, period).execute();
			}

			DefaultTreeModel model = new DefaultTreeModel();
			model.setRoots(StoreState.INSTANCE.expenses);
			return model;
		} else if (clazz.equals(ShoppingList.class)) {
			// Shopping lists are the roots and their items the children; getChildren returns null
			// for anything else, items included.
			TreeDataSource ds = new TreeDataSource() {
				@Override
				public List<? extends Object> getRoots() {
					return StoreState.INSTANCE.shoppingLists;
				}

				@Override
				public List<? extends Object> getChildren(Object value) {
					if (value instanceof ShoppingList) {
						return ((ShoppingList) value).getItems();
					}
					return null;
				}

			};
			return ds;
		} else {
			throw new RuntimeException("Invalid Class " + clazz);
		}

		// Reached only from the product, vendor and account branches; every other branch has
		// already returned or thrown.
		entity.updateBudgetOverflow(period);

		return new NodeTreeModel(entity);
	}

	@Override
	public <T extends Entity> TreeDataSource getDataSource(Class<T> clazz,
			Period period, Filter<T> filter) {
		// Only Expense is handled here; any other class goes to the two-argument overload and the
		// filter is not applied.
		if (clazz.equals(Expense.class)) {
			if (!period.equals(StoreState.INSTANCE.expensesPeriod)) {
				new LoadExpensesTransaction(StoreState.INSTANCE, period).execute();
			}

			DefaultTreeModel model = new DefaultTreeModel();
			List<Expense> ls = new ArrayList<Expense>();
			// Unlike the two-argument overload, this keeps only expenses dated in the period,
			// because update adds new expenses to StoreState.expenses whatever their date.
			if (filter == null) {
				for (Expense expense : StoreState.INSTANCE.expenses) {
					if (period.contains(expense.date())) {
						ls.add(expense);
					}
				}
			} else {
				for (Expense expense : StoreState.INSTANCE.expenses) {
					// The cast to T holds because this branch runs only when T is Expense.
					if (period.contains(expense.date()) && filter.contains((T)expense)) {
						ls.add(expense);
					}
				}
			}
			model.setRoots(ls);
			return model;
		}
		return getDataSource(clazz, period);
	}

	@Override
	public Money getBalance() {
		return StoreState.INSTANCE.account.getBalance();
	}

	@Override
	public <T extends AbstractTreeEntity> TotalModel getTotals(Class<T> clazz) {
		TotalModel model = new TotalModel();

		AbstractTreeEntity entity = null;

		if (clazz.equals(Product.class)) {
			entity = StoreState.INSTANCE.product;
		} else if (clazz.equals(Vendor.class)) {
			entity = StoreState.INSTANCE.vendor;
		} else if (clazz.equals(Account.class)) {
			entity = StoreState.INSTANCE.account;
		}

		model.budget = entity.calculateTotalBudget();
		model.expenses = entity.totalExpenses();
		model.income = entity.totalIncome();
		model.balance = StoreState.INSTANCE.account.getBalance();

		return model;
	}

	@Override
	public DayScheduleModel getDaySchedule(Date date) {
		// The period runs from DateUtility.toDay(date) to the next day's start, which it excludes.
		Calendar calendar = Calendar.getInstance();
		Date start = DateUtility.toDay(date);
		calendar.setTime(start);
		calendar.add(Calendar.DATE, 1);
		calendar.setTime(calendar.getTime());
		Date end = calendar.getTime();
		Period period = new Period(start, end, true);

		final List<CalendarItem> items = new ArrayList<CalendarItem>();
		@SuppressWarnings("unused")
		DefaultDayScheduleModel schedule = new DefaultDayScheduleModel();

		getPeriodSchedule(period, new ScheduleBuilder() {

			@Override
			public void add(Date date, CalendarItem value) {
				// A stored occurrence arrives once more through each schedule.
				if (!items.contains(value)) {
					items.add(value);
				}
			}
		});

		// Items keep the order in which getPeriodSchedule first delivered them: stored expenses,
		// shopping lists, reminders, then generated occurrences.
		return new DefaultDayScheduleModel(start, items);
	}

	@Override
	public ScheduleModel getMonthSchedule(Date month) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(month);
		// Moves to the Sunday of the week holding the given date itself, by the calendar's week
		// rules, so the grid can begin before the month does.
		calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		Date start = calendar.getTime();

		calendar.setTime(month);
		// Jumps to the last day of the month of the given date.
		calendar.set(Calendar.DAY_OF_MONTH,
				getDaysInMonth((GregorianCalendar) calendar));
		calendar.setTime(calendar.getTime());
		calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
		// End is the Saturday closing the week of the month's last day, plus seven days. For
		// example, if that last day is a Wednesday, end falls ten days after it.
		calendar.add(Calendar.DAY_OF_WEEK, 7);
		Date end = calendar.getTime();
		Period period = new Period(start, end);

		final DefaultScheduleModel schedule = new DefaultScheduleModel(period);

		getPeriodSchedule(period, new ScheduleBuilder() {

			@Override
			public void add(Date date, CalendarItem value) {
				// Unlike the day views, nothing is deduplicated here; each item goes into the
				// model under the date it was delivered with.
				schedule.add(date, value);
			}
		});

		return schedule;
	}

	/**
	 * Delivers every calendar item of the period to the builder; duplicates, completion filtering
	 * and placement are left to the builder.
	 */
	private void getPeriodSchedule(Period period, ScheduleBuilder schedule) {
		LoadExpensesTransaction expensesTransaction = new LoadExpensesTransaction(
				StoreState.INSTANCE, period, true);

		expensesTransaction.execute();

		// Key pairing a scheduled date with a scheduled expense id; equality compares the id and
		// the date's millisecond value, so matchers can live in a HashSet.
		class ExpenseMatcher {
			private Date date;
			private long id;

			public ExpenseMatcher(Date date, long id) {
				this.date = date;
				this.id = id;
			}

			@Override
			public boolean equals(final Object obj) {
				if (obj instanceof ExpenseMatcher) {
					ExpenseMatcher matcher = (ExpenseMatcher) obj;
					return id == matcher.id && date.getTime() == matcher.date.getTime();
				}
				return false;
			}

			@Override
			public int hashCode() {
				// Equal matchers have equal ids and equal Date times, hence equal Date hash codes,
				// so this sum stays consistent with equals; the long sum is truncated to int.
				return (int) (id + date.hashCode());
			}

		}

		Set<ExpenseMatcher> matchers = new HashSet<ExpenseMatcher>();

		for (Expense item : expensesTransaction.getExpenses()) {
			// Only rows dated in the period show, deleted ones hidden; every loaded row, one moved to
			// another day too, suppresses the occurrence generated for its scheduled date. Every
			// loaded expense here must have a scheduled expense, or this throws NullPointerException.
			if (period.contains(item.getDate()) && !item.isDeleted()) {
				schedule.add(item.getDate(), item);
			}
			matchers.add(new ExpenseMatcher(item.getScheduledDate(), item
					.getScheduledExpense().getId()));
		}

		// Shopping lists and reminders come from the cache, filtered only by date, so completed
		// ones are delivered too.
		for (ShoppingList list : StoreState.INSTANCE.shoppingLists) {
			if (period.contains(list.getDate())) {
				schedule.add(list.getDate(), list);
			}
		}

		for (Reminder reminder : StoreState.INSTANCE.reminders) {
			if (period.contains(reminder.getDate())) {
				schedule.add(reminder.getDate(), reminder);
			}
		}

		// Each scheduled expense runs its own transaction to expand its occurrences over the
		// period.
		for (ScheduledExpense scheduled : StoreState.INSTANCE.scheduledExpenses) {
			ScheduledExpensesTransaction transaction = new ScheduledExpensesTransaction(
					StoreState.INSTANCE, scheduled, period);
			transaction.execute();
			for (Expense expense : transaction.getExpenses()) {
				// A generated occurrence is dropped only when it is a reminder that already has a
				// loaded expense for the same schedule and date. All other occurrences are always
				// added.
				// Stored rows load by their scheduled date too: one dated outside the period is
				// left out.
				if (!period.contains(expense.getDate()) || expense.isReminder()
						&& matchers.contains(new ExpenseMatcher(expense.getDate(), expense
								.getScheduledExpense().getId()))) {
					continue;
				} else {
					schedule.add(expense.date, expense);
				}
			}
		}
	}

	/**
	 * Last day number of the calendar's current month, e.g. 30 for April, or 29 for February in a
	 * leap year.
	 */
	private int getDaysInMonth(GregorianCalendar calendar) {
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	@Override
	public <T extends Entity> T getDefault(Class<T> clazz) {
		if (Product.class.equals(clazz)) {
			return (T) StoreState.INSTANCE.product;
		} else if (Vendor.class.equals(clazz)) {
			return (T) StoreState.INSTANCE.vendor;
		} else if (Account.class.equals(clazz)) {
			return (T) StoreState.INSTANCE.account;
		}

		return null;
	}

	/**
	 * Receiver for getPeriodSchedule; each caller decides whether to deduplicate, drop completed
	 * items or bucket them by date.
	 */
	private interface ScheduleBuilder {
		void add(Date date, CalendarItem item);
	}

	/**
	 * Chooses the amounts getExpenseHistory sums: expense entries only, income entries only, or
	 * every entry whatever its kind.
	 */
	private enum HistoryType {
		EXPENSE, INCOME, BOTH
	}

	@Override
	public GraphModel getExpenseHistory(Entity item, Period period) {
		return getExpenseHistory(item, period, HistoryType.EXPENSE);
	}

	@Override
	public GraphModel getIncomeHistory(Entity item, Period period) {
		return getExpenseHistory(item, period, HistoryType.INCOME);
	}

	public GraphModel getMonthBalanceHistory(Entity item, Period period) {
		return getExpenseHistory(item, period, HistoryType.BOTH);
	}

	/**
	 * Sums the loaded StoreState.expenses into twelve month slots without reloading them. A period
	 * longer than a year folds matching months together, e.g. two Marches both land in slot 2.
	 */
	private GraphModel getExpenseHistory(Entity item, Period period,
			HistoryType type) {
		Money[] values = new Money[12];
		for (int i = 0; i < values.length; i++) {
			values[i] = new Money();
		}
		Calendar calendar = Calendar.getInstance();
		for (Expense expense : StoreState.INSTANCE.expenses) {
			if (period.contains(expense.date())) {

				AbstractTreeEntity<? extends AbstractTreeEntity<?>> parent = null;

				// The item's type picks which reference of the expense to follow. Any other type
				// throws RuntimeException, but only once an expense dated in the period is met.
				if (item instanceof Product) {
					parent = expense.product;
				} else if (item instanceof Vendor) {
					parent = expense.vendor;
				} else if (item instanceof Account) {
					parent = expense.account;
				} else {
					throw new RuntimeException("Invalid Entity");
				}

				// Climbs from the expense's own entity through its parents. The expense counts
				// only if item is that entity or one of its ancestors; reaching null skips it.
				while (true) {
					if (parent == null || parent.equals(item)) {
						break;
					}
					parent = (AbstractTreeEntity) parent.getParent();
				}

				if (parent == null) {
					continue;
				}

				calendar.setTime(expense.date());
				// Calendar.MONTH is zero-based, January being 0, so it indexes the slots directly.
				int month = calendar.get(Calendar.MONTH);

				if (type == HistoryType.EXPENSE && expense.isExpense()) {
					values[month].add(expense.getAmount());
				} else if (type == HistoryType.INCOME && expense.isIncome()) {
					values[month].add(expense.getAmount());
				} else if (type == HistoryType.BOTH) {
					values[month].add(expense.getAmount());
				}
			}
		}
		return new YearGraphModel(values);
	}

	@Override
	public <T extends Entity> T identity(T item) {
		if (item instanceof Product) {
			return (T) identitySearch((Product) item, StoreState.INSTANCE.product);
		} else if (item instanceof Vendor) {
			return (T) identitySearch((Vendor) item, StoreState.INSTANCE.vendor);
		} else if (item instanceof Account) {
			return (T) identitySearch((Account) item, StoreState.INSTANCE.account);
		} else if (item instanceof Reminder) {
			int index = StoreState.INSTANCE.reminders.indexOf(item);
			return (T) (index >= 0 ? StoreState.INSTANCE.reminders.get(index) : null);
		} else if (item instanceof ShoppingList) {
			int index = StoreState.INSTANCE.shoppingLists.indexOf(item);
			return (T) (index >= 0 ? StoreState.INSTANCE.shoppingLists.get(index)
					: null);
		}
		return null;
	}

	/**
	 * Searches depth-first, each node before its children, returning the first node equal to
	 * value; current must not be null.
	 */
	private AbstractTreeEntity identitySearch(AbstractTreeEntity value,
			AbstractTreeEntity current) {
		AbstractTreeEntity result;
		if (current != null && current.equals(value)) {
			return current;
		} else {
			List<AbstractTreeEntity> children = current.getChildren();
			if (children != null) {
				for (AbstractTreeEntity child : children) {
					result = identitySearch(value, child);
					if (result != null) {
						return result;
					}
				}
			}
		}
		return null;
	}

	@Override
	public DayScheduleModel getMissed() {
		Date end = DateUtility.getToday();
		// The builder keeps incomplete items only, each once, from a period with a null start and
		// today as its end.
		Period period = new Period(null, end, true);

		final List<CalendarItem> items = new ArrayList<CalendarItem>();
		getPeriodSchedule(period, new ScheduleBuilder() {
			@Override
			public void add(Date date, CalendarItem item) {
				if (!item.isComplete() && !items.contains(item)) {
					items.add(item);
				}
			}
		});
		return new DefaultDayScheduleModel(null, items);
	}

	@Override
	public DayScheduleModel getUpcoming() {
		// Covers today through fifteen calendar days later, keeping incomplete items once each, as
		// getMissed does.
		Date start = DateUtility.getToday();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(start);
		calendar.add(Calendar.DATE, 15);
		Date end = calendar.getTime();
		Period period = new Period(start, end);

		final List<CalendarItem> items = new ArrayList<CalendarItem>();
		getPeriodSchedule(period, new ScheduleBuilder() {
			@Override
			public void add(Date date, CalendarItem item) {
				if (!item.isComplete() && !items.contains(item)) {
					items.add(item);
				}
			}
		});
		return new DefaultDayScheduleModel(null, items);
	}

	@Override
	public DayScheduleModel getReminders() {
		List<CalendarItem> items = new ArrayList<CalendarItem>();
		for (Reminder reminder : StoreState.INSTANCE.reminders) {
			if (!reminder.isComplete()) {
				items.add(reminder);
			}
		}

		Collections.sort(items, new Comparator<CalendarItem>() {
			@Override
			public int compare(final CalendarItem value1, final CalendarItem value2) {
				return Long.compare(value1.getDate().getTime(), value2.getDate().getTime());
			}
		});

		return new DefaultDayScheduleModel(null, items);
	}

	@Override
	public ValueReader<Expense> getExpenses(Period period) {
		final TreeDataSource ds = getDataSource(Expense.class, period);
		return new ValueReader<Expense>() {

			private Iterator<Expense> i = (Iterator<Expense>) ds.getRoots().iterator();

			@Override
			public Expense read() {
				if (i.hasNext()) {
					return i.next();
				}
				return null;
			}
		};
	}

}
