/*
 * Tag carrying display settings for a web log. These are a log name, one color per level plus a
 * default, a finish handler, a url, a font size, frame mode and size, and a border. Every setting
 * is a bean property with a getter and a setter. doBeginTag writes nothing and skips the body, and
 * render returns an empty string.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.taglib.UITag;

import javax.servlet.jsp.tagext.Tag;

public class WebLogTag extends UITag {
    private String logname = null;
    /**
     * Level colors start from these defaults and can be replaced one by one through the setters.
     */
    private String errorColor = "#FF0000";
    private String infoColor  = "#333333";
    private String debugColor = "#CCCCCC";
    private String warnColor  = "FF9900";
    private String fatalColor = "#FF0099";
    private String defaultColor = "#666699";
    private String finishHandler;
    private String url;
    private String fontsize = "12px";
    private boolean isframe = false;
    /**
     * Frame sizes are kept as strings, not numbers.
     */
    private String frameWidth  = "200";
    private String frameHeight = "100";
    private String border = "";
    
    /**
     * Path of the web logger script.
     */
    private static String JSURL_WEBLOG_PATH="/scripts/logging/WebLogger.js";
    
    public WebLogTag() {
        super();
    }

    public int doBeginTag() {
        return Tag.SKIP_BODY;
    }
    
    /**
     * Builds an empty buffer and returns its text, so the result is always "".
     */
    public String render(){
        StringBuffer html=new StringBuffer();
        return html.toString();
    }

    public String getBorder()
    {
        return border;
    }

    public void setBorder(String border)
    {
        this.border = border;
    }

    public String getDebugColor()
    {
        return debugColor;
    }

    public void setDebugColor(String debugColor)
    {
        this.debugColor = debugColor;
    }

    public String getDefaultColor()
    {
        return defaultColor;
    }

    public void setDefaultColor(String defaultColor)
    {
        this.defaultColor = defaultColor;
    }

    public String getErrorColor()
    {
        return errorColor;
    }

    public void setErrorColor(String errorColor)
    {
        this.errorColor = errorColor;
    }

    public String getFatalColor()
    {
        return fatalColor;
    }

    public void setFatalColor(String fatalColor)
    {
        this.fatalColor = fatalColor;
    }

    public String getFinishHandler()
    {
        return finishHandler;
    }

    public void setFinishHandler(String finishHandler)
    {
        this.finishHandler = finishHandler;
    }

    public String getFontsize()
    {
        return fontsize;
    }

    public void setFontsize(String fontsize)
    {
        this.fontsize = fontsize;
    }

    public String getFrameHeight()
    {
        return frameHeight;
    }

    public void setFrameHeight(String frameHeight)
    {
        this.frameHeight = frameHeight;
    }

    public String getFrameWidth()
    {
        return frameWidth;
    }

    public void setFrameWidth(String frameWidth)
    {
        this.frameWidth = frameWidth;
    }

    public String getInfoColor()
    {
        return infoColor;
    }

    public void setInfoColor(String infoColor)
    {
        this.infoColor = infoColor;
    }

    /**
     * The getter is named isIsframe, so under bean naming the property is "isframe".
     */
    public boolean isIsframe()
    {
        return isframe;
    }

    public void setIsframe(boolean isframe)
    {
        this.isframe = isframe;
    }

    public String getLogname()
    {
        return logname;
    }

    public void setLogname(String logname)
    {
        this.logname = logname;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getWarnColor()
    {
        return warnColor;
    }

    public void setWarnColor(String warnColor)
    {
        this.warnColor = warnColor;
    }

}
