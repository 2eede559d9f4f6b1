/*
 * Writes a MANIFEST.MF under META-INF in the class directory named by the manifest.classdir
 * property. The title, vendor and version headers come from system properties, and a LastModify
 * header records the current time.
 */
package com.valvabex.webframework.core.ant;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Timestamp;

/**
 * 为<code>build.xml</code>提供<code>MANIFEST.MF</code>文件生成.
 */
public class ManifestVersionAnt
{
	
	public static void main(String[] args) throws IOException
	{
		String classdir=System.getProperty("manifest.classdir");
		String title=System.getProperty("manifest.title");
		String vendor=System.getProperty("manifest.vendor");
		String version=System.getProperty("manifest.version");
		// The META-INF folder must already exist, because FileWriter does not create folders. An
		// unset property is written as the text "null".
		FileWriter fw=new FileWriter(new File(classdir+"/META-INF/MANIFEST.MF"));
		fw.write("Manifest-Version: 1.0\n");
		fw.write("Extension-Name: "+title+"\n");
		fw.write("Specification-Title: "+title+"\n");
		fw.write("Specification-Vendor: "+vendor+"\n");
		fw.write("Specification-Version: "+version+"\n");
		fw.write("LastModify: "+new Timestamp(System.currentTimeMillis()).toString()+"\n");
		fw.close();	}

}
