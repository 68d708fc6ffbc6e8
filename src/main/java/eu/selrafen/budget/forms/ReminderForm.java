/*
 * Edit form for a Reminder with a date and an eight-row notes field, checked by ReminderValidator.
 */
package eu.selrafen.budget.forms;

import eu.selrafen.budget.data.Reminder;
import eu.selrafen.budget.resources.Icons;
import eu.selrafen.budget.store.Store;

public class ReminderForm extends AbstractForm {
    public ReminderForm() {
    	super(Reminder.class);
        Store.getInstance();
        setTitle("Reminder");
        setIcon(Icons.REMINDER);
        setValidator(new ReminderValidator());
        addDate("Date", "Date");
        addTextRows("Notes", "Notes", 8);
    }
}
