/*
 * Binds and reads a Float through setFloat and getFloat.
 */
package com.valvabex.webframework.data.type;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class FloatDataType implements DataType
{
    public void setObject(PreparedStatement stmt, int index, Object value) throws
        SQLException
    {
        // Unboxing a null value throws NullPointerException.
        stmt.setFloat(index, ( (Float) value).floatValue());
    }

    public Object getObject(ResultSet rs, String name) throws
        SQLException
    {
        // SQL NULL comes back as 0.0f, because getFloat returns zero for it.
        return new Float(rs.getFloat(name));
    }
}
