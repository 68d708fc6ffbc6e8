/*
 * Action labelled with the View_All_Reminders text. It asks the application to show the calendar
 * pane, then switches that pane to its all-reminders view.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.application.Action;

import eu.selrafen.budget.resources.Texts;
import eu.selrafen.budget.views.CalendarPane;

public class ShowAllRemindersAction extends Action {

    /* -------------------- Constructors -------------------- */

    public ShowAllRemindersAction() {
        super(Texts.View_All_Reminders);
    }

    /* -------------------- Overrides -------------------- */

    @Override
    public void run() {
        // showView returns the pane typed as CalendarPane, so the mode call chains directly onto
        // it.
        getApplication().showView(CalendarPane.class).viewAllReminders();
    }
}
