package com.ixvovo.base.model;

/** Interface for filtering an object list
 * @param <T> Type of object
 */
public interface Filter<T extends Entity> {
	/**
	 * Returns true when the entity stays in the filtered list.
	 */
	public boolean contains(T value);
}
