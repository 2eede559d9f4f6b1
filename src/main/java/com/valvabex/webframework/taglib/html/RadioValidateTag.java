package com.valvabex.webframework.taglib.html;

import javax.servlet.jsp.JspException;

/**
 * 单选框与多选框校验标签
 * <table class="UI_TABLE" style="width:650px; position:static">
	<COLGROUP>
		<COL style="width:120px">
		<COL style="auto">
	</COLGROUP>
	<tr><td colspan=2 align=center><font size=6>RadioValidateTag</font> </td></tr>
	<tr><td class=labeltd>属性</td>
		<td>
			描述
		</td>
	</tr>
	<tr><td class=labeltd>mult</td><td>是否是多选</td></tr>
	<tr><td colspan=2>
	<b>实例:</b><br>
		1. 单选框<br>
		<br>
        &lt;html:radio name=&quot;sendForm&quot; property=&quot;send&quot; value=&quot;1&quot; tabindex=&quot;3&quot; /&gt; ; <br>
        &lt;html:radio name=&quot;sendForm&quot; property=&quot;send&quot; value=&quot;0&quot; tabindex=&quot;3&quot; /&gt; <br>
        &lt;ui:radiovalidate name=&quot;sendForm&quot; property=&quot;send&quot; message=&quot;&quot; /&gt;<br>
        		<br>
        2. 多选框<br>
        <br>
        &lt;html:multibox name=&quot;user&quot; property=&quot;layer&quot;&gt;<br>
        &lt;ui:multioption property=&quot;no&quot; label=&quot;无&quot;/&gt;<br>
        &lt;ui:multioption property=&quot;province&quot; label=&quot;省&quot;/&gt;<br>
        &lt;ui:multioption property=&quot;city&quot; label=&quot;市&quot;/&gt;<br>
        &lt;ui:multioption property=&quot;county&quot; label=&quot;县&quot;/&gt;<br>
        &lt;ui:multioption property=&quot;organization&quot; label=&quot;部门&quot;/&gt;<br>
    	&lt;/html:multibox&gt;<br>
    	&lt;ui:radiovalidate name=&quot;user&quot; property=&quot;layer&quot; message=&quot;信息需要共享&quot;  mult=&quot;true&quot;  warnMSGID=&quot;missing-warn&quot;/&gt;
	</td></tr>
</table>
 */
public class RadioValidateTag extends ValidateTag {
	
	private boolean mult;

	public boolean isMult() {
		return mult;
	}

	public void setMult(boolean mult) {
		this.mult = mult;
	}

	protected void renderValidate(StringBuffer sb) throws JspException {
		sb.append("new RadioValidate('").append(forName).append("'");
		sb.append(",'").append(forName)
			.append("_msg'")
			.append(",'")
			.append(prepareMessage())
			.append("',");
		if (var!=null){
			sb.append("'").append(var).append("'");
		}else{
			sb.append("null");
		}
		sb.append(",").append(mult).append(")");
	}
}
