/*
 * Turns an iterator of maps or beans into text: a header of $-variables (columns, separator and,
 * when a class is passed in, class), a $data: marker, then one delimited line per record. The
 * first record supplies the column list and, if none is given, the class, and it is written before
 * the rest. Each overload passes null for missing arguments to the four-argument parse. The output
 * uses the layout that TextImporter parses.
 */
package com.valvabex.webframework.text;

import com.valvabex.webframework.util.StringUtil;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * 数据导出解析器<br>
 * 
 */
public class TextExportor extends TextParser {

	public String parse(Iterator records) throws IOException {
		return parse(records, null, null, null);
	}

	public String parse(Iterator records, String delim) throws IOException {
		return parse(records, null, delim, null);
	}

	public String parse(Iterator records, String[] columns) {
		return parse(records, null, null, columns);
	}

	public String parse(Iterator records, String delim, String[] columns) {
		return parse(records, null, delim, columns);
	}

	public String parse(Iterator records, Class dataClass, String delim)
			throws IOException {
		return parse(records, dataClass, delim, null);
	}

	public String parse(Iterator records, Class dataClass, String delim,
			String[] columns) {
		if (records == null) {
			throw new IllegalArgumentException("Iterator is null");
		}
		int nums = 0;
		if (delim == null) {
			delim = TextParseKey.DEFAULT_DELIM;
		}
		// With no records it logs a count of zero and returns an empty string, with no header.
		if (!records.hasNext()) { // 空数据
			printEnd(nums);
			return "";
		}
		Object obj = records.next();// 第一条记录(通过第一条记录来解析出header)
		nums++;
		boolean hasClass = true;
		// hasClass tracks whether the caller named a class, because only then is $class written;
		// otherwise the class is used just for logging.
		if (dataClass == null) { // 如果没有定义类,则根据第一个元素来生成header
			dataClass = obj.getClass();
			hasClass = false;
		}
		if (columns == null) { // 如果没有定义表头,则根据第一个元素来解析出表头
			columns = parseColumns(obj);
		}
		// For example, a bean whose only property is class yields no columns, so nothing is
		// exported.
		if(columns.length==0){
			return "";
		}
		// 初始化样板
		if (log.isInfoEnabled()) {
			log.info("export header variable...");
			for (int i = 0; i < columns.length; i++) {
				log.info("$column-->" + columns[i]);
			}
			log.info("$delim:" + delim);
			log.info("$class:" + dataClass.getName());
		}
		StringBuffer buff = new StringBuffer("#header begin\n");
		// Columns are joined with a tab whatever delim is, e.g. $columns:id\tname.
		parseVariable(TextParseKey.COLUMNS_FLAG, StringUtil.join(columns, TextParseKey.DEFAULT_DELIM), buff);
		parseVariable(TextParseKey.DELIM_FLAG, delim, buff);
		if (hasClass) { // 如果指定了数据类型,则导出数据的相关类
			parseVariable(TextParseKey.CLASS_FLAG, dataClass.getName(), buff);
		}
		buff.append("#header end\n");
		// 添加数据样板
		parseVariable(TextParseKey.DATA_FLAG, null, buff);
		// 解析数据
		try {
			// 导出第一条记录
			if (log.isInfoEnabled()) {
				log.info("export record...");
			}
			// Every row follows the column order fixed by the first record.
			parseData(obj, columns, delim, buff);
			// 导出剩余记录
			while (records.hasNext()) {
				nums++;
				obj = records.next();
				parseData(obj, columns, delim, buff);
			}
			printEnd(nums);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return buff.toString();
	}

	private void printEnd(int nums) {
		if (log.isInfoEnabled()) {
			log.info("export end.[data:" + nums + "]");
		}
	}

	/**
	 * Map records give their keys in the map's iteration order; beans give their property names
	 * minus class.
	 */
	private String[] parseColumns(Object obj) {
		if (obj instanceof Map) { // map
			Iterator iter = ((Map) obj).keySet().iterator();
			List cols = new ArrayList();
			while (iter.hasNext()) {
				cols.add(iter.next());
			}
			return (String[]) cols.toArray(new String[] {});
		} else {// javabean
			PropertyDescriptor[] ps = PropertyUtils.getPropertyDescriptors(obj);
			String[] cols = new String[ps.length - 1];
			int i = 0;
			for (int j = 0; j < ps.length; j++) {
				PropertyDescriptor descriptor = ps[j];
				if (!TextParseKey.CLASS_FLAG.equals(descriptor.getName())) { // 过滤"class"属性
					cols[i++] = descriptor.getName();
				}
			}
			return cols;
		}
	}

	/**
	 * Writes one line: each column's value as a string, or N/A for null, each followed by delim; a
	 * map {a=1, b=null} with delim , gives 1,N/A,.
	 */
	private void parseData(Object obj, String[] cols, String delim,
			StringBuffer buff) throws Exception {
		for (int i = 0; i < cols.length; i++) {
			String d = BeanUtils.getProperty(obj, cols[i]);
			buff.append(d != null ? d : TextParseKey.NULL);
			buff.append(delim);
		}
		buff.append("\n");
	}

	/**
	 * Writes $name:value, with null written as an empty value, e.g. $data: for the data marker.
	 */
	private void parseVariable(String var, String val, StringBuffer buff) {
		buff.append(VAR_FLAG).append(var).append(VAR_VALUE_SEPARATOR).append(
				val != null ? val : "").append("\n");
	}

}
