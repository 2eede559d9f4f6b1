/*
 * Binds and reads java.sql.Time values directly; SQL NULL reads back as null.
 */
package com.valvabex.webframework.data.type;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;

public class SqlTimeDataType implements DataType
{
    public void setObject(PreparedStatement stmt, int index,Object value) throws
        SQLException
    {
        // A value that is not a java.sql.Time throws ClassCastException.
        stmt.setTime(index, (Time) value);
    }

    public Object getObject(ResultSet rs, String name) throws
        SQLException
    {
        return rs.getTime(name);
    }
}
