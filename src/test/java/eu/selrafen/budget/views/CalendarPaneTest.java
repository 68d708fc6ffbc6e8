/*
 * Drives the running budget application through its calendar view and checks the results in the
 * store and in the view's models. Each test starts the program with Program.start, reaches
 * components with find and a predicate, and creates data either through a saved form or by
 * Store.update, under the Program.ON_EVENT_THREAD rule.
 */
package eu.selrafen.budget.views;

import static eu.selrafen.budget.Program.days;
import static eu.selrafen.budget.Program.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.form.FormView;
import com.ixvovo.ui.model.DefaultTransferable;
import com.ixvovo.ui.model.calendar.DayScheduleModel;

import eu.selrafen.budget.Main;
import eu.selrafen.budget.Program;
import eu.selrafen.budget.actions.NewScheduledExpenseAction;
import eu.selrafen.budget.controls.DayView;
import eu.selrafen.budget.controls.elements.DayItemElement;
import eu.selrafen.budget.data.Reminder;
import eu.selrafen.budget.data.ScheduledExpense;
import eu.selrafen.budget.forms.ScheduledExpenseForm;
import eu.selrafen.budget.store.Store;

import java.awt.datatransfer.Clipboard;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.TransferHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class CalendarPaneTest {

	@Rule
	public final TestRule onEventThread = Program.ON_EVENT_THREAD;

	@Test
	public void theDayPopupStartsTheScheduleOnThatDay() {
		Main main = Program.start();
		DayScheduleModel day = Store.getInstance().getDaySchedule(days(-5));
		// The action is given the model of the day five days back, and the assertion below
		// compares the saved start against that same days(-5) value.
		Actions.get(NewScheduledExpenseAction.class).run(day);
		FormView form = (FormView) find(main.getFrame(), ScheduledExpenseForm.class::isInstance);
		((JTextField) find(form, JTextField.class::isInstance)).setText("12.00");
		form.save();

		// The last root is taken as the schedule just saved, so this relies on a new schedule
		// being placed at the end of getRoots.
		List<?> schedules = Store.getInstance().getDataSource(ScheduledExpense.class).getRoots();
		ScheduledExpense schedule = (ScheduledExpense) schedules.get(schedules.size() - 1);
		assertEquals(days(-5), schedule.getStart());
	}

	@Test
	public void theSideListFollowsAChange() {
		Main main = Program.start();
		CalendarPane pane = main.showView(CalendarPane.class);
		pane.viewUpcoming();
		DayView list = (DayView) find(pane, DayView.class::isInstance);
		Reminder reminder = new Reminder();
		reminder.setDate(days(2));
		reminder.setNotes("Call the bank");
		// The list was found before this update, so the assertion checks that its existing model
		// takes in the new reminder.
		Store.getInstance().update(reminder);
		assertTrue(list.getModel().getItems().contains(reminder));
	}

	@Test
	public void theCalendarWithItsSideListHasAMinimumSize() {
		CalendarPane pane = Program.start().showView(CalendarPane.class);
		pane.viewUpcoming();
		// Any non-negative width passes, so this checks only that a minimum size can be computed
		// once the side list is shown.
		assertTrue(pane.getMinimumSize().width >= 0);
	}

	@Test
	public void aSideListRowIsDraggedAsItsItem() {
		Main main = Program.start();
		CalendarPane pane = main.showView(CalendarPane.class);
		Reminder reminder = new Reminder();
		reminder.setDate(days(3));
		reminder.setNotes("Pay the rent");
		Store.getInstance().update(reminder);
		pane.viewUpcoming();
		// The row is matched by identity of its model, so it must be the row built for this exact
		// reminder object.
		DayItemElement row = (DayItemElement) find(pane,
				c -> c instanceof DayItemElement && ((DayItemElement) c).getModel() == reminder);
		JTextArea text = (JTextArea) find(row, JTextArea.class::isInstance);
		Clipboard drag = new Clipboard("drag");
		// A local Clipboard receives the export, leaving the system clipboard untouched;
		// assertSame then requires the exported value to be the reminder itself.
		text.getTransferHandler().exportToClipboard(text, drag, TransferHandler.COPY);
		assertSame(reminder, ((DefaultTransferable) drag.getContents(null)).getValue());
	}
}
