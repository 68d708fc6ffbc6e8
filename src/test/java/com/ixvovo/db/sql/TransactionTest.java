/*
 * Exercises SqlTransaction against an in-memory HSQLDB database: a failing scope must roll back
 * its insert, and a transaction must close a connection it got from a plain DataSource.
 */
package com.ixvovo.db.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixvovo.inject.ServiceAction;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.sql.DataSource;

import org.junit.Test;

public class TransactionTest {

	private static final String URL = "jdbc:hsqldb:mem:transactions";
	private static final DataSource SOURCE = new DefaultDataSource(URL);

	/** Runs the SQL; a query gives the first column of its first row. */
	private static class Sql extends SqlTransaction<Long> {
		private final String sql;

		Sql(DataSource source, String sql) {
			super(source);
			this.sql = sql;
		}

		protected Long run() {
			try {
				// execute returns false for updates and DDL, which give null; a query yields the
				// first column of its first row, so it must return at least one row.
				if (!getStatement().execute(sql)) {
					return null;
				}
				ResultSet rs = getStatement().getResultSet();
				rs.next();
				return rs.getLong(1);
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		}
	}

	/** Adds a row in its own scope, then fails. */
	private static class FailingInsert extends ServiceAction<Object> {
		FailingInsert() {
			begin(SOURCE);
		}

		protected Object run() {
			new Sql(SOURCE, "INSERT INTO Failed VALUES (1)").execute();
			throw new IllegalStateException("failed");
		}
	}

	@Test(timeout = 20000)
	public void aFailedScopeRollsBackAndGivesItsConnectionBack() {
		new Sql(SOURCE, "CREATE TABLE Failed (Id INTEGER)").execute();
		// Each of 25 runs in a row must fail with the IllegalStateException as thrown, within the
		// timeout, and afterwards the table must still be empty.
		for (int i = 0; i < 25; i++) {
			try {
				new FailingInsert().execute();
				fail();
			} catch (IllegalStateException ex) {
				assertEquals("failed", ex.getMessage());
			}
		}
		assertEquals(0L, (long) new Sql(SOURCE, "SELECT COUNT(*) FROM Failed").execute());
	}

	@Test
	public void aTransactionClosesADriverConnection() throws Exception {
		Connection[] given = new Connection[1];
		DataSource plain = (DataSource) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { DataSource.class }, (proxy, method, args) -> given[0] = DriverManager.getConnection(URL));
		// WHERE 1 = 0 makes the count 0 whatever the table holds.
		assertEquals(0L, (long) new Sql(plain, "SELECT COUNT(*) FROM INFORMATION_SCHEMA.SYSTEM_USERS WHERE 1 = 0").execute());
		assertTrue(given[0].isClosed());
	}
}
