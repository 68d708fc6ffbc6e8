/*
 * Builds the context menu for an Account from action instances looked up by class. It holds new
 * and edit, then delete, then the product history graph and filtered expense view, with separators
 * between the groups.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.menu.DefaultMenu;

import eu.selrafen.budget.actions.DeleteAccountAction;
import eu.selrafen.budget.actions.EditAccountAction;
import eu.selrafen.budget.actions.NewAccountAction;
import eu.selrafen.budget.actions.ShowFilteredExpenseViewAction;
import eu.selrafen.budget.actions.ShowProductHistoryGraphAction;
import eu.selrafen.budget.data.Account;

public class AccountMenu extends DefaultMenu<Account> {
	
	public AccountMenu() {
		add(Actions.get(NewAccountAction.class));
		add(Actions.get(EditAccountAction.class));
		addSeparator();
		add(Actions.get(DeleteAccountAction.class));
		addSeparator();
		add(Actions.get(ShowProductHistoryGraphAction.class));
		add(Actions.get(ShowFilteredExpenseViewAction.class));
	}
	
}
