package com.ixvovo.db;

/**
 * A class for Building Objects out of Database Results
 */
public interface Builder
{	
	public void begin();
	
	public void commit();
	
	public void set(String name, Object value);	
}
