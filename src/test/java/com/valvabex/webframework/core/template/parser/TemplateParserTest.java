/*
 * Parses template text with TemplateParser and renders it against a minimal HttpContextWrapper
 * that keeps attributes in a map and collects output in a buffer. The render helper puts a
 * HelloForm named Bob under the key bean, so +{$bean.name} resolves to Bob. The tests cover bean
 * values, the value control with its argument rules and escaping, nested -{name:...}-
 * sub-templates reached through findTemplate, a password box rendered on its own, and parse errors
 * for unclosed controls.
 */
package com.valvabex.webframework.core.template.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.valvabex.example.HelloForm;
import com.valvabex.webframework.core.exception.TemplateException;
import com.valvabex.webframework.core.template.Template;
import com.valvabex.webframework.core.template.ctrl.PasswordTemplate;
import com.valvabex.webframework.core.wrapper.HttpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Test;

/**
 * The template syntax: +{bean} values, +{name(args)} controls, -{name: ...}- sub-templates.
 */
public class TemplateParserTest {

    /** Attributes in a map, output into a buffer. */
    static class Context implements HttpContextWrapper {
        /**
         * Raw map: the keys are attribute names, and findAttribute reads the same map as
         * getAttribute, so there is only one scope.
         */
        final Map attributes = new HashMap();
        final StringBuffer out = new StringBuffer();
        public void setAttribute(String key, Object value) { attributes.put(key, value); }
        public Object getAttribute(String key) { return attributes.get(key); }
        public Object findAttribute(String key) { return attributes.get(key); }
        public String getParameter(String key) { return null; }
        public String[] getParameterValues(String key) { return null; }
        public HttpSession getSession() { return null; }
        public HttpServletRequest getRequest() { return null; }
        public HttpServletResponse getResponse() { return null; }
        /**
         * Every write lands in out, which render returns as the page text.
         */
        public void write(Object value) { out.append(value); }
    }

    /**
     * Each call renders into a new Context, so output from earlier renders of the same template
     * never carries over.
     */
    private static String render(Template t) throws Exception {
        Context c = new Context();
        HelloForm bean = new HelloForm();
        bean.setName("Bob");
        c.setAttribute("bean", bean);
        t.doView(c);
        return c.out.toString();
    }

    @Test
    public void valuesAndControlsWithArguments() throws Exception {
        assertEquals("Hi Bob!", render(TemplateParser.parse("t", "Hi +{$bean.name}!")));
        // value escapes its argument, so the quoted <b> comes out as &lt;b&gt;, while the -1 after
        // the bean value is copied as plain text.
        assertEquals("Bob-1 &lt;b&gt;", render(TemplateParser.parse("t", "+{$bean.name}-1 +{value('<b>')}")));
        // The comma inside quotes stays part of the one argument, so 'a,b' prints as a,b rather
        // than being split into two arguments.
        assertEquals("[Bob] [a,b]", render(TemplateParser.parse("t", "[+{value($bean.name)}] [+{value('a,b')}]")));
        try {
            // Two arguments are rejected while parsing, before anything renders.
            TemplateParser.parse("t", "+{value($bean.name, 'x')}");
            fail("value takes one argument");
        } catch (TemplateException e) {
            assertEquals("control args size must not be large than 1", e.getMessage());
        }
    }

    @Test
    public void subTemplatesLeaveTheOutputAndKeepTheirOwnText() throws Exception {
        // The sub-templates a and b are taken out of the parent's output, leaving ABC; c is taken
        // out of b the same way, so b renders as xz.
        Template t = TemplateParser.parse("t", "A-{a:+{$bean.name}}-B-{b:x-{c:y}-z}-C");
        assertEquals("ABC", render(t));
        assertEquals("Bob", render(t.findTemplate("a")));
        assertEquals("xz", render(t.findTemplate("b")));
        assertEquals("y", render(t.findTemplate("b").findTemplate("c")));
    }

    @Test
    public void aPasswordBoxIsOfItsType() throws Exception {
        PasswordTemplate box = new PasswordTemplate();
        box.setName("pw");
        // BeanParser turns the quoted literal into the value expression the box prints.
        box.setValue(BeanParser.parse("'x'"));
        Context c = new Context();
        // doEdit writes the editable form of the box, an input of type password that carries its
        // name and value.
        box.doEdit(c);
        assertEquals("<input type=\"password\" name=\"pw\" value=\"x\"/>", c.out.toString());
    }

    @Test
    public void anUnclosedControlIsAnError() throws Exception {
        // One control never closes its parenthesis or brace; in the other, a value opens and a
        // second value starts before the first brace is closed.
        String[] bad = {"+{value($bean.name", "+{$bean.name +{$bean.name}"};
        for (int i = 0; i < bad.length; i++) {
            try {
                TemplateParser.parse("t", bad[i]);
                fail(bad[i]);
            } catch (TemplateException e) {
                // ill control at: ...
            }
        }
    }
}
