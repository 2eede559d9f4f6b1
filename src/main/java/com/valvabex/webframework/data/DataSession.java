/*
 * Marker type for data sessions that declares no methods.
 */
package com.valvabex.webframework.data;

public interface DataSession {}
