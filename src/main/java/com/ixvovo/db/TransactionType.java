/*
 * Names four kinds of database operation: create, delete, update and query.
 */
package com.ixvovo.db;

public enum TransactionType 
{
	CREATE, DELETE, UPDATE, QUERY;
}
