/*
 * Tests the Tools view and its export and import of expenses as CSV and XML files. Data is written
 * to the store on the event thread through Program.onEventThread, an export is started through
 * ExportDialogAction and its form, and the test thread waits on the file with written. Imports go
 * through ImportDialogAction and ImportForm, and results are read back with in, which lists the
 * store's expenses for a Period.
 */
package eu.selrafen.budget.views;

import static eu.selrafen.budget.Program.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvovo.base.model.Period;
import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.model.Money;

import eu.selrafen.budget.Main;
import eu.selrafen.budget.Program;
import eu.selrafen.budget.actions.ExportDialogAction;
import eu.selrafen.budget.actions.ImportDialogAction;
import eu.selrafen.budget.actions.ShowToolsViewAction;
import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.ExportModel;
import eu.selrafen.budget.data.ImportModel;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.forms.ExportForm;
import eu.selrafen.budget.forms.ImportForm;
import eu.selrafen.budget.store.Store;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class ToolsPaneTest {

	/**
	 * Clearing the calendar first zeroes the time fields, so two calls with the same month and day
	 * give equal dates; month is one-based and turned into Calendar's zero-based month, for
	 * example date(3, 5) is 5 March 2025.
	 */
	private static Date date(int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(2025, month - 1, day);
		return calendar.getTime();
	}

	private static List<Expense> in(Period period) {
		List<Expense> found = new ArrayList<Expense>();
		for (Object row : Store.getInstance().getDataSource(Expense.class, period).getRoots()) {
			found.add((Expense) row);
		}
		return found;
	}

	private static void exportFile(Main main, ExportModel model) {
		Actions.get(ExportDialogAction.class).run();
		ExportForm form = (ExportForm) find(main.getFrame(), ExportForm.class::isInstance);
		form.setValue(model);
		form.save();
	}

	private static void importFile(Main main, File file, String format) {
		Actions.get(ImportDialogAction.class).run();
		ImportModel model = new ImportModel();
		model.setFile(file);
		model.setFormat(format);
		ImportForm form = (ImportForm) find(main.getFrame(), ImportForm.class::isInstance);
		form.setValue(model);
		form.save();
	}

	/** Waits for the background export to write the text. */
	private static boolean written(File file, String text) throws Exception {
		// Up to 50 checks 100 ms apart; the file already exists, empty, from createTempFile, so
		// reading it before the export writes does not fail.
		for (int i = 0; i < 50 && !new String(Files.readAllBytes(file.toPath())).contains(text); i++) {
			Thread.sleep(100);
		}
		return new String(Files.readAllBytes(file.toPath())).contains(text);
	}

	/** Exports January through the Tools view, then imports the file back. */
	private static void roundTrip(String format, int month) throws Throwable {
		Main main = Program.start();
		File file = File.createTempFile("export", "." + format);
		Program.onEventThread(() -> {
			Product food = (Product) Store.getInstance().getDefault(Product.class).getChildren().get(0);
			Account cash = (Account) Store.getInstance().getDefault(Account.class).getChildren().get(0);
			Expense bread = new Expense(date(month, 5));
			bread.setAmount(new Money("2.50"));
			bread.product = food;
			// The notes hold a comma, double quotes, angle brackets and a line break, characters
			// that CSV quoting and XML escaping must both carry through.
			bread.notes = "Bread, \"rye\" <fresh>\nand rolls";
			Store.getInstance().update(bread);
			Expense salary = new Expense(date(month, 28));
			salary.setIncome(true);
			salary.setAmount(new Money("1000.00"));
			salary.account = cash;
			salary.notes = "Salary";
			Store.getInstance().update(salary);
			Expense later = new Expense(date(month + 1, 2));
			later.setAmount(new Money("9.00"));
			Store.getInstance().update(later);

			ExportModel model = new ExportModel();
			model.setFile(file.getPath());
			model.setStart(date(month, 1));
			model.setEnd(date(month, 31));
			model.setFormat(format);
			exportFile(main, model);
		});
		// The result is ignored; the extra 300 ms gives the export time to finish after the salary
		// amount appears.
		written(file, "1000.00");
		Thread.sleep(300);

		Program.onEventThread(() -> {
			Period period = new Period(date(month, 1), date(month, 31));
			List<Expense> before = in(period);
			importFile(main, file, format);

			List<Expense> imported = in(period);
			// Removing the records seen before the import leaves just the new copies, which relies
			// on a copy not being equal to its original.
			imported.removeAll(before);
			assertEquals(2, imported.size());
			for (Expense copy : imported) {
				// Each copy is paired with its original by the income flag, since only salary is
				// marked income; this assumes before holds just bread and salary.
				Expense original = before.get(0).isIncome() == copy.isIncome() ? before.get(0) : before.get(1);
				assertEquals(original.date(), copy.date());
				assertEquals(original.getStoreAmount(), copy.getStoreAmount());
				assertEquals(original.product, copy.product);
				assertEquals(original.account, copy.account);
				assertEquals(original.notes, copy.notes);
			}
			// The later expense was outside the exported range, so the next month must still hold
			// only it.
			assertEquals(1, in(new Period(date(month + 1, 1), date(month + 1, 28))).size());
		});
	}

	@Test
	public void theToolsEntryOpensAndNamesTheToolsView() throws Throwable {
		Main main = Program.start();
		Program.onEventThread(() -> {
			Actions.get(ShowToolsViewAction.class).run();
			assertTrue(main.getView(ToolsPane.class).isShowing());
			assertEquals("Tools", Actions.get(ShowToolsViewAction.class).getName());
		});
	}

	@Test
	public void csvRoundTrip() throws Throwable {
		roundTrip("CSV", 1);
	}

	@Test
	public void xmlRoundTrip() throws Throwable {
		roundTrip("XML", 3);
	}

	@Test
	public void anExportWithoutStartAndEndWritesEveryRecord() throws Throwable {
		Main main = Program.start();
		File file = File.createTempFile("export", ".csv");
		Program.onEventThread(() -> {
			Expense expense = new Expense(date(1, 1));
			expense.notes = "Open-ended";
			Store.getInstance().update(expense);
			ExportModel model = new ExportModel();
			model.setFile(file.getPath());
			model.setFormat("CSV");
			exportFile(main, model);
		});
		assertTrue(written(file, "Open-ended"));
	}

	@Test
	public void aCsvImportReadsTheLastRecordWithoutALineBreak() throws Throwable {
		Main main = Program.start();
		File file = File.createTempFile("typed", ".csv");
		// The final record has no trailing newline, so the importer must still read it; both dates
		// fall in the 1 to 3 June period checked below.
		Files.write(file.toPath(), ("Date,Amount,Count,Category,Payee,Account,Notes\n"
				+ "2025-06-01,3.00,1,Food,Supermarket,Cash,Tea\n"
				+ "2025-06-02,4.00,1,Food,Supermarket,Cash,Milk").getBytes("UTF-8"));
		Program.onEventThread(() -> {
			importFile(main, file, "CSV");
			assertEquals(2, in(new Period(date(6, 1), date(6, 3))).size());
		});
	}
}
