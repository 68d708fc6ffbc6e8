/*
 * Adds a product through the Products view's form under a given node, then moves nodes by calling
 * valueDropped, checking each time both the in-memory parent and the ParentId column read back
 * with query.
 */
package eu.selrafen.budget.views;

import static eu.selrafen.budget.Program.find;
import static eu.selrafen.budget.Program.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixvovo.ui.event.DropEvent;

import eu.selrafen.budget.Main;
import eu.selrafen.budget.Program;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.store.Store;


import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class ProductPaneTest {

	@Rule
	public final TestRule onEventThread = Program.ON_EVENT_THREAD;

	private static long storedParent(Product product) throws Exception {
		// Reads the stored parent through SQL so the test sees the database row, not just the
		// object graph.
		return query("SELECT ParentId FROM Product WHERE Id = " + product.getId());
	}

	@Test
	public void addUnderTheSelectedNodeThenDragUnderAnother() throws Exception {
		Main main = Program.start();
		ProductPane pane = main.getView(ProductPane.class);
		Product root = Store.getInstance().getDefault(Product.class);
		Product food = (Product) root.getChildren().get(0);
		Product household = (Product) root.getChildren().get(1);

		pane.createProduct(food);
		((JTextField) find(pane.form, JTextField.class::isInstance)).setText("Fruit");
		pane.form.save();
		// The new product is expected as food's first child, which assumes food starts without
		// children.
		Product fruit = (Product) food.getChildren().get(0);
		assertEquals("Fruit", fruit.getName());
		assertEquals(food.getId(), storedParent(fruit));

		pane.valueDropped(new DropEvent(fruit, household));
		assertSame(household, fruit.getParent());
		assertEquals(household.getId(), storedParent(fruit));

		// Dropping household onto its own child fruit must leave both parents unchanged, so no
		// cycle forms in the tree.
		pane.valueDropped(new DropEvent(household, fruit));
		assertSame(root, household.getParent());
		assertEquals(root.getId(), storedParent(household));
		assertTrue(household.getChildren().contains(fruit));
		assertFalse(food.hasChildren());
	}
}
