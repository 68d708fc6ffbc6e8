package com.ixvovo.base.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers that answer null instead of throwing where a member is absent.
 */
public final class Reflection {

	private Reflection() {
	}

	/** A public method, inherited ones included, or null. */
	public static Method getMethod(Class clazz, String name, Class[] types) {
		try {
			return clazz.getMethod(name, types);
		} catch (NoSuchMethodException ex) {
			return null;
		}
	}

	/** A field declared by the class or one of its superclasses, or null. */
	public static Field getField(Class clazz, String name) {
		for (Class type = clazz; type != null; type = type.getSuperclass()) {
			try {
				return type.getDeclaredField(name);
			} catch (NoSuchFieldException ex) {
				// look in the superclass
			}
		}
		return null;
	}

	public static Object newInstance(Class clazz, Object[] args, Class[] types) {
		try {
			return clazz.getConstructor(types).newInstance(args);
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
}
