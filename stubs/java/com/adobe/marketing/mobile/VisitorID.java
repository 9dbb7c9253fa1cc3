/*
 * Stand-in for the Adobe Experience Platform Mobile SDK, which Maven Central does not serve. It has
 * only the members that the app and its ModuleEventProcessor fragment call; nothing here reaches an
 * Adobe server.
 */
package com.adobe.marketing.mobile;

/** A customer identifier synced with the Identity extension, with its authentication state. */
public class VisitorID {
    /** Whether the visitor is signed in, signed out or unknown. */
    public enum AuthenticationState {
        UNKNOWN,
        AUTHENTICATED,
        LOGGED_OUT
    }

    private final String idType;
    private final String id;
    private final AuthenticationState authenticationState;

    public VisitorID(String idType, String id, AuthenticationState authenticationState) {
        this.idType = idType;
        this.id = id;
        this.authenticationState = authenticationState;
    }

    public String getIdType() {
        return idType;
    }

    public String getId() {
        return id;
    }

    public AuthenticationState getAuthenticationState() {
        return authenticationState;
    }
}
