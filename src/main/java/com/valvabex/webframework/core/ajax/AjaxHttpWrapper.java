package com.valvabex.webframework.core.ajax;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Ajax调用的原始HTTP信息封装.包含了原始的请求,响应,函数,参数等信息
 * 
 *
 */
public class AjaxHttpWrapper {
    //~ Static fields/initializers 
    /** 方法名 */
    private static final String FUNCTION_NAME = "name";

    /** 类型 */
    private static final String FUNCTION_TYPE = "type";

    /** 参数 */
    private static final String FUNCTION_PARAMETER = "parameter";

    //~ Instance fields 
    private HttpServletRequest request;

    /**
     * FunctionHandler writes the generated script to this response.
     */
    private HttpServletResponse response;

    private Document document;

    /** 函数名称 */
    private String name;

    /** 函数对应的类型:类名称 */
    private String type;

    private List parameters;

    /**
     * 构造函数.
     * @param request
     * @param response
     * @param document 
     */
    public AjaxHttpWrapper(HttpServletRequest request,
            HttpServletResponse response, Document document) {

        this.request = request;
        this.response = response;
        this.document = document;

        // Name and type come from attributes of the root element, and parameters from its
        // parameter children; without a root element all three stay null.
        Element e = document.getRootElement();
        if (e != null) {
            name = e.attributeValue(FUNCTION_NAME);
            type = e.attributeValue(FUNCTION_TYPE);
            parameters = e.elements(FUNCTION_PARAMETER);
        }
    }

    /**
     * Returns name
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns type
     * @return Returns the type.
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type to set.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Zero-based, in document order. This method and length() both need a root element, because
     * otherwise parameters is null.
     */
    public Element getParameters(int i) {
        return (Element) parameters.get(i);
    }

    public int length() {
        return parameters.size();
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

}
