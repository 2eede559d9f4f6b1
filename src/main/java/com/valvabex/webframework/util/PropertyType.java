/*
 * Keeps a type string and an insertion-ordered list of PropertyValue entries, added with
 * addProperty and read back by position, count or iterator.
 */
package com.valvabex.webframework.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PropertyType implements Iteratorable, Serializable {
    private String type ;
    private List propertys = new ArrayList();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void addProperty(PropertyValue property) {
        this.propertys.add(property);
    }
    /**
     * Index must lie in 0 to count()-1, or the list throws IndexOutOfBoundsException.
     */
    public PropertyValue getProperty(int index){
        return (PropertyValue) propertys.get(index);
    }
    public int count(){
        return propertys.size();
    }
    public Iterator iterator(){
        return propertys.iterator();
    }
}
