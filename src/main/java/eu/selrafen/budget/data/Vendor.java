/*
 * Payee tree node that can rebuild per-vendor count, expense and income totals from a collection
 * of expenses within a period.
 */
package eu.selrafen.budget.data;

import com.ixvovo.base.model.Period;

import java.util.Collection;

public class Vendor extends AbstractTreeEntity<Vendor> {


	public Vendor() {
		super();
	}
	
	public Vendor(Vendor parent) {
		this();
		this.parent = parent;
	}
	
	/**
	 * Clears the temporaries, then adds each in-period expense to its own vendor, not to this one,
	 * in both the plain and the Own totals.
	 */
	public void updateTotalExpenses(Collection<Expense> expenses, Period period)
	{
		clearExpenseTemporaries();
		for(Expense expense : expenses) {
			if(period.contains(expense.date())) {		
				Vendor vendor=expense.vendor;
			
				vendor.count += expense.count;
	
				if (expense.isExpense())
				{
					vendor.expenseAmount.add(expense.getAmount());
					vendor.expenseAmountOwn.add(expense.getAmount());
				}
				else
				{
					vendor.incomeAmount.add(expense.getAmount());
					vendor.incomeAmountOwn.add(expense.getAmount());
				}
			}
		}
		
	}
	
}
