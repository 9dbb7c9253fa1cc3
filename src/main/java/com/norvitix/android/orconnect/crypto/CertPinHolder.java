/*
 * Holds the certificate pins that the host app hands to the SDK: getName() the pins for the SDK's
 * own API hosts (ORConnect.setOrCertPins) and BuildConfig() those for the host app's hosts
 * (ORConnect.setCertPins). The network managers read them reflectively through ClassResolver, by
 * the member names they use.
 */
package com.norvitix.android.orconnect.crypto;

import java.util.HashMap;
import java.util.Map;

public final class CertPinHolder {

    public static final CertPinHolder LinearGradientManager = new CertPinHolder();

    private final HashMap<String, String[]> orPins = new HashMap<>();
    private final HashMap<String, String[]> appPins = new HashMap<>();

    private CertPinHolder() {
    }

    /** The pins for the SDK's own API hosts. */
    public synchronized HashMap<String, String[]> getName() {
        return new HashMap<>(orPins);
    }

    /** The pins for the host app's hosts. */
    public synchronized HashMap<String, String[]> BuildConfig() {
        return new HashMap<>(appPins);
    }

    public synchronized void setOrPins(Map<String, String[]> pins) {
        orPins.clear();
        orPins.putAll(pins);
    }

    public synchronized void setAppPins(Map<String, String[]> pins) {
        appPins.clear();
        appPins.putAll(pins);
    }
}
