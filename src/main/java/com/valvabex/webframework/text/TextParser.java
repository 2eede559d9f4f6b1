package com.valvabex.webframework.text;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class TextParser
{
	private static Class cachedTextParserClass;
  protected static final Log log;
  public static final String COMMENT_FLAG = "#";
  public static final String VAR_FLAG = "$";
  public static final char VAR_VALUE_SEPARATOR =':';

  public TextParser()
  {
  }

  protected boolean matchData(String s)
  {
    // Empty lines and lines starting with "#" or "$" are never data.
    if (s.length() > 0)
      return !s.startsWith(COMMENT_FLAG) && !s.startsWith(VAR_FLAG);
    else
      return false;
  }

  protected boolean matchComment(String s)
  {
    if (s.length() > 0)
      return s.startsWith(COMMENT_FLAG);
    else
      return false;
  }

  protected boolean matchVar(String s)
  {
    // A lone "$" is not a variable.
    if (s.length() > 1)
      return s.startsWith(VAR_FLAG);
    else
      return false;
  }

  protected TextVariable parseVar(String s)
  {
    TextVariable textvariable = new TextVariable();
    // 58 is ':'; "$separator:\t" gives key "separator" and value tab, while "$data:" leaves the
    // value unset.
    int i = s.indexOf(58);
    if (i != -1)
    {
      textvariable.setKey(s.substring(1, i));
      String s1 = s.substring(i + 1);
      if (s1.length() > 0)
        textvariable.setValue(s1);
    } else
    {
      textvariable.setKey(s.substring(1));
    }
    return textvariable;
  }

  static 
  {
    log = LogFactory.getLog(cachedTextParserClass != null ? cachedTextParserClass : (cachedTextParserClass = loadClass("com.valvabex.webframework.text.TextParser")));
  }
  
  /**
   * Wraps the checked exception in an Error so static initializers can call it.
   */
  static Class loadClass(String s)
  {
		try{
			
		    return Class.forName(s);
		    
		}catch(ClassNotFoundException e){
			
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
