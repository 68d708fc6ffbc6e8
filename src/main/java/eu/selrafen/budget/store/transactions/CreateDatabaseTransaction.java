/*
 * Makes sure the database exists. It probes the Expense table, and when that probe fails it runs
 * the schema script and then seeds default tree entities from a text file. Both files are read
 * from the classpath first and from the working directory otherwise. In the defaults format, an
 * "@Type" line picks Product, Vendor or Account and restarts the hierarchy under a root
 * placeholder with id 1. A line of leading '=' characters gives the nesting depth followed by a
 * name. Each parsed item is saved through its own UpdateTransaction.
 */
package eu.selrafen.budget.store.transactions;

import eu.selrafen.budget.data.AbstractTreeEntity;
import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.data.Vendor;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.Stack;

public class CreateDatabaseTransaction extends AbstractTransaction
{	
	@Override
	protected Object run()
	{
		try
		{
			// Any SQLException from this probe, not only a missing table, is taken to mean an
			// uninitialized database.
			getStatement().execute("SELECT TOP 1 * FROM Expense");
		}
		catch (SQLException ex)
		{
			try
			{
				System.out.print("Database not found: Initializing Database...");
				// The whole script text goes to a single execute call, and the defaults are seeded
				// only after it succeeds.
				getStatement().execute(loadDatabase());
				loadDefaults();
				System.out.println("[OK]");
			}
			catch (SQLException ex2)
			{
				// Checked failures during initialization are rethrown unchecked, so the
				// transaction aborts instead of returning null.
				throw new RuntimeException(ex2);
			}
			catch (IOException ex2)
			{
				throw new RuntimeException(ex2);
			}
		}
		return null;
	}
	
	private String loadDatabase() throws IOException
	{
		StringBuilder out = new StringBuilder();
		InputStream in = getClass().getResourceAsStream("/Database.sql");
		if (in == null)
			in = new FileInputStream("Database.sql");
		try
		{
			// Reads byte by byte and casts each byte to a char, so only single-byte text comes
			// through unchanged.
			int c = in.read();
			while (c != -1)
			{
				out.append((char)c);
				c = in.read();
			}
		}
		finally
		{
			in.close();
		}
		return out.toString();
	}
	
	private void loadDefaults() throws IOException
	{
		BufferedReader in = null;
		InputStream resource = getClass().getResourceAsStream("/default.txt");
		if (resource != null)
			in = new BufferedReader(new InputStreamReader(resource));
		else
			in = new BufferedReader(new FileReader("default.txt"));
		String line;
		Class<? extends AbstractTreeEntity> clazz = null;
		int level = 1;
		AbstractTreeEntity last = null;
		Stack<AbstractTreeEntity> parents = new Stack<AbstractTreeEntity>();
		for (line = in.readLine(); line != null; line = in.readLine())
		{
			line = line.trim();
			if (line.startsWith("@"))
			{
				// A header line discards the previous section's hierarchy, so each type's tree
				// starts fresh.
				parents.clear();
				level = 1;
				last = null;
				// An unrecognized header keeps the previous clazz. If no type has been picked yet,
				// clazz is null, and the resulting exception is caught and printed below.
				if (line.equals("@Product"))
					clazz = Product.class;
				else if (line.equals("@Vendor"))
					clazz = Vendor.class;
				else if (line.equals("@Account"))
					clazz = Account.class;
				try
				{
					// The root placeholder is never saved. It only gives top-level items a parent
					// with id 1.
					AbstractTreeEntity parent = clazz.newInstance();
					parent.setId(1);
					parents.add(parent);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
			else if (line.startsWith("="))
			{
				// Counts the leading '=' characters. For example, "==Fruit" gives depth 2 and the
				// name "Fruit".
				int current = 0;
				while (line.charAt(current) == '=')
					current++;
				String name = line.substring(current);
				try
				{
					AbstractTreeEntity item = clazz.newInstance();
					item.setName(name);
					// Going deeper pushes the previous item, and going shallower pops one parent per
					// level climbed. For "=A", "==B", "===C" the parents are root, A, B.
					if (current > level && last != null)
						parents.push(last);
					else
						for (int i = current; i < level; i++)
							parents.pop();
					if (!parents.isEmpty())
						item.setParent(parents.peek());
					last = item;
					level = current;
					// Each item is saved right away, and a failure is printed while parsing
					// continues with the next line.
					new UpdateTransaction(item).execute();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
				
			}
		}
		in.close();
	}
}
