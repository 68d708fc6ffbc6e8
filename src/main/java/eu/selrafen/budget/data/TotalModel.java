/*
 * Plain holder of budget, expenses, income and balance totals, read and written directly.
 */
package eu.selrafen.budget.data;

import com.ixvovo.ui.model.InexactMoney;
import com.ixvovo.ui.model.Money;

public class TotalModel extends AbstractEntity { 

	public InexactMoney budget;
	public Money expenses;
	public Money income;
	public Money balance;
}
