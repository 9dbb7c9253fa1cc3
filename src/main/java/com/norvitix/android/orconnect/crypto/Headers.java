/*
 * Shared state of the SDK's string obfuscation: the lock and cursor fields that its decode routines
 * keep outside their own frames. The holder itself is missing from the tree. It carries none of the
 * SDK's key material, which is not in the tree either, so any key or round stage here passes its
 * data through unchanged and nothing hidden is decoded.
 */
package com.norvitix.android.orconnect.crypto;

public final class Headers {

    private Headers() {
    }

    /** A copy of the source, at least as long as the four-char header that the decoders skip. */
    public static char[] copy(char[] source) {
        int length = source == null ? 0 : source.length;
        char[] out = new char[Math.max(4, length)];
        if (source != null) {
            System.arraycopy(source, 0, out, 0, length);
        }
        return out;
    }
}
