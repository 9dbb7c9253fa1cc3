/*
 * Holds two characters, read and write indexes and a lock as global static state.
 */
package com.norvitix.android.orconnect.i;

public class LinearGradientView {
    public static char keyChar;
    public static int readIndex;
    public static int writeIndex;
    public static char stepChar;
    public static final Object charLock = new Object();
}
