/*
 * Handles one scheduled expense in one of two modes, chosen by whether a period was given. Without
 * a period it catches up: every occurrence up to now that is not yet recorded is saved as an
 * Expense, and LastDate is advanced both in the database and on the object. With a period it
 * collects the saved occurrences in the past part of the period through LoadExpensesTransaction in
 * reminder mode. It then adds projected occurrences up to the period end, and those are returned
 * but not saved.
 */
package eu.selrafen.budget.store.transactions;

import com.ixvovo.base.model.Period;
import com.ixvovo.ui.model.Recurrence;

import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.ScheduledExpense;
import eu.selrafen.budget.store.StoreState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ScheduledExpensesTransaction extends AbstractTransaction<List<Expense>>
{
	private Period period;
	private ScheduledExpense expense;
	private StoreState state;
	private List<Expense> expenses = new ArrayList<Expense>();
	/**
	 * Captured at construction, so every comparison in one run uses the same instant.
	 */
	private final Date now = new Date();
	
	public ScheduledExpensesTransaction(ScheduledExpense expense)
	{
		this.expense = expense;
	}
	
	public ScheduledExpensesTransaction(StoreState state, ScheduledExpense expense, Period period)
	{
		this.expense = expense;
		this.period = period;
		this.state = state;
	}
	
	@Override
	protected List<Expense> run()
	{
		if (period == null)
			generateMissing();
		else
		{
			loadPast();
			calculateFuture();
		}
			
		return expenses;
	}
	
	private void generateMissing()
	{
		Date date = expense.getLast();
		// When a last date exists, that occurrence is already saved, so the first pass only
		// advances. For a monthly expense with last Jan 5 and now Mar 10, it skips Jan 5, saves
		// Feb 5 and Mar 5, and stops at Apr 5.
		boolean ignore = date != null;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date == null ? expense.getStart() : date);
		date = calendar.getTime();
		Recurrence recurrence = expense.getEvery();
		// An occurrence exactly at now is still generated.
		while (!calendar.getTime().after(now))
		{
			if (!ignore)
			{
				Expense item = expense.toExpense(date);
				execute(new UpdateTransaction(item));
				update("ScheduledExpense")
					.putDateTime("LastDate", date)
					.where("Id", expense)
					.run();
				expense.setLast(date);
			}
			else
				ignore = false;
			calendar.setTime(date);
			recurrence.next(calendar);
			date = calendar.getTime(); 
		}
	}
	
	private void loadPast()
	{
		Date start = period.getStart();
		Date end = period.getEnd();
		// A period entirely in the future has no past part. A null start or end is passed on as
		// open.
		if (start != null && start.after(now))
			return;
		if (end != null && end.after(now))
			end = now;
		
		// Reminder mode leaves the state's expenses and period unchanged.
		LoadExpensesTransaction transaction = new LoadExpensesTransaction(state, new Period(start, end), true);
		execute(transaction);
		expenses.addAll(transaction.getExpenses());
	}
	
	private void calculateFuture()
	{
		Date start = period.getStart();
		Date end = period.getEnd();
		// Unlike loadPast, this uses start and end directly, so both must be non-null.
		if (end.before(now))
			return;
		if (start.before(now))
			start = now;
		// Projection starts from the last recorded date, or from the start date if none is
		// recorded. For monthly from Jan 5 with last Mar 5, a period of Apr 1 to Jun 30, and now
		// Mar 20, it advances to Apr 5 and yields Apr 5, May 5 and Jun 5.
		Date date = expense.getLast();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date == null ? expense.getStart() : date);
		Recurrence recurrence = expense.getEvery();
		// The first projected date is the first one at or after the later of the period start and
		// now. The end is inclusive.
		while (calendar.getTime().before(start))
			recurrence.next(calendar);
		date = calendar.getTime();
		
		while (!calendar.getTime().after(end))
		{
			Expense item = expense.toExpense(date);
			expenses.add(item);
			calendar.setTime(date);
			recurrence.next(calendar);
			date = calendar.getTime();
		}
	}
	
	public List<Expense> getExpenses()
	{
		return expenses;
	}
}
