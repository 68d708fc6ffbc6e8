/*
 * Builds the editing form for a ShoppingListItem, checked by ShoppingListItemValidator. It adds a
 * product tree, a count, a money amount and four-row notes fields, in that order.
 */
package eu.selrafen.budget.forms;

import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.model.ValueProvider;

import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.data.ShoppingListItem;
import eu.selrafen.budget.resources.Icons;
import eu.selrafen.budget.store.IStore;
import eu.selrafen.budget.store.Store;

public class ShoppingListItemForm extends AbstractForm {
	
	public ShoppingListItemForm() {
		super(ShoppingListItem.class);

		final IStore db = Store.getInstance();
		
		setTitle("Shopping List Item");
		setValidator(new ShoppingListItemValidator());
		setIcon(Icons.EXPENSE);
				
		// db is captured as final so the anonymous provider can read it; the Product data source
		// is requested each time getValue runs.
		addEntityTree("Product", "Product", new ValueProvider<TreeDataSource>() {
			@Override
			public TreeDataSource getValue() {
				return db.getDataSource(Product.class);
			}
		});
		addNumber("Count", "Count");
		addMoney("Amount", "Amount");
		addTextRows("Notes", "Notes",4);
	}
	
}
