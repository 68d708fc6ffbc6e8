/*
 * Checks Period's boundaries, its unit detection and its equality, using dates built at local
 * midnight.
 */
package com.ixvovo.base.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class PeriodTest {

	private static Date date(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// clear() zeroes the time fields, so dates fall at midnight as spans requires; months here
		// are 1-based and shifted for Calendar.
		calendar.clear();
		calendar.set(year, month - 1, day);
		return calendar.getTime();
	}

	private static Date before(Date date) {
		// One millisecond earlier, the end shape that spans expects, e.g. 28 Feb 23:59:59.999.
		return new Date(date.getTime() - 1);
	}

	@Test
	public void containsIncludesBothEndsAndOpenSides() {
		Period march = new Period(date(2026, 3, 1), before(date(2026, 4, 1)));
		assertTrue(march.contains(date(2026, 3, 1)));
		assertTrue(march.contains(before(date(2026, 4, 1))));
		assertFalse(march.contains(date(2026, 4, 1)));
		assertFalse(march.contains(before(date(2026, 3, 1))));

		assertTrue(new Period(null, date(2026, 3, 1)).contains(date(1990, 1, 1)));
		// With an exclusive end the end date itself is outside.
		assertFalse(new Period(null, date(2026, 3, 1), true).contains(date(2026, 3, 1)));
		assertTrue(new Period(date(2026, 3, 1), null).contains(date(2099, 1, 1)));
	}

	@Test
	public void unitIsReadFromTheDates() {
		Period month = new Period(date(2026, 2, 1), before(date(2026, 3, 1)));
		assertTrue(month.isMonth());
		assertFalse(month.isYear());

		Period year = new Period(date(2026, 1, 1), before(date(2027, 1, 1)));
		assertTrue(year.isYear());
		assertFalse(year.isMonth());

		// Spans exactly one month but starts on day 2, so isMonth is false.
		Period shifted = new Period(date(2026, 2, 2), before(date(2026, 3, 2)));
		assertFalse(shifted.isMonth());
		// isWeek needs only seven days starting at a midnight.
		assertTrue(new Period(date(2026, 3, 1), before(date(2026, 3, 8))).isWeek());
		assertFalse(new Period(null, date(2026, 3, 1)).isMonth());
	}

	@Test
	public void equalPeriodsHaveEqualDates() {
		Period a = new Period(date(2026, 2, 1), date(2026, 2, 28));
		assertEquals(a, new Period(date(2026, 2, 1), date(2026, 2, 28)));
		assertEquals(a.hashCode(), new Period(date(2026, 2, 1), date(2026, 2, 28)).hashCode());
		assertNotEquals(a, new Period(date(2026, 2, 1), date(2026, 3, 1)));
		assertEquals(new Period(null, date(2026, 2, 1)), new Period(null, date(2026, 2, 1)));
		// equals rejects null through its instanceof check.
		assertNotEquals(a, null);
	}
}
