/*
 * Maps a database name to a String for create, drop, describe and show-tables operations.
 */
package com.valvabex.webframework.data.support;

public interface DataBaseSupport
{
    public String createDataBase(String name);

    public String dropDataBase(String name);

    public String descDataBase(String name);

    public String showTables(String name);
}
