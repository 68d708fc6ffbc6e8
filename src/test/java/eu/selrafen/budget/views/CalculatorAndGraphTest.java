/*
 * Drives views of the running program. The calculator opened from an expense form writes its
 * result into the amount field. The expense history graph for a category gives one value per
 * month, and its pane has a header naming the category and period. Components are found by type,
 * text or icon through Program.find, and every test runs on the event thread.
 */
package eu.selrafen.budget.views;

import static eu.selrafen.budget.Program.find;
import static org.junit.Assert.assertEquals;

import com.ixvovo.base.model.Period;
import com.ixvovo.ui.calculator.CalculatorView;
import com.ixvovo.ui.graph.GraphModel;
import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.resources.Icons;

import eu.selrafen.budget.Main;
import eu.selrafen.budget.Program;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.forms.ExpenseForm;
import eu.selrafen.budget.store.Store;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Calendar;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class CalculatorAndGraphTest {

	@Rule
	public final TestRule onEventThread = Program.ON_EVENT_THREAD;

	private static Predicate<Component> button(String text) {
		// Matches a button by its exact text, used to press the calculator keys.
		return c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText());
	}

	@Test
	public void theCalculatorPutsItsResultIntoTheMoneyField() {
		Main main = Program.start();
		main.getView(ExpensePane.class).createExpense();
		Container form = (Container) find(main.getFrame(), c -> c instanceof ExpenseForm);
		// The first text field found in the form is taken as the amount field.
		JTextField amount = (JTextField) find(form, c -> c instanceof JTextField);
		((AbstractButton) find(form, c -> c instanceof AbstractButton
				&& ((AbstractButton) c).getIcon() == Icons.CALCULATOR)).doClick();

		Container calculator = null;
		// The calculator may sit in a window of its own, so every window is searched and the first
		// match kept.
		for (Window window : Window.getWindows()) {
			calculator = calculator != null ? calculator : (Container) find(window, c -> c instanceof CalculatorView);
		}
		// Pressing 1, 0, +, 6 and = computes 10 plus 6, so the amount field must read 16.
		for (String key : new String[] { "1", "0", "+", "6", "=" }) {
			((AbstractButton) find(calculator, button(key))).doClick();
		}
		assertEquals("16", amount.getText());
	}

	@Test
	public void theHistoryGraphHasAMonthForEachExpense() {
		Program.start();
		// The first child of the default category root; the header test shows its name as Food.
		Product food = (Product) Store.getInstance().getDefault(Product.class).getChildren().get(0);
		Calendar calendar = Calendar.getInstance();
		// Clearing zeroes the time, so the two expenses fall at midnight on 5 January and 9 March
		// 2026.
		calendar.clear();
		calendar.set(2026, Calendar.JANUARY, 5);
		Expense january = new Expense(calendar.getTime());
		january.setAmount(new Money("5.00"));
		january.product = food;
		Store.getInstance().update(january);
		calendar.set(2026, Calendar.MARCH, 9);
		Expense march = new Expense(calendar.getTime());
		march.setAmount(new Money("7.00"));
		march.product = food;
		Store.getInstance().update(march);

		calendar.set(2026, Calendar.JANUARY, 1);
		// A period with only a start; the history still has twelve entries, one per month from
		// January.
		Period year = new Period(calendar.getTime(), null);
		GraphModel history = Store.getInstance().getExpenseHistory(food, year);
		assertEquals(12, history.size());
		// Indexes 0, 1 and 2 give 5.00, 0.00 for the empty February, and 7.00. The labels are
		// compared as Money's text form.
		assertEquals(new Money("5.00").toString(), history.valueLabel(0));
		assertEquals(new Money("0.00").toString(), history.valueLabel(1));
		assertEquals(new Money("7.00").toString(), history.valueLabel(2));
	}

	@Test
	public void theHistoryGraphNamesItsValueAndPeriod() {
		Main main = Program.start();
		Product food = (Product) Store.getInstance().getDefault(Product.class).getChildren().get(0);
		HistoryGraphPane pane = main.getView(HistoryGraphPane.class);
		pane.showGraph(food);
		JLabel header = (JLabel) find(pane, c -> c instanceof JLabel
				&& ((JLabel) c).getText().startsWith("Categories for"));
		// The header joins the category name with the pane's own period text.
		assertEquals("Categories for Food (" + pane.getPeriod() + ")", header.getText());
	}
}
