/*
 * Anchor component whose attributes, href included, come from the map. The body is an img when
 * imgSrc is set; otherwise it is the title, or the href when there is no title, HTML-encoded.
 */
package com.valvabex.webframework.ui.html;

import com.valvabex.webframework.ui.UIAttribute;
import com.valvabex.webframework.util.HtmlUtil;

public class Link extends HtmlUI {
    private String imgSrc;

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getHref() {
        return getAttribute(UIAttribute.HREF);
    }

    public void setHref(String href) {
        setAttribute(UIAttribute.HREF, href);
    }


    protected String render() {
        StringBuffer buffer = new StringBuffer("<a");
        prepareAttribute(buffer);
        buffer.append(">");
        // The title is read from the attribute map, so when it is used as the body it also appears
        // as the tag's title attribute.
        String title = getTitle();
        if (imgSrc != null) {
            buffer.append("<img src=\"").append(HtmlUtil.htmlEncode(imgSrc)).append("\"/>");
        } else {
            if (title == null) {
                title = getHref();
            }
            // If both title and href are null, title stays null and StringBuffer appends the text
            // null.
            buffer.append(title == null ? title : HtmlUtil.htmlEncode(title));
        }
        buffer.append("</a>");
        return buffer.toString();
    }
}
