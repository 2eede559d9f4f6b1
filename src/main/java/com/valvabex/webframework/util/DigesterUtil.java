package com.valvabex.webframework.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletContext;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.RuleSet;
import org.xml.sax.InputSource;

/**
 * 提供装载和使用Digester的工具函数。
 * 
 * 
 */
public class DigesterUtil {
    /**
     * 创建一个Digest对象
     * @param ruleSet digester中的要应用的rule
     * @return Digester
     */
    public static Digester newDigester(RuleSet ruleSet) {
        // A null ruleSet is rejected here before any Digester is built.
        if (ruleSet == null)
            throw new IllegalArgumentException("RuleSet is null");
        Digester digester = new Digester();
        // Namespace-aware and non-validating. Each call builds a new Digester, so rules from one
        // parse never leak into another.
        digester.setNamespaceAware(true);
        digester.setValidating(false);
        digester.setUseContextClassLoader(true);
        digester.addRuleSet(ruleSet);
        return digester;
    }

    /**
     * 对指定inputStream的使用指定digester进行解析
     * @param obj 解析的目标
     * @param digester Digester 解析器，解析前必须被初始化完毕
     * @param inputStream 待解析的资源
     * @param base 基地址，如果xml里有引用，应该为URL，否则为PathName
     * @return Object return obj which digester has processed.
     */
    public static Object parse(Object obj, Digester digester, InputStream inputStream, URL base) {
        // All three arguments are checked before anything is pushed, so a rejected call leaves the
        // digester stack untouched.
        if (digester == null)
            throw new IllegalArgumentException("Digester is null");
        if (inputStream == null)
            throw new IllegalArgumentException("InputStream is null");
        if (base == null)
            throw new IllegalArgumentException("URL is null");
        // Set on every call, so a Digester built elsewhere also loads rule classes through
        // ClassUtil.getClassLoader().
        digester.setClassLoader(ClassUtil.getClassLoader());
        // obj becomes the bottom of the stack, so the rules act on it and the digester hands it
        // back from parse.
        digester.push(obj);
        try {
            // Using base as the system ID lets relative references inside the XML resolve against
            // the document's own location.
            InputSource inputSource = new InputSource(base.toExternalForm());
            inputSource.setByteStream(inputStream);
            return digester.parse(inputSource);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // The stream is closed whether parsing succeeds or fails, and errors on close are
            // ignored. Callers pass ownership of the stream here.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 对指定inputStream的使用指定digester进行解析，ruleset将被转换为digester
     * @param obj 解析的目标
     * @param ruleSet digester中的要应用的rule
     * @param inputStream 待解析的资源
     * @param base 基地址，如果xml里有引用，应该为URL，否则为PathName
     * @return Object return obj which digester has processed
     */
    public static Object parse(Object obj, RuleSet ruleSet, InputStream inputStream, URL base) {
        return parse(obj, newDigester(ruleSet), inputStream, base);
    }

    /**
     * 对指定ClassPath中的资源用指定的ruleSet进行处理
     * @param obj 解析的目标
     * @param ruleSet digester中的要应用的rule
     * @param sClassPathName ClassPath中的XML配置文件的相对文件名
     * @return Object 解析处理后的obj
     */
    public static Object parseByClassPath(Object obj, RuleSet ruleSet, String sClassPathName) {
        // A resource missing from the class path gives a null stream, and parse then throws
        // IllegalArgumentException.
        return parse(obj, ruleSet, ClassUtil.getInputStreamInClass(sClassPathName), ClassUtil.getResourceInClass(sClassPathName));
    }

    /**
     * 对指定ClassPath中的资源用指定的digester进行解析处理
     * @param obj 解析的目标
     * @param digester Digester 解析器，解析前必须被初始化完毕
     * @param sClassPathName ClassPath中的XML配置文件的相对文件名
     * @return Object 解析处理后的obj
     */
    public static Object parseByClassPath(Object obj, Digester digester,
                                          String sClassPathName) {
        return parse(obj, digester, ClassUtil.getInputStreamInClass(sClassPathName), ClassUtil.getResourceInClass(sClassPathName));
    }

    /**
     * 对指定contextPath中的资源用指定的ruleSet进行处理
     * @param obj 解析的目标
     * @param ruleSet digester中的要应用的rule
     * @param servletContext javax.servlet.ServletContext
     * @param sContextPathName WebRoot相对路径的XML配置文件的相对路径
     * @throws MalformedURLException
     * @return Object 解析处理后的obj
     */
    public static Object parseByContextPath(Object obj, RuleSet ruleSet,
                                            ServletContext servletContext, String sContextPathName) throws MalformedURLException {
        // ServletContext.getResource expects the path to begin with "/" and may throw
        // MalformedURLException otherwise.
        return parse(obj, ruleSet, servletContext.getResourceAsStream(sContextPathName), servletContext.getResource(sContextPathName));
    }

    /**
     * 对指定contextPath中的资源用指定的digester进行处理
     * @param obj 解析的目标
     * @param digester Digester 解析器，解析前必须被初始化完毕
     * @param servletContext javax.servlet.ServletContext
     * @param sContextPathName WebRoot相对路径的XML配置文件的相对路径
     * @throws MalformedURLException
     * @return Object 解析处理后的obj
     */
    public static Object parseByContextPath(Object obj,
                                            Digester digester, ServletContext servletContext, String sContextPathName) throws MalformedURLException {
        return parse(obj, digester, servletContext.getResourceAsStream(sContextPathName), servletContext.getResource(sContextPathName));
    }

    /**
     * 由指定的ruleSet对指定的filePath中的资源用进行处理
     * @param obj 解析的目标
     * @param ruleSet digester中的要应用的rule
     * @param file XML文件
     * @throws FileNotFoundException
     * @throws MalformedURLException
     * @return Object 解析处理后的obj
     */
    public static Object parseByFilePath(Object obj,
                                         RuleSet ruleSet, File file) throws FileNotFoundException, MalformedURLException {
        // A new Digester is built from ruleSet for this one file.
        return parseByFilePath(obj, newDigester(ruleSet), file);
    }

    /**
     * 由指定的digester对指定的filePath中的资源用进行处理
     * @param obj 解析的目标
     * @param digester Digester 解析器，解析前必须被初始化完毕
     * @param file XML文件
     * @throws FileNotFoundException
     * @throws MalformedURLException
     * @return Object 解析处理后的obj
     */
    public static Object parseByFilePath(Object obj, Digester digester, File file) throws FileNotFoundException, MalformedURLException {
        // Existence is checked first, so a missing file reports its path in FileNotFoundException.
        // The stream opened here is closed inside parse.
        if (file.exists()) {
            return parse(obj, digester, new FileInputStream(file), file.toURL());
        } else {
            throw new FileNotFoundException(file.getPath());
        }
    }

    /**
     * 由指定的ruleSet对指定的filePath中的资源用进行处理
     * @param obj 解析的目标
     * @param ruleSet digester中的要应用的rule
     * @param fileAbsoluteName XML配置文件路径
     * @throws FileNotFoundException
     * @throws MalformedURLException
     * @return Object 解析处理后的obj
     */
    public static Object parseByFilePath(Object obj,
                                         RuleSet ruleSet, String fileAbsoluteName) throws FileNotFoundException, MalformedURLException {
        return parseByFilePath(obj, ruleSet, new File(fileAbsoluteName));
    }

    /**
     * 由指定的digester对指定的filePath中的资源用进行处理
     * @param obj 解析的目标
     * @param digester Digester 解析器，解析前必须被初始化完毕
     * @param fileAbsoluteName String XML配置文件路径
     * @throws FileNotFoundException
     * @throws MalformedURLException
     * @return Object 解析处理后的obj
     */
    public static Object parseByFilePath(Object obj, Digester digester,
                                         String fileAbsoluteName) throws FileNotFoundException, MalformedURLException {
        return parseByFilePath(obj, digester, new File(fileAbsoluteName));
    }
}
