/*
 * Single-method contract for objects that begin their work in start().
 */
package com.am.amlmobile;

public interface Startable {
	public void start();
}
