/*
 * Builds the form titled Payee for editing a Vendor: a name field, a budget amount, and a budget
 * period picked from a tree.
 */
package eu.selrafen.budget.forms;

import com.ixvovo.ui.model.PeriodType;
import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.model.ValueProvider;

import eu.selrafen.budget.data.Vendor;
import eu.selrafen.budget.resources.Icons;

public class VendorForm extends AbstractForm {

	public VendorForm() {
		super(Vendor.class);
		
		setTitle("Payee");
		setValidator(new VendorValidator());
		setIcon(Icons.VENDOR);

		addText("Name", "Name");
		addMoney("Budget Amount", "BudgetAmount");
		
		// The period tree comes from PeriodType rather than from the store, so this form needs no
		// IStore lookup.
		addEntityTree("Budget Period", "BudgetPeriod", new ValueProvider<TreeDataSource>() {
			@Override
			public TreeDataSource getValue() {
				return PeriodType.getTreeDataSource();
			}
		});
		
	}

}
