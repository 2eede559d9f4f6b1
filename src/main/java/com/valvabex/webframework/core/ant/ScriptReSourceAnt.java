/*
 * Builds an XML index of the resource files under the directory named by the strutsframe.src
 * property, and saves it there as scripts.src.xml. The root resources element carries the current
 * time in milliseconds as its version. build walks the tree depth-first, writing a comment for
 * each directory and one rsc element per file.
 */
package com.valvabex.webframework.core.ant;

import com.valvabex.webframework.util.XmlUtil;

import java.io.File;
import java.io.FileFilter;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * 扫描资源文件，生成scripts.src.xml文件
 */
public class ScriptReSourceAnt {

	public static void main(String[] args) throws Exception {
		String src=System.getProperty("strutsframe.src");
		File dir=new File(src);
		if(!dir.isDirectory()){
			return;
		}
		Document doc=XmlUtil.newDocument();
		Element root=doc.addElement("resources");
		root.addAttribute("version", String.valueOf(System.currentTimeMillis()));
		// The root path length is passed down so every level strips the same prefix. For root
		// C:\src, file C:\src\js\a.js is written as /js/a.js.
		build(dir.getPath().length(),dir,root);
		XmlUtil.saveDocument(doc,src+"/scripts.src.xml","UTF-8");
	}

	public static void build(int pos,File dir,Element e){
		e.addComment(dir.getPath().substring(pos).replaceAll("\\\\", "/"));
		File[] files=dir.listFiles(new FileFilter(){
			public boolean accept(File pathname) {
				// Skips .java sources, any .src.xml file (including this tool's own output) and
				// files named design.
				return pathname.isFile() &&
				!pathname.getName().endsWith(".java") &&
				!pathname.getName().endsWith(".src.xml") &&
				!"design".equals(pathname.getName());
			}			
		});
		for(int i=0;i<files.length;i++){
			String s=files[i].getPath().substring(pos).replaceAll("\\\\", "/");
			e.addElement("rsc").addAttribute("path", s);
		}
		files=dir.listFiles(new FileFilter(){
			public boolean accept(File pathname) {
				return pathname.isDirectory();
			}			
		});
		// Subdirectories are visited after this directory's files, so each directory comment is
		// followed by that directory's own files.
		for(int i=0;i<files.length;i++){
			build(pos,files[i],e);
		}
	}
}
