/*
 * Logging contract with one text-only method per severity level.
 */
package com.ixvovo.base.log;

public interface Log {
	
	public void error(String text);
	public void warn(String text);
	public void info(String text);
	public void debug(String text);
	
}
