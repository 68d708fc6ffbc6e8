/*
 * Scope that throws on any transaction, while its commit and rollback do nothing.
 */
package com.ixvovo.db;

public final class MultipleSourceTransactionScope extends TransactionScope
{

	@Override
	public <T> T execute(Transaction<T> transaction)
	{
		throw new RuntimeException("Not implemented");
	}

	@Override
	public void commit() 
	{
	}

	@Override
	public void rollback() 
	{
	}
}
