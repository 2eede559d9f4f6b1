package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.event.page.Page;
import com.valvabex.webframework.taglib.UITag;
import com.valvabex.webframework.ui.page.PageStyleContext;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.jsp.JspException;

/**
 * Pager for a DataGridTag that writes page links into the table head, the table foot or both.
 */
public class PageStyleTag extends UITag implements PageStyleUI {

	private String mode = "number"; // 分页模式
	private String position = "bottom";// 输出位置
	private String align = "right"; // 显示位置
	private String prevText; // 前一页文本
	private String nextText;// 后一页文本
	private String styleClass; // 默认风格
	private String currentClass; // 当前页样式
	private String currentColor = "#FF0000";// 当前页颜色
	private int len = 10;// 设置显示页数

	public PageStyleTag() {
		super();
	}

	/**
	 * Must be nested directly in a DataGridTag. It takes the grid's clientId, and getPage looks up
	 * the Page under that name.
	 */
	public int doBeginTag() throws JspException {
		DataGridTag table;
		// check
		if (!(parentTag instanceof DataGridTag))
			throw new JspException("PageStyleTag must be under DataGridTag");
		table = (DataGridTag)parentTag;
		clientId = table.getClientId();

		//need paged
		if (table.isPage()) {
			// Output only for grids that page. The grid is then marked as paged.
			TagUtil.write(pageContext, render(table));
			table.setPaged(true);
		}
		return super.doBeginTag();
	}

	/**
	 * One pager string is rendered and reused for both positions. position is matched by
	 * substring, so "top,bottom" gives both, and a value with neither gives empty output.
	 */
	public String render(DataGridTag table) throws JspException {
		Page page = getPage();
		String pager = PageStyleContext.findPageStyle(mode).render(page, this);
		
		StringBuffer html = new StringBuffer();
		if (position.indexOf("top") != -1) {
			html.append("<thead>");
			html.append("<tr><td");
			if (align != null)
				html.append(" align=\"").append(align).append("\"");
			// colspan equals the grid's column count, so the pager cell spans the full table
			// width.
			html.append(" colspan=\"").append(table.getColCount())
					.append("\">");
			html.append(pager);
			html.append("</td></tr></thead>");
		} 
		if (position.indexOf("bottom") != -1) {
			html.append("<tfoot>");
			html.append("<tr><td");
			if (align != null)
				html.append(" align=\"").append(align).append("\"");
			html.append(" colspan=\"").append(table.getColCount())
					.append("\">");
			html.append(pager);
			html.append("</td></tr></tfoot>");
		}
		return html.toString();
	}

	/**
	 * findAttribute searches page, request, session and application scope in that order. Throws
	 * JspException when clientId is null or no Page is found.
	 */
	public Page getPage() throws JspException {
		// check
		if (clientId == null)
			throw new JspException("pageStyle clientId can not be null");
		Page page = (Page) pageContext.findAttribute(getClientId());
		if (page == null)
			throw new JspException("not such page config");
		return page;

	}

	public int getLen() {
		return len;
	}

	public void setLen(int len) {
		this.len = len;
	}

	/**
	 * @return Returns the align.
	 */
	public String getAlign() {
		return align;
	}

	/**
	 * @param align
	 *            The align to set.
	 */
	public void setAlign(String align) {
		this.align = align;
	}

	/**
	 * @return Returns the currentClass.
	 */
	public String getCurrentClass() {
		return currentClass;
	}

	/**
	 * @param currentClass
	 *            The currentClass to set.
	 */
	public void setCurrentClass(String currentClass) {
		this.currentClass = currentClass;
	}

	/**
	 * @return Returns the currentColor.
	 */
	public String getCurrentColor() {
		return currentColor;
	}

	/**
	 * @param currentColor
	 *            The currentColor to set.
	 */
	public void setCurrentColor(String currentColor) {
		this.currentColor = currentColor;
	}

	/**
	 * @return Returns the mode.
	 */
	public String getMode() {
		return mode;
	}

	/**
	 * @param mode
	 *            The mode to set.
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * @return Returns the nextText.
	 */
	public String getNextText() {
		return nextText;
	}

	/**
	 * @param nextText
	 *            The nextText to set.
	 */
	public void setNextText(String nextText) {
		this.nextText = nextText;
	}

	/**
	 * @return Returns the position.
	 */
	public String getPosition() {
		return position;
	}

	/**
	 * @param position
	 *            The position to set.
	 */
	public void setPosition(String position) {
		// Lowercased so "TOP" still matches the substring checks in render. A null argument throws
		// NullPointerException.
		this.position = position.toLowerCase();
	}

	/**
	 * @return Returns the prevText.
	 */
	public String getPrevText() {
		return prevText;
	}

	/**
	 * @param prevText
	 *            The prevText to set.
	 */
	public void setPrevText(String prevText) {
		this.prevText = prevText;
	}

	/**
	 * @return Returns the styleClass.
	 */
	public String getStyleClass() {
		return styleClass;
	}

	/**
	 * @param styleClass
	 *            The styleClass to set.
	 */
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

}
