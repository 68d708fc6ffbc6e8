/*
 * Event carrying an ApplicationView class, which getView resolves to an instance through the
 * application singleton.
 */
package com.ixvovo.ui.application.event;

import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.application.ApplicationView;

public class ViewChangeEvent<T extends ApplicationView> extends ApplicationEvent {
	private Class<T> value;
	
	public ViewChangeEvent(Class<T> value) {
		this.value = value;
	}
	
	public Class<T> getViewClass() {
		return value;
	}
	
	/**
	 * The lookup runs again on every call; no instance is cached here.
	 */
	public ApplicationView getView() {
		return Application.getApplication().getView(value);
	}
}
