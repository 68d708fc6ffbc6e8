/*
 * Starts the program on its new database folder. It checks the three root nodes' names and that
 * the properties file exists, then saves and edits an expense and reloads it from the database
 * after each change.
 */
package eu.selrafen.budget.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvovo.base.model.Period;
import com.ixvovo.ui.model.Money;

import eu.selrafen.budget.Program;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.store.transactions.LoadExpensesTransaction;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class StoreStartTest {

	@Rule
	public final TestRule onEventThread = Program.ON_EVENT_THREAD;

	private static Expense reload(Expense expense) {
		// Loads expenses from the epoch to one day, 86400000 ms, past now. It returns the loaded
		// element equal to the given expense, so the caller gets the database's copy rather than
		// the object in hand.
		Period day = new Period(new Date(0), new Date(System.currentTimeMillis() + 86400000L));
		List<Expense> loaded = new LoadExpensesTransaction(StoreState.INSTANCE, day).execute();
		return loaded.get(loaded.indexOf(expense));
	}

	@Test
	public void startCreatesSchemaAndSavesAndEditsAnExpense() throws Exception {
		Program.start();
		// The folder comes from the budget.Database system property.
		File folder = new File(System.getProperty("budget.Database"));

		assertEquals("Categories", StoreState.INSTANCE.product.getName());
		assertEquals("Payees", StoreState.INSTANCE.vendor.getName());
		assertEquals("Accounts", StoreState.INSTANCE.account.getName());
		assertTrue(new File(folder, "database.properties").exists());

		Expense expense = new Expense(new Date());
		expense.setAmount(new Money("12.50"));
		expense.notes = "Bread";
		Store.getInstance().update(expense);
		assertEquals(new Money("12.50"), reload(expense).getAmount());

		expense.setAmount(new Money("20.00"));
		Store.getInstance().update(expense);
		Expense edited = reload(expense);
		assertEquals(new Money("20.00"), edited.getAmount());
		// Changing the amount must keep the notes saved earlier.
		assertEquals("Bread", edited.notes);
	}
}
