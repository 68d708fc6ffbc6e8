/*
 * Action labelled with the View_Upcoming text. It asks the application to show the calendar pane
 * and switches it to its upcoming view.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.application.Action;

import eu.selrafen.budget.resources.Texts;
import eu.selrafen.budget.views.CalendarPane;

public class ShowUpcomingCalendarAction extends Action {

    /* -------------------- Constructors -------------------- */

    public ShowUpcomingCalendarAction() {
        super(Texts.View_Upcoming);
    }

    /* -------------------- Overrides -------------------- */

    @Override
    public void run() {
        getApplication().showView(CalendarPane.class).viewUpcoming();
    }
}
