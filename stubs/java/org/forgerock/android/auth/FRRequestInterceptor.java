/*
 * Stand-in for the ForgeRock Android SDK (not served): an interceptor that is also told the action.
 */
package org.forgerock.android.auth;

public interface FRRequestInterceptor<T extends Action> extends RequestInterceptor {
    Request intercept(Request request, T tag);

    @Override
    default Request intercept(Request request) {
        return request;
    }
}
