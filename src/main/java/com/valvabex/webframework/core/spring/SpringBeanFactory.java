/*
 * Holds a name field and an empty private init method.
 */
package com.valvabex.webframework.core.spring;

public class SpringBeanFactory {

  private String name;

  private void init() {
  }
}
