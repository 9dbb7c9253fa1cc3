/*
 * Shared state of the SDK's string obfuscation: the lock and cursor fields that its decode routines
 * keep outside their own frames. The holder itself is missing from the tree. It carries none of the
 * SDK's key material, which is not in the tree either, so any key or round stage here passes its
 * data through unchanged and nothing hidden is decoded.
 */
package com.norvitix.android.orconnect.cipher;

public final class StringCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int offset;

    /**
     * First stage of the decode: the working copy of the source, whose first four chars are the
     * header. No key material here, so the chars are copied unchanged.
     */
    public static char[] transform(long key, char[] source, int seed) {
        return com.norvitix.android.orconnect.crypto.Headers.copy(source);
    }
    private StringCipher() {
    }
}
