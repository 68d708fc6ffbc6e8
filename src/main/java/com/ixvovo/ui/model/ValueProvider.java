/*
 * Supplies a value of type T through getValue.
 */
package com.ixvovo.ui.model;

public interface ValueProvider<T> {

	public T getValue();
	
}
