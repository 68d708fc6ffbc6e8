/*
 * Produces values of type T through a single create method.
 */
package com.ixvovo.ui.model;

public interface Factory<T> {

	public T create();
	
}
