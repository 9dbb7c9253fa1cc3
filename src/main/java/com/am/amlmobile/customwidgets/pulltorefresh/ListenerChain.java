/*
 * Fans pull-to-refresh events out to any number of listeners through a linked list of nodes.
 * Callers get an empty head from create() and add listeners with addListener(), which fills the
 * head first and then appends new nodes at the tail. Each notify method starts at the node it is
 * called on and follows next to the end, calling each node's listener in the order the listeners
 * were added.
 */
package com.am.amlmobile.customwidgets.pulltorefresh;

/**
 * Singly linked chain of pull-to-refresh listeners that forwards every event
 * to each listener held in the chain.
 */
class ListenerChain implements PullRefreshListener {
    private ListenerChain next;
    private PullRefreshListener listener;

    private ListenerChain() {
    }

    /**
     * Null chains or listeners are ignored, and listeners are compared by reference, so adding A,
     * B and then A again gives the chain A then B.
     */
    public static void addListener(ListenerChain chain, PullRefreshListener listener) {
        if (listener == null) return;
        if (chain == null) return;

        if (!chain.hasListener()) {
            chain.listener = listener;
        } else {

            // Walk to the end of the chain unless the listener is already registered
            while (!chain.containsListener(listener)) {
                // If the walk reaches the tail without finding the listener, it appends a new node
                // holding it, and the break ends the walk there.
                if (chain.next == null) {
                    ListenerChain next = new ListenerChain();
                    next.listener = listener;
                    chain.next = next;
                    break;
                }
                chain = chain.next;
            }
        }
    }

    public static ListenerChain create() {
        return new ListenerChain();
    }

    private PullRefreshListener getListener() {
        return this.listener;
    }

    @Override
    public void notifyPullStart(PtrFrame frame) {
        ListenerChain chain = this;

        // A do-while is used so the node this is called on is always visited, and nodes without a
        // listener are skipped.
        do {
            PullRefreshListener listener = chain.getListener();
            if (listener != null) listener.notifyPullStart(frame);
            chain = chain.next;
        } while (chain != null);
    }

    @Override
    public void notifyRefreshStart(PtrFrame frame) {
        // This returns before the walk when the head is empty, which addListener only allows while
        // nothing has been added.
        if (!this.hasListener()) return;
        ListenerChain chain = this;

        do {
            PullRefreshListener listener = chain.getListener();
            if (listener != null) listener.notifyRefreshStart(frame);
            chain = chain.next;
        } while (chain != null);
    }

    @Override
    public void notifyPullEnd(PtrFrame frame) {
        ListenerChain chain = this;

        do {
            PullRefreshListener listener = chain.getListener();
            if (listener != null) listener.notifyPullEnd(frame);
            chain = chain.next;
        } while (chain != null);
    }

    private boolean containsListener(PullRefreshListener listener) {
        // This uses reference equality rather than equals, so two distinct but equal listeners are
        // both kept.
        return this.listener != null && this.listener == listener;
    }

    public boolean hasListener() {
        return this.listener != null;
    }

    @Override
    public void notifyRefresh(PtrFrame frame) {
        ListenerChain chain = this;

        do {
            PullRefreshListener listener = chain.getListener();
            if (listener != null) listener.notifyRefresh(frame);
            chain = chain.next;
        } while (chain != null);
    }

    @Override
    public void notifyStateChanged(PtrFrame frame, boolean isUnderTouch, byte status, PullState pullState) {
        ListenerChain chain = this;

        do {
            PullRefreshListener listener = chain.getListener();
            if (listener != null) listener.notifyStateChanged(frame, isUnderTouch, status, pullState);
            chain = chain.next;
        } while (chain != null);
    }

}
