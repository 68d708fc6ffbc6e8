/*
 * Accepts a value of type T through write.
 */
package com.ixvovo.ui.model;

public interface ValueWriter<T> {

	public void write(T value);
	
}
