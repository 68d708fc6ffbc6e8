/*
 * Adding food twice, with counts 2 and 5, leaves two items, and food's count is 3. A repeated
 * product raises the existing item's count by one rather than adding the new count.
 */
package eu.selrafen.budget.data;

import static org.junit.Assert.assertEquals;

import eu.selrafen.budget.Program;

import org.junit.Test;

public class ShoppingListTest {

	private static ShoppingListItem item(Product product, int count) {
		ShoppingListItem item = new ShoppingListItem();
		item.setProduct(product);
		item.setCount(count);
		return item;
	}

	@Test
	public void aCombinedItemOfAListedCategoryCountsOneMore() {
		Program.start();
		Product food = new Product();
		food.setId(2);
		Product soap = new Product();
		soap.setId(3);
		ShoppingList list = new ShoppingList();
		list.addCombinedItem(item(food, 2));
		list.addCombinedItem(item(soap, 1));
		list.addCombinedItem(item(food, 5));
		assertEquals(2, list.getItems().size());
		assertEquals(3, list.getItems().get(0).getCount());
	}
}
