/*
 * Stand-in for the ForgeRock Android SDK (not served): the signed-in user, whose session token the
 * journey service exchanges for OAuth tokens.
 */
package org.forgerock.android.auth;

public class FRUser {
    private AccessToken accessToken;

    private FRUser() {
    }

    private static FRUser user;

    /** The user of the current session, or null when no journey has signed anyone in. */
    public static synchronized FRUser getCurrentUser() {
        if (FRSession.getCurrentSession() == null) {
            user = null;
        } else if (user == null) {
            user = new FRUser();
        }
        return user;
    }

    /** The session's tokens, exchanged anew when missing or expired (a network call). */
    public synchronized AccessToken getAccessToken() throws Exception {
        if (accessToken == null || accessToken.isExpired()) {
            accessToken = JourneyService.exchangeToken(FRSession.getCurrentSession().getSessionToken());
        }
        return accessToken;
    }

    /** Exchanges the session for fresh tokens. */
    public synchronized AccessToken refresh() throws Exception {
        accessToken = JourneyService.exchangeToken(FRSession.getCurrentSession().getSessionToken());
        return accessToken;
    }

    public void logout() {
        FRSession session = FRSession.getCurrentSession();
        if (session != null) {
            session.logout();
        }
        user = null;
    }
}
