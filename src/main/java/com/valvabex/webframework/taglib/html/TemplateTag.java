/*
 * Renders a Template against the page's HTTP context wrapper. doBeginTag takes the cache key from
 * the import name, or else the id, and reuses a cached template if one exists. Without one, an
 * import is looked up in TemplateContext, and a missing import throws a JspException. With no
 * import, the body is buffered so that doAfterBody can parse it as the template, cache it when a
 * key exists, and render it.
 */
package com.valvabex.webframework.taglib.html;

import com.valvabex.webframework.core.template.Template;
import com.valvabex.webframework.core.template.TemplateContext;
import com.valvabex.webframework.core.template.parser.TemplateParser;
import com.valvabex.webframework.core.wrapper.ContextWrapperHelper;
import com.valvabex.webframework.taglib.UIBodyTag;
import com.valvabex.webframework.util.TagUtil;

import java.util.HashMap;

import javax.servlet.jsp.JspException;

public class TemplateTag extends UIBodyTag {
    /**
     * Parsed or imported templates are cached per tag instance, keyed by templateKey: the import, else the
     * tag's id. A body template without an id is parsed at each use.
     */
    private HashMap templates = new HashMap();
    private String imports;
    private String templateKey;

    public String getImport() {
        return imports;
    }

    public void setImport(String imports) {
        this.imports = imports;
    }

    public int doAfterBody() throws JspException {
        if (bodyContent != null) {
            Template t = TemplateParser.parse(templateKey, bodyContent.getString());
            if (templateKey != null) {
                templates.put(templateKey, t);
            }
            // Drops the raw template source from the buffer, so writePrevious passes on only what
            // rendering writes after this point.
            bodyContent.clearBody();
            renderTemplate(t);
            TagUtil.writePrevious(pageContext, bodyContent.getString());
        }

        return SKIP_BODY;
    }

    public int doBeginTag() throws JspException {

        // For example, import "a" with id "b" gives key "a". With neither set, the key is null, so
        // the lookup misses and the body is parsed on each use.
        templateKey = imports != null ? imports : id;
        Template t = (Template) templates.get(templateKey);
        if (t == null) {
            if (imports == null) {
                return EVAL_BODY_BUFFERED;
            }
            t = TemplateContext.getInstance().findTemplate(imports);
            if (t == null) {
                throw new JspException("not such template by import:" +
                                       imports);
            }
            templates.put(templateKey, t);
        }
        renderTemplate(t);
        return SKIP_BODY;
    }

    /**
     * Any exception from doView is wrapped in a JspException that keeps the cause.
     */
    protected void renderTemplate(Template t) throws JspException {
        try {
            t.doView(ContextWrapperHelper.getHttpContextWrapper(pageContext));
        } catch (Exception e) {
            throw new JspException("render template fail!", e);
        }
    }

}
