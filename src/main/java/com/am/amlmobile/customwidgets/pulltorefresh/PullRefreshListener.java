package com.am.amlmobile.customwidgets.pulltorefresh;

/**
 * Receives the stages of a pull on a {@link PtrFrame}: the pull starting, the refresh starting,
 * the refresh itself, the pull ending, and every change of the frame's state.
 */
public interface PullRefreshListener {
    void notifyPullStart(PtrFrame frame);

    void notifyRefreshStart(PtrFrame frame);

    void notifyRefresh(PtrFrame frame);

    void notifyPullEnd(PtrFrame frame);

    void notifyStateChanged(PtrFrame frame, boolean isUnderTouch, byte status, PullState pullState);
}
