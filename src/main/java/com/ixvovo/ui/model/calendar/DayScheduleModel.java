/*
 * Pairs a date with the list of calendar items for that day.
 */
package com.ixvovo.ui.model.calendar;

import java.util.Date;
import java.util.List;

public interface DayScheduleModel {
	
	Date getDate();
	List<CalendarItem> getItems();
}
