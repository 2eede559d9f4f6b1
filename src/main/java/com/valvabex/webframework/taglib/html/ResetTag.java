package com.valvabex.webframework.taglib.html;

/**
 * <table class="UI_TABLE" style="width:650px; position:static">
	<COLGROUP>
		<COL style="width:120px">
		<COL style="auto">
	</COLGROUP>
	<tr><td colspan=2 align=center><font size=6>ResetTag</font> </td></tr>
	<tr><td class=labeltd>属性</td>
		<td>
			描述
		</td>
	</tr>
	<tr><td colspan=2>
	<b>实例:</b><br>
		&lt;html:reset value=&quot;重置&quot; style=&quot;minWidth:120px&quot;/&gt;
	</td></tr>
</table>
 *
 */
public class ResetTag extends SubmitTag {
	public String getType() {
		return "reset";
	}
	public String getOnclick() {
		return null;
	}
}
