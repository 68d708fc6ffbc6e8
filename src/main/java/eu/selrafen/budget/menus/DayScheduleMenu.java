/*
 * Menu typed on ScheduledExpense offering only two entries, for creating a new scheduled expense
 * or a new scheduled income, in that order.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.menu.DefaultMenu;

import eu.selrafen.budget.actions.NewScheduledExpenseAction;
import eu.selrafen.budget.actions.NewScheduledIncomeAction;
import eu.selrafen.budget.data.ScheduledExpense;

public class DayScheduleMenu extends DefaultMenu<ScheduledExpense> {
	
	public DayScheduleMenu() {
		add(Actions.get(NewScheduledExpenseAction.class));
		add(Actions.get(NewScheduledIncomeAction.class));
	}
	
}
