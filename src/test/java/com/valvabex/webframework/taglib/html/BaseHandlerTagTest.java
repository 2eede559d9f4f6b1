package com.valvabex.webframework.taglib.html;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BaseHandlerTagTest {

    @Test
    public void writesOnlyTheAttributesThatAreSet() {
        BaseHandlerTag tag = new BaseHandlerTag() {
            public String getOnclick() {
                return "go()";
            }
        };
        StringBuffer sb = new StringBuffer("<input");
        tag.prepareAttribute(sb, "accesskey", tag.getAccesskey());
        tag.prepareStyles(sb);
        tag.prepareEventHandlers(sb);
        tag.prepareOtherAttributes(sb);
        tag.prepareElementClose(sb, false);
        assertEquals("<input onclick=\"go()\">", sb.toString());

        tag.setStyle("width:1px");
        tag.setStyleClass("c");
        tag.setTitle("t");
        tag.setOnchange("ch()");
        tag.setOnblur("b()");
        tag.setReadonly(true);
        tag.setDisabled(true);
        sb = new StringBuffer("<input");
        tag.prepareStyles(sb);
        tag.prepareEventHandlers(sb);
        tag.prepareOtherAttributes(sb);
        tag.prepareElementClose(sb, true);
        assertEquals("<input style=\"width:1px\" class=\"c\" title=\"t\" onclick=\"go()\" onchange=\"ch()\" onblur=\"b()\""
            + " readonly=\"readonly\" disabled=\"disabled\"/>", sb.toString());
    }
}
