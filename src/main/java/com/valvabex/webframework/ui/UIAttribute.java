/*
 * Shared constants naming HTML attributes and event handlers. HtmlUI uses them as keys in its
 * attribute map, so they become the attribute names in rendered markup.
 */
package com.valvabex.webframework.ui;

public interface UIAttribute {
    /**
     * Interface fields are implicitly public static final, so these and the explicitly marked
     * event names below are constants alike.
     */
    public final String TYPE = "type";
    public final String MAX_LENGTH = "maxlength";
    public final String SIZE = "size";
    public final String NAME = "name";
    public final String ID = "id";
    public final String VALUE = "value";
    public final String READONLY = "readonly";
    public final String DISABLED = "disabled";
    public final String SELECTED = "selected";
    public final String TITLE = "title";
    public final String STYLE = "style";
    public final String CLASS = "class";
    public final String MULTIPLE = "multiple";
    public final String COLS = "Cols";
    /**
     * Boolean attributes such as this are stored by setAttributeBoolean with the name as its own
     * value, and removed when false.
     */
    public final String CHECKED = "checked";
    public final String ALIGN = "align";
    public final String BORDER = "border";
    public final String HEIGHT = "height";
    public final String WIDTH = "width";
    public final String HSPACE = "hspace";
    public final String VSPACE = "vspace";
    public final String CELL_PADDING = "cellpadding";
    public final String CELL_SPACING = "cellspacing";
    public final String BORDER_COLOR = "bordercolor";
    public final String BGCOLOR = "bgcolor";
    public final String BORDER_COLOR_DARK = "bordercolordark";
    public final String BORDER_COLOR_LIGHT = "bordercolorlight";
    public final String HREF = "href";
    public final String COLSPAN = "colspan";
    public final String ROWSPAN = "rowspan";
    public final String VALIGN = "valign";
    public final String SRC = "src";

    /**
     * Values stored under these names are script text that is placed as-is in the tag's handler
     * attribute.
     */
    public static final String ON_CHANGE = "onchange";
    public static final String ON_CLICK = "onclick";
    public static final String ON_DBCLICK = "ondblclick";
}
