/*
 * Calendar note tied to an account, with a completion flag.
 */
package eu.selrafen.budget.data;

import com.ixvovo.base.annotations.Property;
import com.ixvovo.ui.model.calendar.CalendarItem;

import java.util.Date;

public class Reminder extends AbstractEntity implements CalendarItem {
	
	private String notes = "";
	private Date date = new Date();
	private Account account;
	private boolean complete;
	
	public Reminder() {
	}
	
	/**
	 * Copies only date and account from the template, so notes start empty and complete is false.
	 * A null template keeps the defaults, dated now.
	 */
	public Reminder(Reminder template) {
		if (template != null) {
			this.date = template.date;
			this.account = template.account;
		}
	}
	
	@Property
	public Account getAccount() {
		return account;
	}
	
	@Override
	@Property
	public Date getDate() {
		return date;
	}
	
	@Property
	public String getNotes() {
		return notes;
	}
	
	
	public void setAccount(Account account) {
		this.account = account;
	}
	
	public void setDate(Date date) {
		this.date = date;
	}
	
	public void setNotes(String notes) {
		this.notes = notes;
	}
	
	@Override
	public String toString() {
		return notes;
	}

	@Property
	@Override
	public boolean isComplete() {
		return complete;
	}
	
	public void setComplete(boolean complete) {
		this.complete = complete;
	}
}
