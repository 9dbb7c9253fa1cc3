/*
 * Shared state of the SDK's string obfuscation: the lock and cursor fields that its decode routines
 * keep outside their own frames. The holder itself is missing from the tree. It carries none of the
 * SDK's key material, which is not in the tree either, so any key or round stage here passes its
 * data through unchanged and nothing hidden is decoded.
 */
package com.norvitix.android.orconnect.crypto;

public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    /** Key schedule for the local copy of the key table: no key material here, so it is left as is. */
    public static void expandKeys(int[] keyTable) {
    }

    /** Round function: no key material here, so it adds nothing to the other half. */
    public static int roundFunction(int half) {
        return 0;
    }
    private CipherState() {
    }
}
