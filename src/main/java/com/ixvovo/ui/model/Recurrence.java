/*
 * Describes a repeating interval, as a count of PeriodType units, and advances a Calendar by one
 * interval. The start date is used only by monthly steps, to keep their day of month. Only the
 * type and count are carried through encode and decode.
 */
package com.ixvovo.ui.model;

import com.ixvovo.base.model.Decodeable;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class Recurrence implements Serializable,Decodeable {

	private int count = 1;
	private PeriodType type = PeriodType.MONTH;
	private boolean fromStart = true;
	private Date start;
	
	/**
	 * The argument is ignored; this instance is written as "typeId:count". For example, every 3
	 * months gives "4:3".
	 */
	public Object encode(Object value) {
		StringBuilder out = new StringBuilder();
		out.append(type.getId());
		out.append(":");
		out.append(count);
		return out.toString();
	}

	/**
	 * Any failure, such as no colon, a non-number, or an unknown type id, makes this return null
	 * instead of throwing. The new instance has no start date.
	 */
	public Object decode(Object v) {
		try {
			String values[] = (""+v).split(":");
			Recurrence rec = new Recurrence();
			rec.count = Integer.parseInt(values[1]);
			rec.type = PeriodType.getById(Integer.parseInt(values[0]));
			return rec;
		} catch (Throwable t) {
			return null;
		}
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public PeriodType getType() {
		return type;
	}

	public void setType(PeriodType type) {
		this.type = type;
	}

	/**
	 * Requires start to be set when type is MONTH, because its day of month is read from start.
	 * Other types simply add to the calendar field.
	 */
	public void next(Calendar cal) {
		if (type == PeriodType.MONTH) {
			// keep the day of month of the start date, clamped to the length of the target month
			int field = Calendar.MONTH;
			Calendar s = Calendar.getInstance();
			s.setTime(start);
			int day = s.get(Calendar.DAY_OF_MONTH);
			
			// Moving to day 1 before adding keeps the month step from clamping on its own.
			// Example: start Jan 31, count 1 gives Feb 1, then Feb 28 in a non-leap year; the next
			// step returns to Mar 31.
			cal.set(Calendar.DAY_OF_MONTH,1);
			cal.add(field,count);
			int max = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			cal.set(Calendar.DAY_OF_MONTH,Math.min(day,max));
		} else {
			// A local copy, so that the multipliers below never change the stored count. For
			// example, QUARTER with count 2 adds 6 months.
			int count = this.count;
			int field = Calendar.DAY_OF_MONTH;
			if (type == PeriodType.DAY) {
				field = Calendar.DAY_OF_MONTH;
			} else if (type == PeriodType.WEEK) {
				field = Calendar.WEEK_OF_YEAR;
			} else if (type == PeriodType.FORTNIGHT) {
				field = Calendar.WEEK_OF_YEAR;
				count *= 2;
			} else if (type == PeriodType.MONTH) {
				field = Calendar.MONTH;
			} else if (type == PeriodType.TWO_MONTHS) {
				field = Calendar.MONTH;
				count *= 2;
			} else if (type == PeriodType.QUARTER) {
				field = Calendar.MONTH;
				count *= 3;
			} else if (type == PeriodType.HALF_YEAR) {
				field = Calendar.MONTH;
				count *= 6;
			} else if (type == PeriodType.YEAR) {
				field = Calendar.YEAR;
			}
			cal.add(field,count);
		}
	}

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}
	
	public String toString() {
		return ""+count+" "+type;
	}
	
}
