/*
 * Binds and reads java.sql.Date values directly; SQL NULL reads back as null.
 */
package com.valvabex.webframework.data.type;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SqlDateDataType implements DataType
{
    public void setObject(PreparedStatement stmt, int index, Object value) throws
        SQLException
    {
        // Any other value type, including java.util.Date, throws ClassCastException.
        stmt.setDate(index, (Date) value);
    }

    public Object getObject(ResultSet rs, String name) throws
        SQLException
    {
        return rs.getDate(name);
    }
}
