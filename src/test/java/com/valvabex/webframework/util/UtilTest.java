/*
 * Checks the util helpers against fixed inputs: hex and text conversion, joining and splitting,
 * date fields and rollover, XML and file storage, iteration over many source kinds, tag URL and
 * form helpers, and machine ids. Most tests need only the JVM and a temporary folder. The iterator
 * test also needs a reachable JDBC database, the file test reads Linux's /proc, and the tag test
 * fakes the servlet objects with proxies.
 */
package com.valvabex.webframework.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valvabex.example.HelloForm;
import com.valvabex.webframework.core.exception.NotsuportedIteratorException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.NetworkInterface;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import net.sf.cglib.proxy.Enhancer;
import net.sf.cglib.proxy.MethodInterceptor;
import org.apache.commons.beanutils.DynaBean;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.config.impl.ModuleConfigImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The utilities' rules that the library's jobs rest on.
 */
public class UtilTest {
    /**
     * Gives each test a fresh folder that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void convertReadsAndWritesHex() {
        // Hex is read in either case, but written in upper case with no padding: 255 gives FF and
        // 0 gives 0.
        assertEquals(31, Convert.convertHexToLong("1f"));
        assertEquals(0xABCDEFL, Convert.convertHexToLong("AbCdEf"));
        assertEquals("FF", Convert.convertLongToHex(255));
        assertEquals("0", Convert.convertLongToHex(0));
        try {
            // A non-hex digit makes the whole call throw instead of returning the value read so
            // far.
            Convert.convertHexToLong("1G");
            fail();
        } catch (IllegalArgumentException e) {
        }
        // toInt yields 0 for text with a leading space, toBoolean accepts upper-case TRUE, and the
        // char n is false.
        assertEquals(0, Convert.toInt(" 5"));
        assertTrue(Convert.toBoolean("TRUE"));
        assertFalse(Convert.toBoolean('n'));
    }

    @Test
    public void stringUtilJoinsAndSplits() {
        // A null element is written as the text null, and an empty array joins to the empty
        // string.
        assertEquals("a,null,c", StringUtil.join(new Object[] {"a", null, "c"}, ","));
        assertEquals("", StringUtil.join(new Object[0], ","));
        assertEquals("a-b", StringUtil.join(Arrays.asList(new String[] {"a", "b"}), "-"));
        Map map = new LinkedHashMap();
        map.put("a", "1");
        map.put("b", "2");
        // A map joins its values, not its keys, in iteration order, which the LinkedHashMap keeps
        // as insertion order.
        assertEquals("1+2", StringUtil.join(map, "+"));
        // joinAttribute writes the separator before every key=value pair, so the result starts
        // with it.
        assertEquals(" and a=1 and b=2", StringUtil.joinAttribute(map, " and "));
        // Empty pieces are dropped, including the one after a trailing comma: a,,b, gives two
        // parts and the empty string gives none.
        assertArrayEquals(new String[] {"a", "b"}, StringUtil.split("a,,b,", ','));
        assertEquals(0, StringUtil.split("", ',').length);
    }

    @Test
    public void timeUtilReadsFieldsAndSteps() {
        // Fields are read from yyyy-MM-dd text, with or without a time and fractional seconds; a
        // slash-separated date is rejected.
        assertEquals(2024, TimeUtil.getYear("2024-03-05 10:25:13"));
        assertEquals(3, TimeUtil.getMonth("2024-03-05"));
        assertEquals(5, TimeUtil.getDate("2024-03-05"));
        assertEquals(10, TimeUtil.getHour("2024-03-05 10:25:13.5"));
        try {
            TimeUtil.getMonth("2024/03/05");
            fail();
        } catch (IllegalArgumentException e) {
        }
        // From 2024-12-31 23:25:13.5, each getNext method returns the start of the next unit.
        // Since this is the year's last hour, all four land on 2025-01-01 00:00.
        long t = Timestamp.valueOf("2024-12-31 23:25:13.5").getTime();
        assertEquals(Timestamp.valueOf("2025-01-01 00:00:00").getTime(), TimeUtil.getNextHour(t));
        assertEquals(Timestamp.valueOf("2025-01-01 00:00:00").getTime(), TimeUtil.getNextDay(t));
        assertEquals(Timestamp.valueOf("2025-01-01 00:00:00").getTime(), TimeUtil.getNextMonth(t));
        assertEquals(Timestamp.valueOf("2025-01-01 00:00:00").getTime(), TimeUtil.getNextYear(t));
        // getNextMonth gives the first of the following month, not the same day a month on: 31
        // March becomes 1 April at midnight.
        assertEquals(Timestamp.valueOf("2024-04-01 00:00:00").getTime(),
                TimeUtil.getNextMonth(Timestamp.valueOf("2024-03-31 12:00:00").getTime()));
        // Century years are leap only when divisible by 400.
        assertTrue(TimeUtil.isLeapYear(2000));
        assertFalse(TimeUtil.isLeapYear(1900));
    }

    @Test
    public void xmlUtilSavesAndLoadsBeans() throws Exception {
        PropertyValue a = new PropertyValue();
        a.setName("a");
        a.setValue("数据");
        PropertyValue b = new PropertyValue();
        b.setName("b");
        // The sub folder does not exist yet, so save is expected to create it.
        String path = tmp.getRoot() + "/sub/values.xml"; // declared and written as GBK
        XmlUtil.save(path, Arrays.asList(new PropertyValue[] {a, b}), PropertyValue.class);
        // Loading one object from a file of two gives the first bean, with its non-ASCII value
        // intact.
        assertEquals("数据", ((PropertyValue) XmlUtil.loadObject(path, PropertyValue.class)).getValue());
        assertEquals(2, XmlUtil.loadList(path, PropertyValue.class).size());
        // loadMap keys beans by their name property, and b's unset value comes back as the empty
        // string.
        assertEquals("", ((PropertyValue) XmlUtil.loadMap(path, PropertyValue.class, "name").get("b")).getValue());
        try {
            XmlUtil.save(tmp.getRoot() + "/sub", a); // a folder's name
            fail();
        } catch (RuntimeException e) {
        }
    }

    @Test
    public void fileUtilSavesReadsListsAndDeletes() throws Exception {
        File dir = new File(tmp.getRoot(), "d");
        // save creates the missing d and d/b folders and returns true.
        assertTrue(FileUtil.save(dir + "/b/x.txt", "text".getBytes()));
        assertTrue(FileUtil.save(dir + "/a.txt", "a".getBytes()));
        assertEquals("text", FileUtil.readText(new File(dir, "b/x.txt")));
        assertEquals("a.txt", FileUtil.listFiles(dir)[0].getName());
        assertEquals("b", FileUtil.listDirectorys(dir)[0].getName());
        // Each entry under /proc/self/fd links to a file this process holds open. So if none
        // resolves to x.txt, readText released it; this check needs Linux.
        File read = new File(dir, "b/x.txt").getCanonicalFile(); // and closed again
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(read.equals(fd.getCanonicalFile()));
        }
        FileUtil.saveObject(dir + "/o.ser", "obj");
        assertEquals("obj", FileUtil.readObject(dir + "/o.ser"));
        try {
            // Unlike save, saveObject is expected to fail when the parent folder is missing.
            FileUtil.saveObject(dir + "/none/o.ser", "obj");
            fail();
        } catch (RuntimeException e) {
        }
        // The file lands in the working directory, outside the temporary folder, so it is deleted
        // by hand.
        assertTrue(FileUtil.save("UtilTest.tmp", "plain".getBytes())); // a name without a folder
        assertTrue(new File("UtilTest.tmp").delete());
        // delete removes the whole non-empty tree, files and sub-folders included.
        FileUtil.delete(dir);
        assertFalse(dir.exists());
        // Sizes step by 1024: 1536 bytes is 1.5K, 2K is 2048, and 3M is 3145728.
        assertEquals("1.5K", FileUtil.longToSize(1536));
        assertEquals(2048, FileUtil.sizeToLong("2K"));
        assertEquals(3 * 1024 * 1024, FileUtil.sizeToLong("3M"));
    }

    /**
     * Drains an iterator into a list, so each source's output can be compared to ab with equals.
     */
    private static List list(Iterator it) {
        List list = new ArrayList();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    @Test
    public void iteratorUtilWalksEachKindOfSource() throws Exception {
        final List ab = Arrays.asList(new String[] {"a", "b"});
        Map map = new LinkedHashMap();
        map.put("x", "a");
        map.put("y", "b");
        Object[] sources = {new String[] {"a", "b"}, ab, ab.iterator(), map, new Vector(ab).elements(),
            new Iteratorable() {
                public Iterator iterator() {
                    return ab.iterator();
                }
            }};
        // The sources are an array, a List, an Iterator, a Map whose values are a and b, an
        // Enumeration and an Iteratorable. Each must yield a then b, and a failure names the
        // source's class.
        for (int i = 0; i < sources.length; i++) {
            assertEquals(sources[i].getClass().getName(), ab, list(IteratorUtil.getIterator(sources[i])));
        }
        // null gives an empty iterator rather than an exception.
        assertFalse(IteratorUtil.getIterator(null).hasNext());
        // A primitive int array yields boxed Integers.
        assertEquals(Arrays.asList(new Integer[] {1, 2}), list(IteratorUtil.getIterator(new int[] {1, 2})));
        try { // a result set whose columns cannot be read
            // Every call on this ResultSet proxy throws SQLException, and getIterator is expected
            // to report it as a RuntimeException.
            IteratorUtil.getIterator(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {ResultSet.class},
                    (p, m, a) -> { throw new SQLException("no columns"); }));
            fail();
        } catch (RuntimeException e) {
        }
        try {
            IteratorUtil.getIterator(new Integer(1));
            fail();
        } catch (NotsuportedIteratorException e) {
        }
        // Connects through the jdbc.url, jdbc.user and jdbc.password system properties, with local
        // defaults, so a running database is required.
        Connection conn = DriverManager.getConnection(System.getProperty("jdbc.url", "jdbc:mariadb://127.0.0.1:3306/example"),
                System.getProperty("jdbc.user", "example"), System.getProperty("jdbc.password", "example"));
        try {
            // Each row becomes a DynaBean whose property is the column alias v: two union rows
            // give two beans and then none.
            Iterator rows = IteratorUtil.getIterator(conn.createStatement().executeQuery("select 'a' as v union all select 'b'"));
            assertEquals("a", ((DynaBean) rows.next()).get("v"));
            assertEquals("b", ((DynaBean) rows.next()).get("v"));
            assertFalse(rows.hasNext());
        } finally {
            conn.close();
        }
    }

    @Test
    public void tagUtilFillsUrlsAndAMultipartFormAndCutsTheContextPath() throws Exception {
        // A one-part multipart body, delimited by boundary b, that sends name=Ann.
        byte[] data = "--b\r\nContent-Disposition: form-data; name=\"name\"\r\n\r\nAnn\r\n--b--\r\n".getBytes("UTF-8");
        ByteArrayInputStream body = new ByteArrayInputStream(data);
        ServletInputStream in = new ServletInputStream() {
            public int read() {
                return body.read();
            }
        };
        // The fake request answers only what the helpers read: a multipart POST under context path
        // /app with the body above; every other call returns null.
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {HttpServletRequest.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getContentType": case "getHeader": return "multipart/form-data; boundary=b";
                        case "getMethod": return "POST";
                        case "getContextPath": return "/app";
                        case "getContentLength": return data.length;
                        case "getInputStream": return in;
                        // A module config is given only under Struts' MODULE_KEY; every other
                        // attribute is null.
                        case "getAttribute": return Globals.MODULE_KEY.equals(a[0]) ? new ModuleConfigImpl("") : null;
                        default: return null;
                    }
                });
        // Every ServletContext call returns /web, so any path asked of the context is /web.
        ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {ServletContext.class}, (p, m, a) -> "/web");
        // PageContext is an abstract class, not an interface, so cglib subclasses it where a JDK
        // Proxy cannot; only getServletContext and getRequest answer.
        PageContext page = (PageContext) Enhancer.create(PageContext.class, (MethodInterceptor) (o, m, a, p) ->
                "getServletContext".equals(m.getName()) ? context : "getRequest".equals(m.getName()) ? request : null);
        // The /web prefix is cut from the file's path, leaving /a/b.txt.
        assertEquals("/a/b.txt", TagUtil.getContextFilePath(page, new File("/web/a/b.txt"), false));
        // urlFormat prefixes the context path /app and fills {0}. The $ here and the backslash
        // below, both special in Java regex replacement text, come through unchanged.
        assertEquals("/app/a.do?id=a$1", TagUtil.urlFormat(page, "/a.do?id={0}", "a$1"));
        assertEquals("/app/a.do?id=C:\\x&n=2", TagUtil.urlFormat(page, "/a.do?id={0}&n={1}", new String[] {"C:\\x", "2"}));

        HelloForm form = new HelloForm();
        // populate parses the multipart body through the fake request and sets the form's name to
        // Ann.
        TagUtil.populate(form, null, new ActionMapping(), request); // no form holding a handler
        assertEquals("Ann", form.getName());
    }

    @Test
    public void systemUtilReadsThisMachine() throws Exception {
        // The CPU id is expected as 16 upper-case hex digits.
        assertTrue(SystemUtil.getCpuId(), SystemUtil.getCpuId().matches("[0-9A-F]{16}"));
        List macs = new ArrayList();
        macs.add(""); // a machine with no running network card
        // Collects each interface's six-byte hardware address in upper-case dash-separated form,
        // skipping interfaces that report none.
        for (Enumeration e = NetworkInterface.getNetworkInterfaces(); e.hasMoreElements();) {
            byte[] mac = ((NetworkInterface) e.nextElement()).getHardwareAddress();
            if (mac != null && mac.length == 6) {
                macs.add(String.format("%02X-%02X-%02X-%02X-%02X-%02X", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]));
            }
        }
        // getMac must equal one of those addresses or the empty string.
        assertTrue(SystemUtil.getMac() + " " + macs, macs.contains(SystemUtil.getMac()));
        assertFalse(new File(System.getProperty("java.home"), "bin/rjsyslib.dll").exists());
    }
}
