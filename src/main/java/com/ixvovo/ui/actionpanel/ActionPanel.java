/*
 * Builds a vertical stack of titled groups from a nested model. A string starts a new header
 * group, and actions, action classes and components go into the current group. Nested iterables
 * are flattened in place. Headers and the trailing filler share one GridBagLayout, with each
 * taking the next row from index. The context set here is what menu actions receive when their
 * element is clicked.
 */
package com.ixvovo.ui.actionpanel;

import com.ixvovo.base.model.Entity;
import com.ixvovo.ui.application.Action;
import com.ixvovo.ui.application.Actions;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ActionPanel extends JPanel {

  final static Color BORDER_TOP_COLOR = new Color(0xFA_FC_FF);
  final static Color BORDER_BOTTOM_COLOR = new Color(0xDB_DC_DE);

  final static Color HEADER_COLOR = new Color(0xEB_EC_EE);

  /**
   * Next free grid row. setModel does not reset it, so row numbers keep growing across models, and
   * only their order matters to the layout.
   */
  private int index = 0;
  private HeaderElement header;
  private Entity context;

  public ActionPanel() {
    setLayout(new GridBagLayout());
  }

  public void setModel(Iterable items) {
    removeAll();
    // Entries before the first header of the new model get a new default header.
    header = null;
    addList(items);

    GridBagConstraints c = new GridBagConstraints();
    // The trailing empty label has weighty 1 and takes all spare vertical space, which keeps the
    // groups pushed to the top.
    c.gridy = index++;
    c.weighty = 1;
    c.fill = GridBagConstraints.BOTH;
    add(new JLabel(""), c);

    validate();
    repaint();
  }

  private void addList(Iterable items) {
    if (items == null) {
      return;
    }
    for (Object obj : items) {
      // For a model of "Edit", an action class and a JButton, the string becomes a header and both
      // following entries go into its group. Any entry of another type throws with its class name.
      if (obj instanceof String) {
        addHeader((String) obj);
      } else if (obj instanceof Iterable) {
        addList((Iterable) obj);
      } else if (obj instanceof Class) {
        //noinspection unchecked
        addItem(Actions.get((Class) obj));
      } else if (obj instanceof Action) {
        addItem((Action) obj);
      } else if (obj instanceof JComponent) {
        addItem((JComponent) obj);
      } else {
        throw new RuntimeException("Invalid Type: " + obj.getClass());
      }
    }
  }

  private void addHeader(String value) {
    header = new HeaderElement(value);
    GridBagConstraints c = new GridBagConstraints();
    c.gridy = index++;
    c.weightx = 1;
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(0, 0, 8, 0);
    add(header, c);
  }

  protected void addItem(JComponent jComponent) {
    // Entries that come before any string get a default header named Items.
    if (header == null) {
      addHeader("Items");
    }
    header.addItem(jComponent, false);
  }

  protected void addItem(JComponent jComponent, boolean fill) {
    if (header == null) {
      addHeader("Items");
    }
    header.addItem(jComponent, fill);
  }

  @SuppressWarnings({"unchecked"})
  protected void addItem(Action action) {
    addItem(new ActionElement(this, action));
  }

  Entity getContext() {
    return context;
  }

  public void setContext(Entity context) {
    this.context = context;
  }

}
