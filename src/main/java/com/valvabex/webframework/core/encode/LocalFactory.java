/*
 * Maps Locales to CharSetEncode instances in a static map that is filled on the first lookup, and
 * hands out a pass-through format for any other Locale.
 */
package com.valvabex.webframework.core.encode;

import java.util.HashMap;
import java.util.Locale;

public class LocalFactory {
    private static HashMap locales;
    private static EncodeFormat defEncodeFormat = new DefEncodeFormat();
    public static synchronized void init(){
        if(locales==null){
            locales = new HashMap();
            registerLocaleLang(new CharSetEncode(Locale.SIMPLIFIED_CHINESE,"GBK","中文"));
            registerLocaleLang(new CharSetEncode(Locale.TRADITIONAL_CHINESE,"GB18030","繁体中文"));
        }
    }

    /**
     * Needs init to have run first, because locales is null until then; a second entry for the
     * same Locale replaces the first.
     */
    static void registerLocaleLang(CharSetEncode locale){
        locales.put(locale.getLocal(),locale);
    }
    public static CharSetEncode getCharSetEncode(Locale local) {
        init();
        return (CharSetEncode) locales.get(local);
    }
    public static EncodeFormat getEncodeFormat(Locale local) {
        EncodeFormat encodeFormat = getCharSetEncode(local);
        if(encodeFormat==null)
            encodeFormat = defEncodeFormat;
        return encodeFormat;
    }
}
