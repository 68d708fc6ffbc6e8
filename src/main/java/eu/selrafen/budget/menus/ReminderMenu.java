/*
 * Builds the Reminder context menu from new, edit and delete reminder actions, added in that order
 * with no separators between them.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.menu.DefaultMenu;

import eu.selrafen.budget.actions.DeleteReminderAction;
import eu.selrafen.budget.actions.EditReminderAction;
import eu.selrafen.budget.actions.NewReminderAction;
import eu.selrafen.budget.data.Reminder;

public class ReminderMenu extends DefaultMenu<Reminder> {
	
	public ReminderMenu() {
		add(Actions.get(NewReminderAction.class));
		add(Actions.get(EditReminderAction.class));
		add(Actions.get(DeleteReminderAction.class));
	}
	
}
