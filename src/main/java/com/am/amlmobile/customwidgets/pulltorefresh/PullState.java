package com.am.amlmobile.customwidgets.pulltorefresh;

/**
 * How far the content of a {@link PtrFrame} is pulled down, and how far it must be pulled before
 * letting go starts a refresh.
 */
public class PullState {
    private int currentOffset;
    private int lastOffset;
    private int offsetToRefresh;

    void setOffsetToRefresh(int offsetToRefresh) {
        this.offsetToRefresh = offsetToRefresh;
    }

    void moveTo(int offset) {
        lastOffset = currentOffset;
        currentOffset = Math.max(0, offset);
    }

    public int getCurrentOffset() {
        return currentOffset;
    }

    public int getLastOffset() {
        return lastOffset;
    }

    public int getOffsetToRefresh() {
        return offsetToRefresh;
    }

    public boolean isInStartPosition() {
        return currentOffset == 0;
    }

    public boolean isOverOffsetToRefresh() {
        return currentOffset >= offsetToRefresh;
    }
}
