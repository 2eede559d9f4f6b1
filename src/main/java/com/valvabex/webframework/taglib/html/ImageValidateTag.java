/*
 * Writes an <img> whose src points at the chart service, and gives it a ValidateChart painter
 * built from the tag's font, fontSize, validateSize, width and height. The painter is registered
 * in the shared ChartContext only when no painter exists yet under its key. Tags with identical
 * settings therefore share one painter. sessionKey travels in the URL as the key parameter, and
 * the superclass output is appended after the image.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.core.chart.ChartContext;
import com.valvabex.webframework.core.chart.ValidateChart;
import com.valvabex.webframework.util.MD5;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

/**
 * <table class="UI_TABLE" style="width:650px; position:static">
	<COLGROUP>
		<COL style="width:120px">
		<COL style="auto">
	</COLGROUP>
	<tr><td colspan=2 align=center><font size=6>ImageValidateTag</font> </td></tr>
	<tr><td class=labeltd>属性</td>
		<td>
			描述
		</td>
	</tr>
	<tr><td class=labeltd>border</td><td>图片的边框，默认为0</td></tr>
	<tr><td class=labeltd>font</td><td>字体类型，默认：Times New Roman</td></tr>
	<tr><td class=labeltd>height</td><td>图片高度，默认：18像素</td></tr>
	<tr><td class=labeltd>width</td><td>图片宽度，默认：50像素</td></tr>
	<tr><td class=labeltd>fontSize</td><td>字体大小，默认：16像素</td></tr>
	<tr><td class=labeltd>sessionKey</td><td>保存在会话中的键值</td></tr>
	<tr><td class=labeltd>validateSize</td><td>验证码字符个数，默认：4个</td></tr>
	<tr><td colspan=2>
	<b>实例:(假设seesionkey为checkcode)</b><br>
		&lt;ui:imagevalidate name=&quot;validatecode&quot; password=&quot;true&quot; width=&quot;150px&quot; mustInput=&quot;true&quot; sessionKey=&quot;checkcode&quot; validateSize=&quot;6&quot; font=&quot;Arial Black&quot; width=&quot;60&quot;/&gt;<br>
	</td></tr>
</table>
 *
 */
public class ImageValidateTag extends BaseFieldTag {
	private String sessionKey;
	/**
	 * Kept as a string so it is written verbatim; only null suppresses the border attribute.
	 */
	private String border="0";
	private int validateSize=4;
	private String font="Times New Roman";
	private int fontSize=16;
	private int width=50;
	private int height=18;
	/**
	 * 获取图片保存在session的key
	 * @return
	 */
	public String getSessionKey() {
		return sessionKey;
	}
	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}
	public String getBorder() {
		return border;
	}
	public void setBorder(String border) {
		this.border = border;
	}
	public String getFont() {
		return font;
	}
	public void setFont(String font) {
		this.font = font;
	}
	public int getFontSize() {
		return fontSize;
	}
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public int getValidateSize() {
		return validateSize;
	}
	public void setValidateSize(int validateSize) {
		this.validateSize = validateSize;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public void prepareAfterEndAttributes(StringBuffer sb) throws JspException {
		StringBuffer keySB=new StringBuffer();
		// With the defaults this yields "Times New Roman$16$4$50$18"; any change to one of the
		// five settings gives a different key.
		keySB.append(font).append("$").append(fontSize).append("$").append(validateSize).append("$").append(width).append("$").append(height);
		// The painter key is "v" followed by the MD5 of that joined string, so it is the same on
		// every request for the same settings.
		String key="v"+MD5.encoderMD5(keySB.toString());
		// The painter is created once per key; later tags with the same settings reuse the
		// registered one.
		if(ChartContext.getInstance().getChartPainter(key)==null){//不存在的话创建一个对应的
			ValidateChart vc=new ValidateChart();
			vc.setFont(font);
			vc.setFontSize(fontSize);
			vc.setHeight(height);
			vc.setSize(validateSize);
			vc.setWidth(width);
			ChartContext.getInstance().addChartPainter(key,vc );
		}
		// type selects the painter and key names the session entry; a null sessionKey is appended
		// as the text "null".
		StringBuffer url=new StringBuffer("/services/chart.do?type=").append(key).append("&key=").append(sessionKey);
		sb.append("<img src=\"").append(TagUtil.urlFormat(pageContext, url.toString())).append("\"");
		if (border!=null){
			sb.append(" border=\"").append(border).append("\"");
		}
		sb.append("/>");
		// Called after the img is closed, so whatever the superclass adds follows the image.
		super.prepareAfterEndAttributes(sb);
	}
}
