/*
 * Caches PropertyInfo objects per class and property name, building a composite implementation for
 * dotted paths and a simple one otherwise, and also caches whether a lookup succeeds. Both caches
 * are copy-on-write: readers use the volatile map without locking, while writers copy it, add the
 * entry under a lock and swap the reference.
 */
package com.ixvovo.base.property;

import java.util.HashMap;
import java.util.Map;

public final class EntityInfo {
	
	private static Object lock = new Object();
	private static Object lockSearch = new Object();
	
	private static volatile Map<String, PropertyInfo> propertiesCache = new HashMap<String, PropertyInfo>();
	private static volatile Map<String, Boolean> searchCache = new HashMap<String, Boolean>();
	
	private EntityInfo(){
		
	}
	
	public static PropertyInfo getPropertyInfo(Class clazz, String name) {
		// Keys join the class's full name and the property name with '#'; the two branches differ
		// only in which implementation they build.
		if (name.indexOf('.') != -1) {
			String key = clazz.getName() + "#" + name;
			
			PropertyInfo property = propertiesCache.get(key);
			if (property == null) {
				property = new CompositePropertyInfo(clazz, name);
				
				addPropertyInfo(key, property);
				
				return property;
			} else {
				return property;
			}
		} else {
			String key = clazz.getName() + "#" + name;
			
			PropertyInfo property = propertiesCache.get(key);
			if (property == null) {
				property = new SimplePropertyInfo(clazz, name);
				
				addPropertyInfo(key, property);
				
				return property;
			} else {
				return property;
			}
		}
	}

	private static void addPropertyInfo(String key, PropertyInfo property) {
		synchronized (lock) {
			HashMap<String, PropertyInfo> map = new HashMap<String, PropertyInfo>(propertiesCache);
			map.put(key, property);
			map.put(key.toUpperCase(), property);

			propertiesCache = map;
		}
	}

	public static boolean hasPropertyInfo(Class clazz, String name) {
		String key = clazz.getName() + "#" + name;
		if (searchCache.containsKey(key)) {
			return searchCache.get(key);
		}

		// Any Throwable raised while building the info counts as not found, and that false is
		// cached too, so later calls skip the reflection.
		boolean found = true;
		try {
			getPropertyInfo(clazz, name);
		} catch (Throwable ex) {
			found = false;
		}
		synchronized (lockSearch) {
			HashMap<String, Boolean> map = new HashMap<String, Boolean>(searchCache);
			map.put(key, found);

			searchCache = map;
		}
		
		return found;
	}

}
