package com.valvabex.webframework.util;

/**
 *  基础类型转换
 */
public class Convert {
    private static char HEX[] = {
		'0', '1', '2', '3', '4', '5', '6',
        '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };
    /**
     * 将String 类型的16进制数转化为long类型
     * @param s java.lang.String
     * @return long
     */
    public static long convertHexToLong(String s) {
        // A null s throws NullPointerException. The empty string passes and yields 0.
        if(!s.matches("[0-9a-fA-F]*"))
            throw new IllegalArgumentException("not such hex String");	//不合法的十六进制字符
        // Upper-casing sends lowercase a–f through the 'A' branch of hexToInt.
        char c[] = s.toUpperCase().toCharArray();
        long res = 0;
        long j = 1;
        // Digits are read from the right with j as the place value, so "1F" gives 15 + 1 * 16 =
        // 31. More than 16 digits overflow long arithmetic and wrap.
        for(int i=c.length-1;i>=0;i--) {
            res += j * hexToInt(c[i]);
            j *= 16;
        }
        return res;
    }
    /**
     * 将16进制的单个字符转换为int类型
     * @param c char
     * @return int
     */
    private static int hexToInt(char c) {
        byte b = (byte)c;
        // Characters at or above 'A' count from 10, others from '0', so 'C' gives 12 and '7' gives
        // 7.
        return (c >= 'A' ? b-'A'+10 : b-'0');
    }
    /**
     * 将长整型换成十六进制串
     * @param bt long
     * @return java.lang.String
     */
    public static String convertLongToHex(long bt) {
        StringBuffer sb = new StringBuffer();
        // bt must not be negative, since a negative remainder would index HEX below zero. Digits
        // are gathered lowest first: 255 appends F, then F, and the loop stops when ret reaches 0.
        long mod = bt % 16, ret = bt / 16;
        while(ret!=0) {
            sb.append(HEX[(int)mod]);
            mod = ret % 16;
            ret /= 16;
        }
        // The last remainder is always appended, so 0 gives "0".
        sb.append(HEX[(int)mod]);
        return StringUtil.reverse(sb.toString());
    }

    /**
     * 将String转换成boolean
     * @param s java.lang.String
     * @return boolean
     */
    public static boolean toBoolean(String s) {
        if (s == null) {
            return false;
        }
        // Only "true" in any letter case yields true. Null and all other text yield false.
        return (s.equalsIgnoreCase("true")) ? true : false;
    }

    /**
     * 基本类型到布尔类型的转换
     * @param c char
     * @return boolean
     */
    public static boolean toBoolean(char c) {
        // Only '0', 'N', 'n', 'F' and 'f' are false. Every other character, a space included, is
        // true.
        return (c == '0' || c == 'N' || c == 'n' || c == 'F' || c == 'f') ? false : true;
    }

    /**
     * byte->boolean
     * @param b byte
     * @return boolean
     */
    public static boolean toBoolean(byte b) {
        return (b == 0) ? false : true;
    }

    /**
     * 将int转换为boolean
     * @param i int
     * @return boolean
     */
    public static boolean toBoolean(int i) {
        return (i == 0) ? false : true;
    }

    /**
     * long->boolean
     * @param l long
     * @return boolean
     */
    public static boolean toBoolean(long l) {
        // The long is widened for the comparison, and 0 is still the only false value.
        return (l == 0.0) ? false : true;
    }

    /**
     * float->boolean
     * @param f float
     * @return boolean
     */
    public static boolean toBoolean(float f) {
        // -0.0f equals 0.0 and is false. NaN never equals 0.0, so it is true.
        return (f == 0.0) ? false : true;
    }

    /**
     * double->boolean
     * @param d double
     * @return boolean
     */
    public static boolean toBoolean(double d) {
        // -0.0 is false and NaN is true, as for float.
        return (d == 0.0) ? false : true;
    }

    /**
     * short->boolean
     * @param s short
     * @return boolean
     */
    public static boolean toBoolean(short s) {
        return (s == 0.0) ? false : true;
    }

    /**
     * boolean->boolean
     * @param b boolean
     * @return boolean
     */
    public static boolean toBooolean(boolean b) {
        return b;
    }

    /**
     * @param b boolean
     * @return java.lang.String
     */
    public static String toString(boolean b) {
        return String.valueOf(b);
    }

    /**
     * @param i int
     * @return java.lang.String
     */
    public static String toString(int i) {
        return String.valueOf(i);
    }

    /**
     * @param b byte
     * @return java.lang.String
     */
    public static String toString(byte b) {
        return String.valueOf(b);
    }

    /**
     * @param l long
     * @return java.lang.String
     */
    public static String toString(long l) {
        return String.valueOf(l);
    }

    /**
     * @param s short
     * @return java.lang.String
     */
    public static String toString(short s) {
        return String.valueOf(s);
    }

    /**
     * @param f float
     * @return java.lang.String
     */
    public static String toString(float f) {
        return String.valueOf(f);
    }

    /**
     * @param c char
     * @return java.lang.String
     */
    public static String toString(char c) {
        return String.valueOf(c);
    }

    /**
     * @param d double
     * @return java.lang.String
     */
    public static String toString(double d) {
        return String.valueOf(d);
    }

    /**
     * @param cs char[]
     * @return java.lang.String
     */
    public static String toString(char[] cs) {
        return String.valueOf(cs);
    }

    /**
     * @param o Object
     * @return java.lang.String
     */
    public static String toString(Object o) {
        return String.valueOf(o);
    }

    /**
     * @param s java.lang.String
     * @return int
     */
    public static int toInt(String s) {
        // Null and unparsable text both give 0, so a real 0 can't be told from a failure. Spaces
        // are not trimmed, so " 5" gives 0, and "3000000000" is out of range and also gives 0.
        if (s == null) {
            return 0;
        }
        try {
            return Integer.parseInt(s);
        } catch( Exception ex ) {
            return 0;
        }
    }


    /**
     * @param o Object
     * @return int
     */
    public static int toInt(Object o) {
        if (o == null) {
            return 0;
        }
        // Goes through String.valueOf, so an Integer parses but a Double 2.5 becomes "2.5" and
        // yields 0.
        return Convert.toInt(String.valueOf(o));
    }

    /**
     * @param b boolean
     * @return int
     */
    public static int toInt(boolean b) {
        return (b) ? 1 : 0;
    }

    /**
     * 将char 转换为int
     * @param c char
     * @return int
     */
    public static int toInt(char c) {
        // Gives the UTF-16 code unit, so 'A' becomes 65.
        return (int) c;
    }

    /**
     * long->int
     * @param l long
     * @return int
     */
    public static int toInt(long l) {
        // Keeps the low 32 bits, so 4294967297L becomes 1.
        return (int) l;
    }

    /**
     * float->int
     * @param f float
     * @return int
     */
    public static int toInt(float f) {
        // Truncates toward zero. NaN gives 0, and values out of range stop at Integer.MIN_VALUE or
        // Integer.MAX_VALUE.
        return (int) f;
    }

    /**
     * double->int
     * @param d double
     * @return int
     */
    public static int toInt(double d) {
        // Truncates toward zero. NaN gives 0, and values out of range stop at the int bounds.
        return (int) d;
    }

    /**
     * short->int
     * @param s short
     * @return int
     */
    public static int toInt(short s) {
        return (int) s;
    }

    /**
     * int->int
     * @param i int
     * @return int
     */
    public static int toInt(int i) {
        return i;
    }

    /**
     * byte->int
     * @param b byte
     * @return int
     */
    public static int toInt(byte b) {
        return (int) b;
    }

    /**
     * String->double
     * @param s java.lang.String
     * @return double
     */
    public static double toDouble(String s) {
        if (s == null) {
            return 0;
        }
        try {
            // Null or unparsable text gives 0.
            return Double.parseDouble(s);
        } catch( Exception ex ) {
            return 0;
        }
    }

    /**
     * 将boolean 转换为double
     * @param b boolean
     * @return double
     */
    public static double toDouble(boolean b) {
        return (b) ? 1.0 : 0.0;
    }

    /**
     * char->double
     * @param c char
     * @return double
     */
    public static double toDouble(char c) {
        return (double) c;
    }

    /**
     * int->double
     * @param i int
     * @return double
     */
    public static double toDouble(int i) {
        return (double) i;
    }

    /**
     * long->double
     * @param l long
     * @return double
     */
    public static double toDouble(long l) {
        // Longs beyond 2^53 can lose their lowest digits.
        return (double) l;
    }

    /**
     * float->double
     * @param f float
     * @return double
     */
    public static double toDouble(float f) {
        return (double) f;
    }

    /**
     * double->double
     * @param d double
     * @return double
     */
    public static double toDouble(double d) {
        return d;
    }

    /**
     * short->double
     * @param s short
     * @return double
     */
    public static double toDouble(short s) {
        return (double) s;
    }

    /**
     * byte->double
     * @param b byte
     * @return double
     */
    public static double toDouble(byte b) {
        return (double) b;
    }

    /**
     * String->float
     * @param s java.lang.String
     * @return float
     */
    public static float toFloat(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Float.parseFloat(s);
        } catch( Exception ex ) {
            return 0;
        }
    }

    /**
     * boolean->float
     * @param b boolean
     * @return float
     */
    public static float toFloat(boolean b) {
        return (b) ? (float) 1.0 : (float) 0.0;
    }

    /**
     * 将char 转换为float
     * @param c char
     * @return float
     */
    public static float toFloat(char c) {
        return (float) c;
    }

    /**
     * int->float
     * @param i int
     * @return float
     */
    public static float toFloat(int i) {
        // Ints beyond 2^24 can lose precision, so 16777217 becomes 16777216.0.
        return (float) i;
    }

    /**
     * long->float
     * @param l long
     * @return float
     */
    public static float toFloat(long l) {
        // Large longs round to the nearest float.
        return (float) l;
    }

    /**
     * float->float
     * @param f float
     * @return float
     */
    public static float toFloat(float f) {
        return f;
    }

    /**
     * double->float
     * @param d double
     * @return float
     */
    public static float toFloat(double d) {
        return (float) d;
    }

    /**
     * short->float
     * @param s short
     * @return float
     */
    public static float toFloat(short s) {
        return (float) s;
    }

    /**
     * byte->float
     * @param b byte
     * @return float
     */
    public static float toFloat(byte b) {
        return (float) b;
    }

    /**
     * 将String 转换为 Short
     * @param s java.lang.String
     * @return short
     */
    public static short toShort(String s) {
        if (s == null) {
            return 0;
        }
        try {
            // Text outside -32768..32767, such as "40000", gives 0 rather than wrapping.
            return Short.parseShort(s);
        } catch( Exception ex ) {
            return 0;
        }
    }

    /**
     * 将boolean 转换为 Short
     * @param b boolean
     * @return short
     */
    public static short toShort(boolean b) {
        return (short) ((b) ? 1 : 0);
    }

    /**
     * char->short
     * @param c char
     * @return short
     */
    public static short toShort(char c) {
        // Chars above 32767 become negative shorts.
        return (short) c;
    }

    /**
     * int->short
     * @param i int
     * @return short
     */
    public static short toShort(int i) {
        // Keeps the low 16 bits, so 40000 becomes -25536.
        return (short) i;
    }

    /**
     * long->short
     * @param l long
     * @return short
     */
    public static short toShort(long l) {
        return (short) l;
    }

    /**
     * float->short
     * @param f float
     * @return short
     */
    public static short toShort(float f) {
        // Narrows to int first, then to the low 16 bits, so 70000.5f becomes 4464.
        return (short) f;
    }

    /**
     * double->short
     * @param d double
     * @return short
     */
    public static short toShort(double d) {
        // Narrows to int first, then to the low 16 bits, as for float.
        return (short) d;
    }

    /**
     * short->short
     * @param s short
     * @return short
     */
    public static short toShort(short s) {
        return s;
    }

    /**
     * byte->short
     * @param b byte
     * @return short
     */
    public static short toShort(byte b) {
        return (short) b;
    }

    /**
     * 将String 转换为 Byte
     * @param s java.lang.String
     * @return byte
     */
    public static byte toByte(String s) {
        if (s == null) {
            return 0;
        }
        try {
            // Accepts only -128..127, so "200" gives 0.
            return Byte.parseByte(s);
        } catch( Exception ex ) {
            return 0;
        }
    }

    /**
     * 将boolean 转换为 Byte
     * @param b boolean
     * @return byte
     */
    public static byte toByte(boolean b) {
        return (byte) ((b) ? 1 : 0);
    }

    /**
     * 将char 转换为Byte
     * @param c char
     * @return byte
     */
    public static byte toByte(char c) {
        // Keeps the low 8 bits, so chars above 127 change value.
        return (byte) c;
    }

    /**
     * int->byte
     * @param i int
     * @return byte
     */
    public static byte toByte(int i) {
        // Keeps the low 8 bits, so 200 becomes -56.
        return (byte) i;
    }

    /**
     * long->byte
     * @param l long
     * @return byte
     */
    public static byte toByte(long l) {
        return (byte) l;
    }

    /**
     * float->byte
     * @param f float
     * @return byte
     */
    public static byte toByte(float f) {
        return (byte) f;
    }

    /**
     * double->byte
     * @param d double
     * @return byte
     */
    public static byte toByte(double d) {
        return (byte) d;
    }

    /**
     * short->byte
     * @param s short
     * @return byte
     */
    public static byte toByte(short s) {
        return (byte) s;
    }

    /**
     * byte->byte
     * @param b byte
     * @return byte
     */
    public static byte toByte(byte b) {
        return b;
    }

    /**
     * String->long
     * @param s java.lang.String
     * @return long
     */
    public static long toLong(String s) {
        if (s == null) {
            return 0;
        }
        try {
            // Null, unparsable or out-of-range text gives 0.
            return Long.parseLong(s);
        } catch( Exception ex ) {
            return 0;
        }
    }

    /**
     * boolean->long
     * @param b boolean
     * @return long
     */
    public static long toLong(boolean b) {
        return (b) ? 1 : 0;
    }

    /**
     * 将char 转换为long
     * @param c char
     * @return long
     */
    public static long toLong(char c) {
        return (long) c;
    }

    /**
     * int->long
     * @param i int
     * @return long
     */
    public static long toLong(int i) {
        return (long) i;
    }

    /**
     * byte-long
     * @param b byte
     * @return long
     */
    public static long toLong(byte b) {
        return (long) b;
    }

    /**
     * short->long
     * @param s short
     * @return long
     */
    public static long toLong(short s) {
        return (long) s;
    }

    /**
     * float->long
     * @param f float
     * @return long
     */
    public static long toLong(float f) {
        // Truncates toward zero. NaN gives 0, and out-of-range values stop at the long bounds.
        return (long) f;
    }

    /**
     * double->long
     * @param d double
     * @return long
     */
    public static long toLong(double d) {
        return (long) d;
    }

    /**
     * long->long
     * @param l long
     * @return long
     */
    public static long toLong(long l) {
        return l;
    }

    /**
     * Object->Object
     * @param o Object
     * @return Object
     */
    public static Object toObject(Object o) {
        return o;
    }

    /**
     * int->Object
     * @param i int
     * @return Object
     */
    public static Object toObject(int i) {
        // Creates a new wrapper on every call, so two results are never the same object under ==.
        return new Integer(i);
    }

    /**
     * long->Object
     * @param l long
     * @return Object
     */
    public static Object toObject(long l) {
        return new Long(l);
    }

    /**
     * String->Object
     * @param s java.lang.String
     * @return Object
     */
    public static Object toObject(String s) {
        return s;
    }

    /**
     * float->Object
     * @param f float
     * @return Object
     */
    public static Object toObject(float f) {
        return new Float(f);
    }

    /**
     * double->Object
     * @param d double
     * @return Object
     */
    public static Object toObject(double d) {
        return new Double(d);
    }

    /**
     * char->Object
     * @param c char
     * @return Object
     */
    public static Object toObject(char c) {
        return new Character(c);
    }

    /**
     * byte->Object
     * @param b byte
     * @return Object
     */
    public static Object toObejct(byte b) {
        return new Byte(b);
    }

    /**
     * short->Object
     * @param s short
     * @return Object
     */
    public static Object toObject(short s) {
        return new Short(s);
    }
}
