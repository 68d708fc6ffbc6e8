/*
 * Dispatches application events. The two-argument fire shows the given view and passes the event
 * to that view alone. The one-argument fire reaches every view the application has created, then
 * each registered listener in the order it was added.
 */
package com.ixvovo.ui.application;

import com.ixvovo.ui.application.event.ApplicationEvent;

import java.util.Collection;
import java.util.LinkedList;

public final class Events {

  private static Collection<ApplicationListener> listeners = new LinkedList<ApplicationListener>();

  public static void addListener(ApplicationListener listener) {
    // A listener is held at most once, so repeated adds never cause duplicate delivery.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public static void removeListener(ApplicationListener listener) {
    listeners.remove(listener);
  }

  public static void fire(Class<? extends ApplicationView> viewClass, ApplicationEvent event) {
    Application app = Application.getApplication();
    ApplicationView view = app.showView(viewClass);
    view.processEvent(event);
  }

  public static void fire(ApplicationEvent event) {
    Application app = Application.getApplication();
    app.fireEvent(event);
    for (ApplicationListener a : listeners) {
      a.processEvent(event);
    }
  }

}
