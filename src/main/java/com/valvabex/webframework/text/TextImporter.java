/*
 * Reads text in the exported layout back into objects. parseHeader consumes $-variables up to
 * $data into a TextParseHeader holding class, separator and columns; the private parse then turns
 * each later data line into a new instance. The public overloads reduce files and strings to a
 * Reader. One Counter spans both phases, so error line numbers count from the top of the input.
 * Lines that fail conversion go to the fail list instead of the data list.
 */
package com.valvabex.webframework.text;

import com.valvabex.webframework.util.Counter;
import com.valvabex.webframework.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.StringTokenizer;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 文本数据解析器<br>
 * 
 */
public class TextImporter extends TextParser {

	/**
	 * A class passed in wins over any $class line, and a $class naming an unknown class leaves the
	 * type as it was.
	 */
	private TextParseHeader parseHeader(LineNumberReader reader, Class cls,
			Counter numLines) throws IOException {
		TextParseHeader head = new TextParseHeader();
		if(cls!=null){
			head.setType(cls);
		}
		if(log.isInfoEnabled()){
			log.info("import header variable...");
		}
		String line = null;
		while ((line = reader.readLine()) != null) { // 解析文件头
			numLines.inc(); // 行号+1
			if (matchVar(line)) { // 解析变量
				TextVariable var = parseVar(line);
				// $data ends the header; the lines after it are left for the data phase.
				if (TextParseKey.DATA_FLAG.equals(var.getKey())) { // 文件头结束
					break;
				} else if (TextParseKey.CLASS_FLAG.equals(var.getKey())
						&& cls == null && var.getValue() != null) {
					try {
						//用文本中的值来修改类的定义
						head.setType(Class.forName(var.getValue()));
					} catch (ClassNotFoundException e) {
						e.printStackTrace();//TODO 抛出异常
					}
				}
				if (TextParseKey.COLUMNS_FLAG.equals(var.getKey())) { // 属性列表

					parseColumns(head,var.getValue());
				}
				// A $separator: line with nothing after the colon has no value and keeps the
				// header's current delimiter.
				if (TextParseKey.DELIM_FLAG.equals(var.getKey())
						&& var.getValue() != null) { // 分割符
					head.setDelim(var.getValue());
				}
			}
		}
		if(log.isInfoEnabled()){
			log.info("$delim:" + head.getDelim());
			log.info("$class:" + head.getType().getName());
		}
		return head;
	}

	/**
	 * Splits on tab or space, since each character is a delimiter, and adds the columns in order.
	 */
	private void parseColumns(TextParseHeader head,String cols) {
		StringTokenizer tok = new StringTokenizer(cols, TextParseKey.DEFAULT_COLUMNS_DELIM);
		String col;
		while (tok.hasMoreTokens()) {
			col = tok.nextToken();
			if(log.isInfoEnabled()){
				log.info("$columns:-->" +col );
			}
			head.addProperty(col);
		}
	}

	public TextData parse(File file) throws IOException, TextParseException {
		return parse(file, null);// 此处为静态文件解析,不用定义Class
	}

	public TextData parse(File file, Class cls) throws IOException,
			TextParseException {
		return parse(FileUtil.readText(file), cls);
	}

	public TextData parse(String content) throws IOException,
			TextParseException {
		return parse(content, null);
	}

	public TextData parse(String content, Class cls) throws IOException,
			TextParseException {
		return parse(new StringReader(content), cls);
	}

	public TextData parse(Reader reader) throws IOException,
			TextParseException {
		return parse(reader,null);
	}

	public TextData parse(Reader reader, Class cls) throws IOException,
			TextParseException {
		Counter numLines = new Counter();
		LineNumberReader buff = new LineNumberReader(reader);
		return parse(buff, parseHeader(buff, cls, numLines), numLines);
	}

	private TextData parse(LineNumberReader buff, TextParseHeader head,
			Counter numLines) throws IOException, TextParseException {
		// Fails before reading any data when no class is known or newTypeInstance returns null.
		if (head.getType() == null) {
			throw TextParseException.NotDefinedClass();// 没有定义导入的类
		} else if (head.newTypeInstance() == null) {
			throw TextParseException.IllInstanceClass(head.getType());// 不能实例化的类
		}
		// 解析数据
		TextData data = new TextData();
		if(log.isInfoEnabled()){
			log.info("import records...");
		}
		data.setType(head.getType());
		// With no columns the remaining lines are left unread and the result holds no records.
		if (head.propertyCount() > 0) { // 只有定义了属性列时才导入数据
			String line;
			while ((line = buff.readLine()) != null) { // 解析文件数据
				numLines.inc();
				// Skips empty lines, # comments and $ variables.
				if (matchData(line)) {
					parseData(data, head, line, numLines);
				}
			}
		}
		if(log.isInfoEnabled()){
			log.info("import end.[data:"+data.getData().size()+" fail:"+data.getFail().size()+"]");
		}
		return data;
	}
	
	private void parseData(TextData data, TextParseHeader head, String line,
			Counter numLines) {
		Object instance = head.newTypeInstance(); // new instance every line
		// StringTokenizer merges runs of delimiters and skips empty fields, so a missing value
		// shifts later ones left; exports write N/A for nulls instead.
		StringTokenizer tok = new StringTokenizer(line, head.getDelim());
		int col = 0;
		String val;
		boolean parsed = true;
		while (tok.hasMoreTokens()) {
			val = tok.nextToken().trim();
			// Tokens past the last column are dropped: with delim , the line a,b,c against columns
			// id and name keeps a and b and ignores c.
			if (col >= head.propertyCount()) { // 溢出
				// TODO 添加错误处理
				break;
			}
			// N/A, in any letter case, leaves the property unset on the new instance.
			if (!TextParseKey.NULL.equalsIgnoreCase(val)) {
				try {
					BeanUtils.setProperty(instance, head.getProperty(col),
							val);
				} catch (Exception e) {
					// Records the line number, column index, property and message, then drops the
					// whole line.
					TextErrorLine error = new TextErrorLine(numLines.value(),col,head.getProperty(col),line,e.getMessage());
					data.getFail().add(error);
					if(log.isWarnEnabled()){
						log.warn(error);
					}
					parsed=false;
					break;
				}
			}
			col++;
		}
		if(parsed){
			data.getData().add(instance);// 添加进数据
		}		
	}

}
