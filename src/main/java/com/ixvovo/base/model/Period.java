/*
 * Models a date range that may be open on either side, and contains tests whether a date is in it,
 * with the end inclusive or, when endExclusive is set, exclusive. isYear, isMonth and isWeek each
 * recognise a period that runs from a midnight to 1 ms before one calendar unit later. toString
 * uses those checks to print a year or a month name before it falls back to a single day or a
 * start - end pair.
 */
package com.ixvovo.base.model;

import com.ixvovo.base.util.DateUtility;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A range of dates. A null start or end leaves that side open. The end is inclusive unless the
 * period is made with an exclusive end.
 */
public class Period implements Serializable {

	private Date start;
	private Date end;
	private boolean endExclusive;

	public Period(Date start, Date end) {
		this(start, end, false);
	}

	public Period(Date start, Date end, boolean endExclusive) {
		this.start = start;
		this.end = end;
		this.endExclusive = endExclusive;
	}

	public Date getStart() {
		return start;
	}

	public Date getEnd() {
		return end;
	}

	public boolean contains(Date date) {
		if (date == null) {
			return false;
		}
		if (start != null && date.before(start)) {
			return false;
		}
		// With an exclusive end a date equal to end is outside; with an inclusive end only a date
		// after end is.
		if (end != null && (endExclusive ? !date.before(end) : date.after(end))) {
			return false;
		}
		return true;
	}

	public boolean isYear() {
		// The && keeps startOf from reading a null start, because spans has already returned false
		// for it.
		return spans(Calendar.YEAR) && startOf(Calendar.DAY_OF_YEAR, 1);
	}

	public boolean isMonth() {
		return spans(Calendar.MONTH) && startOf(Calendar.DAY_OF_MONTH, 1);
	}

	public boolean isWeek() {
		return spans(Calendar.WEEK_OF_YEAR);
	}

	/** True when the period starts at midnight and ends 1 ms before one unit later. */
	private boolean spans(int unit) {
		if (start == null || end == null) {
			return false;
		}
		if (!start.equals(DateUtility.toDay(start))) {
			return false;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(start);
		calendar.add(unit, 1);
		// Example: a start of 1 Feb 2026 00:00 plus one month is 1 Mar 00:00, and minus 1 ms that
		// is 28 Feb 23:59:59.999, which end must equal exactly.
		calendar.add(Calendar.MILLISECOND, -1);
		return calendar.getTime().equals(end);
	}

	private boolean startOf(int field, int value) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(start);
		return calendar.get(field) == value;
	}

	@Override
	public boolean equals(Object value) {
		if (!(value instanceof Period)) {
			return false;
		}
		Period period = (Period) value;
		return same(start, period.start) && same(end, period.end)
				&& endExclusive == period.endExclusive;
	}

	private static boolean same(Date a, Date b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// endExclusive is left out of the hash; equal periods still share start and end, so equal
		// objects hash alike.
		return (start == null ? 0 : start.hashCode()) * 31 + (end == null ? 0 : end.hashCode());
	}

	@Override
	public String toString() {
		if (isYear()) {
			return new SimpleDateFormat("yyyy").format(start);
		}
		if (isMonth()) {
			return new SimpleDateFormat("MMMM yyyy").format(start);
		}
		DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
		// Two dates on the same calendar day print once, e.g. a period from 09:00 to 17:00 on one
		// day shows just that day.
		if (start != null && end != null && DateUtility.toDay(start).equals(DateUtility.toDay(end))) {
			return format.format(start);
		}
		return (start == null ? "" : format.format(start)) + " - "
				+ (end == null ? "" : format.format(end));
	}
}
