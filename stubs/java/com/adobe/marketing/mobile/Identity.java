/*
 * Stand-in for the Adobe Experience Platform Mobile SDK, which Maven Central does not serve. It has
 * only the members that the app and its ModuleEventProcessor fragment call; nothing here reaches an
 * Adobe server.
 */
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The Identity extension: it keeps the customer identifiers synced last, one VisitorID each. */
public final class Identity {
    private static final List<VisitorID> identifiers = new ArrayList<>();

    private Identity() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Identity");
    }

    /** Replaces any identifier of the same type by the given one, in the given state. */
    public static void syncIdentifiers(Map<String, String> ids, VisitorID.AuthenticationState state) {
        if (ids == null) {
            return;
        }
        synchronized (identifiers) {
            for (Map.Entry<String, String> entry : ids.entrySet()) {
                for (int i = identifiers.size() - 1; i >= 0; i--) {
                    if (identifiers.get(i).getIdType().equals(entry.getKey())) {
                        identifiers.remove(i);
                    }
                }
                identifiers.add(new VisitorID(entry.getKey(), entry.getValue(), state));
            }
        }
    }

    public static void getIdentifiers(AdobeCallback<List<VisitorID>> callback) {
        synchronized (identifiers) {
            callback.call(Collections.unmodifiableList(new ArrayList<>(identifiers)));
        }
    }
}
