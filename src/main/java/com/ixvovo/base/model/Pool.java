package com.ixvovo.base.model;

/** Interface for implementing object pooling
 * @param <T> Type of object
 */
public interface Pool<T> {
	/**
	 * Objects taken with acquire are handed back with release.
	 */
	public T acquire();
	
	public void release(T value);
}
