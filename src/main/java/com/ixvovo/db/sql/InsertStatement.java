/*
 * Builds one INSERT statement from put calls and runs it on the transaction's current statement,
 * returning the generated id. Column names and quoted values grow in two separate buffers that run
 * joins. putTime and putDateTime wrap the value as Time or Timestamp so it is quoted with the
 * matching format.
 */
package com.ixvovo.db.sql;

import com.ixvovo.base.model.Entity;
import com.ixvovo.db.Configuration;

import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

public class InsertStatement extends MutationStatement
{
	private SqlTransaction transaction;
	private StringBuilder out, vout;
	private String table;
	private Statement statement;
		
	protected InsertStatement(String table, SqlTransaction transaction)
	{
		this.table = table;
		this.transaction = transaction;
	}
	
	@Override
	public InsertStatement put(String name, Object value)
	{
		// The first put opens both lists, so run needs at least one put before it. For example,
		// put("a", 1) then put("b", "x") on table t makes run send INSERT INTO t(a,b) VALUES
		// (1,'x');.
		if (out == null)
		{
			out = new StringBuilder();
			vout = new StringBuilder();
			out.append("INSERT INTO ");
			out.append(table);
			out.append("(");
			vout.append(" VALUES (");
			out.append(name);
			quote(vout, value);
		}
		else
		{
			out.append(",");
			vout.append(",");
			out.append(name);
			quote(vout, value);
		}
		return this;
	}
		
	@Override
	public MutationStatement putProperty(String name, Entity value, String property)
	{
		if (value == null)
			put(name, null);
		else
			put(name, value.getPropertyInfo(property).getEncodedValue(value));
		return this;
	}

	@Override
	public InsertStatement putDate(String name, Date value)
	{		
		put(name, value);
		return this;
	}

	@Override
	public InsertStatement putTime(String name, Date value)
	{
		if (value != null)
			value = new Time(value.getTime());
		put(name, value);
		return this;
	}

	@Override
	public InsertStatement putDateTime(String name, Date value)
	{
		if (value != null)
			value = new Timestamp(value.getTime());
		put(name, value);
		return this;
	}	
	
	/**
	 * @return the generated id, or -1 if none was returned
	 */
	public long run()
	{
		out.append(")");
		// With keys off, the id comes from the result of the appended CALL IDENTITY() rather than
		// getGeneratedKeys. Either way the first column of the first row is read, and -1 is kept
		// when no row comes back.
		if (Configuration.INSTANCE.canUseKeys())
			vout.append(");");
		else
			vout.append("); CALL IDENTITY()");
		
		out.append(vout.toString());
		
		try
		{
			statement = transaction.getStatement();
			long id = -1;
			if (Configuration.INSTANCE.canUseKeys())
				statement.execute(out.toString(), Statement.RETURN_GENERATED_KEYS);
			else
				statement.execute(out.toString());
			ResultSet rs;
			if (Configuration.INSTANCE.canUseKeys())
			{
				rs = statement.getGeneratedKeys();
			}
			else
			{
				rs = statement.getResultSet();
			}
			if (rs.next())
			{
				id = rs.getLong(1);
			}
			rs.close();
			return id;
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}
}
