/*
 * Base type for scopes that run transactions and end them with commit or rollback.
 */
package com.ixvovo.db;

/**
 * An abstract Transaction Scope
 */
public abstract class TransactionScope 
{
	public abstract <T> T execute(Transaction<T> transaction);
	
	public abstract void commit();
	
	public abstract void rollback();
}
