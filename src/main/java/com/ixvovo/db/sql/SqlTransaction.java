/*
 * Base for a unit of database work whose run body builds statements through insert, update and
 * select, all tied to this transaction's current Statement. execute either passes the transaction
 * to the thread's scope, which sets the statement and calls run, or opens its own connection and
 * statement from the data source and closes both after run.
 */
package com.ixvovo.db.sql;

import com.ixvovo.db.Transaction;
import com.ixvovo.db.TransactionContext;
import com.ixvovo.db.TransactionScope;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

public abstract class SqlTransaction<T> implements Transaction<T>
{
	private Statement statement;
	private DataSource dataSource;
	private Connection connection;
		
	protected SqlTransaction()
	{
		
	}
	
	protected SqlTransaction(DataSource dataSource)
	{
		this.dataSource = dataSource;
	}

	protected Statement getStatement()
	{
		return statement;
	}
	
	void setStatement(Statement statement)
	{
		this.statement = statement;
	}
	
	protected InsertStatement insert(String table)
	{
		return new InsertStatement(table, this);
	}
	
	protected UpdateStatement update(String table)
	{
		return new UpdateStatement(table, this);
	}
	
	protected SelectStatement select()
	{
		return new SelectStatement(this);
	}
	
	/**
	 * Execute the transaction
	 */
	@Override
	public final T execute()
	{
		TransactionScope scope = TransactionContext.current();
		if (scope != null)
		{
			return scope.execute(this);
		}
		
		// Outside a scope a data source is required. The finally block closes the new connection
		// even when run throws.
		if (dataSource == null)
			throw new RuntimeException("No DataSource specified for Transaction");
		
		try
		{
			connection = dataSource.getConnection();
			statement = connection.createStatement();
		}
		catch (SQLException ex)
		{
			throw new RuntimeException(ex);
		}
		
		try
		{
			return run();
		}
		finally
		{
			try
			{
				statement.close();
				connection.close();
			}
			catch (SQLException ex)
			{
				throw new RuntimeException(ex);
			}
		}
	}
	
	/**
	 * Runs another transaction on this one's statement, so it must be called from inside run. T
	 * here is the nested transaction's result type.
	 */
	public final <T> T execute(SqlTransaction<T> transaction)
	{		
		TransactionScope scope = TransactionContext.current();
		if (scope != null)
		{
			return scope.execute(transaction);
		}
		
		transaction.statement = this.statement;
		return transaction.run();
	}
	
	protected abstract T run();

	DataSource getDataSource()
	{
		return dataSource;
	}
	
	void setDataSource(DataSource dataSource)
	{
		this.dataSource = dataSource;
	}
}
