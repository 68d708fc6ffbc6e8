/*
 * Edit form for income, bound to the same Expense class with the same fields as the expense form
 * but checked by IncomeValidator and shown with the income title and icon. Category, payee and
 * account pickers pull their trees from the store each time they are asked.
 */
package eu.selrafen.budget.forms;

import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.model.ValueProvider;

import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.data.Vendor;
import eu.selrafen.budget.resources.Icons;
import eu.selrafen.budget.store.IStore;
import eu.selrafen.budget.store.Store;

public class IncomeForm extends AbstractForm {
	public IncomeForm() {
		super(Expense.class);
		// Final so the anonymous providers can capture it.
		final IStore db = Store.getInstance();
		setTitle("Income");
		setValidator(new IncomeValidator());
		setIcon(Icons.INCOME);

		addMoney("Amount", "Amount");
		addNumber("Count", "Count");
		addDate("Date", "Date");
		addEntityTree("Category", "Product",new ValueProvider<TreeDataSource>() {
			
			@Override
			public TreeDataSource getValue() {
				return db.getDataSource(Product.class);
			}
		});
		addEntityTree("Payee", "Vendor", new ValueProvider<TreeDataSource>() {
			
			@Override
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
