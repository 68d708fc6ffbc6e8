package com.ixvovo.base.property;

/**
 * A dotted property such as Parent.Name: the first part is read from the object, the rest is
 * resolved against the runtime class of that value. A null step reads as null.
 */
final class CompositePropertyInfo implements PropertyInfo {

	private final String name;
	private final PropertyInfo head;
	private final String rest;

	public CompositePropertyInfo(Class clazz, String name) {
		this.name = name;
		int dot = name.indexOf('.');
		head = EntityInfo.getPropertyInfo(clazz, name.substring(0, dot));
		rest = name.substring(dot + 1);
	}

	private PropertyInfo tail(Object owner) {
		return EntityInfo.getPropertyInfo(owner.getClass(), rest);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setValue(Object self, Object value) {
		Object owner = head.getValue(self);
		tail(owner).setValue(owner, value);
	}

	@Override
	public Object getValue(Object self) {
		Object owner = head.getValue(self);
		return owner == null ? null : tail(owner).getValue(owner);
	}

	@Override
	public Class getType() {
		return EntityInfo.getPropertyInfo(head.getType(), rest).getType();
	}

	@Override
	public void setDecodedValue(Object self, Object value) {
		Object owner = head.getValue(self);
		tail(owner).setDecodedValue(owner, value);
	}

	@Override
	public Object getEncodedValue(Object self) {
		Object owner = head.getValue(self);
		return owner == null ? null : tail(owner).getEncodedValue(owner);
	}
}
