/*
 * Binds one value per DataType into a single MariaDB row with a prepared insert, reads the row
 * back, and checks that each type's getObject returns an equal value. Where a type stores a coded
 * form, the test also checks the raw column text. The blob and text columns are only read through
 * their types, while their values are bound with plain JDBC calls.
 */
package com.valvabex.webframework.data.type;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Time;
import java.sql.Timestamp;

import org.junit.Test;

/**
 * Each type bound and read back through JDBC on MariaDB (-Djdbc.url, -Djdbc.user, -Djdbc.password).
 */
public class DataTypeTest {

    @Test
    public void eachTypeRoundTrips() throws Exception {
        // Each row holds the column name, its SQL type, the DataType under test, the value, and
        // for some rows the text expected in the column.
        Object[][] cases = {
            {"bt", "char(1)", new BooleanDataType(), Boolean.TRUE, "T"},
            {"bf", "char(1)", new BooleanDataType(), Boolean.FALSE, "F"},
            {"yy", "char(1)", new YesNoDataType(), Boolean.TRUE, "Y"},
            {"yn", "char(1)", new YesNoDataType(), Boolean.FALSE, "N"},
            {"bd", "decimal(8,2)", new BigDecimalDataType(), new BigDecimal("12.34")},
            {"ty", "tinyint", new ByteDataType(), new Byte((byte) -7)},
            {"sh", "smallint", new ShortDataType(), new Short((short) 300)},
            {"it", "int", new IntegerDataType(), new Integer(70000)},
            {"lo", "bigint", new LongDataType(), new Long(5000000000L)},
            {"fl", "float", new FloatDataType(), new Float(1.5f)},
            {"db", "double", new DoubleDataType(), new Double(2.25)},
            {"st", "varchar(20)", new StringDataType(), "数据"},
            {"da", "date", new SqlDateDataType(), Date.valueOf("2024-03-05")},
            {"ti", "time", new SqlTimeDataType(), Time.valueOf("10:25:13")},
            {"ts", "datetime(3)", new SqlTimestampDataType(), Timestamp.valueOf("2024-03-05 10:25:13.5")},
        };
        // Each setting falls back to a local example database when its system property is absent.
        Connection conn = DriverManager.getConnection(System.getProperty("jdbc.url", "jdbc:mariadb://127.0.0.1:3306/example"),
                System.getProperty("jdbc.user", "example"), System.getProperty("jdbc.password", "example"));
        try {
            // bl and cl take the first two columns and placeholders, so case i binds at position i
            // + 3.
            StringBuffer create = new StringBuffer("create temporary table types (bl blob, cl text");
            StringBuffer insert = new StringBuffer("insert into types values (?, ?");
            for (int i = 0; i < cases.length; i++) {
                create.append(", ").append(cases[i][0]).append(' ').append(cases[i][1]);
                insert.append(", ?");
            }
            // The column list and the placeholder list grow together in the loop, so their counts
            // always match.
            conn.createStatement().execute(create.append(")").toString());
            PreparedStatement ps = conn.prepareStatement(insert.append(")").toString());
            // BlobDataType and ClobDataType bind through Oracle's own LOBs: only their reading runs here
            ps.setBytes(1, new byte[] {1, 2, 3});
            ps.setString(2, "text");
            for (int i = 0; i < cases.length; i++) {
                ((DataType) cases[i][2]).setObject(ps, i + 3, cases[i][3]);
            }
            ps.executeUpdate();
            ResultSet rs = conn.createStatement().executeQuery("select * from types");
            rs.next();
            assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) new BlobDataType().getObject(rs, "bl"));
            assertEquals("text", new ClobDataType().getObject(rs, "cl"));
            for (int i = 0; i < cases.length; i++) {
                String name = (String) cases[i][0];
                // Only the boolean rows have a fifth element: true and false stored as T/F or as
                // Y/N in a char(1) column.
                if (cases[i].length > 4) { // as stored
                    assertEquals(name, cases[i][4], rs.getString(name));
                }
                // The equality checks depend on the column types: decimal(8,2) keeps the scale of
                // 12.34, float holds 1.5 exactly, and datetime(3) keeps the .5 second of the
                // timestamp.
                assertEquals(name, cases[i][3], ((DataType) cases[i][2]).getObject(rs, name));
            }
        } finally {
            conn.close();
        }
    }
}
