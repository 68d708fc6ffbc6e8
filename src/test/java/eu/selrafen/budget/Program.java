package eu.selrafen.budget;

import com.ixvovo.base.util.DateUtility;

import eu.selrafen.budget.lookup.Services;

import java.awt.Component;
import java.awt.Container;
import java.sql.Connection;
import java.sql.ResultSet;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

/**
 * Starts the program once per test JVM, as Main does, on a new database folder.
 */
public final class Program {

	private static Main main;

	public static synchronized Main start() {
		if (main == null) {
			try {
				String folder = Files.createTempDirectory("budget").toString();
				main = new Main(new String[] { "--database", folder });
				main.run();
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		}
		return main;
	}

	/** The first component below the container that passes the test. */
	public static Component find(Container container, Predicate<Component> test) {
		for (Component child : container.getComponents()) {
			Component found = test.test(child) ? child
					: child instanceof Container ? find((Container) child, test) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Today at midnight, moved by the given number of days. */
	public static Date days(int offset) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(DateUtility.getToday());
		calendar.add(Calendar.DATE, offset);
		return calendar.getTime();
	}

	/** The first column of the first row the query gives, read from the program's database. */
	public static long query(String sql) throws Exception {
		Connection connection = Services.DataSourceLocator.instance().getConnection();
		try {
			ResultSet rs = connection.createStatement().executeQuery(sql);
			rs.next();
			return rs.getLong(1);
		} finally {
			connection.close();
		}
	}

	/** A test's steps, run as the program runs its own: on the event thread. */
	public interface Steps {
		void run() throws Throwable;
	}

	public static void onEventThread(Steps steps) throws Throwable {
		final Throwable[] failure = new Throwable[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				steps.run();
			} catch (Throwable ex) {
				failure[0] = ex;
			}
		});
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	/** Runs each test of a class on the event thread. */
	public static final TestRule ON_EVENT_THREAD = (base, description) -> new Statement() {
		public void evaluate() throws Throwable {
			onEventThread(base::evaluate);
		}
	};
}
