package com.ixvovo.ui.calendar;

import java.util.Date;

/**
* This is an interface that makes clients notified when the selection of a CalendarView changes.
*
* @see CalendarView
*/

public interface CalendarListener{
    /**
    * Executed when a date is selected.
    * @param date The new date selected.
    */

    public void dateSelected(Date date);
}
