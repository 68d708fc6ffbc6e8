/*
 * Collects panel entries in insertion order for ActionPanel.setModel. add returns this so calls
 * can be chained.
 */
package com.ixvovo.ui.actionpanel;

import com.ixvovo.ui.application.Actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActionModel implements Iterable {

  private List values = new ArrayList();

  @Override
  public Iterator iterator() {
    return values.iterator();
  }

  @SuppressWarnings({"unchecked"})
  public ActionModel add(Object object) {
    // A Class is replaced by its shared instance from Actions.get, and null arguments are dropped.
    if (object instanceof Class) {
      object = Actions.get((Class) object);
    }
    if (object != null) {
      values.add(object);
    }
    return this;
  }
}
