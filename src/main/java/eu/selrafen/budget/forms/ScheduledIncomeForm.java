/*
 * Edit form for scheduled income, bound to ScheduledExpense with the same fields, icon and
 * ScheduledExpenseValidator as the scheduled expense form, differing only in its title. It has no
 * field for the income flag; in ScheduledExpense that flag changes through setIncome, or turns on
 * when setAmount gets a negative amount.
 */
package eu.selrafen.budget.forms;

import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.model.ValueProvider;

import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.data.ScheduledExpense;
import eu.selrafen.budget.data.Vendor;
import eu.selrafen.budget.resources.Icons;
import eu.selrafen.budget.store.IStore;
import eu.selrafen.budget.store.Store;

public class ScheduledIncomeForm extends AbstractForm {
	public ScheduledIncomeForm() {
		super(ScheduledExpense.class);
		// Final so the anonymous tree providers can capture it.
		final IStore db = Store.getInstance();
		setTitle("Scheduled Income");
		setIcon(Icons.SCHEDULED_EXPENSE);
		setValidator(new ScheduledExpenseValidator());
		addMoney("Amount", "Amount");
		addNumber("Count", "Count");
		addDate("Start", "Start");
		addBoolean("Reminder", "Reminder");
		addRecurrence("Every", "Every");
		addEntityTree("Category", "Product",new ValueProvider<TreeDataSource>() {
			public TreeDataSource getValue() {
				return db.getDataSource(Product.class);
			}
		} );
		
		addEntityTree("Payee", "Vendor",new ValueProvider<TreeDataSource>() {
			public TreeDataSource getValue() {
				return db.getDataSource(Vendor.class);
			}
		});

		addEntityTree("Account", "Account", new ValueProvider<TreeDataSource>() {
			@Override
			public TreeDataSource getValue() {
				return db.getDataSource(Account.class);
			}
		});
		
		addTextRows("Notes", "Notes", 4);

	}
}
