/*
 * Base class for commands used as Swing actions. Name, icon and tooltip are kept in the
 * AbstractAction value table, and every Swing trigger is routed to the single abstract run method.
 * The setters return this so they can be chained.
 */
package com.ixvovo.ui.application;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class Action extends AbstractAction {

  private Application application;
  private Icon menuIcon;

  protected Action() {
    setName("");
  }

  public Action(String name) {
    setName(name);
  }

  /**
   * This constructor sets no name, so getName returns null until setName is called.
   */
  public Action(Icon icon, String tooltip) {
    setIcon(icon);
    setTooltip(tooltip);
  }

  void setApplication(Application application) {
    this.application = application;
  }

  protected Application getApplication() {
    return Application.getApplication();
  }

  public final void actionPerformed(ActionEvent actionEvent) {
    run();
  }

  public abstract void run();

  public String getName() {
    return (String) getValue(Action.NAME);
  }

  public Action setName(String name) {
    putValue(Action.NAME, name);
    return this;
  }

  public Action setIcon(Icon icon) {
    putValue(Action.SMALL_ICON, icon);
    return this;
  }

  public Action setTooltip(String tooltip) {
    putValue(Action.SHORT_DESCRIPTION, tooltip);
    return this;
  }

  public Icon getMenuIcon() {
    return menuIcon;
  }

  public void setMenuIcon(Icon menuIcon) {
    this.menuIcon = menuIcon;
  }

  /**
   * Returns the name rather than the stored short description, so ActionElement shows the name as
   * its tooltip.
   */
  public String getToolTip() {
    return getName();
  }

}
