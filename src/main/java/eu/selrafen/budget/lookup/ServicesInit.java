package eu.selrafen.budget.lookup;

import com.ixvovo.db.sql.DefaultDataSource;

/**
 * Binds the service instances used by {@link Services}.
 */
class ServicesInit {

	/**
	 * Services.init constructs this at most once, binding one DefaultDataSource.
	 */
	public ServicesInit(String database) {
		Services.DataSourceLocator.bindInstance(new DefaultDataSource(database));
	}
	
}
