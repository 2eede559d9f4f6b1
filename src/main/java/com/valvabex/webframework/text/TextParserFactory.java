/*
 * Hands out one shared exporter and one shared importer; neither keeps fields between calls, so
 * callers can share them.
 */
package com.valvabex.webframework.text;

public class TextParserFactory
{

	private static TextExportor TEXT_EXPORTOR = new TextExportor();
	
	private static TextImporter TEXT_IMPORTER = new TextImporter();
	
	public TextParserFactory()
	{
	}

	public static TextExportor createTextExportor(){
		return TEXT_EXPORTOR;
	}
	
	public static TextImporter createTextImporter(){
		return TEXT_IMPORTER;
	}
}
