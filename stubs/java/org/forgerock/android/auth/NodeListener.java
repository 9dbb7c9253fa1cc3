/*
 * Stand-in for the ForgeRock Android SDK (not served): see FRListener.
 */
package org.forgerock.android.auth;

/** Receives each node of a journey, then its success or failure. */
public interface NodeListener<T> extends FRListener<T> {
    void onCallbackReceived(Node node);
}
