/*
 * A protocol code that an enum constant stands for, such as "Y" or "CReq". EnumLookup finds a
 * constant by this value.
 */
package com.brirara.android;

interface CodedValue {

    Object getValue();
}
