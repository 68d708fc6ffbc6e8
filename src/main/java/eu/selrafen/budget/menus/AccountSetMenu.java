/*
 * Account menu without the New and Edit entries: delete, a separator, then the product history
 * graph and filtered expense view actions, using the same Actions.get lookups as AccountMenu.
 */
package eu.selrafen.budget.menus;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.menu.DefaultMenu;

import eu.selrafen.budget.actions.DeleteAccountAction;
import eu.selrafen.budget.actions.ShowFilteredExpenseViewAction;
import eu.selrafen.budget.actions.ShowProductHistoryGraphAction;
import eu.selrafen.budget.data.Account;

public class AccountSetMenu extends DefaultMenu<Account> {

	public AccountSetMenu() {
		add(Actions.get(DeleteAccountAction.class));
		addSeparator();
		add(Actions.get(ShowProductHistoryGraphAction.class));
		add(Actions.get(ShowFilteredExpenseViewAction.class));
	}
	
}
