/*
 * Helpers for JSP tag handlers in a Struts application, built on RequestUtils, whose static
 * members log, saveException and getModuleConfig they use. They prefix links with the context path
 * and print text to the current or the enclosing writer. They set and restore tag properties
 * through Commons BeanUtils. They emit script and stylesheet tags at most once per page by storing
 * each path as an attribute that later calls check. Tag parameter strings are resolved by their
 * first character: '$' through cached bean templates, '@' through message resources and '&'
 * through request parameters. populate fills a bean from plain or multipart request parameters,
 * filtered by the mapping's prefix and suffix.
 */
package com.valvabex.webframework.util;

import com.valvabex.webframework.core.template.BeanTemplateContext;
import com.valvabex.webframework.core.template.bean.BeanTemplate;
import com.valvabex.webframework.core.template.parser.BeanParser;
import com.valvabex.webframework.core.upload.ProcessMultipartRequestHandler;
import com.valvabex.webframework.core.wrapper.ContextWrapperHelper;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionServletWrapper;
import org.apache.struts.config.ModuleConfig;
import org.apache.struts.upload.MultipartRequestHandler;
import org.apache.struts.upload.MultipartRequestWrapper;
import org.apache.struts.util.MessageResources;
import org.apache.struts.util.RequestUtils;

/**
 * 一些常用的Taglib工具方法
 */
public class TagUtil extends RequestUtils {

    /**
     * Matches a property path in which a segment named "class" or "Class" stands at the start or
     * right after '.', '[', '(' or a quote, and is followed by the end or by one of those
     * characters, ']' or ')'. For example "class.name", "a.Class" and "x['class']" match, while
     * "classic" and "myclass" do not. populate leaves out every parameter whose bare name matches.
     * DOTALL lets the leading and trailing ".*" run across line breaks inside a name.
     */
    private static final Pattern CLASS_PROPERTY =
            Pattern.compile("(?:^|.*[.\\[('\"])[cC]lass(?:[.\\[('\"\\])].*|$)", Pattern.DOTALL);

    /**
     * 打印前缀合并Context的链接
     */
    public static String getLinkPath(PageContext pageContext, String url) {
        // Gives the same result as the request overload, using the page's request.
        return getLinkPath(getHttpServletRequest(pageContext),url);
    }

    /**
     * 获取ServletContext路径
     */
    public static String getContenxtPath(PageContext pageContext) {
        // Returns the request's context path, such as "/app", or an empty string for an
        // application mapped at the root.
        return getHttpServletRequest(pageContext).getContextPath();
    }

    public static String getLinkPath(HttpServletRequest httpServletRequest, String url) {
        // This is plain concatenation with no separator added, so url is expected to start with
        // '/': "/app" + "/a.do" gives "/app/a.do".
        return httpServletRequest.getContextPath() + url;
    }

     /**
     * 查找Request范围的对象
     * @param key
     * @return o
     */
    public static Object findRequestAttribute(PageContext pageContext,String key) {
        return getHttpServletRequest(pageContext).getAttribute(key);
    }

    public static HttpServletRequest getHttpServletRequest(PageContext pageContext){
        // The cast requires an HTTP request; any other ServletRequest raises a ClassCastException.
        return (HttpServletRequest)pageContext.getRequest();
    }

    /**
     * 对URL进行编码 for cookies and session
     */
    public static String encodeURL(PageContext pageContext,String url) {
        // The servlet container may append the session id when the client does not accept cookies,
        // and otherwise returns the URL unchanged.
        return ((HttpServletResponse)pageContext.getResponse()).encodeURL(url);
    }

    /**
     * Escapes the five HTML-special characters and copies all others, so "a<b & 'c'" becomes
     * "a&lt;b &amp; &#39;c&#39;". A null message yields null.
     */
    private static String filter(String message) {
        if (message == null) return (null);
        char content[] = new char[message.length()];
        message.getChars(0, message.length(), content, 0);
        // The 50 spare characters leave room for a few entities before the buffer has to grow.
        StringBuffer result = new StringBuffer(content.length + 50);
        for (int i = 0; i < content.length; i++) {
            switch (content[i]) {
                case '<':
                    result.append("&lt;");
                    break;
                case '>':
                    result.append("&gt;");
                    break;
                case '&':
                    result.append("&amp;");
                    break;
                case '"':
                    result.append("&quot;");
                    break;
                case '\'':
                    result.append("&#39;");
                    break;
                default:
                    result.append(content[i]);
            }
        }
        return (result.toString());
    }

    /**
     * 向浏览器输出信息
     * @param pageContext
     * @param text
     * @throws JspException
     */
    public static void write(PageContext pageContext, String text) throws JspException {
        JspWriter out = pageContext.getOut();
        try {
            // An IOException is recorded with saveException and then rethrown as a JspException
            // that carries only the exception's toString text, not the exception itself as its
            // cause.
            out.print(text);
        } catch (IOException ioExc) {
            RequestUtils.saveException(pageContext, ioExc);
            throw new JspException(ioExc.toString());
        }
    }

    /**
     * 用外层输出流输出，在包含标签中使用
     * @param pageContext
     * @param text
     * @throws JspException
     */
    public static void writePrevious(PageContext pageContext, String text) throws JspException {
        JspWriter out = pageContext.getOut();
        // Inside a body tag, getOut returns that tag's BodyContent buffer. Taking its enclosing
        // writer prints the text one level out, where the tag stands, instead of into the buffered
        // body. Only one level is unwrapped.
        if (out instanceof BodyContent) {
            out = ((BodyContent)out).getEnclosingWriter();
        }
        try {
            out.print(text);
        } catch (IOException ioExc) {
            RequestUtils.saveException(pageContext, ioExc);
            throw new JspException(ioExc.toString());
        }
    }

    /**
     * 批量设置Tag标签的属性值
     * @param tag
     * @param parameter
     */
    public static void setTagParmeter(Tag tag, Map parameter) {
        // A null or empty map changes nothing.
        if (parameter == null || parameter.isEmpty()) {
            return;
        }
        // Keys must be Strings naming properties. Each entry goes through the single-property
        // overload, so a key that fails is logged and the remaining entries are still applied.
        for(Iterator it = parameter.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            setTagParmeter(tag,(String)entry.getKey(),entry.getValue());
        }
    }

    /**
     * Sets every key of the map back to the value a new tag of the same class has (null where it
     * has no getter), ignoring the map's values. This undoes what setTagParmeter(tag, map) applied.
     */
    public static void resetTagParmeter(Tag tag, Map parameter) {
        if (parameter == null || parameter.isEmpty()) {
            return;
        }
        // A newly constructed tag of the same class supplies the default values, which requires an
        // accessible no-argument constructor.
        Object fresh = null;
        try{
            fresh = tag.getClass().newInstance();
        }catch(Exception e){
            // 不能新建时各属性置为null
        }
        for(Iterator it = parameter.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            Object object = null;
            try{
                // While fresh is null, PropertyUtils throws for the null bean, so every key falls
                // to null through this catch.
                object = PropertyUtils.getProperty(fresh, (String)entry.getKey());
            }catch(Exception e){
                // 无getter的属性(如style)置为null
            }
            // The reset value goes through the same setter path as the original value, so type
            // conversion and failure logging work the same way.
            setTagParmeter(tag,(String)entry.getKey(),object);
        }
    }

    /**
     * 设置Tag标签的属性值
     * @param tag
     * @param key
     * @param value
     */
    public static void setTagParmeter(Tag tag, String key, Object value) {
        try{
            // BeanUtils converts the value to the property's type, for example the String "5" into
            // an int property. Any exception is logged with the key and a stack trace and is not
            // thrown to the caller; log is inherited from RequestUtils.
            BeanUtils.setProperty(tag, key, value);
        }catch(Exception e){
            log.warn("设置属性出错：" + key);
            e.printStackTrace();
        }
    }

    /**
     * 引入JavaScript文件，同一页面只引入一次
     * @param pageContext
     * @param fileName
     * @throws JspException
     */
    public static void linkJavaScript(PageContext pageContext, String fileName) throws JspException {
        // The file path itself is the marker key. findAttribute searches page, request, session
        // and application scope, so a same-named attribute in any scope suppresses the tag.
        if (pageContext.findAttribute(fileName) != null) {
            return;
        }
        String contextPath=getContenxtPath(pageContext);
        // The common script and its context-path snippet are written first, once per page, so they
        // come before this script tag in the output.
        linkCommonJavaScript(pageContext);
        pageContext.setAttribute(fileName, fileName);//避免重复合并
        // The tag text comes from HtmlUtil for the context-prefixed path, for example "/app" +
        // "/scripts/x.js".
        write(pageContext, HtmlUtil.linkJavascript(contextPath + fileName));
    }

    /**
     * 引入CSS文件，同一页面只引入一次
     * @param pageContext
     * @param filePath
     * @throws JspException
     */
    public static void linkCss(PageContext pageContext, String filePath) throws JspException {
        // Uses the same once-per-page marker rule as linkJavaScript, but does not pull in the
        // common script.
        if (pageContext.findAttribute(filePath) != null) {
            return;
        }
        String contextPath=getContenxtPath(pageContext);
        pageContext.setAttribute(filePath, filePath);
        write(pageContext, HtmlUtil.linkCss(contextPath + filePath));
    }

    public static void linkCommonJavaScript(PageContext pageContext)throws JspException{
        // This fixed path also serves as the page attribute that marks the common script as
        // written.
        String fileName="/scripts/web/common/Common.js";
        if (pageContext.findAttribute(fileName) != null) {
            return;
        }
        String contextPath = getContenxtPath(pageContext);
        StringBuffer sb=new StringBuffer(HtmlUtil.linkJavascript(contextPath + fileName));
        // The inline snippet follows the script link, so the browser runs it after the common
        // script has loaded. It assigns the context path, for example '/app', to win.ContextPath.
        sb.append(HtmlUtil.insertJavascriptText(
                    "win.ContextPath='" + contextPath + "';"));
        // The marker is set only after the output has been built, and the link and the snippet go
        // out in a single print.
        pageContext.setAttribute(fileName, fileName);
        write(pageContext, sb.toString());
    }


    // ---------------------------------------------------------- Static Methods

    /**
     * Populate the properties of the specified JavaBean from the specified
     * HTTP request, based on matching each parameter name against the
     * standard JavaBeans "setter" methods (therefore, the same mechanism as
     * used by the <code>&lt;jsp:setProperty&gt;</code> tag) in the bean.  This
     * method can be used to populate simple property values (String), as well
     * as multiple-valued properties (String[]).
     *
     * @param bean The JavaBean whose properties are being populated
     * @param actionForm The form holding the multipart request handler, if any
     * @param actionMapping The mapping providing the parameter prefix and suffix
     * @param request The HttpServletRequest containing the parameters to be
     *  used for population
     *
     * @exception ServletException if thrown by internal method calls
     */
    public static void populate(Object bean, ActionForm actionForm, ActionMapping actionMapping, HttpServletRequest request)
        throws ServletException {

        // Build a list of relevant request parameters from this request
        String prefix=actionMapping.getPrefix();
        // Both values come from the action mapping; a null prefix or suffix means no filtering on
        // that side.
        String suffix=actionMapping.getSuffix();
        Map properties = new HashMap();
        Enumeration names = null;
        Map multipartParams=null;
        boolean multipart = false;
        final String contentType = request.getContentType();
        final String method = request.getMethod();
        // Only a POST with a multipart/form-data content type takes the multipart path. Every
        // other request reads its names from getParameterNames.
        if ((contentType != null) &&
                contentType.startsWith("multipart/form-data") &&
                method.equalsIgnoreCase("POST")) {
            // The multipart path stores the handler on the bean, so a bean that is not an
            // ActionForm raises a ServletException.
            if (!(bean instanceof ActionForm))
                throw new ServletException
                    ("bean that's supposed to be populated from a multipart request is not of type " +
                    "\"org.apache.struts.action.ActionForm\", but type " +
                    "\"" + bean.getClass().getName() + "\"");

            ActionForm form = (ActionForm) bean;
            
            // Get our ServletWrapper already wrapping the multipart request 
            ActionServletWrapper servlet = form.getServletWrapper();
                
            //get multipart handler from ActionForm, if not there create and init a ProcessMultipartRequestHandler
            MultipartRequestHandler multipartHandler = null;
            // The handler is looked up on actionForm, which may be a different object from bean.
            // If none is found, a new ProcessMultipartRequestHandler is created, stored on
            // actionForm, given the bean's servlet wrapper and the mapping, and made to parse the
            // request. An existing handler is reused without parsing the request again.
            if (actionForm!=null) multipartHandler = actionForm.getMultipartRequestHandler();
            if (multipartHandler == null){
            	//创建Multhand
            	multipartHandler =new ProcessMultipartRequestHandler();
            	if (actionForm!=null) actionForm.setMultipartRequestHandler(multipartHandler);
            	// update the new multipartrequesthandler to the servlet and init it
            	servlet.setServletFor(multipartHandler);
            	multipartHandler.setMapping(actionMapping);
                multipartHandler.handleRequest(request);
                //如果是这个错误说明文件超出
                Boolean maxLengthExceeded = (Boolean) request.getAttribute(MultipartRequestHandler.ATTRIBUTE_MAX_LENGTH_EXCEEDED);
                // When parsing flags the request as too long, populate returns early and leaves
                // the bean unchanged.
                if ((maxLengthExceeded != null) && (maxLengthExceeded.booleanValue())) return;                
            }            

            
            multipart = true;
            // After this line the bean holds the same handler as actionForm.
            form.setMultipartRequestHandler(multipartHandler);
            //Populate对于doPost,request.getParameterNames 中没有包含文件类型的parameters
            multipartParams=getAllParametersFormMultipartRequest(request, multipartHandler);
            names = Collections.enumeration(multipartParams.keySet());
        }
        if (multipart == false) {
            names = request.getParameterNames();
        }

        // When a prefix or suffix is set, each name must start with the prefix and end with the
        // suffix, and both are cut off. With prefix "f_" and suffix "_x", the name "f_age_x" gives
        // "age", and "age_x" is skipped.
        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();
            String bareName = name;
            if (prefix != null) {
                if (!bareName.startsWith(prefix)) continue;
                bareName = bareName.substring(prefix.length());
            }
            if (suffix != null) {
                if (!bareName.endsWith(suffix)) continue;
                bareName =bareName.substring(0, bareName.length() - suffix.length());
            }
            //处理赋值
            Object values = null;
            // Multipart values are whatever the merged map holds under the full name; plain values
            // are the String[] from getParameterValues.
            if (multipart == true) {
                values=multipartParams.get(name);
            }
            if (multipart == false) {
                values=request.getParameterValues(name);
            }
            // Names under "org.apache.struts." and names matched by CLASS_PROPERTY are dropped
            // before binding.
            if (!bareName.startsWith("org.apache.struts.")
                    && !CLASS_PROPERTY.matcher(bareName).matches()){
                properties.put(bareName,values);
            }
        }

        // Set the corresponding properties of our JavaBean
        try {
            // BeanUtils converts the values to each property's type, and any failure is wrapped in
            // a ServletException.
            BeanUtils.populate(bean, properties);
        } catch (Exception e) {
            throw new ServletException("BeanUtils.populate", e);
        }

    }

    public static Map getAllParametersFormMultipartRequest(HttpServletRequest request,MultipartRequestHandler handler){
        //MultipartRequest中没有包括所有参数，与request参数拼接返回
        Map params=new HashMap();//搜索request与handler的所有参数
        // Every element the handler parsed goes in first; the underlying request's parameters are
        // added after them.
        Hashtable elements = handler.getAllElements();//搜索ProcessHttpServeltRequest
        Enumeration enu=elements.keys();
        while(enu.hasMoreElements()){
            String key=(String)enu.nextElement();
            params.put(key,elements.get(key));
        }
        // Only a MultipartRequestWrapper exposes the underlying request, and its values overwrite
        // handler elements of the same name. Any other request keeps just the handler elements and
        // logs at debug level.
        if(request instanceof MultipartRequestWrapper){
            MultipartRequestWrapper wrapper=(MultipartRequestWrapper)request;
            HttpServletRequest wrapped=(HttpServletRequest)wrapper.getRequest();
            Enumeration names=wrapped.getParameterNames();//MultipartRequest中没有包括所有参数
            while(names.hasMoreElements()){
                String key=(String)names.nextElement();
                params.put(key,wrapped.getParameterValues(key));
            }
        }else{
         	log.debug("Gathering multipart parameters for unwrapped request");
        }
        return params;
    }

    public static String findTextValue(PageContext pageContext, String tag_parameter_value) throws JspException {
        // A value needs at least two characters to be dispatched. "@title" gives the message for
        // key "title", "&id" gives request parameter "id", and "$..." gives the template result as
        // text, with null staying null. A null value, a single character or any other first
        // character is returned unchanged.
        if ((tag_parameter_value != null) && tag_parameter_value.length() > 1) {
            switch (tag_parameter_value.charAt(0)) {
                case '$': {
                    // The whole string, including the '$', is the template expression.
                    Object obj = findObjectFormTemplate(pageContext, tag_parameter_value);
                    return obj != null ? obj.toString() : null;
                }
                case '@':
                    return findMessage(pageContext, tag_parameter_value.substring(1));
                case '&':
                    return findParameter(pageContext, tag_parameter_value.substring(1));
                default:
                    break;
            }
        }
        return tag_parameter_value;
    }

    public static Object findObjectFormTemplate(PageContext pageContext, String expression) throws JspException {
        // Templates are cached in the BeanTemplateContext singleton under the full expression, so
        // an expression is parsed on first use and later calls reuse the cached template.
        BeanTemplate beanTemplate = BeanTemplateContext.getInstance().findBeanTemplate(expression);
        if(beanTemplate==null){
            beanTemplate = BeanParser.parse(expression);
            BeanTemplateContext.getInstance().bindBeanTemplate(expression,beanTemplate);
        }
        try{
            // The template is evaluated against a wrapper around the page context, and any failure
            // becomes a JspException that keeps the cause.
            return beanTemplate.getBean(null,ContextWrapperHelper.getHttpContextWrapper(pageContext));
        }catch(Exception e){
            throw new JspException("find value by template exception",e);
        }
    }

    /**
     * 格式取值（1）@区域取资源库值 （2）&取Parameter值（3）$取属性（可多级）（4）其他不变
     */
    public static Object findObjectValue(PageContext pageContext, String param) throws JspException {
        // Uses the same dispatch as findTextValue, but a '$' template result is returned as the
        // object itself instead of its toString.
        if ((param != null) && param.length() > 1) {
            switch (param.charAt(0)) {
                case '$':
                    return findObjectFormTemplate(pageContext, param);
                case '@':
                    return findMessage(pageContext, param.substring(1));
                case '&':
                    return findParameter(pageContext, param.substring(1));
                default:
                    break;
            }
        }
        return param;
    }

    public static String findMessage(PageContext pageContext, String messageKey) {
        HttpServletRequest request=getHttpServletRequest(pageContext);
        // Requires Struts message resources stored under Globals.MESSAGES_KEY in request scope.
        // The locale is the request's, taken from the client's Accept-Language header.
        MessageResources m = (MessageResources) request.getAttribute(Globals.MESSAGES_KEY);
        return m.getMessage(request.getLocale(), messageKey);
    }

    public static Object findAttribute(PageContext pageContext,String expression){
    	//属性名称 [.+ JavaBean方法或属性]
    	if(expression.indexOf('.')==-1){
    		return pageContext.findAttribute(expression);
    	}
    	// For "user.address.city", "user" is found in any scope, and then address and city are
    	// read through getters. A null at any step returns null, and a getter failure is logged
    	// and also returns null.
    	String[] fields=expression.split("\\.");
        Object obj=pageContext.findAttribute(fields[0]);
    	try{
    		if(obj!=null){
    			for(int i=1;i<fields.length;i++){
    				obj=PropertyUtils.getProperty(obj,fields[i]);
    				if(obj==null){
    					break;
    				}
    			}
    		}
    	}catch(Exception e){
    		log.warn("find object fail by " + expression,e);
    		return null;
    	}
    	return obj;
    }

    public static String findParameter(PageContext pageContext, String key) {
        // Returns the first value only; findParameters returns all values, or null when the
        // parameter is absent.
        return pageContext.getRequest().getParameter(key);
    }

    public static String[] findParameters(PageContext pageContext, String key) {
        return pageContext.getRequest().getParameterValues(key);
    }

    public static String urlFormat(PageContext pageContext,String url){
        // A URL starting with '?' is relative to the current page and stays unprefixed. All others
        // get the context path, so "/a.do" gives "/app/a.do".
        if(url.startsWith("?")){//以?开头的不加项目路径
            return url;
        }
        return getLinkPath(pageContext,url);
    }

    /**
     * replace is put in literally, '$' and '\' included. For example "/a.do?id={0}" with "5"
     * under "/app" gives "/app/a.do?id=5".
     */
    public static String urlFormat(PageContext pageContext,String url,String replace){
        return urlFormat(pageContext,url.replaceAll("\\{0\\}",Matcher.quoteReplacement(replace)));
    }

    /**
     * 生成新URL
     * @param pageContext
     * @param url
     * @param replaces
     * @return
     */
    public static String urlFormat(PageContext pageContext,String url,String[] replaces){
        String newUrl=url;
        // Placeholder {i} receives replaces[i], in index order. For example "/u.do?id={0}&t={1}"
        // with {"5","x"} under "/app" gives "/app/u.do?id=5&t=x". quoteReplacement keeps '$' and
        // '\' literal.
        for(int i=0;i<replaces.length;i++){
            String replace=replaces[i];
            newUrl=newUrl.replaceAll("\\{"+i+"\\}",Matcher.quoteReplacement(replace));
        }
        return urlFormat(pageContext,newUrl);
    }

    /**
     * 获取当前的模块配置文件对象
     * @param pageContext
     * @param path
     * @return
     */
    public static ActionMapping findActionConfig(PageContext pageContext, String path)throws JspException{
        // getModuleConfig is the inherited lookup of this page's module configuration. A missing
        // module or action path ends in a JspException rather than a null return.
        ModuleConfig moduleConfig=getModuleConfig(pageContext);
        if(moduleConfig==null){
            throw new JspException("null ModuleConfig");
        }
        ActionMapping actionMapping = (ActionMapping) moduleConfig.findActionConfig(path);
        if(actionMapping==null){
            throw new JspException("null ActionMapping");
        }
        return actionMapping;
    }

    /**
     * 返回文件的上下文路径
     * @param pageContext
     * @param file
     * @param rel
     * @return
     */
    public static String getContextFilePath(PageContext pageContext, File file, boolean rel) {
        ServletContext servletContext = pageContext.getServletContext();
        String realPath = servletContext.getRealPath("");
        String filePath = file.getPath();
        // Strips everything up to and including the application's real path: with real path
        // "/srv/app", "/srv/app/img/a.png" becomes "/img/a.png". A path that does not contain the
        // real path is kept whole.
        int cut = filePath.indexOf(realPath);
        if (cut != -1) {
            filePath = filePath.substring(cut + realPath.length());
        }
        String fileName = filePath;
        if (rel) {
            return "";
        }
        return fileName;

    }

    public static String createServerStringBuffer(String scheme, String serverName, int serverPort, String path) {
        StringBuffer url = new StringBuffer();
        if (serverPort < 0) serverPort = 80;

        url.append(scheme);
        url.append("://");
        url.append(serverName);
        if ((scheme.equals("http") && (serverPort != 80))
                || (scheme.equals("https") && (serverPort != 443))) {
            url.append(':');
            url.append(serverPort);
        }

        if (path != null) {
            url.append(path);
        }

        return url.toString();
    }

}
