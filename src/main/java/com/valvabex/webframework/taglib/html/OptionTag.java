/*
 * Writes option elements for the enclosing select, which it reaches by casting parentTag to
 * SelectUI. When collection is set, which setName also does, it iterates the looked-up collection
 * and reads each option's value and label through BeanUtils. Otherwise it emits a single option
 * from value and label. An option is marked selected when its value equals the select's keys, or
 * any element of them if the keys are an array. The markup comes from the select's renderer, and
 * every checked exception is wrapped in JspException in doBeginTag.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.core.style.select.SelectUI;
import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.util.IteratorUtil;
import com.valvabex.webframework.util.TagUtil;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.commons.beanutils.BeanUtils;

/**
 * <table class="UI_TABLE" style="width:650px; position:static">
	<COLGROUP>
		<COL style="width:120px">
		<COL style="auto">
	</COLGROUP>
	<tr><td colspan=2 align=center><font size=6>OptionTag</font> </td></tr>
	<tr><td class=labeltd>属性</td>
		<td>
			描述
		</td>
	</tr>
	<tr><td class=labeltd>collection</td><td>json对象的key,通过key找到json对象的值</td></tr>
	<tr><td class=labeltd>labelProperty</td><td>文本的描述</td></tr>
	<tr><td colspan=2>
	
	<b>实例:</b><br>
		1. 从jsonBean的数据中创建如下类型的options:<br>
			&lt;Bean&gt;<br>
				&lt;Book&gt;<br>
					&lt;value&gt;1&lt;/value&gt;<br>
					&lt;name&gt;计算机网络&lt;/name&gt;<br>
				&lt;/Book&gt;<br>
				&lt;Book&gt;<br>
					&lt;value&gt;2&lt;/value&gt;<br>
					&lt;name&gt;计算机基础&lt;/name&gt;<br>
				&lt;/Book&gt;<br>
			&lt;/Bean&gt;<br>
			<br>
			&lt;html:select name=&quot;searchForm&quot; property=&quot;bookAp&quot;&gt;<br>
				&lt;ui:option name=&quot;bookArr&quot; labelProperty=&quot;name&quot; property=&quot;value&quot;/&gt;<br>
			&lt;html:select&gt;<br>
			<br>
		2. 从JsonList的数据中创建如下类型的options<br>
			JsonList<br>
				name1<br>
				name2<br>
				name3<br>
				……
			<br>
			&lt;html:select name=&quot;searchForm&quot; property=&quot;guideBria&quot;&gt;<br>
				&lt;ui:option name=&quot;guideTypes&quot; property=&quot;value&quot;&gt;<br>
			&lt;html:select&gt;<br>
	</td></tr>
</table>
 *
 */
public class OptionTag extends UITag {
	private String collection;
	private String labelProperty;
	private String label;
	private String value;
	
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public void doCollection(StringBuffer sb) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException, JspException{
		SelectUI su=getSelectUI();
		// The collection is looked up by name alone, with a null property, and IteratorUtil turns
		// the result into an Iterator.
		Iterator it=IteratorUtil.getIterator(TagUtil.lookup(pageContext, collection, null, scope));
		while(it.hasNext()){
			Object obj=it.next();
			renderOption(su,obj,sb);
		}
	}
	/**
	 * 直接生成Option代码
	 * @param su
	 * @param obj
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws NoSuchMethodException
	 */
	public void renderOption(SelectUI su,Object obj,StringBuffer sb) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException{
		if (obj!=null){
			// property names the bean property that supplies the option value.
			String optionValue=BeanUtils.getProperty(obj, this.property);
			// Without labelProperty the value property also serves as the label.
			String optionLabel=BeanUtils.getProperty(obj, labelProperty==null?this.property:labelProperty);
			boolean sel=findEqual(su, optionValue);
			su.getRender().renderOption(sb, su, optionValue, optionLabel, sel);
		}
	}
	private boolean findEqual(SelectUI su,String v){
		if (v!=null&&su.getKeys()!=null){
			// Array keys are compared element by element through String.valueOf; for example keys
			// {1, 2} select the option whose value is "2". java.lang.reflect.Array also handles
			// primitive arrays.
			if (su.getKeys().getClass().isArray()){
				Object keys=su.getKeys();
				for (int i=0;i<Array.getLength(keys);i++){
					if (v.equals(String.valueOf(Array.get(keys, i)))){
						return true;
					}
				}
				
			}else{
				// A single key is compared by its toString.
				return v.equals(su.getKeys().toString());
			}
		}
		// A null value or null keys never select an option.
		return false;
	}
	public void doObject(StringBuffer sb){
		// With no value set, nothing is written.
		if (value!=null){
			SelectUI su=getSelectUI();
			boolean sel=findEqual(su, value);
			su.getRender().renderOption(sb, su,value,label==null?value:label, sel);
		}
	}
	public SelectUI getSelectUI(){
		// If the parent is not a SelectUI the cast throws ClassCastException, which doBeginTag
		// wraps in JspException.
		return (SelectUI)parentTag;
	}
	public int doBeginTag() throws JspException {
		StringBuffer sb=new StringBuffer();
		try{
			if (collection!=null){
				doCollection(sb);
			}else{
				doObject(sb);
			}
		}catch(Exception e){
			throw new JspException(e);
		}
		TagUtil.write(pageContext, sb.toString());
		return Tag.SKIP_BODY;
	}
	public void setName(String name){
		//以便property为空时name当作property注入
		this.name=name;
		this.collection=name;
	}
	
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getCollection() {
		return collection;
	}
	public void setCollection(String collection) {
		this.collection = collection;
	}
	public String getLabelProperty() {
		return labelProperty;
	}
	public void setLabelProperty(String labelProperty) {
		this.labelProperty = labelProperty;
	}
}
