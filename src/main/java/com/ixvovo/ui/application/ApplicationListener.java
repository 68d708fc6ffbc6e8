/*
 * Receives events from the one-argument Events.fire after the application's views have handled
 * them.
 */
package com.ixvovo.ui.application;

import com.ixvovo.ui.application.event.ApplicationEvent;

public interface ApplicationListener {

  void processEvent(ApplicationEvent event);
}
