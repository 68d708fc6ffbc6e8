/*
 * Takes a shopping list through the Shopping List view: creating it through a form, adding items,
 * marking an item bought, and opening a report. Results are checked in the in-memory objects, in
 * the store's balance and data sources, and in ShoppingListItem rows read with query.
 */
package eu.selrafen.budget.views;

import static eu.selrafen.budget.Program.find;
import static eu.selrafen.budget.Program.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.model.Money;

import eu.selrafen.budget.Main;
import eu.selrafen.budget.Program;
import eu.selrafen.budget.actions.ReportShoppingListAction;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.data.ShoppingList;
import eu.selrafen.budget.data.ShoppingListItem;
import eu.selrafen.budget.forms.ShoppingListForm;
import eu.selrafen.budget.forms.ShoppingListItemForm;
import eu.selrafen.budget.store.Store;

import java.util.List;

import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class ShoppingListPaneTest {

	@Rule
	public final TestRule onEventThread = Program.ON_EVENT_THREAD;

	private static List<?> lists() {
		return Store.getInstance().getDataSource(ShoppingList.class, null).getRoots();
	}

	@Test
	public void aListIsMadeFilledBoughtAndPreviewed() throws Exception {
		Main main = Program.start();
		ShoppingListPane pane = main.showView(ShoppingListPane.class);
		Product food = (Product) Store.getInstance().getDefault(Product.class).getChildren().get(0);

		pane.createShoppingList();
		ShoppingListForm form = (ShoppingListForm) find(main.getFrame(), ShoppingListForm.class::isInstance);
		((JTextField) find(form, JTextField.class::isInstance)).setText(" ");
		form.save();
		assertEquals(0, lists().size());
		((JTextField) find(form, JTextField.class::isInstance)).setText("Groceries");
		form.save();
		ShoppingList list = (ShoppingList) lists().get(0);
		assertEquals("Groceries", list.getName());

		// two items of one category through the form: one line counting two
		ShoppingListItemForm itemForm = null;
		// Two separate items with the same product and amount are each saved through the form and
		// must merge into one line whose count is two, in memory and in the stored rows.
		for (int i = 0; i < 2; i++) {
			ShoppingListItem item = new ShoppingListItem(list);
			item.setProduct(food);
			item.setAmount(new Money("3.00"));
			pane.editShoppingListItem(item);
			itemForm = (ShoppingListItemForm) find(main.getFrame(), ShoppingListItemForm.class::isInstance);
			itemForm.save();
		}
		assertEquals(1, list.getItems().size());
		ShoppingListItem item = list.getItems().get(0);
		assertEquals(2, item.getCount());
		assertEquals(2, query("SELECT SUM(ItemCount) FROM ShoppingListItem WHERE ParentId = " + list.getId()));
		assertEquals(1, query("SELECT COUNT(*) FROM ShoppingListItem WHERE ParentId = " + list.getId()));

		// bought once, however often it is saved after
		Money balance = new Money(Store.getInstance().getBalance());
		item.setComplete(true);
		Store.getInstance().update(item);
		pane.editShoppingListItem(item);
		itemForm.save();
		balance.subtract(new Money("3.00"));
		assertEquals(balance, Store.getInstance().getBalance());
		int bought = 0;
		// Exactly one expense in the Expenses view's period may carry food, so the second save
		// must not record the purchase again.
		for (Object row : Store.getInstance().getDataSource(Expense.class, main.getView(ExpensePane.class).getPeriod()).getRoots()) {
			bought += food.equals(((Expense) row).product) ? 1 : 0;
		}
		assertEquals(1, bought);

		// The report action is run with a new, unsaved list and needs only to bring the Report
		// view on screen.
		Actions.get(ReportShoppingListAction.class).run(new ShoppingList());
		assertTrue(main.getView(ReportPane.class).isShowing());
	}
}
