/*
 * Keeps the path passed to its constructor; its zip input stream field starts out null.
 */
package com.valvabex.webframework.util;

import java.util.zip.ZipInputStream;

public class ZipReader{
	private ZipInputStream in=null;
	private String path=null;
	public ZipReader(String path){
		this.path=path;
	}
	
	public boolean findEntry(String entryPath){
		return true;
	}
}
