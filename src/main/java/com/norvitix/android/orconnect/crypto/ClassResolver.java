/*
 * Resolves the classes that the SDK reads reflectively, named by table coordinates (length, offset,
 * key) instead of by name. The SDK's own resolver is missing from the tree; this one keeps a table
 * of the coordinates the code uses and the SDK's own holder classes they stand for: the
 * certificate pins that setCertPins and setOrCertPins store (CertPinHolder) and the SDK's
 * built-in pin set (DefaultCertPinHolder).
 */
package com.norvitix.android.orconnect.crypto;

public final class ClassResolver {

    private ClassResolver() {
    }

    public static Object resolveClass(int length, int offset, char key) {
        if (length == 56 && offset == 0 && key == (char) 45517) {
            return CertPinHolder.class;
        }
        if (length == 53 && offset == 56 && key == (char) 62764) {
            return DefaultCertPinHolder.class;
        }
        throw new IllegalArgumentException("No class at " + length + "/" + offset + "/" + (int) key);
    }
}
