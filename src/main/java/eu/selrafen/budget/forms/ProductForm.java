/*
 * Edit form for a Product, titled Category, with name, budget amount and budget period fields
 * checked by ProductValidator.
 */
package eu.selrafen.budget.forms;

import com.ixvovo.ui.model.PeriodType;
import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.model.ValueProvider;

import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.resources.Icons;

public class ProductForm extends AbstractForm {
	public ProductForm() {
		super(Product.class);
		setTitle("Category");
		setValidator(new ProductValidator());
		setIcon(Icons.PRODUCT);
		addText("Name", "Name");
		addMoney("Budget Amount","BudgetAmount");
		// The period choices come from PeriodType each time the provider is called.
		addEntityTree("Budget Period", "BudgetPeriod", new ValueProvider<TreeDataSource>() {
			@Override
			public TreeDataSource getValue() {
				return PeriodType.getTreeDataSource();
			}
		} );

	}
}
