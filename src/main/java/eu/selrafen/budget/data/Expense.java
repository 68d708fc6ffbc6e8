/*
 * A single booked transaction, also shown on the calendar. The amount is kept non-negative and its
 * direction lives in the income flag; getStoreAmount turns the pair back into signed cents. It
 * links to the product, vendor and account whose totals read it, and carries reminder, schedule
 * and deletion state.
 */
package eu.selrafen.budget.data;

import com.ixvovo.base.annotations.Property;
import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.model.calendar.CalendarItem;

import eu.selrafen.budget.store.Store;

import java.util.Date;

public class Expense extends AbstractEntity implements CalendarItem {
	@Property
	public String notes;
	/**
	 * Non-negative magnitude; setAmount turns a negative value into the income flag instead of
	 * storing it.
	 */
	public Money amount = new Money("0.00");
	/**
	 * Subtracted from the amount's magnitude in getEditAmount.
	 */
	public Money editAmount;

	public Date date;
	@Property
	public Product product;
	@Property
	public int count;
	@Property
	public Vendor vendor;
	@Property
	public Account account;
	
	/**
	 * Marked transient, so Java serialization skips income and parent; the sign from
	 * getStoreAmount carries the direction.
	 */
	private transient boolean income = false;
	private transient Expense parent;
	private boolean reminder = false; 
	
	private ScheduledExpense scheduledExpense;
	
	private Date scheduledDate;
	
	private boolean deleted = false;
	
	/**
	 * Defaults come from Store.getInstance(), which must be ready before any Expense is built; the
	 * date starts as now and count as 1.
	 */
	public Expense() {
		this.editAmount = new Money("0.00");
		this.date = new Date();
		this.count = 1;
		this.product = Store.getInstance().getDefault(Product.class);
		this.vendor = Store.getInstance().getDefault(Vendor.class);
		this.account = Store.getInstance().getDefault(Account.class);
	}
	
	public Expense(Date date) {
		this.editAmount = new Money("0.00");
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
	 * Income is negative: income of 12.50 returns -1250, an expense of 12.50 returns 1250, and a
	 * null amount gives 0.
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
	 * A negative amount marks income and stores its magnitude, so -5.00 becomes income of 5.00. A
	 * non-negative amount leaves income as it was.
	 */
	public void setAmount(Money amount) {
		if (amount.cents() < 0) {
			this.income = true;
			this.amount = new Money(-amount.cents());
		} else {
			this.amount = amount;			
		}
	}
	
	/**
	 * Magnitude of the amount minus the magnitude of editAmount, negated for expenses. Example: an
	 * expense of 20.00 with editAmount 5.00 gives -15.00.
	 */
	@Property
	public Money getEditAmount() {
		long value = Math.abs(amount.cents()) - Math.abs(editAmount.cents());
		
		if (!income) {
			value = -value;
		}
		return new Money(value);
	}
	
	public void setEditAmount(Money amount) {
		this.editAmount = amount;
	}
	
	public Expense getParent() {
		return parent;
	}

	public void setParent(Expense parent) {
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
	
	/**
	 * Complete means the expense is not a reminder.
	 */
	public boolean isComplete() {
		return !reminder;
	}

	public void setDate(Date date) {
		this.date = date;
	}
	
	@Property
	public ScheduledExpense getScheduledExpense() {
		return scheduledExpense;
	}

	public void setScheduledExpense(ScheduledExpense scheduledExpense) {
		this.scheduledExpense = scheduledExpense;
	}

	@Property
	public Date getScheduledDate() {
		return scheduledDate;
	}

	public void setScheduledDate(Date scheduledDate) {
		this.scheduledDate = scheduledDate;
	}
	
	@Property
	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}
}
