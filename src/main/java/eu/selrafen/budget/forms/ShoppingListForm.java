/*
 * Builds the editing form for a ShoppingList. It sets the title, validator and icon, then adds the
 * name, date, vendor tree and four-row notes fields in that order.
 */
package eu.selrafen.budget.forms;

import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.model.ValueProvider;

import eu.selrafen.budget.data.ShoppingList;
import eu.selrafen.budget.data.Vendor;
import eu.selrafen.budget.resources.Icons;
import eu.selrafen.budget.store.IStore;
import eu.selrafen.budget.store.Store;

public class ShoppingListForm extends AbstractForm {
	
	public ShoppingListForm() {
		super(ShoppingList.class);
		
		final IStore db = Store.getInstance();
		
		setTitle("Shopping List");
		setValidator(new ShoppingListValidator());
		setIcon(Icons.SHOPPING_LIST);
		
		addText("Name", "Name");
		addDate("Date", "Date");
		// The vendor tree's data source is fetched from the shared store only when getValue is
		// called, not while the form is being built.
		addEntityTree("Vendor", "Vendor", new ValueProvider<TreeDataSource>() {
			@Override
			public TreeDataSource getValue() {
				return db.getDataSource(Vendor.class);
			}
		});
		addTextRows("Notes", "Notes", 4);
	}
	
}
