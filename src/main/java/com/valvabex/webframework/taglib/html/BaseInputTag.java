package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.Globals;
import com.valvabex.webframework.core.html.js.ValidateGroup;
import com.valvabex.webframework.util.HtmlUtil;

import javax.servlet.jsp.JspException;

/**
 * <p>Title: Web校验框架</p>
 * <p>Description: 该类是所有表单文本框基类</p>
 * ClassName:{@link BaseInputTag}
 */
public abstract class BaseInputTag extends BaseHandlerTag {
	/** 文本框宽度 */
	protected String cols = null;
	protected boolean require = false;

	/** 正则表达式 */
	protected String regulation = null;
	/** 文本框最大长度 */
	protected String maxlength = null;
	/** 多行文本框行数 */
	protected String rows = null;
	/** 赋值文本 */
	protected String value = null;

	/**
	 * release方法
	 */
	public void release() {
		// require and regulation are not reset here; the other four input fields are.
		super.release();
		cols = null;
		maxlength = null;
		rows = null;
		value = null;
	}

	/**
	 * size is an alias for cols, which BaseFieldTag renders as the HTML size attribute.
	 */
	public String getSize() {
		return getCols();
	}

	public void setSize(String size) {
		setCols(size);
	}

	/**
	 * 得到使用的property名称
	 * 
	 * @return property
	 */
	protected String prepareName() {
		return this.property;
	}

	/**
	 * 得到设置的cols
	 * 
	 * @return cols
	 */
	public String getCols() {
		return cols;
	}

	/**
	 * 设置cols
	 * 
	 * @param cols
	 *            文本框宽度
	 */
	public void setCols(String cols) {
		this.cols = cols;
	}

	/**
	 * 得到maxlength的数值
	 * 
	 * @return maxlength
	 */
	public String getMaxlength() {
		return maxlength;
	}

	/**
	 * 设置maxlength的数值
	 * 
	 * @param maxlength
	 *            文本框最大长度
	 */
	public void setMaxlength(String maxlength) {
		this.maxlength = maxlength;
	}

	/**
	 * 得到rows的数值
	 * 
	 * @return rows
	 */
	public String getRows() {
		return this.rows;
	}

	/**
	 * 设置rows的数值
	 * 
	 * @param rows
	 *            多行文本框行数
	 */
	public void setRows(String rows) {
		this.rows = rows;
	}

	/**
	 * 得到value的数值
	 * 
	 * @return value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * 设置value数值
	 * 
	 * @param value
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * 得到正则表达式
	 * 
	 * @return 正则表达式
	 */
	public String getRegulation() {
		return regulation;
	}

	/**
	 * 设置正则表达式，用于校验输入框内容
	 * 
	 * @param reg
	 *            正则表达式
	 */
	public void setRegulation(String reg) {
		this.regulation = reg;
	}

	/**
	 * 是否是必输字段
	 * 
	 * @return 如果是必须填写 field 则 返回 true，否则返回 false。
	 */
	public boolean isRequire() {
		return require;
	}

	/**
	 * 设置是否属于必填字段
	 * 
	 * @param require
	 *            是否属于必填字段
	 */
	public void setRequire(boolean require) {
		this.require = require;
	}

	/**
	 * 重载本方法，必填时显示*，并输出校验提示的位置.
	 * 
	 * @param buff
	 *            StringBuffer
	 */
	protected void prepareAfterEndAttributes(StringBuffer buff) throws JspException {
		// The span id is property plus "_msg", and addValidate passes that same id to Validate.
		// Both must stay in step. Example: property "age" with require gives <span id="age_msg"
		// ...>*</span>.
		if ((require) || (regulation != null)) {
			buff.append("<span id=\"").append(property).append("_msg\" style=\"color:#FF0000\">").append(require ? "*" : "")
					.append("</span>");
			addValidate();
		}

	}

	/**
	 * 加入Validate
	 */
	protected void addValidate() throws JspException {
		// An enclosing form tag must already have put this ValidateGroup in page scope. Otherwise
		// rendering fails with a JspException.
		ValidateGroup vg = (ValidateGroup) pageContext.getAttribute(Globals.FORM_VALIDATEGROUP_KEY);
		if (vg == null) {
			throw new JspException("Control of Validate must under the FormTag");
		}
		StringBuffer buff = new StringBuffer();
		// Example: property "age", require true, regulation "^\d+$" produces new
		// Validate('age','age_msg','*',true,null,'^\\d+$'); the regulation is escaped for the script string.
		buff.append("new Validate('").append(property).append("','").append(property).append("_msg','*',").append(this.require)
				.append(",null,");
		if (regulation != null) {
			buff.append("'").append(HtmlUtil.escapeJsString(regulation)).append("'");
		} else {
			buff.append("null");
		}
		buff.append(")");
		vg.addValidte(buff.toString());
	}

}
