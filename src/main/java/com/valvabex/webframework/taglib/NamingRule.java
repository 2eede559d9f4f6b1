/*
 * Setters through which a tag receives its UI control path, id, client id, bean name, scope and
 * skip value.
 */
package com.valvabex.webframework.taglib;

public interface NamingRule {
	public void setUi(String uiPath);

	public void setId(String id);

	public void setClientId(String name);

	public void setName(String name);

	public void setScope(String scope);

	public void setSkip(String skip);
}
