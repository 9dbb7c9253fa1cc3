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
    final String iss;
    /**
     * Get the Subject claim or null if not available.
     */
    final String sub;
    /**
     * Get the Expires At claim or null if not available.
     */
    final Date exp;
    /**
     * Get the Not Before claim or null if not available.
     */
    final Date nbf;
    /**
     * Get the Issued At claim or null if not available.
     */
    final Date iat;
    /**
     * Get the JWT ID claim or null if not available.
     */
    final String jti;
    /**
     * Get the Audience claim or an empty list if not available.
     */
    final List<String> aud;



    /**
     * Every payload entry by name, registered claims included.
     */
    private final Map<String, Claim> tree;

    Payload(String issuer, String subject, Date expiresAt, Date notBefore, Date issuedAt, String jwtId, List<String> aud, Map<String, Claim> tree) {
        this.iss = issuer;
        this.sub = subject;
        this.exp = expiresAt;
        this.nbf = notBefore;
        this.iat = issuedAt;
        this.jti = jwtId;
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
    Claim claimForName(String name) {
        // An absent name yields a new AbsentClaim, so callers never receive null.
        Claim claim = tree.get(name);
        return claim == null ? new AbsentClaim() : claim;
    }


}
