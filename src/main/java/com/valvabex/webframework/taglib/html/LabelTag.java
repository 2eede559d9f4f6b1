/*
 * Writes a value as text, either bare or inside a span that carries the inherited attributes,
 * styles and event handlers. The value comes from the text attribute when it is set, otherwise
 * from a name/property/scope lookup. formatValue then applies, in this order, truncation with the
 * ellipsis, optional HTML encoding, highlighting of lightText, and the format template. An empty
 * or null value renders as &nbsp;.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.util.Convert;
import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.util.TagUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * 用来显示文本
 * <table class="UI_TABLE" style="width:650px; position:static">
	<COLGROUP>
		<COL style="width:120px">
		<COL style="auto">
	</COLGROUP>
	<tr><td colspan=2 align=center><font size=6>LabelTag</font> </td></tr>
	<tr><td class=labeltd>属性</td>
		<td>
			描述
		</td>
	</tr>
	<tr><td class=labeltd>format</td><td>格式化表达式<br>例如，将值显示为HTML代码[[{0}]]，将用[[]]包住</td></tr>
	<tr><td class=labeltd>maxLength</td><td>文字最大长度<br>例如，文字maxLength=3,内容是a111，那么它将显示为a11…</td></tr>
	<tr><td class=labeltd>ellipsis</td><td>截断后显示的文字，默认为...</td></tr>
	<tr><td class=labeltd>text</td><td>手动设置文字内容(可使用资源)<br>例如，在480-HelloWorld-AV-LABELTAG文件夹的MessageResource.properties中写入内容SN.Label_Text=aa<br>那么可通过text="SN.Label_Text"来显示aa的内容</td></tr>
	<tr><td class=labeltd>filter</td><td>是否过滤HTML代码</td></tr>
	<tr><td class=labeltd>span</td><td>是否用span标签包住，默认是</td></tr>
	<tr><td class=labeltd>lightColor</td><td>高亮文字的颜色，默认为红色</td></tr>
	<tr><td class=labeltd>lightText</td><td>高亮的文字</td></tr>
	<tr><td colspan=2>
	<b>实例:</b><br>
		&lt;ui:label name=&quot;stuInfo&quot; property=&quot;html&quot; format=&quot;第一行&lt;br/&gt;第二行&lt;br/&gt;第三行&lt;br/&gt;&quot;/&gt;<br>
	</td></tr>
</table>
 * 
 *
 */
public class LabelTag extends BaseHandlerTag {
	private String maxLength;
	private String format;
	private String lightText;
	private String lightColor="#FF0000";
	private String text;
	private String ellipsis="...";
	private boolean span=true;
	private boolean filter=false;
	
	public boolean isSpan() {
		return span;
	}
	public void setSpan(boolean span) {
		this.span = span;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	/**
	 * The label is fully produced here and SKIP_BODY is returned, so any tag body is never output.
	 */
	public int doBeginTag() throws JspException {
		TagUtil.write(pageContext,render());
		return Tag.SKIP_BODY;
	}
	
	public String render() throws JspException {
		StringBuffer sb=new StringBuffer();
		if (span){
			sb.append("<span");
			prepareOtherAttributes(sb);
			prepareStyles(sb);
			prepareEventHandlers(sb);
			prepareElementClose(sb,false);
			// The value goes between the opening and closing span, after all attributes are
			// closed.
			prepareValue(sb);
			sb.append("</span>");
		}else{
			prepareValue(sb);
		}
		
		return sb.toString();
	}
	protected void prepareValue(StringBuffer sb) throws JspException{
		if (text!=null){
			// text takes priority; name and property are ignored whenever text is set.
			sb.append(formatValue(TagUtil.findTextValue(pageContext, text)));
		}else{
			Object value=TagUtil.lookup(pageContext, name, property, scope);
			// A null lookup result reaches formatValue as null and becomes &nbsp;.
			sb.append(formatValue(value==null?null:value.toString()));
		}
	}
	protected String formatValue(String ret) throws JspException{
		// Returns before truncation and format, so the format template is never applied to an
		// empty value.
		if (ret == null || ret.length() == 0) return "&nbsp;";
		if (maxLength != null) {
			// Example: maxLength "3" with content "a111" gives "a11..." using the default
			// ellipsis; a negative value is clamped to 0, leaving only the ellipsis.
			int mlength = Convert.toInt(maxLength);
			if (mlength < 0) mlength = 0;
			if (ret.length() > mlength)
				ret = ret.substring(0, mlength) + ellipsis;
		}
		// Encoding runs after truncation and before highlighting, so the highlight span added next
		// is not escaped.
		if (filter){
			ret = HtmlUtil.htmlEncode(ret);
		}
		Object light=TagUtil.findTextValue(pageContext, lightText);
		if (light!=null){
			ret=formatHightLight(ret,light);
		}
		if (format != null){
			// Every {0} is replaced; quoteReplacement keeps any $ or \ in the value literal.
			ret = format.replaceAll("\\{0\\}", Matcher.quoteReplacement(ret));
		}
		return ret;	
	}
	protected String formatHightLight(String ret,Object light){
		if (light!=null){
			StringBuffer sb=new StringBuffer("<span style=\"color:");
			sb.append(lightColor).append("\">").append(light).append("</span>");
			// Pattern.quote makes the highlight text match literally, and every occurrence is
			// wrapped. Matching runs on the already truncated and possibly encoded text.
			ret=ret.replaceAll(Pattern.quote(light.toString()), Matcher.quoteReplacement(sb.toString()));
		}
		return ret;
	}
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	public String getMaxLength() {
		return maxLength;
	}
	public void setMaxLength(String maxLength) {
		this.maxLength = maxLength;
	}
	public boolean isFilter() {
		return filter;
	}
	public void setFilter(boolean filter) {
		this.filter = filter;
	}
	public String getLightColor() {
		return lightColor;
	}
	public void setLightColor(String lightColor) {
		this.lightColor = lightColor;
	}
	public String getLightText() {
		return lightText;
	}
	public void setLightText(String lightText) {
		this.lightText = lightText;
	}
	public String getEllipsis() {
		return ellipsis;
	}
	public void setEllipsis(String ellipsis) {
		this.ellipsis = ellipsis;
	}
}
