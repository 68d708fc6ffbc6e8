/*
 * Editable form of a transaction with the same amount and income handling as Expense, but without
 * an edit amount, schedule link or deletion flag. Its amount is an annotated public field, and
 * isComplete returns true whatever the reminder flag holds.
 */
package eu.selrafen.budget.data;

import com.ixvovo.base.annotations.Property;
import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.model.calendar.CalendarItem;

import eu.selrafen.budget.store.Store;

import java.util.Date;

public class ExpenseEdit extends AbstractEntity implements CalendarItem {
	@Property
	public String notes;
	@Property
	public Money amount = new Money("0.00");

	public Date date;
	@Property
	public Product product;
	@Property
	public int count;
	@Property
	public Vendor vendor;
	@Property
	public Account account;
	
	private transient boolean income = false;
	private transient ExpenseEdit parent;
	private boolean reminder = false; 
	
	/**
	 * Needs Store.getInstance() ready for the default product, vendor and account; amount starts
	 * at 0.00 and count at 1.
	 */
	public ExpenseEdit() {
		this.date = new Date();
		this.count = 1;
		this.product = Store.getInstance().getDefault(Product.class);
		this.vendor = Store.getInstance().getDefault(Vendor.class);
		this.account = Store.getInstance().getDefault(Account.class);
	}
	
	public ExpenseEdit(Date date) {
		this.date = date;
		this.count = 1;
		this.product = Store.getInstance().getDefault(Product.class);
		this.vendor = Store.getInstance().getDefault(Vendor.class);
		this.account = Store.getInstance().getDefault(Account.class);
	}
	
	public Date date() {
		return date;
	}
	
	public boolean isIncome() {
		return income;
	}
	
	public boolean isExpense() {
		return !income;
	}
	
	public void setIncome(boolean income) {
		this.income = income;
	}
	
	/**
	 * Signed cents: income of 3.00 gives -300, an expense gives 300, and a null amount gives 0.
	 */
	public long getStoreAmount() {
		if (amount == null) {
			return 0;
		}
		if (isIncome()) {
			return -amount.cents();
		} else {
			return amount.cents();
		}
	}
	
	@Property
	public Money getAmount() {
		return amount;
	}
	
	/**
	 * A negative value sets income and keeps the magnitude; non-negative values leave income
	 * unchanged.
	 */
	public void setAmount(Money amount) {
		if (amount.cents() < 0) {
			this.income = true;
			this.amount = new Money(-amount.cents());
		} else {
			this.amount = amount;			
		}
	}
	
	public ExpenseEdit getParent() {
		return parent;
	}

	public void setParent(ExpenseEdit parent) {
		this.parent = parent;
	}
	
	@Override
	public String toString() {
		if (notes != null && notes.length() > 0) {
			return notes;
		}
		return "" + product + ": " + amount;
	}

	@Property
	public boolean isReminder() {
		return reminder;
	}

	public void setReminder(boolean reminder) {
		this.reminder = reminder;
	}
	
	@Property
	public Date getDate() {
		return date;
	}
	
	@Override
	public boolean isComplete() {
		return true;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
