/*
 * Keeps one shared instance per class, keyed by class name and made on first request through the
 * no-argument constructor. Later calls return that same object.
 */
package com.ixvovo.ui.application;

import java.util.HashMap;
import java.util.Map;

public final class Singleton {

  private static Map<String, Object> values = new HashMap<String, Object>();

  @SuppressWarnings({"UncheckedCatch", "unchecked"})
  public static <T> T get(Class<T> type) {
    String key = type.getName();
    if (values.containsKey(key)) {
      return (T) values.get(key);
    } else {
      try {
        T value = type.newInstance();
        values.put(key, value);
        return value;
      } catch (Exception ex) {
        throw new RuntimeException(ex);
      }
    }
  }

}
