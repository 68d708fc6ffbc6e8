package com.ixvovo.db;

/**
 * Interface for Transaction
 */
public interface Transaction<T> 
{
	public T execute();
}
