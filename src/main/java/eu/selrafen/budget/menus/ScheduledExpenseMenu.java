/*
 * Menu for a ScheduledExpense whose only entry is the generic DeleteEntityAction, looked up
 * through Actions.get.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.menu.DefaultMenu;

import eu.selrafen.budget.actions.DeleteEntityAction;
import eu.selrafen.budget.data.ScheduledExpense;

public class ScheduledExpenseMenu extends DefaultMenu<ScheduledExpense> {
	
	public ScheduledExpenseMenu() {
		add(Actions.get(DeleteEntityAction.class));
	}
	
}
