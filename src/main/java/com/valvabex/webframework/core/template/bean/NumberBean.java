/*
 * A constant bean template whose value is its Integer index, whatever the root; it fits as the
 * index parameter of BeanAttribute.
 */
package com.valvabex.webframework.core.template.bean;

import com.valvabex.webframework.core.wrapper.HttpContextWrapper;

/**
 * 数字Bean模板
 */
public class NumberBean implements BeanTemplate {

    /**
     * <p>取得index的属性index。</p>
     * @return 返回index。
     */
    public Integer getIndex() {
        return index;
    }

    /**
     * <p>设置index的属性。</p>
     *
     * @param index index。
     */
    public void setIndex(Integer index) {
        this.index = index;
    }

    public Object getBean(Object root, HttpContextWrapper context) throws Exception {
        return index;
    }

    public String toString() {
        // A null index prints as null.
        return String.valueOf(index);
    }

    public Integer index;

    public NumberBean() {
    }

    /**
     * Integer.valueOf throws NumberFormatException for text that is not a decimal integer, so "2"
     * gives 2 and "x" fails.
     */
    public NumberBean(String index) {
        setIndex(Integer.valueOf(index));
    }

    public NumberBean(Integer index) {
        setIndex(index);
    }
}
