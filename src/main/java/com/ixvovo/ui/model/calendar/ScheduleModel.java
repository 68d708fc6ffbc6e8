/*
 * Gives the day schedule for a date, plus a covered period.
 */
package com.ixvovo.ui.model.calendar;

import com.ixvovo.base.model.Period;

import java.util.Date;

public interface ScheduleModel {
	
	DayScheduleModel getSchedule(Date date);
	Period getPeriod();
}
