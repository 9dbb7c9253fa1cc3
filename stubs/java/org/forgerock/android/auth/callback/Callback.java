/*
 * Stand-in for the ForgeRock Android SDK (not served): one input or output of a journey node.
 */
package org.forgerock.android.auth.callback;

public interface Callback {
    String getType();

    int get_id();
}
