/*
 * Entity event carrying a value; unlike the insert and update events, T has no Entity bound.
 */
package com.ixvovo.ui.application.event;

public class DeleteEntityEvent<T> extends EntityEvent<T> {
	public DeleteEntityEvent(T value) {
		super(value);
	}
}
