/*
 * Builds the income context menu: new and edit income actions, then a separator that keeps the
 * delete income action apart from them.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.menu.DefaultMenu;

import eu.selrafen.budget.actions.DeleteIncomeAction;
import eu.selrafen.budget.actions.EditIncomeAction;
import eu.selrafen.budget.actions.NewIncomeAction;
import eu.selrafen.budget.data.Expense;

public class IncomeMenu extends DefaultMenu<Expense> {
	
	public IncomeMenu() {
		add(Actions.get(NewIncomeAction.class));
		add(Actions.get(EditIncomeAction.class));
		addSeparator();
		add(Actions.get(DeleteIncomeAction.class));
	}

}
