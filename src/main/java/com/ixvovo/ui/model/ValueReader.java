/*
 * Reads a value of type T through read.
 */
package com.ixvovo.ui.model;

public interface ValueReader<T> {

	public T read();
	
}
