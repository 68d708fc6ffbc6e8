/*
 * Action labelled "Calendar" that only asks the application to show the calendar pane, making no
 * further call on it.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.application.Action;

import eu.selrafen.budget.views.CalendarPane;

public class ShowCalendarViewAction extends Action {

    public ShowCalendarViewAction() {
        super("Calendar");
    }

    @Override
    public void run() {
        getApplication().showView(CalendarPane.class);
    }
}
