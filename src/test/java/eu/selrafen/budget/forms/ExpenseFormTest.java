/*
 * Fills the text fields of an expense form and a schedule form and saves them. It checks whether
 * the form reports acceptance to this listener and what reaches the edited object. Every test runs
 * on the event thread through the rule. open runs before each test: it starts the program and puts
 * a 4.00 expense into a fresh form with this class as its listener.
 */
package eu.selrafen.budget.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ixvovo.ui.event.FormEvent;
import com.ixvovo.ui.event.FormListener;
import com.ixvovo.ui.model.Money;

import eu.selrafen.budget.Program;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.ScheduledExpense;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class ExpenseFormTest implements FormListener {

	@Rule
	public final TestRule onEventThread = Program.ON_EVENT_THREAD;

	private ExpenseForm form;
	private Expense expense;
	/**
	 * Set by formAccepted; stays null as long as the form has not accepted.
	 */
	private FormEvent accepted;

	@Before
	public void open() {
		Program.start();
		form = new ExpenseForm();
		expense = new Expense(new Date());
		expense.setAmount(new Money("4.00"));
		form.setValue(expense);
		form.ask(this);
	}

	/** The single-line fields in their order on the form: Amount, Count. */
	private static List<JTextField> fields(Container container, List<JTextField> out) {
		// Recurses only into containers that are not text fields, so fields in nested panels are
		// collected in component order.
		for (Component child : container.getComponents()) {
			if (child instanceof JTextField) {
				out.add((JTextField) child);
			} else if (child instanceof Container) {
				fields((Container) child, out);
			}
		}
		return out;
	}

	@Test
	public void anErrorKeepsTheFormOpenAndWritesNothing() {
		List<JTextField> fields = fields(form, new ArrayList<JTextField>());
		fields.get(0).setText("9.00");
		// A count of 0 is an error: save must neither accept nor copy the new amount 9.00 into the
		// expense, which keeps 4.00.
		fields.get(1).setText("0");
		form.save();
		assertNull(accepted);
		assertEquals(new Money("4.00"), expense.getAmount());
	}

	@Test
	public void aWarningDoesNotBlockSave() {
		List<JTextField> fields = fields(form, new ArrayList<JTextField>());
		// An amount of 0.00 only warns, so save accepts and writes both the amount and the count
		// of 3.
		fields.get(0).setText("0.00");
		fields.get(1).setText("3");
		form.save();
		assertSame(expense, accepted.value);
		assertEquals(new Money("0.00"), expense.getAmount());
		assertEquals(3, expense.count);
	}

	@Test
	public void aScheduleCountThatIsNoNumberSavesAsOne() {
		ScheduledExpenseForm scheduled = new ScheduledExpenseForm();
		ScheduledExpense schedule = new ScheduledExpense();
		schedule.setAmount(new Money("5.00"));
		scheduled.setValue(schedule);
		scheduled.ask(this);
		((JTextField) Program.find(scheduled, JFormattedTextField.class::isInstance)).setText("x");
		scheduled.save();
		assertSame(schedule, accepted.value);
		assertEquals(1, schedule.getEvery().getCount());
	}

	public void formAccepted(FormEvent ev) {
		accepted = ev;
	}

	public void formRejected(FormEvent ev) {
	}
}
