package com.valvabex.webframework.taglib.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;

import org.junit.Test;

/**
 * The html tag library through HTTP against the example's pages under /tags.
 */
public class HtmlTagsTest {

    private static void has(String page, String... parts) {
        for (String part : parts) {
            assertTrue(part + " in " + page, page.contains(part));
        }
    }

    @Test
    public void pageTagsWriteTheirMarkup() throws Exception {
        ExampleClient client = new ExampleClient();
        String page = client.get("/tags.do?who=bob");
        assertEquals(200, client.status);
        has(page, "<title>Page tags</title>", "win.ContextPath='';",
            "<p id=\"path\">/scripts</p>",
            "<p id=\"time\">2024/05/06 10:20</p>", "<p id=\"day\">2024/05/06 10:20</p>",
            "<span class=\"note\">Hello <span style=\"color:#FF0000\">tags</span></span>",
            "<p id=\"empty\"><span>&nbsp;</span></p>",
            "onclick=\"Check.All('colors',this,null)\"",
            "<li>bj=Beijing</li><li>sh=Shanghai</li>",
            "<p id=\"nested\">sh</p>", "<p id=\"define\">sh</p>",
            "href=\"javascript:win.open('w','/tags/form.do", "?name=bob','300','200',false,false)\">dialog</a>",
            "src=\"/tags/dyna.do?name=bob\"></iframe>",
            "<applet code=\"/applets/clock.class\" codebase=\"/applets\" width=\"100\" height=\"50\">",
            "<embed src=\"/scripts/web/clock/clock.swf\"");
    }

    @Test
    public void formFieldsShowTheBeansValues() throws Exception {
        ExampleClient client = new ExampleClient();
        String page = client.get("/tags/form.do");
        assertEquals(200, client.status);
        has(page,
            // controls from ActionEvent.getControl reach the form and a field through ui
            "method=\"post\" action=\"/tags/form.do", "target=\"_blank\">",
            "<input type=\"text\" name=\"name\" id=\"name\" value=\"\" style=\"color:#00f\"/><span id=\"name_msg\"",
            "<input type=\"password\" name=\"password\" id=\"password\" value=\"\"/>",
            "<input type=\"hidden\" name=\"city\" id=\"city\" value=\"sh\"/>",
            "<input type=\"file\" name=\"file\"", "<input name=\"mode\" id=\"mode\" size=\"3\" value=\"1\"/>",
            "<input type=\"text\" name=\"city\" id=\"city\" size=\"8\" value=\"sh\"/>",
            "<input type=\"text\" name=\"birthday\" value=\"2024-05-06 10:20:30\" readonly=\"readonly\" onfocus=\"win.datetime.show(this,'date|time')\"",
            "<textarea name=\"note\" cols=\"30\" rows=\"3\">Hello tags</textarea>",
            "<option value=\"sh\" selected=\"selected\">Shanghai</option>",
            "<input type=\"checkbox\" name=\"colors\" value=\"red\" checked=\"checked\"/>Red",
            // an int[] property checks its values
            "<p id=\"modes\"><input type=\"checkbox\" name=\"modes\" value=\"1\">1\n"
                + "</br><input type=\"checkbox\" name=\"modes\" value=\"2\" checked=\"checked\">2\n\n"
                + "<input type=\"checkbox\" name=\"modes\" value=\"2\" checked=\"checked\"/>Two</p>",
            "<input type=\"radio\" name=\"gender\" value=\"f\" checked=\"checked\"/>F",
            "$vs('birthday$mode','2024-5-6 00:00:00$1',true)\" style=\"color:#FF0000\">6</a>",
            "<img src=\"/services/chart.do?type=v",
            "<input type=\"submit\" value=\"Save\"/>",
            "<input type=\"button\" value=\"Check\" onclick=\"$action('/tags/form.do",
            // a pooled submit tag used again with neither a value nor body text shows its default label
            "<input type=\"submit\" value=\"Send\"/> <input type=\"submit\" value=\"submit\"/>",
            "<input type=\"button\" value=\"Go\" onclick=\"alert(1)\"/>", "<input type=\"reset\" value=\"Clear\"/>",
            "<input type=\"image\" src=\"/scripts/web/date/images/b_r.gif\" title=\"Send\" onclick=\"$action('/tags/form.do",
            "validate_tagForm=new ValidateGroup('tagForm');",
            "validate_tagForm.add(new Validate('name','name_msg','*',true,null,null));",
            "validate_tagForm.add(new Validate('mode','mode_msg','*',false,null,'^\\\\d+$'));",
            "validate_tagForm.add(new Validate('note','note_msg','Don\\'t leave it empty',true,null,null));",
            "validate_tagForm.add(new RadioValidate('gender','gender_msg','Choose one',null,false));");
    }

    @Test
    public void aControlHiddenByOneRequestShowsAtTheNext() throws Exception {
        ExampleClient client = new ExampleClient();
        String field = "<input type=\"text\" name=\"name\" id=\"name\"";
        assertFalse(client.get("/tags/form.do?hide=nameBox").contains(field));
        has(client.get("/tags/form.do"), field);
        assertFalse(client.get("/tags/form.do?hide=tagForm").contains("<form"));
        has(client.get("/tags/form.do"), "<form");
    }

    @Test
    public void dynaFormRendersItsControls() throws Exception {
        ExampleClient client = new ExampleClient();
        // the page opened without its form bean shows no form, that time alone
        assertFalse(client.get("/tags/dyna.jsp").contains("<form"));
        String page = client.get("/tags/dyna.do");
        assertEquals(200, client.status);
        has(page, "<form name=\"dynaForm\" method=\"post\" action=\"/tags/dyna.do",
            "<td>Name</td>", "value=\"Ann\"", "<option value=\"sh\" selected=\"selected\">Shanghai</option>",
            "onfocus=\"win.datetime.show(this,'date|time')\"", "type=\"text\" title=\"Birthday\"",
            "<td>&nbsp;</td>\n<td><input type=\"submit\" value=\"Save\"/></td>",
            "validate_dynaForm.add(new Validate('name','name_msg','*',true,null,'^\\\\w+$'));");
    }

    @Test
    public void dynaFormMultSelectTakesTheFirstOptionWithoutAValue() throws Exception {
        has(new ExampleClient().get("/tags/dyna.do"), "ondblclick=\"this.selectedIndex=-1\"",
            "<option value=\"red\" selected=\"selected\">Red</option>\n<option value=\"blue\">Blue</option>");
    }

    @Test
    public void checkedAndSelectedFollowThePostedValues() throws Exception {
        ExampleClient client = new ExampleClient();
        for (int i = 0; i < 2; i++) {
            // the second time through, the container reuses its tag instances
            String page = client.post("/tags/form.do", "colors=green&colors=blue&city=bj&gender=m");
            has(page, "<option value=\"bj\" selected=\"selected\">Beijing</option>\n<option value=\"sh\">",
                "<span id=\"cityText\">Beijing\n</span>",
                "<p id=\"colorList\"><input type=\"checkbox\" name=\"colors\" value=\"red\">red\n"
                    + "</br><input type=\"checkbox\" name=\"colors\" value=\"green\" checked=\"checked\">green\n"
                    + "</br><input type=\"checkbox\" name=\"colors\" value=\"blue\" checked=\"checked\">blue\n</p>",
                "<input type=\"checkbox\" name=\"colors\" value=\"red\"/>Red "
                    + "<input type=\"checkbox\" name=\"colors\" value=\"green\" checked=\"checked\"/>Green",
                "value=\"f\"/>F <input type=\"radio\" name=\"gender\" value=\"m\" checked=\"checked\"/>M");
        }
        String page = client.post("/tags/form.do", "city=xx");
        has(page, "<span id=\"cityText\">&nbsp;</span>");
        assertFalse(page, page.contains("selected=\"selected\""));
    }
}
