/*
 * Splits the first 48 bytes of the key material from KeystoreHelper.decryptStoredKey into a
 * 32-byte AES key followed by a 16-byte IV, both fixed at construction.
 */
package com.am.amlmobile.util;

import android.content.Context;

class CryptoKeys{
    private byte[] iv;
    private byte[] aesKey;

    CryptoKeys(Context context){
        byte[] bytes = KeystoreHelper.decryptStoredKey(context);

        aesKey = new byte[32];
        iv = new byte[16];

        System.arraycopy(bytes, 0, aesKey, 0, aesKey.length);
        System.arraycopy(bytes, aesKey.length, iv, 0, iv.length);
    }

    byte[] getIv() {
        return iv;
    }

    byte[] getAesKey() {
        return aesKey;
    }
}
