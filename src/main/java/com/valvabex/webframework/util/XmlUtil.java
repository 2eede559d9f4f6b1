/*
 * Maps flat XML to JavaBeans and back with dom4j and Commons BeanUtils. Each child element of the
 * root is one bean, and each of its child elements sets the property of the same name from its
 * trimmed text. Loading parses through a SAXReader with external general and parameter entities
 * switched off, and returns the first bean, all beans as a list, or a map keyed by one property.
 * Saving walks the class's property descriptors and writes a "<SimpleName>-config" root with one
 * element per bean, pretty-printed in GBK by default, which is the layout the loaders read.
 */
package com.valvabex.webframework.util;

import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * xml读取和执行的操作类。
 */
public class XmlUtil {


    /**
     * UTF8 编码
     */
    public static final String UTF8 = "UTF-8";

    /**
     * GBK 编码
     */
    public static final String GBK = "GBK";

    /**
     * GB2312 编码
     */
    public static final String GB2312 = "GB2312";

    /**
     * 保存对象
     * @param path 保存路径
     * @param object 需要保存的对象
     */
    public static void save(String path, Object object) throws Exception {
        // A null object writes no file. Otherwise the object is wrapped in a one-element list, and
        // its runtime class decides the element names.
        if (object != null) {
            List list = new ArrayList();
            list.add(object);
            save(path, list, object.getClass());
        }
    }

    /**
     * 保存数组对象
     * @param path 保存路径
     * @param sentItems
     * @param cla
     */
    public static void save(String path, List sentItems, Class cla) throws Exception {
        if (sentItems != null)
            save(path, sentItems.iterator(), cla);
    }

    /**
     * 保存Map对象
     * @param path 保存路径
     * @param sentItems
     * @param cla
     */
    public static void save(String path, Map sentItems, Class cla) throws Exception {
        // Only the map's values are written, in the map's iteration order; the keys are not saved.
        if (sentItems != null)
            save(path, sentItems.values().iterator(), cla);
    }

    /**
     * 创建不解析外部实体的读取器
     */
    private static SAXReader createReader() throws Exception {
        // createReader fails if the underlying parser rejects either feature, so every read method
        // depends on both being supported.
        SAXReader reader = new SAXReader();
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        return reader;
    }

    public static Document readDocument(InputStream is) throws Exception {
        SAXReader reader = createReader();
        return reader.read(is);
    }

    public static Document readDocument(String path) throws Exception {
        SAXReader reader = createReader();
        return reader.read(new File(path));
    }

    /**
     * 加载XML配置文件到JAVABEAN对象里面
     * @param path xml文件
     * @param cla  xml对应的javabean
     */
    public static Object loadObject(String path, Class cla) throws Exception {
        // The stream is closed in finally, even when parsing or bean creation throws.
        InputStream in = new FileInputStream(path);
        try {
            return loadObject(in, cla);
        } finally {
            in.close();
        }
    }

    /**
     * 获取Object对象
     * @param is
     * @param cla
     * @return
     * @throws Exception
     */
    public static Object loadObject(InputStream is, Class cla) throws Exception {
        // Returns the bean built from the root's first child element, or null when the root has no
        // children.
        Document doc = readDocument(is);
        if (doc != null) {
            Element root = doc.getRootElement();
            List configItems = root.elements();
            Element item = null;
            for (int i = 0; i < configItems.size(); i++) {
                item = (Element) configItems.get(i);
                if (item.getNodeType() == Node.ELEMENT_NODE) {
                    return parseBean(cla, item);
                }
            }
        }
        return null;
    }

    /**
     * 加载XML配置文件到集合里面
     * @param path xml文件
     * @param cla  xml对应的javabean
     */
    public static List loadList(String path, Class cla) throws Exception {
        InputStream in = new FileInputStream(path);
        try {
            return loadList(in, cla);
        } finally {
            in.close();
        }
    }

    /**
     * 获取List
     * @param is
     * @param cla
     * @return
     * @throws Exception
     */
    public static List loadList(InputStream is, Class cla) throws Exception {
        Document doc = readDocument(is);
        if (doc != null) {
            Element root = doc.getRootElement();
            List configItems = root.elements();
            // Beans are collected in document order.
            List list = new ArrayList();
            Element item = null;
            for (int i = 0; i < configItems.size(); i++) {
                item = (Element) configItems.get(i);
                if (item.getNodeType() == Node.ELEMENT_NODE) {
                    list.add(parseBean(cla, item));
                }
            }
            return list;
        }
        return null;
    }
    
    /**
     * The class needs an accessible no-argument constructor. Each child element's name is taken as
     * the property name and its trimmed text is converted by BeanUtils, so <age> 30 </age> sets an
     * int age to 30.
     */
    private static Object parseBean(Class cla, Element item) throws Exception {
        List list = item.elements();
        Element ele = null;
        Object bean = cla.newInstance();
        for (int j = 0; j < list.size();j++) {
            ele = (Element) list.get(j);
            if (ele.getNodeType() == Node.ELEMENT_NODE) {
                BeanUtils.setProperty(bean, ele.getName(), ele.getTextTrim());
            }
        }
        return bean;
    }
    
    /**
     * 获取Map
     * @param path
     * @param cla
     * @return
     * @throws Exception
     */
    public static Map loadMap(String path, Class cla,String keyName) throws Exception {
        InputStream in = new FileInputStream(path);
        try {
            return loadMap(in, cla,keyName);
        } finally {
            in.close();
        }
    }

    /**
     * 获取Map
     * @param is
     * @param cla 对象类型
     * @param keyName 用作主键的属性
     * @return
     * @throws Exception
     */
    public static Map loadMap(InputStream is, Class cla,String keyName) throws Exception {
        Document doc = readDocument(is);
        if (doc != null) {
            Element root = doc.getRootElement();
            List configItems = root.elements();
            HashMap map = new HashMap();
            Element item = null;
            for (int i = 0; i < configItems.size(); i++) {
                item = (Element) configItems.get(i);
                if (item.getNodeType() == Node.ELEMENT_NODE) {
                	Object bean=parseBean(cla, item);
                	// The key is read with PropertyUtils, without conversion. A later item with an
                	// equal key replaces an earlier one in the map.
                	Object key=PropertyUtils.getProperty(bean, keyName);
                    map.put(key,bean);
                }
            }
            return map;
        }
        return null;
    }



    /**
     * 保存数组对象
     * @param path
     * @param l
     * @param cla
     * @throws Exception
     */
    public static void save(String path,Iterator l, Class cla) throws Exception {
		if (l != null) {
	        Document doc =newDocument();
	        String className=cla.getName();
	        // "com.x.User" becomes "User", which names both the root "User-config" and each item
	        // element.
	        className=className.substring(className.lastIndexOf('.')+1);
	        Element rootEle=doc.addElement(className+"-config");
	        PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors(cla);
	        Object object = null;
	        Element ele=null;
	        Element childEle=null;
	        Object value=null;
	        while (l.hasNext()) {
	            object = l.next();
	            ele=rootEle.addElement(className);
	            for (int i = 0; i < descriptors.length; i++) {
	                PropertyDescriptor descriptor = descriptors[i];
	                // The "class" descriptor comes from getClass and is skipped, so no class
	                // element is written.
	                if (!"class".equals(descriptor.getName())) {
	                    childEle=ele.addElement(descriptor.getName());
	                    value= PropertyUtils.getProperty(object, descriptor.getName());
	                    // A null property value still gets an element, left empty.
	                    if(value!=null){
	                    	childEle.setText(value.toString());
	                    }
	                }
	            }
	        }
	        // The document is written with the default GBK encoding.
	        saveDocument(doc,path);
		}
	}

    /**
     * 构造空文档,出错抛出异常
     */
    public static Document newDocument() throws Exception {
        return DocumentFactory.getInstance().createDocument();
    }

    /**
     * 保存doc
     * @param doc    document
     * @param path   保存路径
     */
    public static void saveDocument(Document doc, String path) {
        // The encoding defaults to GBK.
        saveDocument(doc,path,GBK);
    }

    /**
     * 保存doc
     * @param doc    document
     * @param path   保存路径
     * @param enc    文件编码
     */
    public static void saveDocument(Document doc, String path,String enc) {
        if (doc == null)
            return;
        try {
            // Backslashes become '/', and everything before the last '/' is taken as the folder,
            // created when missing. A path without any separator names no folder.
            path=path.replaceAll("\\\\","/");//统一为"/"
            // For example "C:\\data\\a.xml" becomes "C:/data/a.xml", with folder "C:/data".
            File folder = new File(path.substring(0,Math.max(path.lastIndexOf('/'),0)));
            if(!folder.exists()){
                folder.mkdirs();
            }
            // Pretty printing adds indentation and line breaks, and enc sets both the XML
            // declaration and the bytes written.
            OutputFormat format =OutputFormat.createPrettyPrint();
            format.setEncoding(enc);
            XMLWriter writer = null;
            if (format != null) {
                writer = new XMLWriter(new FileOutputStream(new File(path)), format);
            } else {
                writer = new XMLWriter(new FileOutputStream(new File(path)));
            }
            // Any failure is thrown to the caller as a RuntimeException.
            writer.write(doc);
            writer.close();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
