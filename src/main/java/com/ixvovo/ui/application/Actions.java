/*
 * Caches one instance per action class, keyed by class name, and creates it on first request
 * through an accessible no-argument constructor. Construction failures are rethrown unchecked.
 */
package com.ixvovo.ui.application;

import java.util.HashMap;
import java.util.Map;

public final class Actions {

  private static Map<String, Action> actions = new HashMap<String, Action>();

  public static <T extends Action> T get(Class<T> type) {
    String key = type.getName();
    if (!actions.containsKey(key)) {
      try {
        T action = type.newInstance();
        actions.put(key, action);
        return action;
      } catch (IllegalAccessException ex) {
        throw new RuntimeException(ex);
      } catch (InstantiationException ex) {
        throw new RuntimeException(ex);
      }
    } else {
      //noinspection unchecked
      return (T) actions.get(key);
    }
  }
}
