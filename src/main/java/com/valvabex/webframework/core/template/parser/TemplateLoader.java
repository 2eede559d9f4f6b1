/*
 * Declares no fields or methods, so it holds no state and does nothing.
 */
package com.valvabex.webframework.core.template.parser;

public class TemplateLoader {
}
