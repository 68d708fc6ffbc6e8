/*
 * One line of a shopping list: a category with count, price, notes and a done flag, plus a
 * back-reference to its list. Its name is derived from the product and cannot be set, and
 * createExpense turns the line into an Expense using the parent list's vendor.
 */
package eu.selrafen.budget.data;

import com.ixvovo.base.annotations.Property;
import com.ixvovo.ui.model.Money;

import eu.selrafen.budget.store.Store;

public class ShoppingListItem extends AbstractEntity {
	private Product product;
	private int count;
	private String notes;
	private ShoppingList parent;
	private Money amount;
	private boolean complete;
	  
	public ShoppingListItem() { 
		product = Store.getInstance().getDefault(Product.class);
		count = 1;
		notes = "";
		amount = new Money("0.00");
		complete=false;
	}
	
	/**
	 * Takes the store defaults from the no-argument constructor first, then links the parent.
	 */
	public ShoppingListItem(ShoppingList parent) {
		this();
		this.parent = parent;
	}

	@Property
	public Money getAmount() {
		return amount;
	}

	@Property
	public int getCount() {
		return count;
	}

	@Property
	public String getName() {
		if (product != null) return product.toString();
		return "";
	}

	@Property
	public String getNotes() {
		return notes;
	}

	@Property
	public ShoppingList getParent() {
		return parent;
	}

	@Property
	public Product getProduct() {
		return product;
	}

	public void setAmount(Money value) {
		amount = value;
	}

	public void setCount(int value) {
		count = value;
	}

	/**
	 * Always throws, since the name comes from the product.
	 */
	public void setName(String value) {
		throw new UnsupportedOperationException();
	}

	public void setNotes(String value) {
		notes = value;
	}

	public void setParent(ShoppingList value) {
		parent = value;
	}

	public void setProduct(Product value) {
		product = value;
	}

	@Override
	public String toString() {
		return "" + product;
	}

	@Property
	public boolean isComplete() {
		return complete;
	}

	public void setComplete(boolean value) {
		this.complete  = value;
	}
	
	/**
	 * Needs parent to be set, since the vendor is read from it; date and account are not copied.
	 */
	public Expense createExpense() {
		Expense result=new Expense();
		result.amount=amount;
		result.count=count;
		result.product=product;
		result.vendor=parent.getVendor();
		result.notes=notes;
		
		return result;
	}
}
