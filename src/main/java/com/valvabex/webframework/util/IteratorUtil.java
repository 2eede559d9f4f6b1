/*
 * Turns an arbitrary value into a single Iterator, so callers can loop over arrays, collections,
 * maps, enumerations, JDBC result sets or Iteratorable objects in the same way. Null gives an
 * empty iterator, and unsupported types raise NotsuportedIteratorException.
 */
package com.valvabex.webframework.util;

import com.valvabex.webframework.core.exception.NotsuportedIteratorException;

import java.lang.reflect.Array;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.beanutils.ResultSetDynaClass;

/**工具类-迭代实现*/ 
public class IteratorUtil {
	/**
	 * A shared empty iterator for null input. next returns null rather than throwing, and remove
	 * does nothing.
	 */
	private final static Iterator NULL_ITERATOR=new Iterator(){
		public void remove() {
		}
		public boolean hasNext() {
			return  false;
		}

		public Object next() {
			return null;
		}
	};

	/**获取对象的迭代器*/
	 public static Iterator getIterator(Object obj){
		if(obj==null){
			return NULL_ITERATOR;	
		}
		if(obj.getClass().isArray()){
			// Array.get boxes primitive elements, so int[]{1,2} becomes a list of the Integers 1
			// and 2.
			Object[] array=new Object[Array.getLength(obj)];//基本类型数组也逐个取出
			for(int i=0;i<array.length;i++){
				array[i]=Array.get(obj,i);
			}
			obj=Arrays.asList(array);
		}
		// The checks run in order, so an object that is both a Collection and Iteratorable uses
		// its Collection iterator. Maps yield only their values, and result set rows come out as
		// commons-beanutils DynaBeans.
		if(obj instanceof Collection ){
			return ((Collection)obj).iterator();
		}else if(obj instanceof Iterator ){
			return (Iterator)obj;
		}else if(obj instanceof Map){
			return ((Map)obj).values().iterator();
		}else if(obj instanceof Enumeration){
			return new IteratorAdapter((Enumeration)obj);
		}else if(obj instanceof ResultSet){
			try{
				return new ResultSetDynaClass((ResultSet)obj).iterator();
			}catch(SQLException e){
				throw new RuntimeException(e);
			}
		}else if(obj instanceof Iteratorable){
			return ((Iteratorable)obj).iterator();
		}else{
			throw new NotsuportedIteratorException(obj.getClass());
		}
	 }
}
