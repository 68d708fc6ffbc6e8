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

import java.util.Arrays;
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
	public void showTransactionsListsTheNodeAndItsSubNodes() throws Exception {
		Main main = Program.start();
		Product root = Store.getInstance().getDefault(Product.class);
		Product food = (Product) root.getChildren().get(0);
		Product fruit = new Product(food);
		fruit.setName("Fruit");
		Store.getInstance().update(fruit);
		Product household = (Product) root.getChildren().get(1);
		Expense onFood = expense(food);
		Expense onFruit = expense(fruit);
		Expense onHousehold = expense(household);

		Actions.get(ShowFilteredExpenseViewAction.class).run(food);
		ExpensePane pane = main.getView(ExpensePane.class);
		assertEquals(new HashSet<Object>(Arrays.asList(onFood, onFruit)), rows(pane, 2));

		Actions.get(ShowExpenseViewAction.class).run();
		assertEquals(new HashSet<Object>(Arrays.asList(onFood, onFruit, onHousehold)), rows(pane, 3));
	}
}
