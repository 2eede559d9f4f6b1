/*
 * Renders a data grid as an HTML table inside a Struts form and, when paging is on, keeps the
 * current page, size and sort order in the session and in hidden fields. doBeginTag writes the
 * opening table tag, then loads the rows either from a PageEvent bound to the request or by
 * looking up a bean, and stores them in collection, which nested row tags read through DataGridUI.
 * Row and column tags add to colCount while the first row renders. doCloseTag uses that count to
 * span the default page footer, then writes the closing table and the hidden paging fields that
 * getPage reads back on the next request.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.event.page.Page;
import com.valvabex.webframework.event.page.PageEvent;
import com.valvabex.webframework.taglib.UIBodyTag;
import com.valvabex.webframework.ui.page.PageStyleContext;
import com.valvabex.webframework.util.Convert;
import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.util.StringUtil;
import com.valvabex.webframework.util.TagUtil;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.taglib.html.Constants;

public class DataGridTag extends UIBodyTag implements DataGridUI{
	/**
	 * Rows per page when the size is not taken from the request; setting it through setPageSize
	 * also turns paging on.
	 */
	private int pageSize=10;
    /**
     * When true, getPage copies the sort and order request parameters into the Page and
     * doRenderParameter writes them back as hidden fields.
     */
    private boolean sort =false;
    /**
     * Paging switch: doBeginTag rejects an event-driven grid unless it is true, and doCloseTag
     * writes the footer and hidden fields only when it is true.
     */
    private boolean page =false;
    /**
     * Lets the request override the page size through the clientId_size parameter, and sends that
     * size back in a hidden field.
     */
    private boolean resetSize=false;
    private String headStyle;
	private String headLineColor;
	private String headTextColor;
    private String itemStyle;
	private String singleLineColor;
	private String doubleLineColor;
	private String overLineColor;
    private String styleClass;
    private String bordercolordark;
    private String bordercolorlight;
    /**
     * 是否样式表折叠
     */
    private boolean collapse;
	private boolean showHead=true;
    private String sortStyle;
	/**
	 * Cleared by doBeginTag; a true value set through setPaged before the close suppresses the
	 * default footer.
	 */
	private boolean isPaged=false;
    private String cellpadding;
    private String borderColor;
    /**
     * Name of the attribute passed as the argument to the PageEvent. By default it is the Struts
     * form bean key, so the event receives the enclosing form's bean when findAttribute finds it.
     */
    private String eventArgument=Constants.BEAN_KEY;
    /**
     * Pager settings handed to the default page style renderer in doRenderDefaultPage.
     */
    private PageStyleUI defaultPageStyle=new DefaultDataPageStyle();
    /**
     * Default PageStyleUI. Its only link to the grid is getClientId, which reads the outer tag's
     * clientId so the pager refers to this grid's fields.
     */
    class DefaultDataPageStyle implements PageStyleUI{
        private String prevText;
        private String nextText;        
        private String styleClass;
        private String currentClass;
        private String currentColor="#FF0000";
        private int len=10;

        /**
         * @return Returns the currentClass.
         */
        public String getCurrentClass() {
            return currentClass;
        }
        /**
         * @param currentClass The currentClass to set.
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
         * @param currentColor The currentColor to set.
         */
        public void setCurrentColor(String currentColor) {
            this.currentColor = currentColor;
        }
        /**
         * @return Returns the len.
         */
        public int getLen() {
            return len;
        }
        /**
         * @param len The len to set.
         */
        public void setLen(int len) {
            this.len = len;
        }
        /**
         * @return Returns the nextText.
         */
        public String getNextText() {
            return nextText;
        }
        /**
         * @param nextText The nextText to set.
         */
        public void setNextText(String nextText) {
            this.nextText = nextText;
        }
        /**
         * @return Returns the prevText.
         */
        public String getPrevText() {
            return prevText;
        }
        /**
         * @param prevText The prevText to set.
         */
        public void setPrevText(String prevText) {
            this.prevText = prevText;
        }

        public String getStyleClass() {
            return styleClass;
        }

        public void setStyleClass(String styleClass) {
            this.styleClass = styleClass;
        }

        /**
         * Reads the enclosing tag's clientId on every call, so it follows later setUi calls.
         */
        public String getClientId() {
            return DataGridTag.this.clientId;
        }
               
    };

    /**
     *保存当前数据 
     */
    private Object collection;
    private String width;
    private String border;
    private String style;
    /**
     * Number of table columns, summed by DataRowTag.renderData during the first row pass and used
     * as the footer's colspan.
     */
    private int colCount;
    /**
     * Set once the first row pass finishes, so later rows do not add to colCount again.
     */
    private boolean hasCountCol;

    public DataGridTag() {
        super();
    }    
    
    public boolean isCollapse() {
        return collapse;
    }

    public void setCollapse(boolean collapse) {
        this.collapse = collapse;
    }

    public String getBordercolordark() {
        return bordercolordark;
    }

    public void setBordercolordark(String bordercolordark) {
        this.bordercolordark = bordercolordark;
    }

    public String getBordercolorlight() {
        return bordercolorlight;
    }

    public void setBordercolorlight(String bordercolorlight) {
        this.bordercolorlight = bordercolorlight;
    }

    public String getStyleClass() {
        return styleClass;
    }

    public void setStyleClass(String styleclass) {
        this.styleClass = styleclass;
    }  
       
	/**
	 * Uses the ui value as the client id too, so the table id, the session key and the hidden
	 * field prefixes all come from it.
	 */
	public void setUi(String ui) {
		setClientId(ui);
		super.setUi(ui);
	} 

    public boolean isPaged() {
		return isPaged;
	}

	public void setPaged(boolean isPaged) {
		this.isPaged = isPaged;
	}
    private String event;

    public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getCellpadding() {
		return cellpadding;
	}

	public void setCellpadding(String cellpadding) {
		this.cellpadding = cellpadding;
	}

	public String getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(String borderColor) {
		this.borderColor = borderColor;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeadLineColor() {
		return headLineColor;
	}

	public void setHeadLineColor(String headLineColor) {
		this.headLineColor = headLineColor;
	}

	public String getHeadTextColor() {
		return headTextColor;
	}

	public void setHeadTextColor(String headTextColor) {
		this.headTextColor = headTextColor;
	}

	public String getDoubleLineColor() {
		return doubleLineColor;
	}

	public void setDoubleLineColor(String doubleLineColor) {
		this.doubleLineColor = doubleLineColor;
	}

	public String getOverLineColor() {
		return overLineColor;
	}

	public void setOverLineColor(String overLineColor) {
		this.overLineColor = overLineColor;
	}

	public String getSingleLineColor() {
		return singleLineColor;
	}

	public void setSingleLineColor(String singleLineColor) {
		this.singleLineColor = singleLineColor;
	}

    public String getSortStyle() {
        return sortStyle;
    }
    
    public void setSortStyle(String sortStyle) {
        this.sortStyle = sortStyle;
    }        
    
    public boolean isHasCountCol() {
        return hasCountCol;
    }

    public void setHasCountCol(boolean hasCountCol) {
        this.hasCountCol = hasCountCol;
    }

    public int getColCount() {
        return colCount;
    }

    public void setColCount(int colCount) {
        this.colCount = colCount;
    }
    
    public int doBeginTag() throws JspException {
        // The grid must sit inside a form: the Struts form bean key has to be present in request
        // scope, or a JspException is thrown.
        if(pageContext.getAttribute(Constants.BEAN_KEY, PageContext.REQUEST_SCOPE)==null){
            throw new JspException("DataGrid control must be inculded in FormTag.");
        }
        // The counters and the paged flag are reset because the container may reuse this tag
        // instance for another grid.
        this.setColCount(0);
        this.setHasCountCol(false);
        setPaged(false);
        TagUtil.linkCommonJavaScript(pageContext);
        TagUtil.write(pageContext,render());
        // Event mode: the PageEvent must already be stored as a request attribute under the event
        // name, and paging must be enabled.
        if(event!=null){
        	PageEvent pe=(PageEvent)pageContext.getRequest().getAttribute(event);
        	if(pe==null){
        		throw new JspException("not such event:"+event+",please bindEvent in action first.");
        	}
        	if(!page){
        		throw new JspException("DataGrid not pageable.");
        	}
        	Page page=getPage();
        	Object arg=pageContext.findAttribute(eventArgument);
        	try {
        		// total runs only while the Page is flagged init, which getPage sets for a new
        		// Page or for a request without a current parameter; page then fetches the rows
        		// for the current page.
        		if(page.isInit()){
        			pe.total(page,arg);
        		}
        		collection=pe.page(page,arg);
			} catch (Throwable e) {
				e.printStackTrace();
				throw new JspException(e);
			}
        }else{
        	// Without an event, the rows are looked up from the name, property and scope
        	// attributes.
        	collection=TagUtil.lookup(pageContext,name,property,scope);
        }
	    // The body is included so the nested row tags run and read collection.
	    return Tag.EVAL_BODY_INCLUDE;  
    }
    /**
     * Builds the paging state for this request. The Page lives in the session under clientId, and
     * request parameters prefixed with clientId override its fields. Example: with clientId grid1,
     * grid1_current=3 gives current page 3; with no grid1_current the page resets to 1 and is
     * flagged init.
     */
    public Page getPage() {
    	Page page=(Page)pageContext.getSession().getAttribute(clientId);
    	if(page==null){
    		page=new Page();
    		page.setInit(true);
    		pageContext.getSession().setAttribute(clientId,page);
    	}
    	ServletRequest req=pageContext.getRequest();
    	String current=req.getParameter(clientId+"_current");
    	if(current==null){
    		page.setCurrent(1);
    		page.setInit(true);
    	}else{
        	page.setCurrent(Convert.toInt(current));    		
    	}
    	// The requested size is used only when resetSize is set; otherwise pageSize wins on every
    	// request, even over a size already stored in the Page.
    	if(resetSize){
    		String size=req.getParameter(clientId+"_size");
        	if(size!=null){
        		page.setSize(Convert.toInt(size));
        	}else{
        		page.setSize(pageSize);
        	}
    	}else{
    		page.setSize(pageSize);
    	}
    	// Sort and order are replaced from the request each time, so a missing parameter sets them
    	// to null.
    	if(sort){
    		page.setSort(req.getParameter(clientId+"_sort"));
    		page.setOrder(req.getParameter(clientId+"_order"));
    	}
		return page;
	}
	/**
	 * Builds only the opening table tag, appending attribute values as given. Without a border the
	 * table gets cellspacing 1; with one it gets cellspacing 0 and the border width. Example:
	 * border 1, collapse true and borderColor #ccc give cellspacing="0" border="1"
	 * bordercolor="#ccc" style="border-collapse:collapse;border-color:#ccc;".
	 */
	public String render(){
    	StringBuffer html=new StringBuffer("<table id=\"");
    	html.append(clientId).append("\"");
    	if(width!=null){
    		html.append(" width=\"").append(width).append("\"");
    	}
    	if(border!=null){
    		html.append(" cellspacing=\"0\" border=\"").append(border).append("\"");
    	}else{
    		html.append(" cellspacing=\"1\"");
    	}
    	if(cellpadding!=null){
    		html.append(" cellpadding=\"").append(cellpadding).append("\"");
    	}
    	if(borderColor!=null){
    		html.append(" bordercolor=\"").append(borderColor).append("\"");
    	}
        // Collapse applies only when a border is set; collapse alone adds no style.
        if(collapse&&border!=null){
            html.append(" style=\"border-collapse:collapse;");
            if(borderColor!=null){
                html.append("border-color:").append(borderColor).append(";");
            }
            html.append("\"");
        }
        if(bordercolordark!=null){
            html.append(" bordercolordark=\"").append(bordercolordark).append("\"");
        }
        if(bordercolorlight!=null){
            html.append(" bordercolorlight=\"").append(bordercolorlight).append("\"");
        }
        if(styleClass!=null){
            html.append(" class=\"").append(styleClass).append("\"");
        }
    	html.append(">");
    	return html.toString();
	}
    /**
     *标记结束方法 
     */
    public int doCloseTag() throws JspException {
        // When paging, the closing </table> comes from doRenderParameter if a Page is found in some
        // scope, else it is written alone. isPaged is reset in doBeginTag; while it stays false the
        // default footer is drawn.
        if(page){
        	// findAttribute searches page, request, session and application scope in that order,
        	// so it finds the Page that getPage stored in the session unless a narrower scope
        	// holds one under the same id.
        	Page page=(Page)pageContext.findAttribute(getClientId());
        	if(page!=null){
	        	if(!isPaged){
	        		doRenderDefaultPage(page);
	        	}
	        	doRenderParameter(page);
        	}else{
        		TagUtil.write(pageContext,"</table>");
        	}
        }else{
        	TagUtil.write(pageContext,"</table>");
        }
        return Tag.EVAL_PAGE;
    }
    /**
     * 将Page参数写入
     */
    public void doRenderParameter(Page page) throws JspException {
        // Closes the table and appends hidden inputs named clientId_current, plus clientId_size
        // and clientId_sort/clientId_order when those options are on. These are the parameters
        // getPage reads on the next submit.
        StringBuffer html=new StringBuffer("</table>");
        addHiddenParameter(html,"current",String.valueOf(page.getCurrent()));
        if(resetSize){
        	addHiddenParameter(html,"size",String.valueOf(page.getSize()));
        }
        if(sort){
            addHiddenParameter(html,"sort",StringUtil.getValue(page.getSort()));
        	addHiddenParameter(html,"order",StringUtil.getValue(page.getOrder()));
        }
		TagUtil.write(pageContext,html.toString());
	}
	/**
	 * Values are HTML-encoded. Example: clientId grid1, name current and value 2 give <input
	 * type="hidden" name="grid1_current" value="2"/> on its own line.
	 */
	private void addHiddenParameter(StringBuffer html,String name,String value){
		html.append("\r\n<input type=\"hidden\" name=\"").append(clientId).append("_").append(name);
		html.append("\" value=\"").append(HtmlUtil.htmlEncode(value)).append("\"/>");

	}
	/**
     * 渲染页码
     */
    public void doRenderDefaultPage(Page page) throws JspException {
        StringBuffer html=new StringBuffer();
        // The footer cell spans colCount columns, so it covers only the columns counted while the
        // first row rendered; colCount is 0 if no column registered.
        html.append("<tfoot><tr><td align=\"right\" colspan=\"");
        html.append(colCount).append("\">");
        html.append(PageStyleContext.DEFAULT_PAGE_STYLE.render(page,defaultPageStyle));
        html.append("</td></tr></tfoot>");
        TagUtil.write(pageContext,html.toString());
    }

    public String getBorder() {
        return border;
    }

    public void setBorder(String border) {
        this.border = border;
    }

    public Object getCollection() {
        return collection;
    }

    public void setCollection(Object collection) {
        this.collection = collection;
    }

	public String getHeadStyle() {
		return headStyle;
	}

	public void setHeadStyle(String headStyle) {
		this.headStyle = headStyle;
	}

	public String getItemStyle() {
		return itemStyle;
	}

	public void setItemStyle(String itemStyle) {
		this.itemStyle = itemStyle;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
        // Giving a page size implies paging, so this setter also sets page to true.
        page=true;
	}

	public boolean isShowHead() {
		return showHead;
	}

	public void setShowHead(boolean isShowHead) {
		this.showHead = isShowHead;
	}

	public boolean isSort() {
		return sort;
	}

	public void setSort(boolean sort) {
		this.sort = sort;
	}

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

	public String getEventArgument() {
		return eventArgument;
	}

	public void setEventArgument(String eventArgument) {
		this.eventArgument = eventArgument;
	}

	public boolean isResetSize() {
		return resetSize;
	}

	public void setResetSize(boolean resetSize) {
		this.resetSize = resetSize;
	}

	public void setPage(boolean page) {
		this.page = page;
	}

	public boolean isPage() {
		return page;
	}    
	
}
