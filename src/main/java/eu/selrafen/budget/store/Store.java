/*
 * Prepares the database folder and connection and installs the single DefaultStore. It then runs
 * the create, bill-calculation and load transactions in that order, the last filling StoreState.
 * getInstance returns null until init has run.
 */
package eu.selrafen.budget.store;

import eu.selrafen.budget.lookup.Services;
import eu.selrafen.budget.store.transactions.CalculateBillsTransaction;
import eu.selrafen.budget.store.transactions.CloseDatabaseTransaction;
import eu.selrafen.budget.store.transactions.CreateDatabaseTransaction;
import eu.selrafen.budget.store.transactions.LoadDatabaseTransaction;

import java.io.File;

public final class Store {

	private Store() {

	}

	private static IStore instance;

	public static void init() {
		String home = System.getProperty("user.home");
		String path = home + File.separator + ".PiggyBudget";
		// When set, the budget.Database system property replaces the default folder under the
		// user's home.
		if (System.getProperty("budget.Database") != null) {
			path = System.getProperty("budget.Database");
		}

		File folder = new File(path);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		// HSQLDB file URL whose database files use the base name database inside the folder.
		Services.init("jdbc:hsqldb:file:" + path + File.separator + "database");

		instance = new DefaultStore();

		try {
			new CreateDatabaseTransaction().execute();
			new CalculateBillsTransaction().execute();
			new LoadDatabaseTransaction(StoreState.INSTANCE).execute();
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Application already open. Exiting");
			// Any failure in the three transactions prints its trace and exits with status 1,
			// whatever its cause.
			System.exit(1);
		}

	}

	// TODO: Check state required for calling close
	public static void close() {
		new CloseDatabaseTransaction().execute();
	}

	public static IStore getInstance() {
		return instance;
	}

}
