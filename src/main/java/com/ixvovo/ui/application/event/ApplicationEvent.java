/*
 * Empty common base type that the event classes in this package extend.
 */
package com.ixvovo.ui.application.event;

public class ApplicationEvent {
	
}
