/*
 * Binds and reads java.sql.Timestamp values directly; SQL NULL reads back as null.
 */
package com.valvabex.webframework.data.type;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class SqlTimestampDataType implements DataType
{
    public void setObject(PreparedStatement stmt, int index, Object value) throws
        SQLException
    {
        // A value that is not a java.sql.Timestamp throws ClassCastException.
        stmt.setTimestamp(index, (Timestamp) value);
    }

    public Object getObject(ResultSet rs, String name) throws
        SQLException
    {
        return rs.getTimestamp(name);
    }
}
