/*
 * Per-type converter contract: setObject binds a Java value to a statement parameter index, and
 * getObject reads a column by name.
 */
package com.valvabex.webframework.data.type;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public interface DataType
{
    public void setObject(PreparedStatement stmt, int index, Object value) throws
        SQLException;

    public Object getObject(ResultSet rs, String name) throws
        SQLException;
}
