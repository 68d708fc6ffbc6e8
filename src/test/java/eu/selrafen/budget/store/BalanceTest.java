/*
 * Checks that the store's total balance and an account's balance follow added, edited and deleted
 * expenses, a deleted sub-account, and edits of a split part. Every test starts the shared
 * program, runs on the event thread and posts into the first child of the account root.
 */
package eu.selrafen.budget.store;

import static eu.selrafen.budget.Program.query;
import static org.junit.Assert.assertEquals;

import com.ixvovo.ui.model.EntitySet;
import com.ixvovo.ui.model.Money;

import eu.selrafen.budget.Program;
import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.data.Expense;

import java.util.Arrays;
import java.util.Date;

import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runners.MethodSorters;

/** By name: the first test counts the balance from the new database's zero. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BalanceTest {

	@Rule
	public final TestRule onEventThread = Program.ON_EVENT_THREAD;

	/**
	 * An unsaved expense dated now. Going by the first test, income true adds to the balance and
	 * false subtracts.
	 */
	private static Expense expense(Account account, String amount, boolean income) {
		Expense expense = new Expense(new Date());
		expense.setIncome(income);
		expense.setAmount(new Money(amount));
		expense.account = account;
		return expense;
	}

	@Test
	public void balanceFollowsAddEditsAndDelete() {
		Program.start();
		IStore store = Store.getInstance();
		Account cash = (Account) StoreState.INSTANCE.account.getChildren().get(0);

		store.update(expense(cash, "100.00", true));
		Expense expense = expense(cash, "20.00", false);
		store.update(expense);
		assertEquals(new Money("80.00"), store.getBalance());

		// Two edits in a row must each replace the previous amount rather than stack changes:
		// 100.00 in minus 25.00 out gives 75.00.
		expense.setAmount(new Money("30.00"));
		store.update(expense);
		expense.setAmount(new Money("25.00"));
		store.update(expense);
		assertEquals(new Money("75.00"), store.getBalance());
		assertEquals(new Money("75.00"), cash.getBalance());

		// a multi-selection delete, as the Expenses view's popup hands it
		store.remove(new EntitySet(Arrays.asList(expense)));
		assertEquals(new Money("100.00"), store.getBalance());
		assertEquals(new Money("100.00"), cash.getBalance());
	}

	@Test
	public void deletingAnAccountHandsItsBalanceToItsParent() {
		Program.start();
		IStore store = Store.getInstance();
		Account cash = (Account) StoreState.INSTANCE.account.getChildren().get(0);
		Account wallet = new Account(cash);
		wallet.setName("Wallet");
		store.update(wallet);
		store.update(expense(wallet, "12.50", false));
		// Snapshots are taken after the wallet's 12.50 expense. Removing the wallet must change
		// neither cash's balance nor the total.
		Money cashBalance = new Money(cash.getBalance());
		Money total = new Money(store.getBalance());

		store.remove(wallet);
		assertEquals(cashBalance, cash.getBalance());
		assertEquals(total, store.getBalance());
	}

	@Test
	public void splitPartTakesOnlyItsChangeFromItsParent() throws Exception {
		Program.start();
		IStore store = Store.getInstance();
		Account cash = (Account) StoreState.INSTANCE.account.getChildren().get(0);
		Expense lamp = expense(cash, "25.00", false);
		store.update(lamp);
		Money total = new Money(store.getBalance());
		Expense part = expense(cash, "5.00", false);
		part.setParent(lamp);
		// Saving a 5.00 part of the 25.00 lamp takes it out of the lamp, leaving 20.00.
		store.update(part);
		assertEquals(new Money("20.00"), lamp.getAmount());

		part.notes = "bulb";
		// Saving the part again with only new notes must not take another 5.00, neither in memory
		// nor in the Amount column, which stores cents: 2000 for 20.00.
		store.update(part);
		assertEquals(new Money("20.00"), lamp.getAmount());
		assertEquals(2000, query("SELECT Amount FROM Expense WHERE Id = " + lamp.getId()));
		// The total balance stays at its value from before the part existed.
		assertEquals(total, store.getBalance());

		part.setAmount(new Money("7.00"));
		// Raising the part to 7.00 takes only the 2.00 difference, so 20.00 becomes 18.00.
		store.update(part);
		assertEquals(new Money("18.00"), lamp.getAmount());
		assertEquals(total, store.getBalance());
	}
}
