/*
 * Holds a charset name, a Locale and a language label, and re-decodes text with that charset;
 * LocalFactory registers its instances by Locale.
 */
package com.valvabex.webframework.core.encode;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class CharSetEncode                  implements EncodeFormat {
    private String encode;
    private String language;
    private Locale local;
    public CharSetEncode(){}
    public CharSetEncode(Locale local,String encode,String language){
        setEncode(encode);
        setLanguage(language);
        setLocal(local);
    }
    public void setEncode(String encode) {
        this.encode = encode;
    }
    public void setLanguage(String language) {
        this.language = language;
    }
    public void setLocal(Locale local) {
        this.local = local;
    }
    public String getEncode() {
        return encode;
    }
    public String getLanguage() {
        return language;
    }
    public Locale getLocal() {
        return local;
    }
    /**
     * Reads each char back as one ISO-8859-1 byte and decodes those bytes with encode, so a GBK
     * character held as two chars becomes one char again; encode must be set first, since the
     * no-argument constructor leaves it null.
     */
    public String format(String str) throws UnsupportedEncodingException {
        return new String(str.getBytes("ISO-8859-1"),encode);
    }
    /**
     * Prints the same text converted three ways, for comparing the results at a console.
     */
    public static void main(String args[]) throws UnsupportedEncodingException{
        String src = "数据";
        System.out.println(new String(src.getBytes("ISO-8859-1"),"GBK"));
        System.out.println(new String(src.getBytes("GBK"),"GBK"));
        System.out.println(src);
    }

}
