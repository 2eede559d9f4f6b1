/*
 * Example action feeding the tag pages. onView puts a two-city list and a fixed time into the
 * request; onForm reuses it and then changes controls by name before showing the form page; onDyna
 * fills a DynaUIForm with controls built in code, in the order they are added.
 */
package com.valvabex.example;

import com.valvabex.webframework.struts.ActionEvent;
import com.valvabex.webframework.struts.BaseAction;
import com.valvabex.webframework.struts.DynaUIForm;
import com.valvabex.webframework.ui.html.DateTime;
import com.valvabex.webframework.ui.html.MultSelect;
import com.valvabex.webframework.ui.html.Select;
import com.valvabex.webframework.ui.html.Submit;
import com.valvabex.webframework.ui.html.TextBox;

import java.util.Arrays;
import java.util.GregorianCalendar;

import org.apache.struts.util.LabelValueBean;

/**
 * The tag pages: /tags.do (page tags), /tags/form.do (the form and its fields), /tags/dyna.do (a form built from controls).
 */
public class TagAction extends BaseAction {

    protected boolean validateLogon() {
        return false;
    }

    public String onView(ActionEvent ae) throws Exception {
        // LabelValueBean takes the label first and the value second, so the options show Beijing
        // and Shanghai with values bj and sh.
        ae.setAttribute("cities", Arrays.asList(new LabelValueBean("Beijing", "bj"), new LabelValueBean("Shanghai", "sh")));
        // GregorianCalendar counts months from zero; the fixed time gives the same output on every
        // request.
        ae.setAttribute("day", new GregorianCalendar(2024, 4, 6, 10, 20).getTime());
        return VIEW;
    }

    public String onForm(ActionEvent ae) throws Exception {
        onView(ae);
        // controls that reach the form and a field through their ui attribute
        ae.getControl("tagForm").setAttribute("target", "_blank");
        ae.getControl("nameBox").setAttribute("style", "color:#00f");
        // The hide parameter names a control to hide, so /tags/form.do?hide=nameBox leaves that
        // field out of the page.
        if (ae.getParameter("hide") != null) {
            ae.getControl(ae.getParameter("hide")).setVisible(false);
        }
        return "form";
    }

    public String onDyna(ActionEvent ae) throws Exception {
        DynaUIForm form = (DynaUIForm) ae.getForm();
        TextBox name = new TextBox();
        name.setName("name");
        name.setTitle("Name");
        name.setValue("Ann");
        name.setRequire(true);
        // Accepts one or more letters, digits or underscores and nothing else, since ^ and $
        // anchor the whole value.
        name.setRegulation("^\\w+$");
        form.addControl(name);
        Select city = new Select();
        city.setName("city");
        city.setTitle("City");
        city.options().addOption("bj", "Beijing");
        city.options().addOption("sh", "Shanghai");
        city.setValue("sh");
        form.addControl(city);
        MultSelect colors = new MultSelect();
        colors.setName("colors");
        colors.setTitle("Colors");
        colors.options().addOption("red", "Red");
        colors.options().addOption("blue", "Blue");
        // Takes the selection from the request's colors parameter, null when absent.
        colors.setValue(ae.getParameter("colors"));
        // Double-click sets selectedIndex to -1, which clears the selection in the browser.
        colors.setOnDbClick("this.selectedIndex=-1");
        form.addControl(colors);
        DateTime day = new DateTime();
        day.setName("birthday");
        day.setTitle("Birthday");
        form.addControl(day);
        Submit save = new Submit();
        save.setValue("Save");
        form.addControl(save);
        return "dyna";
    }
}
