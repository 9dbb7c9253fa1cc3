/*
 * Global mutable cursor, index and lock object held as static fields.
 */
package com.norvitix.android.orconnect.i;

public class LinearGradientPackage {
    public static int cipherCursor;
    public static int cipherIndex;
    public static final Object cipherLock = new Object();
}
