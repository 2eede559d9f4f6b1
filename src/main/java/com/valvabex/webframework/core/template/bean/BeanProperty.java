/*
 * Resolves one named step of a bean path by reading that property from the root through Commons
 * BeanUtils PropertyUtils. It then continues with the next step when both that step and the value
 * exist.
 */
package com.valvabex.webframework.core.template.bean;

import com.valvabex.webframework.core.wrapper.HttpContextWrapper;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Bean 属性, 通过属性名查找属性值
 */
public class BeanProperty extends AbstractBean {

    /**
     * <p>取得name的属性name。</p>
     * @return 返回name。
     */
    public String getName() {
        return name;
    }

    /**
     * <p>设置name的属性。</p>
     *
     * @param name name。
     */
    public void setName(String name) {
        this.name = name;
    }

    public Object getBean(Object root, HttpContextWrapper context) throws Exception {
        // PropertyUtils also interprets nested, indexed and mapped syntax in the name.
        Object obj = PropertyUtils.getProperty(root, name);
        // A null value stops the chain and returns null.
        if (property != null && obj != null) {
            return property.getBean(obj, context);
        } else {
            return obj;
        }
    }

    public String toString() {
        StringBuffer buf = new StringBuffer(".");
        if (name == null) {
            buf.append("null");
        } else if (name.indexOf('.') != -1) {
            buf.append("<").append(name).append(">");
        } else {
            buf.append(name);
        }
        if (getProperty() != null) {
            buf.append(getProperty());
        }
        return buf.toString();
    }

    /** 属性名称 */
    private String name;
}
