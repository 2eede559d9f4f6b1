/*
 * Binds and reads a Short through setShort and getShort.
 */
package com.valvabex.webframework.data.type;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ShortDataType implements DataType
{
    public void setObject(PreparedStatement stmt, int index, Object value) throws
        SQLException
    {
        // Unboxing a null value throws NullPointerException.
        stmt.setShort(index, ( (Short) value).shortValue());
    }

    public Object getObject(ResultSet rs, String name) throws
        SQLException
    {
        // A SQL NULL reads back as Short 0, because getShort returns zero for it.
        return new Short(rs.getShort(name));
    }
}
