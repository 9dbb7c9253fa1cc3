package com.norvitix.android.orconnect;

import android.icu.lang.UCharacter;
import android.text.AndroidCharacter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * AndroidCharacter.getMirror is native, and Robolectric has no implementation of it (it answers
 * 0). The SDK's constants read it as a device does, so tests supply the platform's answer: the
 * Unicode mirror of the character, or the character itself.
 */
@Implements(AndroidCharacter.class)
public class ShadowAndroidCharacter {
    @Implementation
    protected static char getMirror(char ch) {
        return (char) UCharacter.getMirror(ch);
    }
}
