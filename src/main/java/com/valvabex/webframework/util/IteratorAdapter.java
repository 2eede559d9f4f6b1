/*
 * Lets an Enumeration be used where an Iterator is needed by forwarding hasNext and next; remove
 * always throws because an Enumeration offers no removal.
 */
package com.valvabex.webframework.util;

import java.util.Enumeration;
import java.util.Iterator;

/**工具类-Enumeration转Iterator*/
public class IteratorAdapter implements Iterator {
	private Enumeration enumeration;

	public IteratorAdapter(Enumeration enumeration) {
		this.enumeration = enumeration;
	}

	public boolean hasNext() {
		return enumeration.hasMoreElements();
	}

	public Object next() {
		return enumeration.nextElement();
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}
}
