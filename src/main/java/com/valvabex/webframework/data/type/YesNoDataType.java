/*
 * Stores a Boolean as the single-character string Y or N.
 */
package com.valvabex.webframework.data.type;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class YesNoDataType implements DataType
{
    public void setObject(PreparedStatement stmt, int index, Object value) throws
        SQLException
    {
        // Unboxing a null value throws NullPointerException.
        boolean boolValue = ( (Boolean) value).booleanValue();

        if (boolValue)
        {
            stmt.setString(index, "Y");
        }
        else
        {
            stmt.setString(index, "N");
        }

    }

    public Object getObject(ResultSet rs, String name) throws
        SQLException
    {
        String strValue = rs.getString(name);
        // Only an exact uppercase Y is true; SQL NULL, lowercase y, N or anything else reads as
        // false, so a stored NULL becomes false.
        if ( (strValue != null) && (strValue.equals("Y")))
        {
            return new Boolean(true);
        }
        return new Boolean(false);
    }
}
