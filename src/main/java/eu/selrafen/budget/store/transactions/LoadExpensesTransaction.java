/*
 * Queries Expense rows for a period in one of two modes and maps them through
 * LoadDatabaseTransaction.EntityTransformer. Normal mode returns expenses in the period that are
 * neither reminders nor deleted, and stores both the list and the period in the state. Reminder
 * mode returns rows linked to a scheduled expense whose expense date or scheduled date falls in
 * the period, and leaves the state untouched.
 */
package eu.selrafen.budget.store.transactions;

import com.ixvovo.base.model.Period;
import com.ixvovo.db.sql.SelectStatement;

import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.store.StoreState;

import java.util.List;

public class LoadExpensesTransaction extends AbstractTransaction<List<Expense>>
{
	private StoreState state;
	private Period period;
	private boolean loadReminders = false;
	private List<Expense> expenses;
	
	public LoadExpensesTransaction(StoreState state, Period period)
	{
		this.state = state;
		this.period = period;
		// This constructor always runs in normal mode, so it records the period.
		state.expensesPeriod = period;
	}
	
	public LoadExpensesTransaction(StoreState state, Period period, boolean loadReminders)
	{
		this.state = state;
		this.period = period;
		this.loadReminders = loadReminders;
		// Only the normal mode replaces state.expenses, so only it records its period.
		if (!loadReminders)
			state.expensesPeriod = period;
	}

	@Override
	protected List<Expense> run()
	{
		// Amount is selected twice, so each Expense gets separate Amount and EditAmount Money
		// values.
		SelectStatement q = select()
			.append("SELECT ")
			.column("Id")
			.column("Amount")
			.column("Amount", "EditAmount")
			.column("ExpenseDate", "Date")
			.column("Notes")
			.column("ProductId", "Product")
			.column("AccountId", "Account")
			.column("VendorId", "Vendor")
			.column("ItemCount", "Count")
			.column("Reminder")
			.column("ScheduledDate")
			.column("ScheduledExpenseId", "ScheduledExpense")
			.column("Deleted")
			.append(" FROM Expense WHERE ");
		
		if (loadReminders)
		{
			// put turns the period into a condition on the named column, once for ExpenseDate and
			// once for ScheduledDate.
			q.append("NOT ScheduledExpenseId IS NULL AND")
			 .append("(")
			 .put("ExpenseDate", period)
			 .append("OR")
			 .put("ScheduledDate", period)
			 .append(")");
		}
		else
		{
			q.put("ExpenseDate", period)
			 .append("AND Reminder = false")
			 .append("AND Deleted = false");
		}
		
		// None of these columns is translated as ShoppingList, so the null list map is never
		// consulted.
		expenses = q.run(Expense.class, new LoadDatabaseTransaction.EntityTransformer(state, null));
		if (!loadReminders)
			state.expenses = expenses;
		return expenses;
	}
	
	/**
	 * Null until run has completed.
	 */
	public List<Expense> getExpenses()
	{
		return expenses;
	}
}
