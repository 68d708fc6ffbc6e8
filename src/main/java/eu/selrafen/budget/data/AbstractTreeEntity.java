/*
 * Base for the category trees of Account and Product, which hold per-period totals and budgets. A
 * subclass first clears and refills each node's own counts and amounts from expenses.
 * updateBudgetOverflow then walks the tree post-order: it scales each node's budget to the viewed
 * period, computes any overdraft, and pushes counts, amounts and the overflow flag into the
 * parent. The transient fields are that per-period working state, while parent, children and the
 * budget settings define the tree. Links run both ways: parent points up and the children list
 * points down.
 */
package eu.selrafen.budget.data;

import com.ixvovo.base.annotations.Property;
import com.ixvovo.base.model.Period;
import com.ixvovo.ui.model.InexactMoney;
import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.model.PeriodType;
import com.ixvovo.ui.tree.model.TreeNode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class AbstractTreeEntity<T> extends AbstractEntity implements TreeNode {
	/**
	 * Both start as empty strings; toString returns the name and getToolTipText builds HTML from
	 * both.
	 */
	public String name = "";
	public String notes = "";
	public AbstractTreeEntity<T> parent;
	/**
	 * Per-period working state, reset by clearExpenseTemporaries. The Own amounts hold only
	 * expenses booked directly on this node. The plain amounts also receive each child's totals
	 * during updateBudgetOverflow.
	 */
	protected transient int count;
	protected transient Money expenseAmount = new Money();
	protected transient Money incomeAmount = new Money();
	protected transient Money expenseAmountOwn = new Money();
	protected transient Money incomeAmountOwn = new Money();
	/**
	 * expenseAmountGraph is the same object as either the own or the total expense amount, chosen
	 * by setExpenseGraphSum; AmountComparator and EntityGraphModel read it.
	 */
	protected transient Money expenseAmountGraph = new Money();
	protected transient Money incomeAmountGraph = new Money();
	/**
	 * Budget setting: an amount per budgetPeriod, by default one month; a zero amount means the
	 * node has no budget of its own.
	 */
	public Money budgetAmount = new Money();
	public PeriodType budgetPeriod = PeriodType.MONTH;
	/**
	 * Results of updateBudgetOverflow. The overdraft is null unless spending exceeds the scaled
	 * budget, the total is null when the scaled budget is zero, and budgetFlag marks an overrun
	 * here or below.
	 */
	protected transient Money budgetOverdraft = new Money();
	protected transient Money budgetTotalAmount  = new Money();
	protected transient boolean budgetFlag;
	
	/**
	 * Null until addChild or setChildren runs, so getChildren may return null; hasChildren covers
	 * both the null and the empty case.
	 */
	private List<AbstractTreeEntity<T>> children;
	
	public AbstractTreeEntity() {
	}
	
	/**
	 * Sets only the upward link and leaves the parent's children list unchanged; addChild or
	 * updateParent link the other direction.
	 */
	public AbstractTreeEntity(AbstractTreeEntity<T> parent) {
		this.parent = parent;
	}
	
	/**
	 * T is the concrete subclass, so for Account and Product nodes the cast holds.
	 */
	public void setParent(T parent) {
		this.parent = (AbstractTreeEntity<T>)parent;
	}
	
	/**
	 * Creates the list on first use and skips a value already present by equals; it does not set
	 * the child's parent.
	 */
	public void addChild(AbstractTreeEntity<T> value) {
		if (children == null) {
			children = new ArrayList<AbstractTreeEntity<T>>();
		}
		if (!children.contains(value)) {
			children.add(value);
		}
	}
	
	/**
	 * Collects this node and all descendants in pre-order, each parent before its children.
	 */
	public List<AbstractTreeEntity<T>> asFlatList() {
		List<AbstractTreeEntity<T>> ls = new ArrayList<>();
		flatten(ls, this);
		return ls;
	}
	
	/**
	 * Wraps the summed budget with a flag telling whether every branch contributed one. Example: a
	 * node without a budget whose children have 50.00 and none gives 50.00, marked incomplete.
	 */
	public InexactMoney calculateTotalBudget() {
		Money total = new Money();
		boolean complete = calculateTotalBudget(total);
		return new InexactMoney(total, complete);
	}
	
	/**
	 * A nonzero own budget is counted and stops the descent, so budgets below it are ignored.
	 * Otherwise the children are summed, and a childless node without a budget reports false.
	 * total is the shared accumulator across the recursion.
	 */
	private boolean calculateTotalBudget(Money total) {
		if (budgetAmount != null && !budgetAmount.isZero()) {
			total.add(budgetAmount);
			return true;
		}
		
		if (hasChildren()) {
			boolean complete = true;
			for (AbstractTreeEntity<T> item: getChildren()) {
				complete &= item.calculateTotalBudget(total);
			}
			
			return complete;
		}
			
		return false;
	}

	/**
	 * Must run before totals are refilled from expenses, or counts and amounts from the previous
	 * period would add up again. Graph amounts and budget results are not reset here.
	 */
	protected void clearExpenseTemporaries() {
		count = 0;
		expenseAmount = new Money();
		incomeAmount = new Money();
		expenseAmountOwn = new Money();
		incomeAmountOwn = new Money();
		budgetFlag = false;
		
		if (hasChildren()) {
			for (AbstractTreeEntity<T> item: getChildren()) {
				item.clearExpenseTemporaries();
			}
		}
	}
	
	private void flatten(List<AbstractTreeEntity<T>> ls, AbstractTreeEntity<T> value) {
		ls.add(value);
		
		if (value.children != null) {
			for (AbstractTreeEntity<T> child: value.children) {
				flatten(ls, child);
			}
		}
	}
	
	/**
	 * Includes descendants' expenses once updateBudgetOverflow has run; getBasicAmount gives only
	 * the node's own expenses.
	 */
	@Property
	public Money getAmount() {
		return expenseAmount;
	}
	
	
	public Money getBasicAmount() {
		return expenseAmountOwn;
	}
	
	@Property
	public Money getBudgetAmount() {
		return budgetAmount;
	}
	
	@Property
	public Money getBudgetOverdraft() {
		return budgetOverdraft;
	}
	
	@Property
	public PeriodType getBudgetPeriod() {
		return budgetPeriod;
	}
	
    @Property
	public Money getBudgetTotalAmount() {
		return budgetTotalAmount;
	}

	@Property
	@Override
	public List<? extends AbstractTreeEntity<T>> getChildren() {
		return children;
	}
	
	@Property
	public int getCount() {
		return count;
	}
	
	@Property
	public Money getIncomeAmount() {
		return incomeAmount;
	}
	
	@Property
	public String getName() {
		return name;
	}
	
	@Property
	public String getNotes() {
		return notes;
	}
	
	@Property
	public T getParent() {
		return (T)parent;
	}
	
	/**
	 * HTML string with the name in bold and the notes on a second line.
	 */
	public String getToolTipText() {
		return "<html><b>" + name + "</b><br>" + notes + "</html>";
	}
	
	/**
	 * Indicates whether the node has children.
	 * @return true if the node has children, otherwise false.
	 */
	public boolean hasChildren() {
		return children != null && children.size() > 0;
	}
	
	public boolean isOverflow() {
		return budgetFlag;
	}
	
	/**
	 * Indicates whether the value should be treated as a net value i.e.
	 * the value is calculated from the values of children nodes.
	 * @return true if the node has no own expense amount, otherwise false.
	 */
	public boolean isSum() {
		return expenseAmountOwn.isZero();
	}
	
	
	public void setAmount(Money amount) {
		this.expenseAmount = amount;
	}
	
	public void setBudgetAmount(Money budgetAmount) {
		this.budgetAmount = budgetAmount;
	}
	
	public void setBudgetOverdraft(Money budgetOverdraft) {
		this.budgetOverdraft = budgetOverdraft;
	}
	
	public void setBudgetPeriod(PeriodType budgetPeriod) {
		this.budgetPeriod = budgetPeriod;
	}
	
	public void setBudgetTotalAmount(Money totalAmount) {
		this.budgetTotalAmount = totalAmount;
	}
	
	public void setChildren(List<AbstractTreeEntity<T>> children) {
		this.children = children;
		
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	/**
	 * Assigns the same Money object, not a copy, so later changes to the chosen amount show in the
	 * graph value. true selects the total including children; false selects only the node's own
	 * expenses.
	 */
	public void setExpenseGraphSum(boolean value) {
		if (!value) {
			expenseAmountGraph = expenseAmountOwn;
		} else {
			expenseAmountGraph = expenseAmount;
		}
	}
	
	public void setIncomeAmount(Money incomeAmount) {
		this.incomeAmount = incomeAmount;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setNotes(String notes) {
		this.notes = notes;
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	public Money totalExpenses() {
		return expenseAmount;
	}
	
	public Money totalIncome() {
		return incomeAmount;
	}

	/**
	 * Post-order: children are updated first and add their count, amounts and overflow flag into
	 * this node, so expenseAmount here already includes descendants before the overdraft is
	 * computed. Each call adds into parents again, so totals must be cleared and refilled between
	 * calls.
	 */
	public void updateBudgetOverflow(Period period) {
		if (hasChildren()) {
			for (AbstractTreeEntity<T> item: getChildren()) {
				item.updateBudgetOverflow(period);
			}
		}
		
		// Scales the budget to the viewed period by multiplying it by how many budget periods fit
		// into a year or month period. For any other period, and for YEAR budgets, the amount
		// stays as entered. Example: a weekly 25.00 budget viewed by month becomes 100.00.
		if (budgetPeriod == PeriodType.YEAR) {
			budgetOverdraft = new Money(budgetAmount);
		} else if (budgetPeriod == PeriodType.HALF_YEAR) {
			if (period.isYear()) {
				budgetOverdraft = new Money(budgetAmount);
				budgetOverdraft.multiply(2);
			} else {
				budgetOverdraft = new Money(budgetAmount);
			}
		} else if (budgetPeriod == PeriodType.QUARTER) {
			if (period.isYear()) {
				budgetOverdraft = new Money(budgetAmount);
				budgetOverdraft.multiply(4);
			} else {
				budgetOverdraft = new Money(budgetAmount);
			}
		} else if (budgetPeriod == PeriodType.TWO_MONTHS) {
			if (period.isYear()) {
				budgetOverdraft = new Money(budgetAmount);
				budgetOverdraft.multiply(6);
			} else {
				budgetOverdraft = new Money(budgetAmount);
			}
		} else if (budgetPeriod == PeriodType.MONTH) {
			if (period.isYear()) {
				budgetOverdraft = new Money(budgetAmount);
				budgetOverdraft.multiply(12);
			} else {
				budgetOverdraft = new Money(budgetAmount);
			}
		} else if (budgetPeriod == PeriodType.FORTNIGHT) {
			if (period.isYear()) {
				budgetOverdraft = new Money(budgetAmount);
				budgetOverdraft.multiply(26);
			} else if (period.isMonth()) {
				budgetOverdraft = new Money(budgetAmount);
				budgetOverdraft.multiply(2);
			} else {
				budgetOverdraft = new Money(budgetAmount);
			}
		} else if (budgetPeriod == PeriodType.WEEK) {
			if (period.isYear()) {
				budgetOverdraft = new Money(budgetAmount);
				budgetOverdraft.multiply(52);
			} else if (period.isMonth()) {
				budgetOverdraft = new Money(budgetAmount);
				budgetOverdraft.multiply(4);
			} else {
				budgetOverdraft = new Money(budgetAmount);
			}
		} else if (budgetPeriod == PeriodType.DAY) {
			// Day budgets use the actual length of the year or month containing the period's
			// start, for example 29 for a February in a leap year, and 7 for a week.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(period.getStart());
			if (period.isYear()) {
				budgetOverdraft = new Money(budgetAmount);
				budgetOverdraft.multiply(calendar.getActualMaximum(Calendar.DAY_OF_YEAR));
			} else if (period.isMonth()) {
				budgetOverdraft = new Money(budgetAmount);
				budgetOverdraft.multiply(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			} else if (period.isWeek()) {
				budgetOverdraft = new Money(budgetAmount);
				budgetOverdraft.multiply(7);
			} else {
				budgetOverdraft = new Money(budgetAmount);
			}
		}
		
		// The overdraft is expenses minus the scaled budget, passed through zeroNegative. Example:
		// a monthly 100.00 budget viewed by year gives 1200.00; spending of 1250.00 leaves an
		// overdraft of 50.00.
		budgetTotalAmount = new Money(budgetOverdraft);
		if (!budgetTotalAmount.isZero()) {
			budgetOverdraft = new Money(expenseAmount);
			budgetOverdraft.subtract(budgetTotalAmount);
			budgetOverdraft.zeroNegative();
		} else {
			// no budget set
			budgetTotalAmount = null;
		}
		
		// A zero overdraft is stored as null; any other value flags this node.
		if (budgetOverdraft == null || budgetOverdraft.isZero()) {
			budgetOverdraft = null;
		} else {
			budgetFlag = true;
		}
		
		// Rolls this node's results into the parent, which processes them after all its children.
		// Ancestors thus get the sums of their subtrees and the flag of any overrunning
		// descendant.
		if (parent != null) {
			parent.budgetFlag |= budgetFlag;
			parent.count += count;
			parent.expenseAmount.add(expenseAmount);
			parent.incomeAmount.add(incomeAmount);
		}
	}

	/**
	 * Moves this node under value. It returns false and changes nothing when value is this node or
	 * one of its descendants.
	 */
	public boolean updateParent(AbstractTreeEntity<T> value) {

		// check if the graph will be consistent after the reassignment
		AbstractTreeEntity<T> check = value;
		// Walks from value up to the root; meeting this node means the move would create a cycle.
		while (check != null) {
			if (check.equals(this)) {
				return false;
			}
			
			check = check.parent;
		}
		
		
		// The move happens only when this node already has a parent: a root is left as it is, yet
		// the call still returns true. A null value detaches the node without adding it anywhere.
		if (parent != null) {
			
			parent.children.remove(this);
			parent = value;
			
			// check that the new parent does not already contain the item
			if (value != null && (value.children == null || !value.children.contains(this))) {
				value.addChild(this);
			}
		}
		
		return true;
	}
}
