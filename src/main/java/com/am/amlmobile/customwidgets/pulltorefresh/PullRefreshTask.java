/*
 * Declares the scheduling, cancelling and stopping a runnable refresh task must provide.
 */
package com.am.amlmobile.customwidgets.pulltorefresh;

public abstract class PullRefreshTask implements Runnable {
    public abstract void schedule(Runnable runnable);

    public abstract void cancel();

    public abstract void stop();
}
