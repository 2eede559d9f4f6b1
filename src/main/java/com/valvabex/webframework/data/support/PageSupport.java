/*
 * Turns a SQL string plus an offset and a limit into a paging select string.
 */
package com.valvabex.webframework.data.support;

public interface PageSupport
{
    public String getPagingSelect(String SQLstring, int offest, int limit);
}
