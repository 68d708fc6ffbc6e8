/*
 * Account node that also tracks a balance. updateTotalExpenses clears this subtree, then books
 * each expense dated inside the period on that expense's own account; updateBudgetOverflow rolls
 * the totals up afterwards. The balance is derived: updateBalance resets it to baseBalance and
 * adds every descendant's balance.
 */
package eu.selrafen.budget.data;

import com.ixvovo.base.annotations.Property;
import com.ixvovo.base.model.Period;
import com.ixvovo.ui.model.Money;

import java.util.Collection;

public class Account extends AbstractTreeEntity<Account> {

	private Money balance = new Money();
	private Money baseBalance = new Money();
	
	public Account() {
	}
	
	public Account(Account parent) {
		this.parent = parent;
	}
	
	@Property
	public Money getBalance() {
		return balance;
	}
	
	public void setBalance(Money balance) {
		this.balance = balance;
	}
	
	public void setBaseBalance(Money balance) {
		this.baseBalance = balance;
	}
	
	

	/**
	 * Adds to the expense's account rather than to this node, and splits amounts into expense or
	 * income by the expense's income flag.
	 */
	public void updateTotalExpenses(Collection<Expense> expenses, Period period) {
		clearExpenseTemporaries();
		for (Expense expense: expenses) {
			if (period.contains(expense.date())) {
				final Account account = expense.account;
				account.count += expense.count;
				if (expense.isExpense()) {
					account.expenseAmount.add(expense.getAmount());
					account.expenseAmountOwn.add(expense.getAmount());
				} else {
					account.incomeAmount.add(expense.getAmount());
					account.incomeAmountOwn.add(expense.getAmount());
				}
			}
		}
	}
	
	/**
	 * Post-order: each child resets itself, then adds its final balance into this node, which in
	 * turn adds into its own parent. Example: base 100 with children at 20 and 30 ends at 150.
	 */
	public void updateBalance() {
		balance = new Money(baseBalance);
		if (getChildren() != null) {
			for (AbstractTreeEntity<Account> item: getChildren()) {
				((Account) item).updateBalance();
			}
		}
		final Account parent = getParent();
		if (parent != null) {
			parent.balance.add(balance);
		}
	}
	
	/**
	 * Changes only the stored base; balance reflects it after the next updateBalance().
	 */
	public void updateBalance(Money amount) {
		baseBalance.add(amount);
	}
}
