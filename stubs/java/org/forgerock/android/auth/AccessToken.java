/*
 * Stand-in for the ForgeRock Android SDK (not served): the OAuth tokens of the session.
 */
package org.forgerock.android.auth;

import java.io.Serializable;
import java.util.Date;

public class AccessToken implements Serializable {
    private final String value;
    private final String refreshToken;
    private final String idToken;
    private final String tokenType;
    private final long expiresIn;
    private final Date expiration;

    public AccessToken(String value, String refreshToken, String idToken, String tokenType, long expiresIn) {
        this.value = value;
        this.refreshToken = refreshToken;
        this.idToken = idToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.expiration = new Date(System.currentTimeMillis() + expiresIn * 1000);
    }

    public String getValue() {
        return value;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public Date getExpiration() {
        return expiration;
    }

    public boolean isExpired() {
        return new Date().after(expiration);
    }
}
