/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.am.amlmobile.mlc2;

public final class RefreshErrorMapping {
}
