/*
 * Checks how weekly scheduled expenses turn into rows and calendar items. Past occurrences are
 * written to the Expense table once, later ones are projected as new unsaved expenses, and the
 * store's missed, upcoming and day lists show each occurrence once. Dates are counted in days from
 * today through Program.days. Each schedule is saved through the store as soon as it is built.
 */
package eu.selrafen.budget.store;

import static eu.selrafen.budget.Program.days;
import static eu.selrafen.budget.Program.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvovo.base.model.Period;
import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.model.PeriodType;
import com.ixvovo.ui.model.calendar.CalendarItem;

import eu.selrafen.budget.Program;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.ScheduledExpense;
import eu.selrafen.budget.store.transactions.LoadDatabaseTransaction;
import eu.selrafen.budget.store.transactions.ScheduledExpensesTransaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class ScheduleTest {

	@Rule
	public final TestRule onEventThread = Program.ON_EVENT_THREAD;

	/**
	 * A weekly reminder schedule starting startOffset days from today, saved at once through the
	 * store.
	 */
	private static ScheduledExpense weekly(int startOffset, String amount) {
		ScheduledExpense schedule = new ScheduledExpense();
		schedule.setStart(days(startOffset));
		schedule.getEvery().setType(PeriodType.WEEK);
		schedule.setAmount(new Money(amount));
		schedule.setReminder(true);
		Store.getInstance().update(schedule);
		return schedule;
	}

	/**
	 * Counts items whose date equals the given date by Date equality, so the times must match to
	 * the millisecond.
	 */
	private static int count(List<CalendarItem> items, Date date) {
		int count = 0;
		for (CalendarItem item : items) {
			count += item.getDate().equals(date) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void pastOccurrencesAreWrittenOnceAndFutureOnesProjected() throws Exception {
		Program.start();
		ScheduledExpense schedule = weekly(-14, "10.00");
		String rows = "SELECT COUNT(*) FROM Expense WHERE ScheduledExpenseId = " + schedule.getId();
		// Starting 14 days ago gives occurrences on days -14, -7 and 0, so three rows; today
		// counts among them.
		assertEquals(3, query(rows));
		assertEquals(1, query("SELECT COUNT(*) FROM ScheduledExpense WHERE Reminder = true AND Id = "
				+ schedule.getId()));

		// Loading the database twice must not write those occurrences again.
		new LoadDatabaseTransaction(StoreState.INSTANCE).execute();
		new LoadDatabaseTransaction(StoreState.INSTANCE).execute();
		assertEquals(3, query(rows));

		List<Expense> projected = new ArrayList<Expense>();
		// Over days -20 to 20, only the occurrences on days 7 and 14 are new, and they come in
		// date order.
		for (Expense item : new ScheduledExpensesTransaction(StoreState.INSTANCE, schedule,
				new Period(days(-20), days(20))).execute()) {
			if (item.isNew()) {
				projected.add(item);
			}
		}
		assertEquals(2, projected.size());
		assertEquals(days(7), projected.get(0).getDate());
		assertEquals(days(14), projected.get(1).getDate());
	}

	@Test
	public void missedUpcomingAndDayListEachOccurrenceOnce() {
		Program.start();
		// occurrences on days -10 and -3, then 4 and 11
		weekly(-10, "10.00");
		weekly(-10, "20.00");

		// Both schedules have an occurrence on day -3, so missed counts two there; day 4 is still
		// ahead.
		List<CalendarItem> missed = Store.getInstance().getMissed().getItems();
		assertEquals(2, count(missed, days(-3)));
		assertEquals(0, count(missed, days(4)));

		Expense due = (Expense) Store.getInstance().getDaySchedule(days(-3)).getItems().get(0);
		// Clearing the reminder on one day -3 occurrence removes it from missed, but the day list
		// still holds both, including the edited one.
		due.setReminder(false);
		Store.getInstance().update(due);
		assertEquals(1, count(Store.getInstance().getMissed().getItems(), days(-3)));
		List<CalendarItem> day = Store.getInstance().getDaySchedule(days(-3)).getItems();
		assertEquals(2, day.size());
		assertTrue(day.contains(due));

		List<CalendarItem> upcoming = Store.getInstance().getUpcoming().getItems();
		// Upcoming holds both schedules' occurrences on days 4 and 11 and none from day -3.
		assertEquals(2, count(upcoming, days(4)));
		assertEquals(2, count(upcoming, days(11)));
		assertEquals(0, count(upcoming, days(-3)));
	}

	@Test
	public void anOccurrenceMovedOutOfThePeriodLeavesItsScheduledDay() {
		Program.start();
		// occurrences on days 2, 9 and 16
		weekly(2, "30.00");
		Expense moved = null;
		for (CalendarItem item : Store.getInstance().getUpcoming().getItems()) {
			// Keeps the upcoming item on day 9, which a schedule starting on day 2 places there.
			moved = item.getDate().equals(days(9)) ? (Expense) item : moved;
		}
		// Moving that occurrence to day 17 must remove it from upcoming at day 9 and from that
		// day's schedule.
		moved.setDate(days(17));
		Store.getInstance().update(moved);
		assertEquals(0, count(Store.getInstance().getUpcoming().getItems(), days(9)));
		assertEquals(0, Store.getInstance().getDaySchedule(days(9)).getItems().size());
	}

	@Test
	public void aDayListsTheOccurrenceOnItsFirstInstant() {
		Program.start();
		weekly(5, "40.00");
		// The start is day 5 at midnight, the day's first instant, and that day's list must
		// include the occurrence.
		assertEquals(1, Store.getInstance().getDaySchedule(days(5)).getItems().size());
	}
}
