/*
 * Switches the application to the calendar pane and passes the chosen reminder to the pane that
 * showView returns, for editing there.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.Reminder;
import eu.selrafen.budget.views.CalendarPane;

public class EditReminderAction extends MenuAction<Reminder>
{
    public EditReminderAction()
    {
        super("Edit Reminder");
    }

    @Override
    public void run(Reminder reminder)
    {
        CalendarPane view = this.getApplication().showView(CalendarPane.class);
        view.editReminder(reminder);
    }
}
