/*
 * Dated calendar entry that also reports whether it is complete.
 */
package com.ixvovo.ui.model.calendar;

import java.util.Date;

public interface CalendarItem {
	Date getDate();
	boolean isComplete();
}
