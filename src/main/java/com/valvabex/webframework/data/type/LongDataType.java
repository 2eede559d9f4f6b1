/*
 * Binds and reads a Long through setLong and getLong.
 */
package com.valvabex.webframework.data.type;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class LongDataType implements DataType
{
    public void setObject(PreparedStatement stmt, int index, Object value) throws
        SQLException
    {
        // A null value throws NullPointerException when unboxed.
        stmt.setLong(index, ( (Long) value).longValue());
    }

    public Object getObject(ResultSet rs, String name) throws
        SQLException
    {
        // getLong returns 0 for SQL NULL, so a null column reads back as 0L.
        return new Long(rs.getLong(name));
    }
}
