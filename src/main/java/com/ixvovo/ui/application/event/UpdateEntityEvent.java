/*
 * Same shape as the insert event: an Entity-bounded value and no added behaviour.
 */
package com.ixvovo.ui.application.event;

import com.ixvovo.base.model.Entity;

public class UpdateEntityEvent<T extends Entity> extends EntityEvent<T> {
	public UpdateEntityEvent(T value) {
		super(value);
	}
}
