/*
 * Builds INSERT, UPDATE, DELETE and SELECT strings with the dml command classes and runs them as
 * prepared statements on a MariaDB connection taken from system properties. Each test gets a new
 * connection and a temporary table, so every test starts with an empty table. The paging SQL of
 * MySql is run against five rows, while Oracle's paging SQL is only compared as text.
 */
package com.valvabex.webframework.data.dml;

import static org.junit.Assert.assertEquals;

import com.valvabex.webframework.data.provider.MySql;
import com.valvabex.webframework.data.provider.Oracle;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The commands' SQL and MySql's paging, run on MariaDB (-Djdbc.url, -Djdbc.user, -Djdbc.password).
 */
public class QueryCommandTest {
    private Connection conn;

    @Before
    public void open() throws Exception {
        // Each setting falls back to a local example database when its system property is absent.
        conn = DriverManager.getConnection(System.getProperty("jdbc.url", "jdbc:mariadb://127.0.0.1:3306/example"),
                System.getProperty("jdbc.user", "example"), System.getProperty("jdbc.password", "example"));
        // A temporary table exists only for this connection and disappears at close, so no cleanup
        // is needed; name defaults to none, which the keyless insert at 419 relies on.
        conn.createStatement().execute("create temporary table cmd (id int auto_increment primary key,"
                + " name varchar(20) default 'none', note varchar(20))");
    }

    @After
    public void close() throws Exception {
        conn.close();
    }

    /**
     * Binds values in order to the statement's ? placeholders, counting from 1, and returns the
     * number of rows changed.
     */
    private int run(String sql, Object[] values) throws Exception {
        PreparedStatement ps = conn.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            ps.setObject(i + 1, values[i]);
        }
        return ps.executeUpdate();
    }

    /**
     * Collects the first column of every row as strings, in the order the query returns them.
     */
    private List column(String sql) throws Exception {
        List list = new ArrayList();
        ResultSet rs = conn.createStatement().executeQuery(sql);
        while (rs.next()) {
            list.add(rs.getString(1));
        }
        return list;
    }

    @Test
    public void commandsRunOnMariaDb() throws Exception {
        // Two columns give two placeholders, filled with id and name at 417 for ids 1 to 5.
        String insert = new InsertCommand().setTableName("cmd").addColumns(new String[] {"id", "name"}).toStatementString();
        for (int i = 1; i <= 5; i++) {
            assertEquals(1, run(insert, new Object[] {new Integer(i), "n" + i}));
        }
        // With no columns the MySql insert binds nothing, so the row gets the next auto-increment
        // id, 6, and the name default none.
        assertEquals(1, run(new InsertCommand().setProvider(new MySql()).setTableName("cmd").toStatementString(), new Object[0]));
        String update = new UpdateCommand().setTableName("cmd").addColumns(new String[] {"name", "note"})
                .addWhereColumn(new String[] {"id", "name"}).toStatementString();
        // Placeholders follow set columns and then where columns: name=x, note=y, applied where
        // id=2 and name=n2.
        assertEquals(1, run(update, new Object[] {"x", "y", new Integer(2), "n2"}));
        String delete = new DeleteCommand().setTableName("cmd").addWhereColumn(new String[] {"id", "name"}).toStatementString();
        // Both where values must match, so only row 3 is deleted.
        assertEquals(1, run(delete, new Object[] {new Integer(3), "n3"}));
        // The remaining ids 1, 2, 4, 5 and 6 read n1, x (updated), n4, n5 and none.
        assertEquals(Arrays.asList(new String[] {"n1", "x", "n4", "n5", "none"}), column("select name from cmd order by id"));
        assertEquals("y", column("select note from cmd where id=2").get(0));
        // The condition is appended as given, so it carries its own leading where.
        assertEquals("y", column(new SelectCommand().setSelcolumn("note").setCondition(" where id=2").setTableName("cmd").toStatementString()).get(0));
        // The count is 5 because six rows were inserted and one was deleted.
        assertEquals("5", column(new SelectCommand().setSelcolumn("count(*)").setTableName("cmd").toStatementString()).get(0));
    }

    @Test
    public void mySqlPagesRows() throws Exception {
        conn.createStatement().execute("insert into cmd (id) values (1),(2),(3),(4),(5)");
        MySql mysql = new MySql();
        // Pages are numbered from 1: page 1 of size 2 gives ids 1 and 2, and page 3 of size 2
        // gives rows 5 and 6, of which only id 5 exists.
        assertEquals(Arrays.asList(new String[] {"1", "2"}), column(mysql.getPagingSelect("select id from cmd order by id", 1, 2)));
        assertEquals(Arrays.asList(new String[] {"5"}), column(mysql.getPagingSelect("select id from cmd order by id", 3, 2)));
    }

    @Test
    public void oracleWrapsPagesInRownum() {
        // Page 3 of size 10 keeps rows up to rownum 30 and then drops the first 20.
        assertEquals("select * from ( select row_.*, rownum rownum_ from ( select a from t ) row_ where rownum <= 30)"
                + " where rownum_ > 20", new Oracle().getPagingSelect("select a from t", 3, 10));
        // On page 1 there is nothing to skip, so the outer select and its rownum_ filter are left
        // out.
        assertEquals("select row_.*, rownum rownum_ from ( select a from t ) row_ where rownum <= 10",
                new Oracle().getPagingSelect("select a from t", 1, 10));
    }
}
