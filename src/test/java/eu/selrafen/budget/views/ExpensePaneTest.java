/*
 * Checks that the Expenses view lists the expenses of a chosen product and of its sub-products,
 * then all expenses once unfiltered. Without an event-thread rule, the test sends store changes
 * and actions to the event thread through Program.onEventThread and polls the view's tree with
 * rows from the test thread.
 */
package eu.selrafen.budget.views;

import static org.junit.Assert.assertEquals;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.model.Money;

import eu.selrafen.budget.Main;
import eu.selrafen.budget.Program;
import eu.selrafen.budget.actions.ShowExpenseViewAction;
import eu.selrafen.budget.actions.ShowFilteredExpenseViewAction;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.store.Store;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ExpensePaneTest {

	private static Expense expense(Product product) {
		Expense expense = new Expense(new Date());
		expense.setAmount(new Money("2.00"));
		expense.product = product;
		Store.getInstance().update(expense);
		return expense;
	}

	/** The rows the Expenses view lists once its background load has shown them. */
	private static Set<Object> rows(final ExpensePane pane, int expected) throws Exception {
		final Set<Object> rows = new HashSet<Object>();
		// Polls at most 50 times, 100 ms apart, about five seconds, stopping as soon as the
		// snapshot has the expected size; the last snapshot is returned either way, so a shortfall
		// shows up in the caller's assertEquals.
		for (int i = 0; i < 50 && rows.size() != expected; i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					List<? extends Object> items = pane.tree.getVisibleItems();
					rows.clear();
					rows.addAll(items);
				}
			});
		}
		return rows;
	}

	@Test
	public void showTransactionsListsTheNodeAndItsSubNodes() throws Throwable {
		Main main = Program.start();
		ExpensePane pane = main.getView(ExpensePane.class);
		// on food, on fruit (under food), on household
		List<Expense> expenses = new ArrayList<Expense>();
		// A one-element array carries food out of the lambda, whose captured locals must be
		// effectively final.
		Product[] food = new Product[1];
		Program.onEventThread(() -> {
			Product root = Store.getInstance().getDefault(Product.class);
			food[0] = (Product) root.getChildren().get(0);
			Product fruit = new Product(food[0]);
			fruit.setName("Fruit");
			Store.getInstance().update(fruit);
			expenses.add(expense(food[0]));
			expenses.add(expense(fruit));
			expenses.add(expense((Product) root.getChildren().get(1)));
		});

		Program.onEventThread(() -> Actions.get(ShowFilteredExpenseViewAction.class).run(food[0]));
		// Filtering on food must show the expenses on food and on fruit, its sub-product, but not
		// the one on the second root child.
		assertEquals(new HashSet<Object>(expenses.subList(0, 2)), rows(pane, 2));

		Program.onEventThread(() -> Actions.get(ShowExpenseViewAction.class).run());
		assertEquals(new HashSet<Object>(expenses), rows(pane, 3));
	}
}
