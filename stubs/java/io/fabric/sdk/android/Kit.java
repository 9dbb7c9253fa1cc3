/*
 * Stand-in for Fabric (not served by any registry): a plain stand-in. A kit is a piece of the SDK
 * that Fabric.with starts; here it only records that it was started.
 */
package io.fabric.sdk.android;

public abstract class Kit {

    private boolean started;

    /** Called by Fabric.with once per kit. */
    protected void onStart(android.content.Context context) {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
