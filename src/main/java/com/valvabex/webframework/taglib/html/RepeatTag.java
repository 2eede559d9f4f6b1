package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.taglib.UIBodyTag;
import com.valvabex.webframework.util.IteratorUtil;
import com.valvabex.webframework.util.TagUtil;

import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * 实现循环主要针对Iterator、Array、Collection、Enumeration或Object
 * <table class="UI_TABLE" style="width:650px; position:static">
	<COLGROUP>
		<COL style="width:120px">
		<COL style="auto">
	</COLGROUP>
	<tr><td colspan=2 align=center><font size=6>RepeatTag</font> </td></tr>
	<tr><td class=labeltd>属性</td>
		<td>
			描述
		</td>
	</tr>
	<tr><td class=labeltd>nullable</td><td>是否允许集合数据为空，不抛出异常</td></tr>
	<tr><td class=labeltd>id</td><td>输出对象的名称</td></tr>
	<tr><td colspan=2>
	<b>实例:</b><br>
		1).循环列表数据<br>
		<br>
		&lt;table width=&quot;600px&quot; height=&quot;25px&quot; class=&quot;tbcontent&quot; id=&quot;tableTool&quot;&gt;<br>
		&lt;ui:repeat name=&quot;tbPosters&quot; id=&quot;tbPoster&quot;&gt;<br>
		&lt;tr&gt;<br>
		&lt;td width=&quot;600px&quot; height=&quot;25px&quot; align=&quot;left&quot; &lt;c:if test=&quot;${tbPoster.isexists==0}&quot;&gt;class=&quot;nodata&quot;&lt;/c:if&gt;&gt;<br>
		&nbsp;&nbsp;<br>
		&lt;span id=&quot;posterId&quot; href=&quot;/bgtz/poster/list.jsp?posterId=${tbPoster.posterId}&quot; target=&quot;bgtz&quot;&gt;<br>
		${tbPoster.posterId} ${tbPoster.postername}<br>
		&lt;/span&gt;<br>
		&nbsp;&nbsp;<br>
		&lt;c:if test=&quot;${tbPoster.isexists==0}&quot;&gt; [ 失效 ]&lt;/c:if&gt;<br>
		&lt;/td&gt;<br>
		&lt;/tr&gt;<br>
		&lt;/ui:repeat&gt;<br>
		&lt;/table&gt;
	</td></tr>
</table>
 */
public class RepeatTag extends UIBodyTag {
	private Iterator iterator = null;
	private boolean nullable;//允许为空

	public int doBeginTag() throws JspException {
		Object result=null;
		try{
			result=TagUtil.lookup(pageContext, name, property, scope);
		}catch(JspException e){
			if (!nullable) throw e;
		}
		iterator = IteratorUtil.getIterator(result);
		return nextItem();
	}
	protected int nextItem() {
		if (iterator.hasNext()) {
			pageContext.setAttribute(id, iterator.next());
			return Tag.EVAL_BODY_INCLUDE;
		} 
		return Tag.SKIP_BODY;
	}
	public int doAfterBody() throws JspException {
		if (iterator.hasNext()) {
			pageContext.setAttribute(id, iterator.next());
			return IterationTag.EVAL_BODY_AGAIN;
		}
		return Tag.SKIP_BODY;
	}
	public int doCloseTag() throws JspException {
		pageContext.removeAttribute(id);
		return Tag.EVAL_PAGE;
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}
}
