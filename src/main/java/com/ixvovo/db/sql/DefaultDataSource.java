/*
 * Supplies pooled JDBC connections for one connection string. The constructor picks a driver class
 * from the string's prefix and loads it. getConnection returns a wrapper over a pool of at most 20
 * connections, each opened through DriverManager by the inner factory. The other DataSource
 * methods return fixed values or do nothing.
 */
package com.ixvovo.db.sql;

import com.ixvovo.base.model.Factory;
import com.ixvovo.base.util.DefaultPool;
import com.ixvovo.db.Configuration;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.sql.DataSource;

public class DefaultDataSource implements DataSource
{
	private DefaultPool<Connection> pool;
	private String connectionString;
	
	private class ConnectionFactory implements Factory<Connection>
	{
		@Override
		public Connection create()
		{
			try
			{
				return DriverManager.getConnection(connectionString);
			}
			catch (Exception ex)
			{
				throw new RuntimeException(ex);
			}
		}
	}
	
	public DefaultDataSource(String connectionString)
	{
		// With min 0 the pool opens no connection now. The factory only reads connectionString,
		// which is set on the next line, when the first connection is needed.
		pool = new DefaultPool<Connection>(0,20, new ConnectionFactory());
		this.connectionString = connectionString;
		String name;
		
		if (connectionString.startsWith("jdbc:inetdae7a:"))
		{
			name = "com.inet.tds.TdsDriver";
		}
		else if (connectionString.startsWith("jdbc:odbc:"))
		{
			name = "sun.jdbc.odbc.JdbcOdbcDriver";
		}
		else if (connectionString.startsWith("jdbc:microsoft:"))
		{
			name = "com.microsoft.jdbc.sqlserver.SQLServerDriver";
		}
		else if (connectionString.startsWith("jdbc:jtds:"))
		{
			name = "net.sourceforge.jtds.jdbc.Driver";
		}
		else if (connectionString.startsWith("jdbc:hsqldb:"))
		{
			name = "org.hsqldb.jdbcDriver";
			// The shared configuration is changed here, so later inserts fetch their id with CALL
			// IDENTITY() instead of generated keys.
			Configuration.INSTANCE.setUseKeys(false);
		}
		else if (connectionString.startsWith("jdbc:mysql:"))
		{
			name = "com.mysql.jdbc.Driver";
		}
		else
		{
			throw new RuntimeException("Unknown Database Driver: " + connectionString);
		}
		
		try
		{
			// Loading the class lets the driver register with DriverManager; any failure,
			// including a driver not on the class path, becomes a RuntimeException.
			Class.forName(name).newInstance();
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	
	
	@Override	
	public Connection getConnection() 
	{
		return new SimpleConnectionWrapper(pool);
	}

	@Override
	public Connection getConnection(String username, String password) throws SQLException
	{
		// The credentials are ignored; every connection uses the connection string.
		return getConnection();
	}

	@Override
	public PrintWriter getLogWriter() throws SQLException 
	{
		return null;
	}

	@Override
	public int getLoginTimeout() throws SQLException 
	{
		return 0;
	}

	@Override
	public void setLogWriter(PrintWriter out) throws SQLException 
	{
		
	}

	@Override
	public void setLoginTimeout(int timeout) throws SQLException 
	{
		
	}



	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException 
	{
		return false;
	}



	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		return null;
	}

	@Override
	public java.util.logging.Logger getParentLogger()
	{
		return java.util.logging.Logger.getLogger(getClass().getName());
	}
}
