/*
 * Product category node. updateTotalExpenses clears this subtree, then books every expense dated
 * within the period on that expense's product, split into expense or income and into own and total
 * amounts. Totals include descendants only after updateBudgetOverflow runs.
 */
package eu.selrafen.budget.data;

import com.ixvovo.base.model.Period;

import java.util.Collection;

public class Product extends AbstractTreeEntity<Product> {
	
	public Product() {
	}
	
	public Product(Product parent) {
		this.parent = parent;
	}

	public void updateTotalExpenses(Collection<Expense> expenses, Period period) {
		clearExpenseTemporaries();
		for (Expense expense: expenses) {
			if (period.contains(expense.date())) {
				final Product product = expense.product;
				product.count += expense.count;
				if (expense.isExpense()) {
					product.expenseAmount.add(expense.getAmount());
					product.expenseAmountOwn.add(expense.getAmount());
				} else {
					product.incomeAmount.add(expense.getAmount());
					product.incomeAmountOwn.add(expense.getAmount());
				}
			}
		}
	}
}
