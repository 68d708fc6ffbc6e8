/*
 * Entity event whose carried value must be an Entity subtype; it adds no behaviour.
 */
package com.ixvovo.ui.application.event;

import com.ixvovo.base.model.Entity;

public class InsertEntityEvent<T extends Entity> extends EntityEvent<T> {
	
	public InsertEntityEvent(T value) {
		super(value);
	}
}
