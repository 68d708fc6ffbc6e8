/*
 * Base class for the screens shown in the main pane. showView calls exit on the outgoing view and
 * enter on the incoming one, and broadcast events reach every created view.
 */
package com.ixvovo.ui.application;

import com.ixvovo.ui.application.event.ApplicationEvent;
import com.ixvovo.ui.controls.SmoothPanel;

public abstract class ApplicationView extends SmoothPanel {

  private Application application;

  public ApplicationView(Application application) {
    this.application = application;
  }

  protected Application getApplication() {
    return application;
  }

  protected abstract void enter();
  protected abstract void exit();

  protected void processEvent(ApplicationEvent event) {
    // override if needed
  }

}
