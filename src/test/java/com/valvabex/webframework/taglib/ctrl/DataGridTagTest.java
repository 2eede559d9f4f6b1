package com.valvabex.webframework.taglib.ctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvabex.example.ExampleClient;

import org.junit.Test;

/**
 * The data grid of example/grid/ through HTTP: rows of a list, and pages of a PageEvent.
 */
public class DataGridTagTest {

    @Test
    public void rendersHeaderAndAlternatingRowsOfTheList() throws Exception {
        String page = new ExampleClient().get("/grid.do");
        // one header row, then a row per person, odd and even rows in their colours
        assertTrue(page, page.contains("<table id=\"people\" cellspacing=\"1\">\n  <tbody><tr style=\"background: #cccccc;\">"));
        assertEquals(page, 7, page.split("<input name=\"id\" type=\"checkbox\"").length - 1);
        assertTrue(page, page.contains("<tr style=\"background: #ffffff\" onmouseover=\"this.style.background='#ffffcc'\" "
            + "onmouseout=\"this.style.background='#ffffff'\">\n    <td><input name=\"id\" type=\"checkbox\" value=\"1\"/>"));
        assertTrue(page, page.contains("<tr style=\"background: #eeeeee\" onmouseover=\"this.style.background='#ffffcc'\" "
            + "onmouseout=\"this.style.background='#eeeeee'\">\n    <td><input name=\"id\" type=\"checkbox\" value=\"2\"/>"));
        // the header pass writes head texts, not the bodies of select and ui columns
        assertTrue(page, page.contains("<td align=\"center\"> Level</td>"));
        assertTrue(page, page.contains("<td align=\"center\"> Body</td>"));
        // the column kinds for Bob
        assertTrue(page, page.contains("<td><a href=\"/grid.do?id=2\">Bob</a> </td>"));
        assertTrue(page, page.contains("<td><img src=\"/images/level1.gif\" border=\"0\"/> </td>"));
        assertTrue(page, page.contains("<option value=\"1\" selected=\"selected\">Mid</option>"));
        assertTrue(page, page.contains("<td>2000-01-02 </td>\n    <td>Bob!</td>"));
        assertTrue(page, page.contains("<tbody><tr><td>555-01 </td></tr></tbody>"));
        // an unwrap column keeps its value on one line; a grid with a page size but no event is closed
        assertTrue(page, page.contains("<td><span style=\"white-space:nowrap\">Bob</span> </td>"));
        assertTrue(page, page.contains("</tbody>\n</table>\n</form>"));
    }

    @Test
    public void checkColumnChecksTheIdsOfItsProperty() throws Exception {
        String page = new ExampleClient().get("/grid.do?selectedIds=2&selectedIds=4");
        assertEquals(page, 2, page.split("checked=\"checked\"").length - 1);
        assertTrue(page, page.contains("<input name=\"id\" type=\"checkbox\" value=\"2\" checked=\"checked\"/>"));
        assertTrue(page, page.contains("<input name=\"id\" type=\"checkbox\" value=\"4\" checked=\"checked\"/>"));
    }

    @Test
    public void pagingAndSortingParametersChangeThePage() throws Exception {
        ExampleClient client = new ExampleClient();
        String page = client.get("/grid/paged.do?paged_current=2");
        assertTrue(page, page.contains("<td>Dan </td>") && page.contains("<td>Fay </td>"));
        assertFalse(page, page.contains("<td>Cid </td>") || page.contains("<td>Gus </td>"));
        // number mode at the top, next mode at the bottom
        assertTrue(page, page.contains("<a href=\"javascript:$page('paged',2)\" style=\"color:#FF0000\">2</a>"));
        assertTrue(page, page.contains("<a href=\"javascript:$page('paged',3)\" class=\"pager\">3</a>"));
        assertTrue(page, page.contains("<a href=\"#\" onclick=\"$page('paged',1)\" class=\"pager\">Prev</a> "
            + "<a href=\"#\" onclick=\"$page('paged',3)\" class=\"pager\">Next</a>"));
        assertTrue(page, page.contains("<input type=\"hidden\" name=\"paged_current\" value=\"2\"/>"));

        page = client.get("/grid/paged.do?paged_current=1&paged_sort=name&paged_order=desc");
        assertTrue(page, page.matches("(?s).*<td>Gus </td>.*<td>Fay </td>.*<td>Eve </td>.*"));
        assertFalse(page, page.contains("<td>Dan </td>"));
        assertTrue(page, page.contains("<input type=\"hidden\" name=\"paged_order\" value=\"desc\"/>"));
    }
}
