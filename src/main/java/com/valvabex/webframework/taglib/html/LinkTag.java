package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * <table class="UI_TABLE" style="width:650px; position:static">
	<COLGROUP>
		<COL style="width:120px">
		<COL style="auto">
	</COLGROUP>
	<tr><td colspan=2 align=center><font size=6>LinkTag</font> </td></tr>
	<tr><td class=labeltd>属性</td>
		<td>
			描述
		</td>
	</tr>
	<tr><td class=labeltd>target</td><td>弹出窗口的名称</td></tr>
	<tr><td class=labeltd>src</td><td>超链接，支持EL</td></tr>
	<tr><td class=labeltd>dialog</td><td>是否弹出新窗口，默认为否</td></tr>
	<tr><td class=labeltd>dialogHeight</td><td>弹出窗口高度</td></tr>
	<tr><td class=labeltd>dialogWidth </td><td>弹出窗口宽度</td></tr>
	<tr><td class=labeltd>dialogResizable</td><td>弹出窗口是否可调节，默认为否</td></tr>
	<tr><td class=labeltd>dialogScrollbars</td><td>弹出窗口滚动条，默认为否</td></tr>
	<tr><td class=labeltd>ref</td><td>以指定的值来拼接url</td></tr>
	
	<tr><td colspan=2>
	<b>实例:</b><br>
		1.&lt;a href=&quot;/zt/i.jsp?id=${param.k4}&quot;&gt;$&#123;param.k4&#125;&lt;/a&gt;<br>
		2.&lt;ui:link name=&quot;param&quot; property=&quot;k4&quot; src=&quot;/zt/i.jsp&quot; ref=&quot;id&quot;&gt;$&#123;param.k4&#125;&lt;/ui:link&gt;<br>
		3.&lt;ui:link name=&quot;param&quot; property=&quot;k4&quot; src=&quot;/zt/i.jsp&quot; ref=&quot;id&quot; dialog=&quot;true&quot; dialogHeight=&quot;70&quot; dialogWidth=&quot;220&quot; dialogResizable=&quot;true&quot; dialogScrollbars=&quot;true&quot;&gt;$&#123;param.k4&#125;&lt;/ui:link&gt;<br>
	</td></tr>
</table>
 *
 */
public class LinkTag extends BaseHandlerTag {
	private String src;
	private String ref;
	private boolean dialog;
	private String dialogWidth;
	private String dialogHeight;
	private String target;
	private boolean dialogResizable;
	private boolean dialogScrollbars;
	
	public boolean isDialogScrollbars() {
		return dialogScrollbars;
	}
	public void setDialogScrollbars(boolean dialogScrollbars) {
		this.dialogScrollbars = dialogScrollbars;
	}
	public boolean isDialog() {
		return dialog;
	}
	public void setDialog(boolean dialog) {
		this.dialog = dialog;
	}
	public String getDialogHeight() {
		return dialogHeight;
	}
	public void setDialogHeight(String dialogHeight) {
		this.dialogHeight = dialogHeight;
	}
	public boolean isDialogResizable() {
		return dialogResizable;
	}
	public void setDialogResizable(boolean dialogResizable) {
		this.dialogResizable = dialogResizable;
	}
	public String getDialogWidth() {
		return dialogWidth;
	}
	public void setDialogWidth(String dialogWidth) {
		this.dialogWidth = dialogWidth;
	}
	public String getTarget() {
		return target;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public String getSrc() {
		return src;
	}
	public void setSrc(String src) {
		this.src = src;
	}
	public int doBeginTag() throws JspException {
		TagUtil.write(pageContext, renderLink());
		return Tag.EVAL_BODY_INCLUDE;
	}
	public int doCloseTag() throws JspException {
		TagUtil.write(pageContext, "</a>");
		return Tag.EVAL_PAGE;
	}
	private String renderLink() throws JspException{
		StringBuffer sb=new StringBuffer("<a");
		prepareLink(sb);
		prepareOtherAttributes(sb);
		prepareStyles(sb);
		prepareEventHandlers(sb);
		prepareElementClose(sb,false);
		return sb.toString();
	}
	public String getRef() {
		return ref;
	}
	public void setRef(String ref) {
		this.ref = ref;
	}
	
	public void prepareLink(StringBuffer sb) throws JspException {
		HttpServletResponse res = (HttpServletResponse)pageContext.getResponse();
		
		sb.append(" href=\"");
		String path = null;
		if (ref != null){
			Object key=TagUtil.findTextValue(pageContext, ref);
			path = res.encodeURL(TagUtil.urlFormat(pageContext, src, String.valueOf(key)));
		}else{
			path = res.encodeURL(TagUtil.urlFormat(pageContext, src));
		}
		if (dialog){
			sb.append("javascript:");
			HtmlUtil.winOpen(sb,target,path,dialogWidth,dialogHeight,dialogResizable,dialogScrollbars);
		}else{
			sb.append(path);
		}
		sb.append("\"");
		if (!dialog&&target!=null){
			sb.append(" target=\"").append(target).append("\"");
		}
	}
}
