/*
 * Hands out values of type T through acquire and takes them back through release.
 */
package com.ixvovo.ui.model;

public interface Pool<T> {

	public T acquire(); 
	public void release(T value);
	
}
