/*
 * Base for bean-path steps that chain: property is the next step, applied to this step's result,
 * and null ends the chain.
 */
package com.valvabex.webframework.core.template.bean;

/**
 * 抽象Bean
 */
public abstract class AbstractBean implements BeanTemplate {

    /** Bean属性 */
    protected AbstractBean property;

    /**
     * <p>取得property的属性property。</p>
     * @return 返回property。
     */
    public AbstractBean getProperty() {
        return property;
    }

    /**
     * <p>设置property的属性。</p>
     *
     * @param property property。
     */
    public void setProperty(AbstractBean property) {
        this.property = property;
    }
}
