/*
 * Models a named shopping list for a vendor and date that appears as a calendar item and holds
 * ShoppingListItem entries. Items are added either plainly or merged by category, and
 * getTotalMoney sums their prices while marking the total unsure when any price is still zero. A
 * static counter, raised by setId, numbers the default names of new lists.
 */
package eu.selrafen.budget.data;

import com.ixvovo.base.annotations.Property;
import com.ixvovo.ui.model.InexactMoney;
import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.model.calendar.CalendarItem;

import eu.selrafen.budget.store.Store;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShoppingList extends AbstractEntity implements CalendarItem {
	private String name;
	private List<ShoppingListItem> items;
	private String notes;
	private Date date;
	private Vendor vendor;

	/**
	 * Highest id seen through setId across all instances; after ids 3 and 7 are set, a new list is
	 * named New Shopping List 8.
	 */
	private static long maximumId = 0L;
	public ShoppingList() {
		name = "New Shopping List " + (maximumId+1);
		// An empty list has no items rather than none at all: its print preview shows it empty.
		items = new ArrayList<ShoppingListItem>();
		notes = "";
		date = new Date();
		vendor = Store.getInstance().getDefault(Vendor.class);
	}

	/**
	 * When an item with an equal product already exists, its count rises by one and value is
	 * dropped; otherwise value is added unless already present. Example: Milk at count 2 plus
	 * another Milk item gives Milk at count 3.
	 */
	public void addCombinedItem(ShoppingListItem value) {
		if (items == null) {
			items = new ArrayList<ShoppingListItem>();
		}
		for(ShoppingListItem item : items) {
			if (value.getProduct().equals(item.getProduct())) {
				item.setCount(item.getCount()+1);
				return;
			}
		}
		if (!items.contains(value)) {
			items.add(value);
		}
	}

	public void addItem(ShoppingListItem value) {
		if (items == null) {
			items = new ArrayList<ShoppingListItem>();
		}
		if (!items.contains(value)) {
			items.add(value);
		}
	}

	@Override
	@Property()
	public Date getDate() {
		return date;
	}

	@Property()
	public List<ShoppingListItem> getItems() {
		return items;
	}

	@Property()
	public String getName() {
		return name;
	}

	@Property()
	public String getNotes() {
		return notes;
	}

	@Property()
	public Vendor getVendor() {
		return vendor;
	}

	public boolean hasChildren() {
		return (items != null && items.size() != 0);
	}

	/**
	 * A shopping list never reports itself complete to the calendar.
	 */
	@Override
    public boolean isComplete() { return false; }

	public void setDate(Date value) {
		this.date = value;
	}

	@Override
	public void setId(long value) {
		maximumId = Math.max(maximumId, value);
		super.setId(value);
	}

	public void setItems(List<ShoppingListItem> items) {
		this.items = items;
	}

	public void setName(String value) {
		name = value;
	}

	public void setNotes(String value) {
		notes = value;
	}

	public void setVendor(Vendor value) {
		vendor = value;
	}

	/**
	 * Empty or null items give zero marked sure; amounts 1.50 and 0.00 give 1.50 marked unsure.
	 */
	public InexactMoney getTotalMoney() {
		long total=0;
		boolean sure=true;
		if (items != null) {
			for(ShoppingListItem i : items) {
				int cents = (i.getAmount()==null) ? 0 : i.getAmount().cents();
				total += cents;
				if (cents==0) sure=false; // we cannot be sure when one of them have no price set yet
			}
		}
		return new InexactMoney(new Money(total), sure);
	}

	@Override
	public String toString() {
		return name;
	}
}
