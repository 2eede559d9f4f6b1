/*
 * Classifies lines of the text format: # starts a comment, $ starts a variable, and any other
 * non-empty line is data; parseVar splits a variable into key and value.
 */
package com.valvabex.webframework.text;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class TextParser
{
  protected static final Log log;
  public static final String COMMENT_FLAG = "#";
  public static final String VAR_FLAG = "$";
  public static final char VAR_VALUE_SEPARATOR =':';

  public TextParser()
  {
  }

  protected boolean matchData(String line)
  {
    if (line.length() > 0)
      return !line.startsWith(COMMENT_FLAG) && !line.startsWith(VAR_FLAG);
    else
      return false;
  }

  protected boolean matchComment(String line)
  {
    if (line.length() > 0)
      return line.startsWith(COMMENT_FLAG);
    else
      return false;
  }

  /**
   * Needs at least one character after $, so a lone $ is neither a variable nor data.
   */
  protected boolean matchVar(String line)
  {
    if (line.length() > 1)
      return line.startsWith(VAR_FLAG);
    else
      return false;
  }

  protected TextVariable parseVar(String line)
  {
    TextVariable variable = new TextVariable();
    // "$separator:\t" gives key "separator" and value tab, while "$data:" leaves the
    // value unset.
    int i = line.indexOf(VAR_VALUE_SEPARATOR);
    if (i != -1)
    {
      // The key excludes the leading $; only the first colon splits, so values may contain colons.
      variable.setKey(line.substring(1, i));
      String value = line.substring(i + 1);
      if (value.length() > 0)
        variable.setValue(value);
    } else
    {
      variable.setKey(line.substring(1));
    }
    return variable;
  }

  static 
  {
    log = LogFactory.getLog(TextParser.class);
  }
}
