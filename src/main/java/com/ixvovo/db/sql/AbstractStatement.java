/*
 * Writes Java values as SQL literals into a text buffer for the statement classes that extend it.
 * Null, numbers, strings, booleans, timestamps, times and dates each get their own form. An entity
 * is written as its id, and an encodeable value as the literal of its encoded form. Any other type
 * throws.
 */
package com.ixvovo.db.sql;

import com.ixvovo.base.model.Encodeable;
import com.ixvovo.base.model.Entity;

import java.sql.Time;
import java.sql.Timestamp;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AbstractStatement 
{
	private Format dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	private Format dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private Format timeFormat = new SimpleDateFormat("HH:mm:ss");
	
	protected void quote(StringBuilder out, Object value)
	{
		if (value == null)
			out.append("null");
		else if (value instanceof Entity)
			out.append(((Entity)value).getId());
		else if (value instanceof Number)
			out.append(value.toString());
		else if (value instanceof String)
		{
			String s = (String)value;
			out.append("'");
			char c;
			for (int i=0; i<s.length(); i++)
			{
				c = s.charAt(i);
				// Quotes and backslashes are both doubled, so it's a\b becomes 'it''s a\\b'.
				if (c == '\'')
				{
					out.append("'");
					out.append(c);
				}
				else if (c == '\\')
				{
					out.append("\\\\");
				}
				else 
				{
					out.append(c);
				}
			}
			out.append("'");
		}
		else if (value instanceof Boolean)
		{
			if (value.equals(Boolean.TRUE))
				out.append("1");
			else
				out.append("0");
			return;
		}
		else if (value instanceof Timestamp)
		{
			out.append("'");
			
			out.append(dateTimeFormat.format(value));
			out.append("'");
		}
		else if (value instanceof Time)
		{
			out.append("'");
			out.append(timeFormat.format(value));
			out.append("'");
		}
		else if (value instanceof Date)
		{
			out.append("'");
			out.append(dateFormat.format(value));
			out.append("'");
		}
		else if (value instanceof Encodeable)
		{
			quote(out, ((Encodeable)value).encode(value));
		}
		else
		{
			throw new RuntimeException("Invalid SQL type: " + value.getClass());
		}
	}
}
