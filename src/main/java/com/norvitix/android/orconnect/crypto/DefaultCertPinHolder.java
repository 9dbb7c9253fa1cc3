/*
 * The SDK's built-in pin set for its API hosts, used when the host app set none. The SDK shipped it
 * inside an encrypted class that is not in the tree, so the set is empty here.
 */
package com.norvitix.android.orconnect.crypto;

import java.util.HashMap;

public final class DefaultCertPinHolder {

    public static final DefaultCertPinHolder createViewInstance = new DefaultCertPinHolder();

    private DefaultCertPinHolder() {
    }

    public HashMap<String, String[]> createViewInstance() {
        return new HashMap<>();
    }
}
