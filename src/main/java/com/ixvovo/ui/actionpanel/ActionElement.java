/*
 * Shows one action in the action panel as a clickable label with a bullet icon and the action's
 * name, and runs the action when a mouse button is released over it. Entering and leaving the
 * label toggle the inside flag together with a gray line border and an opaque orange background.
 * Removal from the component hierarchy resets that state. Menu actions run with the panel's
 * current context entity, and other actions run with no argument.
 */
package com.ixvovo.ui.actionpanel;

import com.ixvovo.ui.Utility;
import com.ixvovo.ui.application.Action;
import com.ixvovo.ui.menu.MenuAction;
import com.ixvovo.ui.resources.Icons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class ActionElement extends JLabel implements MouseListener, AncestorListener {

  /**
   * The empty border is one pixel on each side, the same width as the default line border, so
   * switching borders on hover does not shift the text.
   */
  private static final Border NORMAL_BORDER = BorderFactory.createEmptyBorder(1, 1, 1, 1);
  private static final Border HIGHLIGHT_BORDER = BorderFactory.createLineBorder(Color.GRAY);

  private Action action;
  private boolean inside = false;
  private ActionPanel parent;

  public ActionElement(ActionPanel parent, Action action) {

    this.parent = parent;
    this.action = action;
    setIcon(Icons.BULLET);
    setText(action.getName());
    setToolTipText(action.getToolTip());

    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

    setBorder(NORMAL_BORDER);
    // The orange background only shows while the label is opaque, which happens only from
    // mouseEntered until mouseExited or ancestorRemoved.
    setBackground(Color.ORANGE);

    addMouseListener(this);
    addAncestorListener(this);
  }

  @Override
  public void mouseClicked(MouseEvent ev) {
    // not used
  }

  @Override
  public void mousePressed(MouseEvent ev) {
    // not used
  }

  @SuppressWarnings({"unchecked"})
  @Override
  public void mouseReleased(MouseEvent ev) {
    // A release counts only if the pointer is still over the label, so pressing here and dragging
    // off does nothing. Popup-trigger releases are skipped, so a context-menu gesture never runs
    // the action.
    if (inside) {
      if (!Utility.isPopupTrigger(ev)) {
        if (action instanceof MenuAction) {
          MenuAction menuAction = (MenuAction) action;
          // The context is whatever was last passed to the panel's setContext, and is null if it
          // was never set.
          menuAction.run(parent.getContext());
        } else {
          action.run();
        }
      }
    }
  }

  @Override
  public void mouseEntered(MouseEvent ev) {
    inside = true;
    setBorder(HIGHLIGHT_BORDER);
    setOpaque(true);
  }

  @Override
  public void mouseExited(MouseEvent ev) {
    inside = false;
    setBorder(NORMAL_BORDER);
    setOpaque(false);
  }

  // ---------- AncestorListener ---------------------------------------------

  @Override
  public void ancestorAdded(AncestorEvent ev) {
    // do nothing
  }

  @Override
  public void ancestorMoved(AncestorEvent ev) {
    // do nothing
  }

  @Override
  public void ancestorRemoved(AncestorEvent ev) {
    // A label removed while hovered may never receive mouseExited, so its highlight and inside
    // flag are cleared here as well.
    inside = false;
    setBorder(NORMAL_BORDER);
    setOpaque(false);
  }

}
