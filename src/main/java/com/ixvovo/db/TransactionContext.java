package com.ixvovo.db;

/**
 * Keeps track of the Transaction context
 * 
 * An entire Thread can be wrapped in a single transaction
 */
public final class TransactionContext
{
	private static ThreadLocal<TransactionScope> scope = 
		new ThreadLocal<TransactionScope>();
	
	private TransactionContext()
	{
		
	}
	
	/**
	 * @param value The scope for this Thread
	 */
	public static void set(TransactionScope value)
	{
		scope.set(value);
	}
	
	/**
	 * @return The current scope for this Thread
	 */
	public static TransactionScope current()
	{
		return scope.get();
	}
}
