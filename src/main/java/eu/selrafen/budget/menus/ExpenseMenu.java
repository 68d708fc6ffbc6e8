/*
 * Builds the Expense context menu: new, split and edit actions in one group, then a separator so
 * the delete action sits apart from them.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.menu.DefaultMenu;

import eu.selrafen.budget.actions.DeleteExpenseAction;
import eu.selrafen.budget.actions.EditExpenseAction;
import eu.selrafen.budget.actions.NewExpenseAction;
import eu.selrafen.budget.actions.SplitExpenseAction;
import eu.selrafen.budget.data.Expense;

public class ExpenseMenu extends DefaultMenu<Expense> {
	
	public ExpenseMenu() {
		add(Actions.get(NewExpenseAction.class));
		add(Actions.get(SplitExpenseAction.class));
		add(Actions.get(EditExpenseAction.class));
		addSeparator();
		add(Actions.get(DeleteExpenseAction.class));
	}

}
