/*
 * Base class for the store's SQL transactions: it binds each one to the located data source and
 * names tables after an entity class's simple name.
 */
package eu.selrafen.budget.store.transactions;

import com.ixvovo.db.sql.SqlTransaction;

import eu.selrafen.budget.lookup.Services;

public abstract class AbstractTransaction<T> extends SqlTransaction<T>
{
	public AbstractTransaction()
	{
		super(Services.DataSourceLocator.instance());
	}
	
	protected String getTable(Class clazz)
	{
		return clazz.getSimpleName();
	}
}
