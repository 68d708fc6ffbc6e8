/*
 * Edit form for an Expense with amount, count, date, category, payee, account and notes, checked
 * by ExpenseValidator. The three tree pickers each fetch a data source from the store on request,
 * so they list whatever Product, Vendor and Account entries the store holds at that moment.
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

public class ExpenseForm extends AbstractForm {
	public ExpenseForm() {
		super(Expense.class);
		// Final so the anonymous providers below can capture it.
		final IStore db = Store.getInstance();
		setTitle("Expense");
		setValidator(new ExpenseValidator());
		setIcon(Icons.EXPENSE);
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
