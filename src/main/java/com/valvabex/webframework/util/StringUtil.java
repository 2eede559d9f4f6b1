package com.valvabex.webframework.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Title: 字符串工具类</p>
 */
public class StringUtil {
	private static final Log log = LogFactory.getLog(StringUtil.class);
	public final static String EMPTY = "";
	private final static String EQUAL_TEXT = "=";
	public final static String BLANK_TEXT = " ";
	/**
	 * 连接数组中的所有元素，中间插入指定的分隔符字符串
	 * @param objects 所有元素都为object的数组
	 * @param token 分隔符字符串
	 * @return 连接组成的字符串，当objects为null时，返回null
	 */
	public static String join(Object[] objects, String token) {
		if (objects == null) {
			return null;
		}
		if (token == null) {
			token = EMPTY;
		}
		// end is the last index. For an empty array it is -1, so the result is EMPTY. Example: {a,
		// null, c} with "," gives "a,null,c".
		int end = objects.length - 1;
		if (end > -1) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < end; i++)
				sb.append(objects[i]).append(token);
			sb.append(objects[end]);
			return sb.toString();
		} else {
			return EMPTY;
		}
	}
	/**
	 * 连接数组中的所有元素指定的属性，中间插入指定的分隔符字符串
	 * @param objects 所有元素都包含指定的属性的数组
	 * @param prop 连接数组中的元素的指定的属性
	 * @param token 分隔符字符串
	 * @return 连接组成的字符串，当objects为null时，返回null
	 */
	public static String join(Object[] objects, String prop, String token)
			throws java.lang.Exception {
		if (objects == null) {
			return null;
		}
		if (token == null) {
			token = EMPTY;
		}
		int end = objects.length - 1;
		if (end > -1) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < end; i++)
				sb.append(PropertyUtils.getProperty(objects[i], prop)).append(
						token);
			// Each property is read through PropertyUtils. Any lookup failure propagates as an
			// exception and no partial string is returned.
			sb.append(PropertyUtils.getProperty(objects[end], prop));
			return sb.toString();
		} else {
			return EMPTY;
		}
	}
	/**
	 * 连接迭代器中的所有元素，中间插入指定的分隔符字符串
	 * @param iterator 所有元素都为object的迭代器
	 * @param token 分隔符字符串
	 * @return 连接组成的字符串，当iterator为null时，返回null
	 */
	public static String join(Iterator iterator, String token) {
		if (iterator == null) {
			return null;
		}
		if (token == null) {
			token = EMPTY;
		}
		// The first element is appended before the loop, so the separator goes only between
		// elements: three elements with "," give two commas.
		if (!iterator.hasNext()) {
			return EMPTY;
		}
		StringBuffer sb = new StringBuffer();
		sb.append(iterator.next());
		while (iterator.hasNext())
			sb.append(token).append(iterator.next());
		return sb.toString();
	}
	/**
	 * 连接迭代器中的所有元素指定的属性，中间插入指定的分隔符字符串
	 * @param iterator 所有元素都包含指定的属性的迭代器
	 * @param prop 连接组合中的元素的指定的属性
	 * @param token 分隔符字符串
	 * @return 连接组成的字符串，当iterator为null时，返回null
	 */
	public static String join(Iterator iterator, String prop, String token)
			throws java.lang.Exception {
		if (iterator == null) {
			return null;
		}
		if (token == null) {
			token = EMPTY;
		}
		if (!iterator.hasNext()) {
			return EMPTY;
		}
		StringBuffer sb = new StringBuffer();
		sb.append(PropertyUtils.getProperty(iterator.next(), prop));
		while (iterator.hasNext())
			sb.append(token).append(
					PropertyUtils.getProperty(iterator.next(), prop));
		return sb.toString();
	}
	/**
	 * 连接集合中的所有元素，中间插入指定的分隔符字符串
	 * @param collection 所有元素都为object的集合
	 * @param token 分隔符字符串
	 * @return 连接组成的字符串，当collection为null时，返回null
	 */
	public static String join(Collection collection, String token) {
		if (collection == null) {
			return null;
		}
		return join(collection.iterator(), token);
	}
	/**
	 * 连接集合中的所有元素指定的属性，中间插入指定的分隔符字符串
	 * @param collection 所有元素都包含指定的属性的集合
	 * @param prop 连接组合中的元素的指定的属性
	 * @param token 分隔符字符串
	 * @return 连接组成的字符串，当collection为null时，返回null
	 */
	public static String join(Collection collection, String prop, String token)
			throws java.lang.Exception {
		if (collection == null) {
			return null;
		}
		return join(collection.iterator(), prop, token);
	}
	/**
	 * 连接Map中的所有值，中间插入指定的分隔符字符串
	 * @param map 所有值都为object的Map
	 * @param token 分隔符字符串
	 * @return 连接组成的字符串，当map为null时，返回null
	 */
	public static String join(Map map, String token) {
		if (map == null) {
			return null;
		}
		// Only the values are joined. Keys are ignored, and the order follows the map's own
		// iteration order.
		return join(map.values().iterator(), token);
	}
	/**
	 * 连接Map中的所有值指定的属性，中间插入指定的分隔符字符串
	 * @param map 所有值都包含指定的属性的Map
	 * @param prop 连接组合中的元素的指定的属性
	 * @param token 分隔符字符串
	 * @return 连接组成的字符串，当map为null时，返回null
	 */
	public static String join(Map map, String prop, String token)
			throws java.lang.Exception {
		if (map == null) {
			return null;
		}
		return join(map.values().iterator(), prop, token);
	}
	/**
	 * 连接指定表示字段的集合中的所有属性值。
	 * @param attributes 表示字段的集合,字段作为此集合的key，属性值作为此集合的value
	 * @param token 分隔符字符串
	 * @return 连接组成的字符串，当attributes为null时，返回null。若无attributes为空，则返回空字符串。
	 */
	public static String joinAttribute(Map attributes, String token) {
		if (attributes == null) {
			return null;
		}
		Iterator iterator = attributes.entrySet().iterator();
		if (!iterator.hasNext()) {
			return EMPTY;
		}
		// Unlike join, a null token becomes a single space, and the token is written before every
		// pair, including the first. Example: {a=1, b=2} with null gives " a=1 b=2".
		if (token == null) {
			token = BLANK_TEXT;
		}
		StringBuffer sb = new StringBuffer();
		Map.Entry pair;
		while (iterator.hasNext()) {
			pair = (Map.Entry) iterator.next();
			sb.append(token).append(pair.getKey())
					.append(EQUAL_TEXT).append(pair.getValue()).append(EMPTY);
		}
		return sb.toString();
	}
	/**
	 * 获取字串的长度
	 * @param inStr String
	 * @return int
	 */
	public static int getLength(String inStr) {
		int rtn = 0;
		if (inStr != null) {
			rtn = inStr.length();
		}
		return rtn;
	}
	/**
	 * 判断是否为空字串,若是返回false
	 * @param inStr String
	 * @return boolean
	 */
	public static boolean hasValue(String inStr) {
		boolean flag = false;
		if (inStr != null) {
			if (inStr.length() > 0)
				flag = true;
		}
		return flag;
	}
	/**
	 * 若字串为null，返回空字串
	 * @param inStr String
	 * @return String
	 */
	public static String getValue(String inStr) {
		String rtn = EMPTY;
		if (inStr != null) {
			rtn = inStr;
		}
		return rtn;
	}
	/**
	 * 根据给定的长度截取字串，若字串未达到定义的长度，则不进行处理
	 * @param inStr String
	 * @param maxLen int
	 * @return String
	 */
	public static String len(String inStr, int maxLen) {
		if (inStr == null)
			return null;
		String rtnStr = "";
		// Example: len("abcdef", 3) gives "abc", and a string no longer than maxLen comes back
		// whole. A negative maxLen makes substring throw.
		int max = (inStr.length() > maxLen) ? maxLen : inStr.length();
		rtnStr = inStr.substring(0, max);
		return rtnStr;
	}
	/**
	 * 按指定的偏移和最大长度截取字串,包含偏移
	 * @param inStr String
	 * @param offset int
	 * @param maxLen int
	 * @return String
	 */
	public static String sub(String inStr, int offset, int maxLen) {
		if (inStr == null)
			return null;
		String rtnStr = "";
		// A negative offset throws instead of being clamped to zero.
		if (offset < 0)
			throw new StringIndexOutOfBoundsException(offset);
		// Returns EMPTY unless at least two characters remain from offset. Example: sub("abcd", 1,
		// 2) gives "bc", while sub("abc", 2, 5) gives "".
		if (offset + 2 > inStr.length())
			return EMPTY;
		int max = ((inStr.length() - offset) > maxLen) ? offset + maxLen : inStr
				.length();
		rtnStr = inStr.substring(offset, max);
		return rtnStr;
	}
	/**
	 * 翻转字串
	 * @param str String
	 * @return String
	 */
	public static String reverse(String str) {
		// A null str throws NullPointerException here.
		char[] chars = str.toCharArray();
		StringBuffer buf = new StringBuffer();
		for (int i = chars.length - 1; i >= 0; i--) {
			buf.append(chars[i]);
		}
		return buf.toString();
	}
	/**
	 * 将字符串首字母大写
	 * @param name 属性名
	 * @return 转化后的字符串
	 */
	public static String upperCaseFirst(String name) {
		return upperCaseFirst(name, null);
	}
	/**
	 * 将字符串首字母大写,并前缀指定字符串
	 * @param name 属性名
	 * @param prefix 属性前缀
	 * @return 转化后的字符串
	 */
	public static String upperCaseFirst(String name, String prefix) {
		StringBuffer sb = new StringBuffer();
		if (prefix != null) {
			sb.append(prefix);
		}
		// An empty name yields just the prefix, and a null name throws NullPointerException.
		// toUpperCase uses the default locale.
		if (name.length() > 0) {
			sb.append(name.substring(0, 1).toUpperCase());
			sb.append(name.substring(1));
		}
		return sb.toString();
	}
	/**
	 * 按指定的分隔符分隔字串,生成字串数组
	 * @param str String
	 * @param separator char
	 * @return String[]
	 */
	public static String[] split(String str, char separator) {
		// StringTokenizer drops empty fields, so split("a,,b", ',') gives {"a","b"}. An empty or
		// all-separator string gives an empty array.
		StringTokenizer st = new StringTokenizer(str, String.valueOf(separator));
		List list = new ArrayList();
		while (st.hasMoreElements()) {
			list.add(st.nextElement());
		}
		return (String[]) list.toArray(new String[0]);
	}
}
