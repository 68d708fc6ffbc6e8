package com.ixvovo.base.model;

import com.ixvovo.base.property.EntityInfo;
import com.ixvovo.base.property.PropertyInfo;

import java.io.Serializable;

/** Base class for all entities classes
 */
public abstract class Entity implements Serializable {
	
	abstract public long getId();
	
	public boolean isNew() {
		// An id of zero or below, such as 0 or -1, marks the entity as new.
		return this.getId() <= 0;
	}
	
	@Override
	public boolean equals(Object value) {
		if (value instanceof Entity) {
			Entity v = (Entity) value;
			// Unsaved entities have no id yet: each is equal only to itself.
			if (this.isNew() || v.isNew()) {
				return this == v;
			}
			// Needs the same id and the exact same class, so a subclass instance with an equal id
			// is not equal.
			return this.getId() == v.getId() && this.getClass().equals(v.getClass());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// The class name hash plus the id, cut to int, so large ids can collide.
		return (int) (this.getClass().getName().hashCode() + this.getId());
	}

	/** Get property info for property of the entity
	 * @param name friendly name
	 * @return property info
	 */
	public PropertyInfo getPropertyInfo(String name) {
		return EntityInfo.getPropertyInfo(this.getClass(), name);
	}

	/** Check if a property info for property of the entity exists
	 * @param name friendly name
	 * @return true if property info found
	 */
	public boolean hasPropertyInfo(String name) {
		return EntityInfo.hasPropertyInfo(this.getClass(), name);
	}
	
	public static PropertyInfo getPropertyInfo(Class clazz, String name) {
		return EntityInfo.getPropertyInfo(clazz, name);
	}

}
