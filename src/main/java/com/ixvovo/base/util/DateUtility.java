package com.ixvovo.base.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers in the default time zone.
 */
public final class DateUtility {

	private DateUtility() {
	}

	/** The given date at midnight. */
	public static Date toDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		return calendar.getTime();
	}

	/** Today at midnight. */
	public static Date getToday() {
		return toDay(new Date());
	}
}
