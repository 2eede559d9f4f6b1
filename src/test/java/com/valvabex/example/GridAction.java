/*
 * Example action serving list data to grid and dialog pages. people builds a fresh list of row
 * maps on each call, used whole by onView and a page at a time through PeoplePage, which onPaged
 * binds under the name "people". The message events fill the message dialog and return the
 * "message" forward, onClose also closing the page. validateLogon returns false for this action.
 */
package com.valvabex.example;

import com.valvabex.webframework.event.page.Page;
import com.valvabex.webframework.event.page.PageEvent;
import com.valvabex.webframework.struts.ActionEvent;
import com.valvabex.webframework.struts.BaseAction;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feeds the grid pages: /grid.do a grid over a list, /grid/paged.do a paged grid over a PageEvent,
 * /grid/warn.do, /grid/info.do and /grid/close.do the message dialog.
 */
public class GridAction extends BaseAction {

    static final String[] NAMES = {"Ann", "Bob", "Cid", "Dan", "Eve", "Fay", "Gus"};

    protected boolean validateLogon() {
        return false;
    }

    /**
     * One row per entry of NAMES with id i+1 and level i % 3 as a string, so levels run 0, 1, 2,
     * 0, 1, 2, 0. The born value pastes i+1 in as a single-digit day, which holds while NAMES has
     * at most nine entries; phones is a one-element list.
     */
    static List<Map<String, Object>> people() {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < NAMES.length; i++) {
            Map<String, Object> row = new HashMap<String, Object>();
            row.put("id", Integer.valueOf(i + 1));
            row.put("name", NAMES[i]);
            row.put("level", String.valueOf(i % 3));
            row.put("born", Timestamp.valueOf("2000-01-0" + (i + 1) + " 08:30:00"));
            row.put("phones", Arrays.asList(Collections.singletonMap("number", "555-0" + i)));
            rows.add(row);
        }
        return rows;
    }

    public String onView(ActionEvent ae) throws Exception {
        ae.setAttribute("rows", people());
        return VIEW;
    }

    public String onPaged(ActionEvent ae) throws Exception {
        bindEvent(ae, "people", PeoplePage.class);
        return "paged";
    }

    public String onWarn(ActionEvent ae) throws Exception {
        ae.getMessageDialog().warn("Name 'Ann' is taken");
        return "message";
    }

    public String onInfo(ActionEvent ae) throws Exception {
        ae.getMessageDialog().info("Saved");
        return "message";
    }

    public String onClose(ActionEvent ae) throws Exception {
        ae.getMessageDialog().info("Bye");
        ae.closePage();
        return "message";
    }

    /**
     * The people a page at a time, sorted by the grid's sort field and order.
     */
    public class PeoplePage implements PageEvent {
        public void total(Page page, Object form) {
            page.setTotal(NAMES.length);
        }

        /**
         * Sorts by the string form of the sort field, so numbers compare as text, and "desc" in
         * any case reverses the order. endRow is inclusive and clipped to the list: startRow 5 and
         * endRow 9 over seven rows give subList(5, 7), the last two rows.
         */
        public Object page(Page page, Object form) {
            List<Map<String, Object>> rows = people();
            final String sort = page.getSort();
            if (sort != null) {
                Comparator<Map<String, Object>> c = new Comparator<Map<String, Object>>() {
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        return String.valueOf(a.get(sort)).compareTo(String.valueOf(b.get(sort)));
                    }
                };
                Collections.sort(rows, "desc".equalsIgnoreCase(page.getOrder()) ? Collections.reverseOrder(c) : c);
            }
            return rows.subList(page.startRow(), Math.min(page.endRow() + 1, rows.size()));
        }
    }
}
