/*
 * Switches the application to the calendar pane and hands the menu value to createReminder to
 * start a new reminder.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.Reminder;
import eu.selrafen.budget.views.CalendarPane;

public class NewReminderAction extends MenuAction<Reminder>
{
    public NewReminderAction()
    {
        super("Add Reminder");
    }

    @Override
    public void run(Reminder reminder)
    {
        CalendarPane view = this.getApplication().showView(CalendarPane.class);
        view.createReminder(reminder);
    }
}
