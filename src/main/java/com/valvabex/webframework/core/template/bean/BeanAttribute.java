/*
 * Resolves one indexed step of a bean path. It evaluates the parameter template against the same
 * root to get an index, reads that element from a List root, and hands the element to the next
 * step in the chain.
 */
package com.valvabex.webframework.core.template.bean;

import com.valvabex.webframework.core.wrapper.HttpContextWrapper;
import com.valvabex.webframework.util.Convert;

import java.util.List;
import java.util.Map;

/**
 * Bean属性, 通过索引号和数值号查找属性值
 */
public class BeanAttribute extends AbstractBean {

    /**
     * <p>取得parameter的属性parameter。</p>
     * @return 返回parameter。
     */
    public BeanTemplate getParameter() {
        return parameter;
    }

    /**
     * <p>设置parameter的属性。</p>
     *
     * @param parameter parameter。
     */
    public void setParameter(BeanTemplate parameter) {
        this.parameter = parameter;
    }

    public Object getBean(Object root, HttpContextWrapper context) throws Exception {
        // The parameter must be set; it is evaluated against the root itself, so a NumberBean
        // holding 2 yields index 2.
        Object indexObj = parameter.getBean(root, context);
        Object obj = null;
        if (root instanceof List) {
            obj = ((List) root).get(Convert.toInt(indexObj));
        } else if (root instanceof Map) {
        }
        // A null element stops the chain and returns null instead of passing null on.
        if (property != null && obj != null) {
            return property.getBean(obj, context);
        } else {
            return obj;
        }
    }

    public String toString() {
        // Prints as the bracketed parameter followed by the next step, for example [2].name.
        StringBuffer buf = new StringBuffer("[").append(parameter).append("]");
        if (getProperty() != null) {
            buf.append(getProperty());
        }
        return buf.toString();
    }

    /** 索引参数 */
    private BeanTemplate parameter;
}
