/*
 * Caches one menu per menu class, keyed by class name and created on first request through its
 * no-argument constructor. Any failure while creating it is rethrown as a RuntimeException.
 */
package com.ixvovo.ui.application;

import com.ixvovo.ui.menu.Menu;

import java.util.HashMap;
import java.util.Map;

public final class Menus {

  private static Map<String, Menu> menus = new HashMap<String, Menu>();

  @SuppressWarnings({"UncheckedCatch"})
  public static <T, U extends Menu<T>> U get(Class<U> type) {
    String key = type.getName();
    if (menus.containsKey(key)) {
      //noinspection unchecked
      return (U) menus.get(key);
    } else {
      try {
        U menu = type.newInstance();
        menus.put(key, menu);
        return menu;
      } catch (Exception ex) {
        throw new RuntimeException(ex);
      }
    }
  }

}
