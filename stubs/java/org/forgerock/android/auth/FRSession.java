/*
 * Stand-in for the ForgeRock Android SDK (not served): the signed-in session that a journey opens.
 */
package org.forgerock.android.auth;

import android.content.Context;

public class FRSession {
    private static FRSession current;
    private final SSOToken sessionToken;

    FRSession(SSOToken sessionToken) {
        this.sessionToken = sessionToken;
    }

    /** Runs the named journey from its first node. */
    public static void authenticate(Context context, String journeyName, NodeListener<FRSession> listener) {
        JourneyService.start(context, journeyName, listener);
    }

    public static synchronized FRSession getCurrentSession() {
        return current;
    }

    static synchronized void setCurrentSession(FRSession session) {
        current = session;
    }

    public SSOToken getSessionToken() {
        return sessionToken;
    }

    public void logout() {
        setCurrentSession(null);
    }
}
