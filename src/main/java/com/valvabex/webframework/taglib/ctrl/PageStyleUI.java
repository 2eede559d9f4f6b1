package com.valvabex.webframework.taglib.ctrl;

/**
 * Read and write view of the pager settings. PageStyleTag implements it and passes itself to the
 * selected page style's render, which can then read the length, client id, texts, classes and
 * current-page color.
 */
public interface PageStyleUI {

	public int getLen();
	public String getClientId();
	public void setLen(int len);

	public String getCurrentClass();
	public void setCurrentClass(String currentClass);

	public String getCurrentColor();
	public void setCurrentColor(String currentColor);

	public String getNextText() ;
	public void setNextText(String nextText) ;

	public String getPrevText();
	public void setPrevText(String prevText);

	public String getStyleClass();
	public void setStyleClass(String styleClass);


}
