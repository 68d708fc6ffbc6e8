/*
 * Expense menu with a new-expense entry and, after a separator, the generic DeleteEntityAction
 * instead of the expense-specific delete used by ExpenseMenu.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.menu.DefaultMenu;

import eu.selrafen.budget.actions.DeleteEntityAction;
import eu.selrafen.budget.actions.NewExpenseAction;
import eu.selrafen.budget.data.Expense;

public class ExpenseSetMenu extends DefaultMenu<Expense> {
	
	public ExpenseSetMenu() {
		add(Actions.get(NewExpenseAction.class));
		addSeparator();
		add(Actions.get(DeleteEntityAction.class));
	}
	
}
