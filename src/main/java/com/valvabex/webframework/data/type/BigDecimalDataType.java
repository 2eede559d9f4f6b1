/*
 * Passes BigDecimal values straight to and from JDBC; getBigDecimal returns null for SQL NULL, so
 * a null column reads back as null.
 */
package com.valvabex.webframework.data.type;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class BigDecimalDataType implements DataType
{
    public void setObject(PreparedStatement stmt, int index, Object value) throws
        SQLException
    {
        // A value of any other type throws ClassCastException.
        stmt.setBigDecimal(index, (BigDecimal)value);
    }

    public Object getObject(ResultSet rs, String name) throws
        SQLException
    {
        return rs.getBigDecimal(name);
    }
}
