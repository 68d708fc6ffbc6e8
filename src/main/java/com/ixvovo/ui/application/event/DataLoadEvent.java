/*
 * Event naming an entity class whose data load has either begun or finished.
 */
package com.ixvovo.ui.application.event;

import com.ixvovo.base.model.Entity;

public class DataLoadEvent<T extends Entity> extends ApplicationEvent {
	private Class<T> value;
	private boolean finished;
	
	public DataLoadEvent(Class<T> value, boolean finished) {
		this.value = value;
		this.finished = finished;
	}
	
	public Class<T> getDataClass() {
		return value;
	}
	
	/**
	 * Started is just the negation of the finished flag, so each event is exactly one of started
	 * or completed.
	 */
	public boolean isStarted() {
		return !finished;
	}
	
	public boolean isCompleted() {
		return finished;
	}
}
