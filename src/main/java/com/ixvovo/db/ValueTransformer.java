/*
 * Maps a property name and raw column value to the value stored.
 */
package com.ixvovo.db;

public interface ValueTransformer 
{
	public Object valueOf(String name, Object value);
}
