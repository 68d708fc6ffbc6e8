/*
 * Reflective accessor for one named property, read and written raw or through an encoder.
 */
package com.ixvovo.base.property;

public interface PropertyInfo {
	
	String getName();

	void setValue(Object self, Object value);

	Object getValue(Object self);

	Class getType();
	
	void setDecodedValue(Object self, Object value);

	Object getEncodedValue(Object self);

}
