package com.ixvovo.base.model;

/** Interface for object creation
 * @param <T> Type of object
 */
public interface Factory<T> {
	/**
	 * Produces an object of type T on each call.
	 */
	public T create();
}
