/*
 * Tests whether an Entity value of type T is accepted.
 */
package com.ixvovo.ui.model;

import com.ixvovo.base.model.Entity;

public interface Filter<T extends Entity> {

	public boolean contains(T value);
	
}
