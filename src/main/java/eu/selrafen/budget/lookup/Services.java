/*
 * Holds the shared DataSource locator; init creates ServicesInit once, and ServicesInit binds a
 * DefaultDataSource for the given database to the locator.
 */
package eu.selrafen.budget.lookup;

import com.ixvovo.inject.service.ServiceLocator;

import javax.sql.DataSource;

public final class Services {

	public enum Profile {DEBUG, DEPLOY, TEST};
	
	private static boolean first = true;
	
	public static final ServiceLocator<DataSource> DataSourceLocator = new ServiceLocator<DataSource>();
	
	public static final void init(String database) {
		// Only the first call binds; later calls are ignored even when they pass a different
		// database.
		if (first) {
			first = false;
			new ServicesInit(database);
		}
	}
	
}
