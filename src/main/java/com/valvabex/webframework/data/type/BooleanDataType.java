package com.valvabex.webframework.data.type;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stores a Boolean as the single-character string T or F.
 */
public class BooleanDataType implements DataType
{
    public void setObject(PreparedStatement stmt, int index, Object value) throws
        SQLException
    {
        // A null value throws NullPointerException when unboxed.
        boolean boolValue = ( (Boolean) value).booleanValue();

        if (boolValue)
        {
            stmt.setString(index, "T");
        }
        else
        {
            stmt.setString(index, "F");
        }

    }

    public Object getObject(ResultSet rs, String name) throws
        SQLException
    {

        String strValue = rs.getString(name);

        // Only an exact uppercase T reads as true; SQL NULL, lowercase t, F or any other text
        // reads as false.
        if ( (strValue != null) && (strValue.equals("T")) )
        {
            return new Boolean(true);
        }

        return new Boolean(false);
    }
}
