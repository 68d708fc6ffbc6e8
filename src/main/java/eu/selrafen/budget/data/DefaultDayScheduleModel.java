/*
 * Holds one day's calendar items for the schedule view.
 */
package eu.selrafen.budget.data;

import com.ixvovo.ui.model.calendar.CalendarItem;
import com.ixvovo.ui.model.calendar.DayScheduleModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DefaultDayScheduleModel implements DayScheduleModel {
	
	private Date date;
	
	private List<CalendarItem> items;
	
	public DefaultDayScheduleModel () {
	}
	
	public DefaultDayScheduleModel (Date date, List<CalendarItem> items) {
		this.date = date;
		// A null list becomes an empty one, so getItems returns non-null, except after the
		// no-argument constructor, which leaves date and items null.
		if (items == null) {
			this.items = new ArrayList<CalendarItem>();
		} else {
			this.items = items;
		}
	}
	
	@Override
	public Date getDate() {
		return date;
	}
	
	@Override
	public List<CalendarItem> getItems() {
		return items;
	} 
}
