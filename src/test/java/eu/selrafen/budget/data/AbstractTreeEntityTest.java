/*
 * Checks two behaviors of Product. First, a budget amount given per period type is scaled to the
 * length of a viewed period. Second, updateParent refuses any move that would put a node under
 * itself or its descendant, and on a valid move it relinks both the old and the new parent's child
 * lists.
 */
package eu.selrafen.budget.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixvovo.base.model.Period;
import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.model.PeriodType;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

public class AbstractTreeEntityTest {

	/**
	 * Runs from the first of the month up to one millisecond before the same day one field unit
	 * later. For example, 2026, month 2, MONTH covers 1 to 28 February inclusive.
	 */
	private static Period unit(int year, int month, int field) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, 1);
		Date start = calendar.getTime();
		calendar.add(field, 1);
		return new Period(start, new Date(calendar.getTimeInMillis() - 1));
	}

	private static Money budget(PeriodType type, Period period) {
		Product product = new Product();
		product.setBudgetAmount(new Money("10.00"));
		product.setBudgetPeriod(type);
		product.updateTotalExpenses(Collections.<Expense>emptyList(), period);
		// Both updates run against the viewed period before the scaled total is read.
		product.updateBudgetOverflow(period);
		return product.getBudgetTotalAmount();
	}

	@Test
	public void budgetIsScaledToTheViewedPeriod() {
		Period month = unit(2026, 2, Calendar.MONTH);
		Period year = unit(2026, 1, Calendar.YEAR);
		// February 2026 has 28 days, which is 4 weeks, so 10.00 a week gives 40.00. A year counts
		// as 52 weeks, 520.00, while per day the figures use 28 days and 365 days.
		assertEquals(new Money("40.00"), budget(PeriodType.WEEK, month));
		assertEquals(new Money("520.00"), budget(PeriodType.WEEK, year));
		assertEquals(new Money("280.00"), budget(PeriodType.DAY, month));
		assertEquals(new Money("3650.00"), budget(PeriodType.DAY, year));
		assertEquals(new Money("10.00"), budget(PeriodType.MONTH, month));
		assertEquals(new Money("120.00"), budget(PeriodType.MONTH, year));
	}

	private static Product node(Product parent, long id) {
		Product product = new Product(parent);
		product.setId(id);
		if (parent != null) {
			parent.addChild(product);
		}
		return product;
	}

	@Test
	public void aNodeCannotMoveUnderItsOwnDescendant() {
		Product root = node(null, 1);
		Product food = node(root, 2);
		Product fruit = node(food, 3);
		Product other = node(root, 4);

		// Moving food under its own child or under itself fails, and root stays its parent.
		assertFalse(food.updateParent(fruit));
		assertFalse(food.updateParent(food));
		assertSame(root, food.getParent());

		// A valid move relinks both sides: fruit leaves food's children and joins other's. A null
		// parent then detaches it from other.
		assertTrue(fruit.updateParent(other));
		assertSame(other, fruit.getParent());
		assertTrue(other.getChildren().contains(fruit));
		assertFalse(food.getChildren().contains(fruit));

		assertTrue(fruit.updateParent(null));
		assertNull(fruit.getParent());
		assertFalse(other.getChildren().contains(fruit));
	}
}
