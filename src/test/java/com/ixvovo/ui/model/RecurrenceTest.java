/*
 * Checks how Recurrence.next advances a calendar by count units of each PeriodType from a start
 * date, including a start day that a shorter month lacks.
 */
package com.ixvovo.ui.model;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class RecurrenceTest {

	private static Date date(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// Clearing first zeroes the time fields so that dates built here compare equal. The month
		// is given 1-based and shifted because Calendar months start at zero.
		calendar.clear();
		calendar.set(year, month - 1, day);
		return calendar.getTime();
	}

	private static Date next(PeriodType type, int count, Date start, Date from) {
		Recurrence recurrence = new Recurrence();
		recurrence.setType(type);
		recurrence.setCount(count);
		recurrence.setStart(start);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(from);
		// next moves the given calendar in place, so its time after the call is the result.
		recurrence.next(calendar);
		return calendar.getTime();
	}

	@Test
	public void nextStepsByEachUnit() {
		Date start = date(2026, 1, 10);
		assertEquals(date(2026, 1, 13), next(PeriodType.DAY, 3, start, start));
		assertEquals(date(2026, 1, 24), next(PeriodType.WEEK, 2, start, start));
		// A fortnight steps like two weeks and a quarter like three months: two quarters from 10
		// January reach 10 July.
		assertEquals(date(2026, 1, 24), next(PeriodType.FORTNIGHT, 1, start, start));
		assertEquals(date(2026, 2, 10), next(PeriodType.MONTH, 1, start, start));
		assertEquals(date(2026, 3, 10), next(PeriodType.TWO_MONTHS, 1, start, start));
		assertEquals(date(2026, 7, 10), next(PeriodType.QUARTER, 2, start, start));
		assertEquals(date(2026, 7, 10), next(PeriodType.HALF_YEAR, 1, start, start));
		assertEquals(date(2027, 1, 10), next(PeriodType.YEAR, 1, start, start));
	}

	@Test
	public void aMonthKeepsTheStartDayWhereTheMonthHasIt() {
		Date start = date(2026, 1, 31);
		Date february = next(PeriodType.MONTH, 1, start, start);
		assertEquals(date(2026, 2, 28), february);
		// From 31 January one month gives 28 February, and the next step from there gives 31
		// March, not 28 March. The start day, not the previous occurrence, decides the target.
		assertEquals(date(2026, 3, 31), next(PeriodType.MONTH, 1, start, february));
	}
}
