/*
 * Contract for custom types that IteratorUtil.getIterator walks through iterator().
 */
package com.valvabex.webframework.util;

import java.util.Iterator;

public interface Iteratorable{
	public Iterator iterator();
}
