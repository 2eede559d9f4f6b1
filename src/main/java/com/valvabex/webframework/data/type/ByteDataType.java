/*
 * Binds and reads a Byte through setByte and getByte.
 */
package com.valvabex.webframework.data.type;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ByteDataType implements DataType
{
    public void setObject(PreparedStatement stmt, int index, Object value) throws
        SQLException
    {
        stmt.setByte(index, ( (Byte) value).byteValue());
    }

    public Object getObject(ResultSet rs, String name) throws
        SQLException
    {
        // getByte returns 0 for SQL NULL, so a null column reads back as Byte 0, never null.
        return new Byte(rs.getByte(name));
    }
}
