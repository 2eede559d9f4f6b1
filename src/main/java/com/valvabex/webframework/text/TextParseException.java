/*
 * Checked exception for import failures, with factory methods for the two cases TextImporter
 * checks: no class known, and a class it cannot instantiate.
 */
package com.valvabex.webframework.text;

public class TextParseException
    extends Exception
{
  public TextParseException()
  {
  }

  public TextParseException(String message)
  {
    super(message);
  }

  public TextParseException(String message, Throwable throwable)
  {
    super(message, throwable);
  }

  public TextParseException(Throwable throwable)
  {
    super(throwable);
  }

  public static TextParseException NotDefinedClass()
  {
    return new TextParseException("not defined class");
  }

  /**
   * The message carries the class name, e.g. can not instance class:java.util.List.
   */
  public static TextParseException IllInstanceClass(Class type)
  {
    return new TextParseException("can not instance class:" + type.getName());
  }
}
