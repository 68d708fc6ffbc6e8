/*
 * Holds a recurring expense or income template with amount, count, category, payee, account,
 * recurrence and start date, taking its defaults from the store. The amount is kept non-negative
 * and the income flag carries the sign, which getStoreAmount folds back into signed cents.
 * toExpense stamps out one dated Expense linked back to this template, and getEvery hands out the
 * recurrence already aligned to the current start date.
 */
package eu.selrafen.budget.data;

import com.ixvovo.base.annotations.Property;
import com.ixvovo.base.util.DateUtility;
import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.model.Recurrence;

import eu.selrafen.budget.store.Store;

import java.util.Date;

public class ScheduledExpense extends AbstractEntity {
	private String notes;
	private Money amount;
	private int count;
	private Product product;
	private Vendor vendor;
	private Account account;
	private Recurrence every;
	private Date start;
	private Date last;
	private boolean reminder;
	/**
	 * Transient, so Java serialization skips it; the sign returned by getStoreAmount carries the
	 * same information.
	 */
	private transient boolean income;

	/**
	 * Store.getInstance must already hold defaults for Product, Vendor and Account; start goes
	 * through DateUtility.toDay just as setStart does.
	 */
	public ScheduledExpense() {
		notes = "";
		amount = new Money("0.00");
		count = 1;
		product = Store.getInstance().getDefault(Product.class);
		vendor = Store.getInstance().getDefault(Vendor.class);
		account = Store.getInstance().getDefault(Account.class);
		every = new Recurrence();

		start = DateUtility.toDay(new Date());
		last=null;
		reminder=false;
		income=false;
	}
	
	
	@Property
	public Account getAccount() {
		return account;
	}

	public void setAccount(Account account) {
		this.account = account;
	}
	@Property
	public Money getAmount() {
		return amount;
	}

	/**
	 * A negative amount is stored as its absolute value and switches income on; a non-negative one
	 * is stored as given and leaves income unchanged. Example: new Money(-1250) stores 1250 cents
	 * with income true.
	 */
	public void setAmount(Money amount) {
		if(amount.cents() < 0) {
			this.income = true;
			this.amount = new Money(-amount.cents());
		} else {
			this.amount = amount;
		}
	}

	@Property
	public Recurrence getEvery() {
		// Copies start into the recurrence on every read, so a start changed through setStart is
		// seen by whoever reads Every.
		every.setStart(start);
		return every;
	}

	public void setEvery(Recurrence every) {
		this.every = every;
	}

	@Property
	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	@Property
	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	@Property
	public Date getStart() {
		return start;
	}

	public void setStart(Date value) {
		this.start = DateUtility.toDay(value);
	}

	@Property
	public Vendor getVendor() {
		return vendor;
	}

	@Property
	public int getCount() {
		return count;
	}
	public void setCount(int count)
	{
		this.count=count;
	}
	public void setVendor(Vendor vendor) {
		this.vendor = vendor;
	}

	@Property
	public Date getLast() {
		return last;
	}
	public void setLast(Date last) {
		this.last = last;
	}

	/**
	 * The Expense is marked as a reminder for the given date and keeps a reference to this
	 * template; amount goes through setAmount and income is passed separately.
	 */
	public Expense toExpense(Date date) {
		Expense result = new Expense();
		result.setAmount(amount);
		result.setIncome(this.income);
		result.count = this.count;
		result.notes = this.notes;
		result.product = this.product;
		result.account = this.account;
		result.vendor = this.vendor;
		
		result.date=date;
		result.setReminder(true);
		result.setScheduledDate(date);
		result.setScheduledExpense(this);
		
		return result;
	}

	@Property
	public boolean isReminder() {
		return reminder;
	}
	public void setReminder(boolean reminder) {
		this.reminder = reminder;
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
	 * Signed cents: 12.50 as income gives -1250, as expense 1250, and a missing amount gives 0;
	 * setAmount with -1250 followed by this call returns -1250 again.
	 */
	public long getStoreAmount() {
		if (amount==null) return 0;
		if (isIncome() ) return -amount.cents();
		return amount.cents();
	}
}
