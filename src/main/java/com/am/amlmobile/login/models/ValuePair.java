/*
 * Bare pair of public strings, read and written directly, null until assigned.
 */
package com.am.amlmobile.login.models;

public class ValuePair{
	public String first;
	public String second;
}
