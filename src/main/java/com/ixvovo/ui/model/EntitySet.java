/*
 * Wraps a collection of Entity values. It keeps the given reference and returns it unchanged.
 */
package com.ixvovo.ui.model;

import com.ixvovo.base.model.Entity;

import java.util.Collection;

public class EntitySet {

	private Collection<? extends Entity> values;
	
	public EntitySet(Collection<? extends Entity> values) {
		this.values = values;
	}
	
	public Collection<? extends Entity> getValues() {
		return values;
	}
	
}
