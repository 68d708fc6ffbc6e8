/*
 * Base for statements that take named column values through chainable put methods. Subclasses
 * choose how the date, time and property variants shape a value before it is quoted.
 */
package com.ixvovo.db.sql;

import com.ixvovo.base.model.Entity;

import java.util.Date;

public abstract class MutationStatement extends AbstractStatement
{
	public abstract MutationStatement put(String name, Object value);
	
	public abstract MutationStatement putDate(String name, Date value);

	public abstract MutationStatement putTime(String name, Date value);

	public abstract MutationStatement putDateTime(String name, Date value);

	public abstract MutationStatement putProperty(String name, Entity value, String property);
}
