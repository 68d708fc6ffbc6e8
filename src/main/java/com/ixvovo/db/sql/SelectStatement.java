/*
 * Builds a query as SQL text through chained calls and runs it on the owning transaction's current
 * statement. Text, column lists, literals, IN lists and date ranges all append to one buffer. The
 * run methods fill new instances by matching column labels to properties, feed rows to a Builder,
 * or read one entity, value or long. Each one takes the statement from the transaction when it is
 * called, so that transaction must be executing.
 */
package com.ixvovo.db.sql;

import com.ixvovo.base.model.Entity;
import com.ixvovo.base.model.Paging;
import com.ixvovo.base.model.PagingList;
import com.ixvovo.base.model.Period;
import com.ixvovo.base.property.PropertyInfo;
import com.ixvovo.db.Builder;
import com.ixvovo.db.ValueTransformer;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Auxiliary class for building SQL Select statements
 */
public class SelectStatement extends AbstractStatement
{	
	private SqlTransaction transaction;
	private StringBuilder out = new StringBuilder();
	private Statement statement;
	/**
	 * True after a column, so the next column gets a leading comma; append resets it.
	 */
	private boolean columnComma = false;
	/**
	 * Set by the first addTerm so that later calls write their own text instead of WHERE.
	 */
	private boolean hasTerm = false;
	
	public SelectStatement(SqlTransaction transaction)
	{
		this.transaction = transaction;
	}
	
	public SelectStatement append(String text)
	{
		out.append(" ");
		out.append(text);
		out.append(" ");
		columnComma = false;
		return this;
	}
	
	public SelectStatement print()
	{
		System.out.println(out.toString());
		return this;
	}
		
	public SelectStatement column(String name)
	{
		column(name, name);
		return this;
	}
	
	/**
	 * For example, append("SELECT").column("id").column("t.name", "name") gives SELECT id AS "id"
	 * , t.name AS "name", with extra spaces.
	 */
	public SelectStatement column(String name, String alias)
	{
		if (columnComma)
			out.append(",");
		
		out.append(" ");
		out.append(name);
		out.append(" AS \"");
		out.append(alias);
		out.append("\" ");
		
		columnComma = true;
		return this;
	}
	
	public SelectStatement as(String name)
	{
		out.append(" AS \"");
		out.append(name);
		out.append("\" ");
		return this;
	}


	
	public SelectStatement put(Object value)
	{
		quote(out, value);
		return this;
	}
	
	
	
	/**
	 * A null list adds nothing, and an empty one adds FALSE so no row matches. Otherwise the
	 * values are quoted and comma-separated, as in id IN (1,2,3).
	 */
	public SelectStatement in(String key, List values)
	{
		if (values == null)
			return this;
		
		if (values.isEmpty())
		{
			out.append(" FALSE ");
			return this;
		}
		
		out.append(key);
		out.append(" IN (");
		
		boolean first = true;
		
		for (Object value : values)
		{
			if (first)
				first = false;
			else
				out.append(",");
			
			quote(out, value);
		}
		
		out.append(")");
		return this;
	}
	
	
	/**
	 * Writes a bound for each end that is set, for example key >= start AND key <= end, or just
	 * one of these. The period itself must not be null.
	 */
	public SelectStatement put(String key, Period value)
	{
		boolean and = false;
		if (value.getStart() != null)
		{
			append(key);
			append(">=");
			put(value.getStart());
			
			and = true;
		}
		
		if (value.getEnd() != null)
		{
			if (and)
				append("AND");
			
			append(key);
			append("<=");
			put(value.getEnd());
		
		}
		// A period open at both ends selects every row.
		else if (!and)
			append("1 = 1");
		
		return this;
	}
	
	/**
	 * The first call writes WHERE and ignores text, and later calls write text, so the caller
	 * appends each condition after calling.
	 */
	public void addTerm(String text)
	{
		if (hasTerm)
			append(text);
		else
			append("WHERE");
		hasTerm = true;
	}
	
	private ResultSet runQuery() throws SQLException
	{
		return statement.executeQuery(out.toString());
	}

	public final <T> PagingList<T> run(Class<T> clazz, Paging paging)
	{
		return run(clazz, paging, -1);
	}

	/**
	 * @param total the known total, or a negative value to query FOUND_ROWS()
	 */
	public final <T> PagingList<T> run(Class<T> clazz, Paging paging, int total)
	{
		ArrayList<T> values = new ArrayList<T>();
		// The paging's limit text is appended before the query runs. Without paging, no total is
		// set.
		if (paging != null)
			append(paging.getLimit());
		run(clazz, values);
		if (paging != null)
		{
			// A negative total, as passed by the two-argument run, is replaced by FOUND_ROWS()
			// from a second query on the same transaction.
			if (total >= 0)
				paging.setTotal(total);
			else
				paging.setTotal((int)new SelectStatement(transaction).append("SELECT FOUND_ROWS()").runLong());
		}
		
		return new PagingList<T>(values, paging);
	}

	public final <T> List<T> run(Class<T> clazz)
	{
		ArrayList<T> values = new ArrayList<T>();
		run(clazz, values);
		return values;
	}

	public final <T> List<T> run(Class<T> clazz, ValueTransformer transformer)
	{
		ArrayList<T> values = new ArrayList<T>();
		run(clazz, values, transformer);
		return values;
	}
	
	public final <T> Collection<T> run(Class<T> clazz, Collection<T> values)
	{
		return run(clazz, values, null);
	}
	
	/**
	 * Each row becomes a new instance made with the no-argument constructor. The property for each
	 * column label is looked up once, before any row is read.
	 */
	public final <T> Collection<T> run(Class<T> clazz, Collection<T> values, ValueTransformer transformer)
	{		
		try
		{
			statement = transaction.getStatement();				
			ResultSet rs = runQuery();
			ResultSetMetaData rsm = rs.getMetaData();
			int count = rsm.getColumnCount();
			
			// Sized count + 1 so index i matches the 1-based JDBC column number; slot 0 stays
			// empty.
			PropertyInfo[] properties = new PropertyInfo[count + 1];
						
			String label;
			// columns whose label starts with "_" are not mapped to properties
			for (int i=1; i<=count; i++)
			{				
				label = rsm.getColumnLabel(i);
				if (!label.startsWith("_"))
					properties[i] = Entity.getPropertyInfo(clazz, label);
			}
			T self;
			Object value;
			
			while (rs.next())
			{
				self = clazz.newInstance();
				for (int i=1; i<=count; i++)
				{		
					if (properties[i] != null)
					{
						value = rs.getObject(i);
						// The transformer gets the property name and raw value. A null result,
						// like a SQL null, leaves the property unset.
						if (transformer != null)
							value = transformer.valueOf(properties[i].getName(), value);
						if (value != null)
							properties[i].setDecodedValue(self, value);
					}
				}	
				
				values.add(self);
			}
			
			rs.close();
			return values;
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Run Statement as a Builder
	 * @param builder - The builder used for building results
	 */
	public final void run(Builder builder)
	{
		try
		{
			statement = transaction.getStatement();			
			ResultSet rs = runQuery();
			ResultSetMetaData rsm = rs.getMetaData();
			int count = rsm.getColumnCount();
			
			String[] properties = new String[count + 1];
			
			for (int i=1; i<=count; i++)
			{
				properties[i] = rsm.getColumnLabel(i);
			}
			
			Object value;		
			
			while (rs.next())
			{		
				// Each row is passed between begin and commit, and every column is passed, null
				// values and labels starting with _ included.
				builder.begin();
				for (int i=1; i<=count; i++)
				{		
					value = rs.getObject(i);
					builder.set(properties[i], value);
				}
				builder.commit();
			}
			
			rs.close();
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Reads only the first row, or returns null when there is none. Unlike run, it looks up every
	 * column label and skips none.
	 */
	public final <T extends Entity> T runEntity(Class<T> clazz)
	{
		try
		{
			statement = transaction.getStatement();				
			ResultSet rs = runQuery();
			ResultSetMetaData rsm = rs.getMetaData();
			int count = rsm.getColumnCount();
			
			PropertyInfo[] properties = new PropertyInfo[count + 1];
			
			for (int i=1; i<=count; i++)
			{
				properties[i] = Entity.getPropertyInfo(clazz, rsm.getColumnLabel(i));
			}
			T self = null;
			Object value;
			
			if (rs.next())
			{
				self = clazz.newInstance();
				for (int i=1; i<=count; i++)
				{		
					value = rs.getObject(i);
					if (value != null)
						properties[i].setDecodedValue(self, value);
				}		

			}
			
			rs.close();
			return self;
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Returns the first column of the first row, or null if there are no rows. The cast is
	 * unchecked, so a wrong type fails where the caller uses the result.
	 */
	@SuppressWarnings("unchecked")
	public final <T> T runValue(Class<T> clazz)
	{
		try
		{
			statement = transaction.getStatement();				
			ResultSet rs = runQuery();
			
			Object value = null;
			
			if (rs.next())
			{
				value = rs.getObject(1);
			}
			
			rs.close();
			return (T)value;
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Returns 0 both when there are no rows and, as getLong does, when the value is SQL null.
	 */
	public final long runLong()
	{
		try
		{
			statement = transaction.getStatement();				
			ResultSet rs = runQuery();
			
			long value = 0;
			
			if (rs.next())
			{
				value = rs.getLong(1);
			}
			
			rs.close();
			return value;
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}
	
	public final void runStatement()
	{
		try
		{
			statement = transaction.getStatement();				
			statement.execute(out.toString());
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
		
	}
}
