/*
 * Declares a body tag with src, width, height and var attributes, a MediaRender callback type, and
 * four renderer constants held as static state. doBeginTag writes no output and returns SKIP_BODY,
 * so the tag body is never evaluated.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.taglib.UIBodyTag;

import java.util.HashMap;

import javax.servlet.jsp.JspException;

/**
 * 用来显示媒体
 * 
 * 
 */
public class MediaTag extends UIBodyTag {
	// 媒体渲染接口
	interface MediaRender {
		/**
		 * Receives the whole tag so a renderer can read its attributes through the getters; each
		 * of the four constants returns null.
		 */
		String render(MediaTag tag);
	}

	private String src;

	private String width;

	private String height;

	private String var;

	private static final HashMap MEDIAS = new HashMap();

	private static final MediaRender IMAGE = new MediaRender() {
		public String render(MediaTag tag) {
			return null;
		}
	};

	private static final MediaRender FLASH = new MediaRender() {
		public String render(MediaTag tag) {
			return null;
		}
	};

	private static final MediaRender REALONE = new MediaRender() {
		public String render(MediaTag tag) {
			return null;
		}
	};

	private static MediaRender MEDIAPLAYER = new MediaRender() {
		public String render(MediaTag tag) {
			return null;
		}
	};
	
	public int doBeginTag() throws JspException {
		return SKIP_BODY;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getVar() {
		return var;
	}

	public void setVar(String var) {
		this.var = var;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

}
