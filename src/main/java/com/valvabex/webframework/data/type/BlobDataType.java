/*
 * Oracle-specific mapping of byte arrays to BLOB columns. setObject streams the bytes into a
 * temporary BLOB on the statement's own connection and binds it, and getObject reads the whole
 * BLOB back into a byte array.
 */
package com.valvabex.webframework.data.type;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.sql.BLOB;

/**
 * Oracle Only
 */
public class BlobDataType implements DataType
{
    private BLOB getBLOBData(InputStream in, Connection conn) throws
        SQLException
    {
        BLOB blob = null;

        try
        {
            // The connection must be an OracleConnection; any other type throws ClassCastException
            // here, which the generic catch wraps in SQLException.
            blob = BLOB.createTemporary( (OracleConnection) conn, true,
                                        1);

            blob.open(1);

            OutputStream out = blob.getBinaryOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            // Copies in 1024-byte chunks: 2500 bytes take reads of 1024, 1024 and 452 before read
            // returns -1.
            while ( (len = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, len);
            }
            out.flush();

            out.close();
            blob.close();
        }
        catch (SQLException e)
        {
            // Frees the temporary BLOB on failure before rethrowing; it is null only if creation
            // itself failed.
            if (blob != null)
            {
                blob.freeTemporary();
            }
            throw e;
        }
        catch (Exception e)
        {
            if (blob != null)
            {
                blob.freeTemporary();
            }
            throw new SQLException(e);
        }

        return blob;
    }

    public void setObject(PreparedStatement stmt, int index, Object value) throws
        SQLException
    {
        byte[] bytes = (byte[])value;
        InputStream in = new ByteArrayInputStream(bytes);
        BLOB blob = getBLOBData(in, stmt.getConnection());
        try
        {
            in.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        stmt.setBlob(index, blob);
    }

    public Object getObject(ResultSet rs, String name) throws
        SQLException
    {
        Blob blobVal = rs.getBlob(name);
        if (blobVal == null)
        {
            return null;
        }
        // JDBC blob positions start at 1, so this takes every byte.
        return blobVal.getBytes(1l, (int)blobVal.length());
    }
}
