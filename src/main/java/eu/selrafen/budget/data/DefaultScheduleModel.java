/*
 * Collects calendar items per day for a period and serves them as day models. Items are keyed by
 * the date formatted as yyyy-MM-dd, so the time of day is ignored and all entries on one calendar
 * day share a list.
 */
package eu.selrafen.budget.data;

import com.ixvovo.base.model.Period;
import com.ixvovo.ui.model.calendar.CalendarItem;
import com.ixvovo.ui.model.calendar.DayScheduleModel;
import com.ixvovo.ui.model.calendar.ScheduleModel;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultScheduleModel implements ScheduleModel {
	
	private Format dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	private Map<String, List<CalendarItem>> values = new HashMap<String, List<CalendarItem>>();
	private Period period;
	
	public DefaultScheduleModel(Period period) {
		this.period = period;
	}
	
	/**
	 * Skips an item already in that day's list by equals.
	 */
	public void add(Date date, CalendarItem value) {
		String day = dateFormat.format(date);
		List<CalendarItem> dayValues = values.get(day);
		if (dayValues != null) {
			if (!dayValues.contains(value)) {
				dayValues.add(value);
			}
		} else {
			dayValues = new ArrayList<CalendarItem>();
			values.put(day, dayValues);
			if (!dayValues.contains(value)) {
				dayValues.add(value);
			}	
		}
	}
	
	/**
	 * Passes the stored list itself, so changes through the returned model change this schedule; a
	 * day without items gets a fresh empty list that is not stored.
	 */
	@Override
	public DayScheduleModel getSchedule(Date date) {
		String day = dateFormat.format(date);
		return new DefaultDayScheduleModel(date, values.get(day));
	}
	
	public Period getPeriod() {
		return period;
	}
}
