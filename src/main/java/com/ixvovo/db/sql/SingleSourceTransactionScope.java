package com.ixvovo.db.sql;

import com.ixvovo.db.Transaction;
import com.ixvovo.db.TransactionScope;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

/**
 * A default Scope that works for a Single DataSource
 */
public final class SingleSourceTransactionScope extends TransactionScope 
{
	private DataSource dataSource;
	private Statement statement;
	private Connection connection;
	
	/**
	 * Create a scope without a prespecified datasource
	 */
	public SingleSourceTransactionScope()
	{
		
	}
	
	/**
	 * Create a scope with a given DataSource
	 * @param dataSource - The given datasource
	 */
	public SingleSourceTransactionScope(DataSource dataSource)
	{
		this.dataSource = dataSource;
	}

	@Override
	public <T> T execute(Transaction<T> transaction)
	{
		if (transaction instanceof SqlTransaction)
		{
			SqlTransaction<T> sqlTransaction = ((SqlTransaction<T>)transaction);
			if (dataSource == null)
				dataSource = sqlTransaction.getDataSource();
			if (dataSource == null)
				throw new RuntimeException("No DataSource specified for Transaction");
			if (connection == null)
			{
				try
				{
					connection = dataSource.getConnection();
					// The scope's statements commit or roll back together.
					connection.setAutoCommit(false);
					statement = connection.createStatement();
				}
				catch (SQLException ex)
				{
					throw new RuntimeException(ex);
				}
			}
			
			sqlTransaction.setStatement(statement);
			
			return sqlTransaction.run();
		}
		throw new RuntimeException("Incorrect transaction type for Scope");
	}

	@Override
	public void commit() 
	{
		if (dataSource == null)
			throw new RuntimeException("No DataSource specified for Transaction");
		// Nothing ran in this scope, so there is nothing to commit.
		if (connection == null)
			return;
		try
		{
			try 
			{
				connection.commit();
			} 
			catch (SQLException ex) 
			{
				try
				{
					connection.rollback();
				}
				catch (SQLException ex2)
				{
					throw new RuntimeException(ex2);
				}
				throw new RuntimeException(ex);				
			}
		}
		finally
		{
			try 
			{
				// The connection goes back to the pool as it came, and the next transaction in
				// this scope takes a new one.
				statement.close();
				connection.setAutoCommit(true);
				connection.close();
				connection = null;
			} 
			catch (SQLException ex) 
			{
				throw new RuntimeException(ex);
			}
		}
	}

	@Override
	public void rollback() 
	{
		if (dataSource == null)
			throw new RuntimeException("No DataSource specified for Transaction");
		if (connection == null)
			return;
		try 
		{
			connection.rollback();
			statement.close();
			connection.setAutoCommit(true);
			connection.close();
			connection = null;
		} 
		catch (SQLException ex) 
		{
			throw new RuntimeException(ex);
		}
	}
}
