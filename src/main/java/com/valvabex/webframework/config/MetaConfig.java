/*
 * Collects page meta values and renders them as HTML meta tags, caching the text until a value
 * changes. Each setter for a rendered field raises the change flag. toHtml rebuilds the cached
 * string only when that flag is set or nothing has been rendered yet, then clears the flag.
 * toString returns the same markup.
 */
package com.valvabex.webframework.config;

import java.io.Serializable;

/**
 * 生成Meta 标签
 */
public class MetaConfig implements Serializable {
    private String keyword;
    private String description;
    private String author;
    private String copyright;
    private String robots;
    private String site;
    private String content;
    /**
     * Starts true, so the first toHtml call renders.
     */
    private boolean change;

    public MetaConfig() {
        change = true;
    }

    /**
     * Meta配置数据引用，当前不做处理
     *
     * @param dataRef Data ID
     */
    public void setMetaConfigFormDataRef(String dataRef) {
    }

    public String getSite() {
        return site;
    }

    /**
     * site is not one of the rendered tags, so this setter leaves the change flag alone.
     */
    public void setSite(String site) {
        this.site = site;
    }

    public String getRobots() {
        return robots;
    }

    public void setRobots(String robots) {
        setChange(true);
        this.robots = robots;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        setChange(true);
        this.copyright = copyright;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        setChange(true);
        this.author = author;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        setChange(true);
        this.description = description;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        setChange(true);
        this.keyword = keyword;
    }

    protected void appendNameMeta(StringBuffer sb, String name, String value) {
        // Null fields are skipped, so a config with only author set renders a single tag.
        if (value == null)
            return;
        // Values are written as given, followed by CRLF; for example, name keyword with value a,b
        // gives <meta name="keyword" content="a,b"/>.
        sb.append("\t<meta name=\"").append(name).append("\" content=\"").append(value).append("\"/>\r\n");
    }

    /**
     * This method is protected, so toString is the public way to get the markup.
     */
    protected String toHtml() {
        StringBuffer sb;
        // The content == null check also covers the case where setChange(false) cleared the flag
        // before anything was rendered.
        if (isChange() || content == null) { //如果需要更新
            sb = new StringBuffer();
            appendNameMeta(sb, "keyword", keyword);
            appendNameMeta(sb, "description", description);
            appendNameMeta(sb, "author", author);
            appendNameMeta(sb, "copyright", copyright);
            appendNameMeta(sb, "robots", robots);
            content = sb.toString();
            // The flag is cleared only after content is stored, so later calls return the cached
            // text until a setter runs.
            setChange(false);
        }
        return content;
    }

    public String toString() {
        return toHtml();
    }
}
