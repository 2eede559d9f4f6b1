/*
 * Oracle-specific mapping of Strings to CLOB columns. setObject writes the string into a temporary
 * CLOB on the statement's connection and binds it, and getObject reads the full text back.
 */
package com.valvabex.webframework.data.type;

import java.io.Writer;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.sql.CLOB;

/**
 * oracle only
 */
public class ClobDataType implements DataType
{
    private CLOB getClOBData(String value, Connection conn) throws
        SQLException
    {
        CLOB clob = null;
        try
        {
            // Casting to OracleConnection throws ClassCastException on other connections, and the
            // generic catch turns it into SQLException.
            clob = CLOB.createTemporary( (OracleConnection) conn, true,
                                        1);

            clob.open(1);

            Writer out = clob.getCharacterOutputStream();

            // The whole string is written in one call. A null value throws NullPointerException
            // here; it is caught, the CLOB is freed and the error is wrapped.
            out.write(value);
            out.flush();

            out.close();

            clob.close();

        }
        catch (SQLException e)
        {
            if (clob != null)
            {
                clob.freeTemporary();
            }
            throw e;
        }
        catch (Exception e)
        {
            if (clob != null)
            {
                clob.freeTemporary();
            }
            throw new SQLException(e);
        }

        return clob;
    }

    public void setObject(PreparedStatement stmt, int index, Object value) throws
        SQLException
    {
        String strValue = (String)value;
        Connection conn = stmt.getConnection();
        CLOB clov = getClOBData(strValue, conn);
        stmt.setClob(index, clov);
    }

    public Object getObject(ResultSet rs, String name) throws
        SQLException
    {
        Clob clobVal = rs.getClob(name);
        if (clobVal == null)
        {
            return null;
        }
        // Positions start at 1, so this returns the entire text.
        return clobVal.getSubString(1l, (int)clobVal.length());
    }
}
