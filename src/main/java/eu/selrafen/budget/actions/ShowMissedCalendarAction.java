/*
 * Action labelled with the View_Missed text. It asks the application to show the calendar pane and
 * switches it to its missed view.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.application.Action;

import eu.selrafen.budget.resources.Texts;
import eu.selrafen.budget.views.CalendarPane;

public class ShowMissedCalendarAction extends Action {

    /* -------------------- Constructors -------------------- */

    public ShowMissedCalendarAction() {
        super(Texts.View_Missed);
    }

    /* -------------------- Overrides -------------------- */

    @Override
    public void run() {
        getApplication().showView(CalendarPane.class).viewMissed();
    }
}
