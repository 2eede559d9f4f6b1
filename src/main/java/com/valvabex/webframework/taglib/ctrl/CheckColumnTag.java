/*
 * Grid column that renders a checkbox for each row, in radio, cache or plain multi-select mode. In
 * cache mode the selection is also kept in a hidden field of comma-separated ids, and the header
 * checkbox calls Check.CacheAll. In plain mode the header calls Check.All and the checked rows
 * come from the property value. cacheIds is filled by renderHeader and read by renderValue through
 * checkSelect, so rows are marked from whatever the last header rendering of this instance found.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.util.HtmlUtil;
import com.valvabex.webframework.util.TagUtil;

import java.lang.reflect.Array;

import javax.servlet.jsp.JspException;

public class CheckColumnTag extends DataColumnTag{
	private boolean radio;
	private String handler;
	private String clientName;
	private String cacheProperty;
	private boolean cache;
	/**
	 * Ids of the selected rows, compared by toString with each row's value.
	 */
	private Object[] cacheIds;
	public String getCacheProperty() {
		return cacheProperty;
	}
	public void setCacheProperty(String cacheProperty) {
		this.cacheProperty = cacheProperty;
	}
	public boolean isCache() {
		return cache;
	}
	public void setCache(boolean cache) {
		this.cache = cache;
	}
	public String getClientName() {
		return clientName;
	}
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
	@Override
	protected void renderHeader(Object row, StringBuffer buffer) throws JspException {
		if(headText != null){
			formatSort(buffer,TagUtil.findTextValue(pageContext, headText));
		}else{
			if(radio){
				formatSort(buffer,field);
			}else{
				// The checkbox name defaults to the last segment of field: "user.id" gives "id",
				// and a field without a dot is used whole because lastIndexOf gives -1 and the cut
				// starts at 0.
				String clientId = clientName != null ? clientName : field.substring(field.lastIndexOf('.') + 1);
				buffer.append("<input type=\"checkbox\" onclick=\"Check.")
				.append(cache ? "Cache" : "")
				.append("All('").append(clientId)
				.append("',this,").append(handler)
				.append(")\"/>");
				if(cache){
					if(cacheProperty != null){
						Object col = TagUtil.lookup(pageContext, name,cacheProperty, scope);
						String ids = "";
						if(col != null){
							ids = col.toString();
						}
						log.info(ids);
						buffer.append("<input type=\"hidden\" name=\"")
						.append(cacheProperty)
						.append("\" value=\"")
						.append(HtmlUtil.htmlEncode(ids))
						.append("\"/>");
						// An empty ids string splits into one empty element, which never matches
						// because checkSelect rejects empty ids.
						cacheIds = ids.split(",");
					}
				}else{
					cacheIds = null;
					if(property != null){
						Object col = TagUtil.lookup(pageContext, name,property, scope);
						if(col != null){
							// An array is copied element by element through reflection, so
							// primitive arrays such as int[] work as well; a single value becomes
							// a one-element array.
							if(col.getClass().isArray()){
								cacheIds = new Object[Array.getLength(col)];
								for (int i = 0; i < cacheIds.length; i++) {
									cacheIds[i] = Array.get(col, i);
								}
							}else{
								cacheIds = new Object[]{col};
							}
						}
					}
				}
			}
		}
	}
	@Override
	protected void renderValue(Object value, Object row, StringBuffer buffer) throws JspException {
		String clientId = clientName != null ? clientName : field.substring(field.lastIndexOf('.') + 1);
		buffer.append("<input name=\"").append(clientId)
		.append("\" type=\"checkbox\" value=\"")
		.append(HtmlUtil.htmlEncode(String.valueOf(value)))
		.append("\"");
		// The input stays a checkbox in radio mode. Only the click handler differs, and radio rows
		// are never pre-checked.
		if(radio){
			buffer.append(" onclick=\"Check.Radio(this,")
			.append(handler)
			.append(")\"");
		}else{
			if(cache){
				buffer.append(" onclick=\"Check.Cache(this,")
				.append(handler)
				.append(")\"");
				if(value != null && checkSelect(value.toString())){
					buffer.append(" checked=\"checked\"");
				}
			}else{
				if(handler != null){
					buffer.append(" onclick=\"Check.Mult(this,")
					.append(handler)
					.append(")\"");
				}
				if(value != null && checkSelect(value.toString())){
					buffer.append(" checked=\"checked\"");
				}
			}
		}
		buffer.append("/>");
	}
	/**
	 * An empty id never matches. Matching uses toString, so a row value of 5 matches a cached "5".
	 */
	private boolean checkSelect(String id){
		if(id.length() == 0){
			return false;
		}
		if(cacheIds != null){
			for (int i = 0; i < cacheIds.length; i++) {
				if(id.equals(cacheIds[i].toString())){
					return true;
				}
			}
		}
		return false;
	}
	public String getHandler() {
		return handler;
	}
	public void setHandler(String handler) {
		this.handler = handler;
	}
	public boolean isRadio() {
		return radio;
	}
	public void setRadio(boolean radio) {
		this.radio = radio;
	}
}
