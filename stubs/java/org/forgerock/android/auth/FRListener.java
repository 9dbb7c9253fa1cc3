/*
 * Stand-in for the ForgeRock Android SDK (not served by any registry): a plain sign-in client that
 * plays the journey against the server replacement's journey service (stubs.server.JourneyHandler).
 * Only the members that the project calls are here.
 */
package org.forgerock.android.auth;

/** The outcome of an asynchronous SDK call. */
public interface FRListener<T> {
    void onSuccess(T result);

    void onException(Exception e);
}
