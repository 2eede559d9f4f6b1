/*
 * Contract a row tag needs from its enclosing grid: header and row colors and classes, the head
 * and sort flags, the client id, the rows to iterate, and a column counter with a flag that stops
 * counting after the first row pass. DataGridTag and GridColumnTag both implement it.
 */
package com.valvabex.webframework.taglib.ctrl;

public interface DataGridUI {
	public String getHeadLineColor();
	public void setHeadLineColor(String color);
	public String getHeadTextColor();
	public void setHeadTextColor(String color);
	public String getDoubleLineColor();
	public void setDoubleLineColor(String color);
	public String getOverLineColor();
	public void setOverLineColor(String color);
	public String getSingleLineColor();
	public void setSingleLineColor(String color);
    public String getHeadStyle();
    public void setHeadStyle(String headStyle);
    public String getItemStyle();
    public void setItemStyle(String itemStyle);
    public boolean isSort();
	public String getClientId();
	public Object getCollection();
	public boolean isShowHead();
	public void setShowHead(boolean isShowHead);
    public boolean isHasCountCol();
    public void setHasCountCol(boolean hasCountCol);
    public int getColCount();
    public void setColCount(int colCount);
}
