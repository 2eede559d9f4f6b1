/*
 * Text whose GBK bytes were decoded as ISO-8859-1 is turned back into Chinese by the China
 * locale's format, and returned unchanged by the US locale's format.
 */
package com.valvabex.webframework.core.encode;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class LocalFactoryTest {

    @Test
    public void aChineseLocaleRedecodesWhatWasReadAsLatin1() throws Exception {
        String latin1 = new String("数据".getBytes("GBK"), "ISO-8859-1");
        assertEquals("数据", LocalFactory.getEncodeFormat(Locale.CHINA).format(latin1));
        assertEquals(latin1, LocalFactory.getEncodeFormat(Locale.US).format(latin1));
    }
}
