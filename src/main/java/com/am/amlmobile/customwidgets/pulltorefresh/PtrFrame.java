/*
 * Status runs from INIT to PREPARE (pulling) to LOADING (refreshing) to COMPLETE (closing) and
 * back to INIT. dispatchTouchEvent watches each gesture and takes it over once a downward pull is
 * allowed. It then moves the content by the finger's distance through moveTo, which updates
 * PullState, translates the content and header, and tells the listeners. On release, animateTo
 * settles the content either at the refresh offset, calling startRefresh, or at 0, calling reset.
 * During LOADING and COMPLETE touches pass straight through, and refreshComplete is the only way
 * out of LOADING.
 */
package com.am.amlmobile.customwidgets.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A frame whose content can be pulled down. Letting go past the refresh offset starts a refresh
 * (the handler is called and the content stays pulled at the header's height) until
 * refreshComplete; letting go earlier springs the content back. A pull starts only when the
 * handler allows it (by default: the content is scrolled to its top).
 */
public abstract class PtrFrame extends FrameLayout {

    /**
     * Allowed transitions: INIT to PREPARE on a pull or autoRefresh; PREPARE to LOADING once
     * settled past the refresh offset; LOADING to COMPLETE on refreshComplete; PREPARE or COMPLETE
     * to INIT through reset.
     */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    /** Pulling moves the content by the finger's distance divided by this. */
    private static final float RESISTANCE = 1.7f;

    protected PtrHandler ptrHandler;
    private final ListenerChain listeners = ListenerChain.create();
    private final PullState pullState = new PullState();
    private byte status = PTR_STATUS_INIT;
    private boolean pullToRefreshEnabled = true;
    /**
     * Milliseconds to settle after release or autoRefresh.
     */
    private int durationToClose = 200;
    /**
     * Milliseconds; refreshComplete uses a quarter of it, 250 ms by default.
     */
    private int durationToCloseHeader = 1000;
    /**
     * How far, in pixels, the finger must move down before a pull may begin.
     */
    private final int touchSlop;
    private float downY;
    private float lastY;
    /**
     * True once the current gesture has been taken over from the children.
     */
    private boolean pulling;
    /**
     * The single running settle animation; starting or touching cancels it.
     */
    private ValueAnimator animator;

    public PtrFrame(Context context) {
        this(context, null);
    }

    public PtrFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The refresh offset is 64 dp; at density 3 this is 192 px.
        pullState.setOffsetToRefresh((int) (64 * context.getResources().getDisplayMetrics().density));
    }

    /** Asks the handler whether the content may be pulled now. */
    protected abstract boolean checkCanDoRefresh(View content, View header);

    /** Hands the start of a refresh to the handler. */
    protected abstract void performRefresh();

    /** The view shown above the content while pulling; none by default. */
    protected View getHeaderView() {
        return null;
    }

    protected View getContentView() {
        // Scans backwards from the last child and skips the header, so the topmost non-header
        // child counts as the content.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != getHeaderView()) return child;
        }
        return null;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PullRefreshListener listener) {
        ListenerChain.addListener(listeners, listener);
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        this.pullToRefreshEnabled = enabled;
    }

    public boolean isPullToRefreshEnabled() {
        return pullToRefreshEnabled;
    }

    public int getDurationToCloseHeader() {
        return durationToCloseHeader;
    }

    public void setDurationToCloseHeader(int duration) {
        this.durationToCloseHeader = duration;
    }

    public void setDurationToClose(int duration) {
        this.durationToClose = duration;
    }

    public boolean isRefreshing() {
        return status == PTR_STATUS_LOADING;
    }

    public PullState getPullState() {
        return pullState;
    }

    /** Starts a refresh as if the user had pulled far enough and let go. */
    public void autoRefresh() {
        // Only an idle frame can start; a repeated call is ignored.
        if (status != PTR_STATUS_INIT) return;
        changeStatus(PTR_STATUS_PREPARE, false);
        listeners.notifyPullStart(this);
        animateTo(pullState.getOffsetToRefresh(), durationToClose, this::startRefresh);
    }

    /** Ends the running refresh: the content springs back to its place. */
    public void refreshComplete() {
        // Ignored unless a refresh is running.
        if (status != PTR_STATUS_LOADING) return;
        changeStatus(PTR_STATUS_COMPLETE, false);
        listeners.notifyRefresh(this);
        // Springs back in 250 ms by default; reset then returns to INIT and notifies the end of
        // the pull.
        animateTo(0, durationToCloseHeader / 4, this::reset);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContentView();
        // While refreshing or closing, children get every touch unchanged, so the content cannot
        // be pulled again.
        if (!isEnabled() || !pullToRefreshEnabled || content == null || status == PTR_STATUS_LOADING
                || status == PTR_STATUS_COMPLETE) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Children still get the down so taps keep working. Returning true keeps the rest
                // of the gesture coming to this frame.
                downY = lastY = ev.getY();
                pulling = false;
                // A touch stops a spring-back, leaving the content where it is.
                if (animator != null) animator.cancel();
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float dy = y - lastY;
                lastY = y;
                if (!pulling) {
                    boolean down = y - downY > touchSlop;
                    // Parsed as (down && handler allows) || offset > 0. Content that is already
                    // pulled, for example after a spring-back was interrupted, keeps following the
                    // finger without asking the handler.
                    if (down && checkCanDoRefresh(content, getHeaderView()) || pullState.getCurrentOffset() > 0) {
                        pulling = true;
                        if (status == PTR_STATUS_INIT) {
                            changeStatus(PTR_STATUS_PREPARE, true);
                            listeners.notifyPullStart(this);
                        }
                        // Children receive a cancel so that they drop their own press or scroll
                        // before the frame takes over.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    } else {
                        return super.dispatchTouchEvent(ev);
                    }
                }
                // The finger's move is divided by the resistance and truncated toward zero; 17 px
                // becomes 10 px. Upward moves push the content back, and PullState stops it at 0.
                moveTo(pullState.getCurrentOffset() + (int) (dy / RESISTANCE), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    release();
                    return true;
                }
                // Covers a touch that interrupted a spring-back and lifted without moving: status
                // is still PREPARE, so the content is settled from wherever it stopped.
                if (status == PTR_STATUS_PREPARE) release();
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    private void release() {
        // At or past the refresh offset, the content settles there and the refresh starts;
        // otherwise it returns to 0 and resets.
        if (pullState.isOverOffsetToRefresh()) {
            animateTo(pullState.getOffsetToRefresh(), durationToClose, this::startRefresh);
        } else {
            animateTo(0, durationToClose, this::reset);
        }
    }

    private void startRefresh() {
        changeStatus(PTR_STATUS_LOADING, false);
        listeners.notifyRefreshStart(this);
        performRefresh();
    }

    private void reset() {
        // The status check keeps notifyPullEnd from firing twice.
        if (status != PTR_STATUS_INIT) {
            changeStatus(PTR_STATUS_INIT, false);
            listeners.notifyPullEnd(this);
        }
    }

    private void changeStatus(byte status, boolean underTouch) {
        this.status = status;
        listeners.notifyStateChanged(this, underTouch, status, pullState);
    }

    private void moveTo(int offset, boolean underTouch) {
        pullState.moveTo(offset);
        int current = pullState.getCurrentOffset();
        View content = getContentView();
        if (content != null) content.setTranslationY(current);
        View header = getHeaderView();
        // The header sits just above the content's top edge; at offset 0 it is fully above the
        // frame's top.
        if (header != null) header.setTranslationY(current - header.getHeight());
        listeners.notifyStateChanged(this, underTouch, status, pullState);
    }

    private void animateTo(int target, int duration, Runnable end) {
        if (animator != null) animator.cancel();
        int from = pullState.getCurrentOffset();
        // With nothing to animate, the move and the end action happen at once.
        if (from == target || duration <= 0) {
            moveTo(target, false);
            end.run();
            return;
        }
        ValueAnimator a = ValueAnimator.ofInt(from, target);
        a.setDuration(duration);
        a.addUpdateListener(animation -> moveTo((Integer) animation.getAnimatedValue(), false));
        a.addListener(new android.animation.AnimatorListenerAdapter() {
            // Animator calls onAnimationEnd after onAnimationCancel as well. This flag keeps a
            // cancelled settle from still starting a refresh or resetting.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled) end.run();
            }
        });
        animator = a;
        a.start();
    }
}
