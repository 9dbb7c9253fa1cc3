/*
 * The React Native network manager's name for ClassResolver: same table, same classes.
 */
package com.norvitix.android.orconnect.crypto;

public final class ClassNameResolver {

    private ClassNameResolver() {
    }

    public static Object getName(int length, int offset, char key) {
        return ClassResolver.resolveClass(length, offset, key);
    }
}
