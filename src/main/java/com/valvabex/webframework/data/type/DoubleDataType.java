/*
 * Binds and reads a Double through setDouble and getDouble.
 */
package com.valvabex.webframework.data.type;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DoubleDataType implements DataType
{
    public void setObject(PreparedStatement stmt, int index, Object value) throws
        SQLException
    {
        // A null value throws NullPointerException when unboxed.
        stmt.setDouble(index, ( (Double) value).doubleValue());
    }

    public Object getObject(ResultSet rs, String name) throws
        SQLException
    {
        // getDouble returns 0 for SQL NULL, so a null column reads back as 0.0, not null.
        return new Double(rs.getDouble(name));
    }
}
