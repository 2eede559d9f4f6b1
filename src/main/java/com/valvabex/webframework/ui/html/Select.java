/*
 * Renders a select tag whose options live in a list shared with the inner Options class, the only
 * way to add or clear them. During rendering, checkSelect marks each option selected by value when
 * a value is set, or by position otherwise. The mapped attributes and the validation span are then
 * written around them.
 */
package com.valvabex.webframework.ui.html;

import java.util.ArrayList;
import java.util.List;

public class Select extends Input {
    private List list = new ArrayList();
    protected Options options = new Options();
    /**
     * Defaults to 0, so with no value set the first option is selected on render.
     */
    protected int selectedIndex;

    public Options options() {
        return options;
    }

    public int length() {
        return list.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }


    /**
     * Replaces Input's tag, so no value attribute is written; value only decides which option is
     * selected.
     */
    protected String renderInput() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<select");
         prepareAttribute(buffer);
        buffer.append(">\n");
        Option option;
        for (int i = 0; i < options.count(); i++) {
            option = options.getOption(i);
            checkSelect(option, i);
            buffer.append(option).append("\n");
        }
        buffer.append("</select>");

        prepareValidate(buffer);
        return buffer.toString();
    }

    /**
     * A set value takes priority over selectedIndex. Options already marked selected stay so,
     * since this only ever sets true.
     */
    protected void checkSelect(Option option, int index) {
        if (value != null) {
            if (value.equals(option.getValue())) {
                option.setSelected(true);
            }
        } else {
            if (selectedIndex == index) {
                option.setSelected(true);
            }
        }
    }

    /**
     * Inner, non-static class, so it edits the enclosing Select's list directly.
     */
    public class Options {


        public void clear() {
            list.clear();
        }

        public void addOption(String text) {
            addOption(new Option(text, text));
        }

        public void addOption(String value, String text) {
            addOption(new Option(value, text));
        }

        public void addOption(Option option) {
            list.add(option);
        }


        public Option getOption(int index) {
            return (Option) list.get(index);
        }


        public int count() {
            return list.size();
        }
    }

}
