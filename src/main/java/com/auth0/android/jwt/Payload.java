package com.auth0.android.jwt;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Decoded payload. Fields are set once, in the order of the constructor parameters: issuer,
 * subject, expiry, not-before, issued-at, id.
 */
class Payload {

    /**
     * Get the Issuer claim or null if not available.
     */
    final String a;
    /**
     * Get the Subject claim or null if not available.
     */
    final String b;
    /**
     * Get the Expires At claim or null if not available.
     */
    final Date c;
    /**
     * Get the Not Before claim or null if not available.
     */
    final Date d;
    /**
     * Get the Issued At claim or null if not available.
     */
    final Date e;
    /**
     * Get the JWT ID claim or null if not available.
     */
    final String f;
    /**
     * Get the Audience claim or an empty list if not available.
     */
    final List<String> aud;



    /**
     * Every payload entry by name, registered claims included.
     */
    private final Map<String, Claim> tree;

    Payload(String issuer, String subject, Date expiresAt, Date notBefore, Date issuedAt, String jwtId, List<String> aud, Map<String, Claim> tree) {
        this.a = issuer;
        this.b = subject;
        this.c = expiresAt;
        this.d = notBefore;
        this.e = issuedAt;
        this.f = jwtId;
        this.aud = aud;
        this.tree = tree;
    }

    /**
     * Getter for the Claim with the given name.
     * If the name has no associated Claim, an empty instance will be returned.
     *
     * @param name the name of the Claim to retrieve.
     * @return a non null Claim.
     */
    Claim a(String name) {
        // An absent name yields a new AbsentClaim, so callers never receive null.
        Claim claim = tree.get(name);
        return claim == null ? new AbsentClaim() : claim;
    }


}
