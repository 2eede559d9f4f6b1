package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.Globals;
import com.valvabex.webframework.taglib.ScriptPath;
import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.ui.html.MessageDialog;
import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.util.TagUtil;

import java.util.HashMap;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * <table class="UI_TABLE" style="width:650px; position:static">
	<COLGROUP>
		<COL style="width:120px">
		<COL style="auto">
	</COLGROUP>
	<tr><td colspan=2 align=center><font size=6>MessageDialogTag</font> </td></tr>
	<tr><td class=labeltd>属性</td>
		<td>
			描述
		</td>
	</tr>
	<tr><td class=labeltd>theme</td><td>风格</td></tr>
	<tr><td colspan=2>
	<b>实例:</b><br>
		&lt;ui:messagedialog&gt;<br>
			&lt;ui:messagedialogbutton label=&quot;关闭窗口&quot; onclick=&quot;Dilog.hide();return false;&quot;/&gt;<br>
			&lt;ui:messagedialogbutton label=&quot;开始播放&quot; onclick=&quot;win.msg.hide();start()&quot;/&gt;<br>
		&lt;/ui:messagedialog&gt;
	</td></tr>
</table>
 * 
 *
 */
public class MessageDialogTag extends UITag {
	
	private static final HashMap MESSAGE_DIALOG_LIST = new HashMap();
	private String theme = "alert";
	
	static {
		MESSAGE_DIALOG_LIST.put("alert", "MessageDialogAlert");//默认使用的风格
	}
	
	/**
	 * 思路：
	 * 1、importJsCommon
	 * 2、new MessageDialog
	 * 3、显示
	 */
	public int doCloseTag() throws JspException {
		TagUtil.linkJavaScript(pageContext,ScriptPath.MESSAGE_DIALOG);
		StringBuffer sb=new StringBuffer("win.msg=new ");
		prepareNewMessageDialog(sb);
		Object md=pageContext.getRequest().getAttribute(Globals.MESSAGE_DIALOG_KEY);
		boolean off=false;
		if (md!=null&&md instanceof MessageDialog){
			off=((MessageDialog)md).isOff();
			sb.append(md.toString());
		}
		sb.append("win.msg.toHTML();");
		TagUtil.write(pageContext,HtmlUtil.insertJavascriptText(sb.toString()));
		return off?Tag.SKIP_PAGE:Tag.EVAL_PAGE;
	}
	
	public String getTheme() {
		return theme;
	}
	public void setTheme(String theme) {
		this.theme = theme;
	}
	
	private void prepareNewMessageDialog(StringBuffer sb){
		Object obj=MESSAGE_DIALOG_LIST.get(theme);
		if (obj!=null){
			sb.append(obj);
		}else{
			sb.append("MessageDialogAlert");
		}
		sb.append("();");
	}
}
