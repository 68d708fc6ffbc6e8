package com.ixvovo.db.sql;

import com.ixvovo.base.model.Encodeable;
import com.ixvovo.base.model.Entity;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Statement for updating records in database.
 */
public class UpdateStatement extends MutationStatement {

    private Statement statement;
    private SqlTransaction transaction;

    /**
     * Stays null until the first put, so at least one put must come before where, print or run,
     * since they all use the SQL text begun there.
     */
    private StringBuilder out; 
    /**
     * Holds bound values in the same order as the "?" placeholders in out; entry i is sent as JDBC
     * parameter i + 1.
     */
    private List<Object> values = new ArrayList<Object>();
    private String table;
    private boolean where = false;

    protected UpdateStatement(String table, SqlTransaction transaction) {
        this.table = table;
        this.transaction = transaction;
    }

    @Override
    public UpdateStatement put(String name, Object value) {
        
        // The first column opens the UPDATE ... SET text; every later column is joined with a
        // comma.
        if (out == null) {
            out = new StringBuilder();
            out.append("UPDATE ");
            out.append(table);
            out.append(" SET ");
            out.append(name);
            out.append(" = ");
            bind(value);
        }
        else {
            out.append(",");
            out.append(name);
            out.append(" = ");
            bind(value);
        }
        
        return this;
    }

    /**
     * Values always go through a placeholder and never into the SQL text. Table and column names
     * are appended as given.
     */
    private void bind(Object value) {
        out.append("?");
        // Converted as InsertStatement quotes them: an entity by its id, an encodeable by its code.
        if (value instanceof Entity)
            value = ((Entity)value).getId();
        else if (value instanceof Encodeable)
            value = ((Encodeable)value).encode(value);
        values.add(value);
    }

    /**
     * A plain java.util.Date is narrowed to java.sql.Date, which keeps the date only. The java.sql
     * Date, Time and Timestamp subclasses pass through setObject with their own type. A null value
     * is sent as Types.NULL.
     */
    private static void setParameter(PreparedStatement prepared, int index, Object value) throws SQLException {
        if (value == null)
            prepared.setNull(index, Types.NULL);
        else if (value instanceof Date && !(value instanceof java.sql.Date) && !(value instanceof Time) && !(value instanceof Timestamp))
            prepared.setDate(index, new java.sql.Date(((Date)value).getTime()));
        else
            prepared.setObject(index, value);
    }

    @Override
    public MutationStatement putProperty(String name, Entity value, String property) {
        if (value == null)
            put(name, null);
        else 
            put(name, value.getPropertyInfo(property).getEncodedValue(value));
        return this;
    }

    @Override
    public UpdateStatement putDate(String name, Date value) {
        put(name, value);
        return this;
    }

    @Override
    public UpdateStatement putTime(String name, Date value) {
        // Wrapping as Time keeps setParameter from narrowing the value to a date-only
        // java.sql.Date.
        if (value != null)
            value = new Time(value.getTime());
        put(name, value);
        return this;
    }

    @Override
    public UpdateStatement putDateTime(String name, Date value) {
        // Wrapping as Timestamp keeps both the date and the time of day when bound.
        if (value != null)
            value = new Timestamp(value.getTime());
        put(name, value);
        return this;
    }

    /**
     * Apply where clause to this statement.
     *
     * @param name The column name.
     * @param value The value.
     * @return This, for fluency
     */
    public UpdateStatement where(String name, Object value) {
        // The first condition opens WHERE and later ones are joined with AND. Every condition is
        // an equality test.
        if (!where) {
            where = true;
            out.append(" WHERE ");
            out.append(name);
            out.append(" = ");
            bind(value);
        }
        else {
            out.append(" AND ");
            out.append(name);
            out.append(" = ");
            bind(value);
        }
        return this;
    }

    /**
     * Apply where clause to this statement.
     *
     * @param name The column name.
     * @param value The value.
     * @return This, for fluency
     */
    public UpdateStatement whereDate(String name, Date value) {
        where(name, value);
        return this;
    }

    /**
     * Apply where clause to this statement.
     *
     * @param name The column name.
     * @param value The value.
     * @return This, for fluency
     */
    public UpdateStatement whereTime(String name, Date value) {
        // Wrapped as Time for the same reason as in putTime.
        if (value != null)
            value = new Time(value.getTime());
        where(name, value);
        return this;
    }

    /**
     * Apply where clause to this statement.
     *
     * @param name The column name.
     * @param value The value.
     * @return This, for fluency
     */
    public UpdateStatement whereDateTime(String name, Date value) {
        if (value != null)
            value = new Timestamp(value.getTime());
        where(name, value);
        return this;
    }

    /**
     * Execute the statement.
     *
     * @return Number of rows affected.
     */
    public int run() {
        try {
            statement = transaction.getStatement();
            PreparedStatement prepared = statement.getConnection().prepareStatement(out.toString());
            try {
                // JDBC parameter indexes start at 1, so list index 0 binds to parameter 1.
                for (int i = 0; i < values.size(); i++)
                    setParameter(prepared, i + 1, values.get(i));
                return prepared.executeUpdate();
            }
            finally {
                // Closed in finally so the prepared statement is released even when binding or
                // executeUpdate throws.
                prepared.close();
            }
        }
        catch (Exception ex) {            
            // Checked SQL and other exceptions reach the caller unchecked, with the cause kept.
            throw new RuntimeException(ex);
        }
    }

    public UpdateStatement print() {
        System.out.println(out.toString());
        return this;
    }

}
