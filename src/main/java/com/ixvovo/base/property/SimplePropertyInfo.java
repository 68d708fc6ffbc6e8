/*
 * Resolves one non-dotted property of a class by reflection, then reads and writes it on any
 * instance. The constructor looks for a getter named get or is plus the name, falls back to a
 * field named with a lowercased first letter, then looks for a setter taking the resolved type. It
 * requires a Property annotation on the getter or field, or else on the setter, and instantiates
 * that annotation's encoder. The encoded and decoded accessors wrap the raw ones with that
 * encoder.
 */
package com.ixvovo.base.property;

import com.ixvovo.base.annotations.Property;
import com.ixvovo.base.model.Decodeable;
import com.ixvovo.base.util.Reflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class SimplePropertyInfo implements PropertyInfo {

	private Method readMethod;
	private Method writeMethod;
	private Field field;

	private Class type;
	private String name = "";
	private boolean isBoolean = false;

	private Decodeable encoder = null;

	public SimplePropertyInfo(Class clazz, String name) {
		this.name = name;

		Property meta = null;
		Class[] readParams = {};
		// get method first
		readMethod = Reflection.getMethod(clazz, "get" + name, readParams);
		if (readMethod == null) {
			// then "isXXX"
			readMethod = Reflection.getMethod(clazz, "is" + name, readParams);
		}

		if (readMethod == null) {
			// discover if is field
			String fieldName = Character.toLowerCase(name.charAt(0)) + name.substring(1);
			field = Reflection.getField(clazz, fieldName);
			if (field == null) {
				throw new RuntimeException("Missing Method: get" + name + " "
						+ fieldName + " " + clazz);
			}

			field.setAccessible(true);

			type = field.getType();
			meta = field.getAnnotation(Property.class);

		} else {
			type = readMethod.getReturnType();
			
			meta = readMethod.getAnnotation(Property.class);
		}
		
		Class[] writeParams = { type };
		
		writeMethod = Reflection.getMethod(clazz, "set" + name,	writeParams);
		if (meta == null && writeMethod != null) {
			meta = writeMethod.getAnnotation(Property.class);
		}
		
		// A field-backed property may lack a setter because field.set is used instead.
		if (writeMethod == null && field == null) {
			throw new RuntimeException("Missing Method: set" + name);
		}
		
		if (meta == null) {
			throw new RuntimeException("Missing annotation for property: " + name);
		}
		
		Class encoderClass = meta.encoder();
		
		try {
			// Any failure to instantiate the encoder, such as no accessible no-arg constructor,
			// falls back to identity without an error.
			encoder = (Decodeable) encoderClass.newInstance();
		} catch (Throwable ex) { // Default returns the same value
			encoder = new IdentityEncodeable();
		}
		
		isBoolean = type.equals(Boolean.class) || type.equals(boolean.class);
	}

	@Override
	public void setValue(Object self, Object value) {
		// e.g. 1 becomes true, while 0 or -1 becomes false.
		if (isBoolean && value instanceof Number) {
			value = ((Number) value).longValue() > 0 ? Boolean.TRUE
					: Boolean.FALSE;
		}
		try {
			if (writeMethod != null) {
				// A setter found at construction is used even when the property is read through a
				// field.
				writeMethod.invoke(self, value);
			} else {
				field.set(self, value);
			}
		} catch (InvocationTargetException ex) {
			// Each reflection failure prints the property name, then is rethrown unchecked.
			System.out.println("FIELD=> " + name);
			throw new RuntimeException(ex);
		} catch (IllegalAccessException ex) {
			System.out.println("FIELD=> " + name);
			throw new RuntimeException(ex);
		} catch (IllegalArgumentException ex) {
			System.out.println("FIELD=> " + name);
			throw new RuntimeException(ex);
		}
	}

	@Override
	public Object getValue(Object self) {
		try {
			Object[] params = {};
			if (readMethod != null) {
				return readMethod.invoke(self, params);
			} else {
				return field.get(self);
			}
		} catch (InvocationTargetException ex) {
			throw new RuntimeException(ex);
		} catch (IllegalAccessException ex) {
			throw new RuntimeException(ex);
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Class getType() {
		return type;
	}

	@Override
	public Object getEncodedValue(Object self) {
		return encoder.encode(getValue(self));
	}

	@Override
	public void setDecodedValue(Object self, Object value) {
		// Decoding runs first, so the number-to-boolean mapping in setValue applies to the decoded
		// value.
		setValue(self, encoder.decode(value));
	}

}
