/*
 * Base event that carries one value, returned unchanged by getValue.
 */
package com.ixvovo.ui.application.event;

public class EntityEvent<T> extends ApplicationEvent {
	private T value;
	
	public EntityEvent(T value) {
		this.value = value;
	}
	
	public T getValue() {
		return value;
	}
}
