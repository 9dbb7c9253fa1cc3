/*
 * Stand-in for the ForgeRock Android SDK (not served): rewrites an outgoing request.
 */
package org.forgerock.android.auth;

public interface RequestInterceptor {
    Request intercept(Request request);
}
