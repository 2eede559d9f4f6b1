/*
 * Declares a class with no fields or methods.
 */
package com.valvabex.webframework.data.conf;

public class IdKey {}
