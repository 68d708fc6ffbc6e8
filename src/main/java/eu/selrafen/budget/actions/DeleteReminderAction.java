/*
 * Delete action for calendar reminders that only sets its own menu label.
 */
package eu.selrafen.budget.actions;

import eu.selrafen.budget.data.Reminder;

public class DeleteReminderAction extends DeleteEntityAction<Reminder>
{
    public DeleteReminderAction()
    {
        super("Delete Reminder");
    }
}
