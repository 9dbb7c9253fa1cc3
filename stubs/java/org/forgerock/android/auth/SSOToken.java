/*
 * Stand-in for the ForgeRock Android SDK (not served): the session token a finished journey gives.
 */
package org.forgerock.android.auth;

public class SSOToken {
    private final String value;

    public SSOToken(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
