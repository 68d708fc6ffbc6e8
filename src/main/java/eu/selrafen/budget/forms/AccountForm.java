/*
 * Edit form for an Account, binding a name text field, a budget amount and a budget period picker
 * to the Account properties, checked by AccountValidator.
 */
package eu.selrafen.budget.forms;

import com.ixvovo.ui.model.PeriodType;
import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.model.ValueProvider;

import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.resources.Icons;

public class AccountForm extends AbstractForm {

	public AccountForm() {
		super(Account.class);
		setTitle("Account");
		setValidator(new AccountValidator());
		setIcon(Icons.VENDOR);		
		addText("Name", "Name");
		addMoney("Budget Amount","BudgetAmount");
		// The period picker asks PeriodType for its tree each time the provider is called.
		addEntityTree("Budget Period", "BudgetPeriod", new ValueProvider<TreeDataSource>() {
			@Override
			public TreeDataSource getValue() {
				return PeriodType.getTreeDataSource();
			}
		} );
	}

}
