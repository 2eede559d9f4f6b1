/*
 * Binds and reads a String unchanged with setString and getString; SQL NULL reads back as null.
 */
package com.valvabex.webframework.data.type;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class StringDataType implements DataType
{
    public void setObject(PreparedStatement stmt, int index, Object value) throws
        SQLException
    {
        // Non-String values throw ClassCastException.
        stmt.setString(index, (String) value);
    }

    public Object getObject(ResultSet rs, String name) throws
        SQLException
    {
        return rs.getString(name);
    }
}
