/*
 * Global switch for fetching generated keys, on by default, which DefaultDataSource turns off for
 * HSQLDB connection strings.
 */
package com.ixvovo.db;

public final class Configuration 
{
	public static Configuration INSTANCE = new Configuration();
	
	private boolean useKeys = true;
	
	private Configuration()
	{
		
	}

	public boolean canUseKeys() 
	{
		return useKeys;
	}
	
	public void setUseKeys(boolean useKeys)
	{
		this.useKeys = useKeys;
	}
}
