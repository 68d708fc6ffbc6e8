/*
 * Writes each log message to standard output as the current date, a level label and the text.
 */
package com.ixvovo.base.log;

import java.util.Date;

public class ConsoleLog implements Log {
	@Override
	public void debug(String text) {
		System.out.print(new Date());
		System.out.print(" DEBUG: ");
		System.out.println(text);
	}

	@Override
	public void error(String text) {
		System.out.print(new Date());
		System.out.print(" ERROR: ");
		System.out.println(text);
	}

	@Override
	public void info(String text) {
		System.out.print(new Date());
		System.out.print(" INFO: ");
		System.out.println(text);
	}

	@Override
	public void warn(String text) {
		System.out.print(new Date());
		System.out.print(" WARNING: ");
		// The label is WARNING, unlike the warn method name.
		System.out.println(text);
	}

}
