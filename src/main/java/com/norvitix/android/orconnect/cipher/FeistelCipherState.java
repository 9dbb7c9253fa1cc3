/*
 * Shared state of the SDK's string obfuscation: the lock and cursor fields that its decode routines
 * keep outside their own frames. The holder itself is missing from the tree. It carries none of the
 * SDK's key material, which is not in the tree either, so any key or round stage here passes its
 * data through unchanged and nothing hidden is decoded.
 */
package com.norvitix.android.orconnect.cipher;

public final class FeistelCipherState {
    public static final Object lock = new Object();
    public static int position;
    public static int left;
    public static int right;

    /** Key schedule for the local copy of the keys: no key material here, so they are left as is. */
    public static void expandKey(int[] keys) {
    }

    /** Round function: no key material here, so it adds nothing to the other half. */
    public static int roundFunction(int half) {
        return 0;
    }
    private FeistelCipherState() {
    }
}
