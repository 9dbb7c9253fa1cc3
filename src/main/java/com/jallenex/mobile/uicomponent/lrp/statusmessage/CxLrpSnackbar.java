package com.jallenex.mobile.uicomponent.lrp.statusmessage;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.extensions.TextView_ExtKt;
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter;
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback;
import com.jallenex.mobile.uicomponent.utility.CommonUtils;
import com.jallenex.mobile.uicomponent.utility.ConvertSpecialIconUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Status message shown as a view added to a parent found up the tree from the given view. When it
 * appears and disappears is decided by SnackbarManager, and all view work is posted to the main
 * looper through sHandler.
 */
public final class CxLrpSnackbar {
    private HTMLLinkFormatter htmlLinkFormatter;
    private final ViewGroup mParent;
    private final StatusMessageLayout mView;
    private final Context mContext;
    public BasicHyperlinkCallback mListener;

    private Callback mCallback;

    private int mDuration;

    private int mStartY;
    private final GestureDetector mGestureDetector;
    private final int appearDirection;
    private boolean isSlideUp;
    private boolean isSlideDown;
    private boolean isLongPress;

    /**
     * Always uses the top layout, and unlike the two-argument constructor it leaves the view's
     * padding as inflated.
     */
    private CxLrpSnackbar(final ViewGroup parent) {
        appearDirection = APPEAR_FROM_TOP_TO_DOWN;
        mParent = parent;
        mContext = parent.getContext();
        // attachToRoot is false: the parent only supplies layout params here, and the view is
        // added to it later in showView.
        mView = (StatusMessageLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.cx_lrp_tsnackbar_layout, parent, false);
        mGestureDetector = new GestureDetector(mContext, new SnackbarGestureListener());
    }

    @SuppressLint("InflateParams")
    private CxLrpSnackbar(final ViewGroup parent, int appearDirection) {
        this.appearDirection = appearDirection;
        mParent = parent;
        mContext = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        if (appearDirection == APPEAR_FROM_BOTTOM_TO_TOP) {
            mView = (StatusMessageLayout) inflater.inflate(R.layout.cx_lrp_bsnackbar_layout, parent, false);
        } else {
            mView = (StatusMessageLayout) inflater.inflate(R.layout.cx_lrp_tsnackbar_layout, parent, false);
        }
        mGestureDetector = new GestureDetector(mContext, new SnackbarGestureListener());
        //增加一个默认的高度
        if (appearDirection == APPEAR_FROM_TOP_TO_DOWN) {
            // With both arguments zero, setMinHeight takes its fallback branch and applies a 57dp
            // top padding.
            setMinHeight(0, 0);
        }
    }

    /**
     * Make a Snackbar to display a message
     * <p/>
     * <p>Snackbar will try and find a parent view to hold Snackbar's view from the value given
     * to {@code view}. Snackbar will walk up the view tree trying to find a suitable parent,
     * which is defined as a {@link CoordinatorLayout} or the window decor's content view,
     * whichever comes first.
     *
     * @param view     The view to find a parent from.
     * @param text     The text to show.  Can be formatted text.
     * @param duration How long to display the message.  Can be {@link #LENGTH_SHORT}, {@link
     *                 #LENGTH_LONG}, {@link #LENGTH_INDEFINITE}, or a custom duration in milliseconds.
     */
    public static CxLrpSnackbar make(@NonNull View view, @NonNull CharSequence text,
                                     @Duration int duration) {
        // The view must sit under a CoordinatorLayout or a FrameLayout. Otherwise
        // findSuitableParent returns null and the constructor throws NullPointerException on
        // parent.getContext().
        CxLrpSnackbar snackbar = new CxLrpSnackbar(findSuitableParent(view),
                APPEAR_FROM_TOP_TO_DOWN);
        snackbar.setText(text);
        snackbar.setDuration(duration);
        return snackbar;
    }

    public static CxLrpSnackbar make(@NonNull View view, @NonNull CharSequence text,
                                     @Duration int duration, @CxLrpSnackbar.OverSnackAppearDirection int appearDirection) {
        CxLrpSnackbar snackbar = new CxLrpSnackbar(findSuitableParent(view),
                appearDirection);
        snackbar.setText(text);
        snackbar.setDuration(duration);
        return snackbar;
    }


    /**
     * Make a Snackbar to display a message.
     * <p/>
     * <p>Snackbar will try and find a parent view to hold Snackbar's view from the value given
     * to {@code view}. Snackbar will walk up the view tree trying to find a suitable parent,
     * which is defined as a {@link CoordinatorLayout} or the window decor's content view,
     * whichever comes first.
     *
     * @param view     The view to find a parent from.
     * @param resId    The resource id of the string resource to use. Can be formatted text.
     * @param duration How long to display the message. Can be {@link #LENGTH_SHORT}, {@link
     *                 #LENGTH_LONG}, {@link #LENGTH_INDEFINITE}, or a custom duration in milliseconds.
     */
    public static CxLrpSnackbar make(@NonNull View view, @StringRes int resId,
                                     @Duration int duration) {
        // setText keeps only message.toString(), so spans in the resource text are dropped and
        // formatting comes from HTMLLinkFormatter.
        return make(view, view.getResources().getText(resId), duration);
    }

    /**
     * 增加icon,可以同时做一些图片的缩放
     */
    public CxLrpSnackbar addIcon(@DrawableRes int resId, int width, int height) {
        ImageView messageIcon = mView.getMessageIcon();
        // Scaling runs if either size is positive, and Bitmap.createScaledBitmap then needs both
        // to be positive. With both at zero (as setPromptThemBackground passes), the icon is set
        // unscaled.
        if (messageIcon != null &&
                (width > 0 || height > 0)) {
            @SuppressLint("UseCompatLoadingForDrawables") Drawable drawableIcon = ContextCompat.getDrawable(mContext, resId);
            // The drawable must be a BitmapDrawable; a vector or shape drawable fails this cast.
            Bitmap bitmapIcon = ((BitmapDrawable) drawableIcon).getBitmap();
            Bitmap bitmapShow = Bitmap.createScaledBitmap(bitmapIcon, width, height, true);
            messageIcon.setImageBitmap(bitmapShow);
        } else {
            addIcon(resId);
        }
        return this;
    }

    public CxLrpSnackbar addIcon(@DrawableRes int resId) {
        ImageView messageIcon = mView.getMessageIcon();
        if (messageIcon != null) {
            messageIcon.setImageResource(resId);
        }
        return this;
    }

    /**
     * Update the text in this {@link CxLrpSnackbar}.
     *
     * @param message The new text for this {@link CxLrpSnackbar}.
     */
    public CxLrpSnackbar setText(@NonNull CharSequence message) {
        TextView messageTextView = mView.getMessageView();
        if (messageTextView != null) {
            // A new formatter is built on each call and picks up the listener current at that
            // moment. setHyperLinkListener updates it afterwards, so the two can be called in
            // either order.
            htmlLinkFormatter = new HTMLLinkFormatter(mContext, message.toString(), messageTextView, true)
                    .setChangeBoldTextFace(true)
                    .setHighlightTextTypeface(mContext.getString(R.string.font_bold))
                    .setHyperlinkCallback(mListener);
            htmlLinkFormatter.init();
            // The check reads the raw message, but the conversion works on the TextView after init
            // has filled it.
            if (ConvertSpecialIconUtils.INSTANCE.containsAny(message.toString())) {
                TextView_ExtKt.convertSpecialIcon(messageTextView);
            }
        }
        return this;
    }

    /**
     * Update the text in this {@link CxLrpSnackbar}.
     *
     * @param resId The new text for this {@link CxLrpSnackbar}.
     */
    public CxLrpSnackbar setText(@StringRes int resId) {
        return setText(mContext.getText(resId));
    }

    public CxLrpSnackbar setColor(ColorStateList color) {
        setMessageTextColor(color);
        return this;
    }

    public CxLrpSnackbar setTextColor(@ColorInt int color) {
        setMessageTextColor(color);
        return this;
    }

    public CxLrpSnackbar setBackgroundColor(@ColorInt int color) {
        mView.setBackgroundColor(color);
        return this;
    }

    /**
     * Set the text size of the message
     */
    public CxLrpSnackbar setMessageTextSize(int textSize) {
        TextView messageTextView = mView.getMessageView();
        if (messageTextView != null) {
            // TextView.setTextSize(float) takes scaled pixels (sp), not px.
            messageTextView.setTextSize(textSize);
        }
        return this;
    }

    /**
     * Set how long to show the message for.
     *
     * @param duration How long to display the message.  Can be {@link #LENGTH_SHORT}, {@link
     *                 #LENGTH_LONG}, {@link #LENGTH_INDEFINITE}, or a custom duration in milliseconds.
     * @see #getDuration()
     */
    public void setDuration(@Duration int duration) {
        // Only stored here. It reaches the manager in show(), so a change after show() affects the
        // next show() only.
        this.mDuration = duration;
    }

    public void setHyperLinkListener(@NonNull BasicHyperlinkCallback hyperlinkCallback) {
        this.mListener = hyperlinkCallback;
        // Null until setText has found a message view; make always calls setText, so it is
        // normally set.
        if(htmlLinkFormatter != null){
            htmlLinkFormatter.setHyperlinkCallback(mListener);
        }
    }

    public int getDuration() {
        return mDuration;
    }

    public StatusMessageLayout getView() {
        return mView;
    }

    /**
     * Show the Snackbar.
     */
    public void show() {
        // Touches no views. The manager later calls mManagerCallback.show, which posts MSG_SHOW so
        // that showView runs on the main looper.
        SnackbarManager.getInstance().show(mDuration, mManagerCallback);
    }

    /**
     * Dismiss the Snackbar.
     */
    public void dismiss() {
        // The manager replies through mManagerCallback.dismiss, which posts MSG_DISMISS to
        // hideView.
        dispatchDismiss(Callback.DISMISS_EVENT_MANUAL);
    }

    private void dispatchDismiss(@Callback.DismissEvent int event) {
        SnackbarManager.getInstance().dismiss(mManagerCallback, event);
    }

    /**
     * Returns whether this snackbar is currently being shown.
     *
     * @see SnackbarManager#isCurrent(SnackbarManager.Callback)
     */
    public boolean isShown() {
        return SnackbarManager.getInstance().isCurrent(mManagerCallback);
    }

    /**
     * Returns whether this snackbar is currently being shown, or is queued to be shown next.
     *
     * @see SnackbarManager#isCurrentOrNext(SnackbarManager.Callback)
     */
    public boolean isShownOrQueued() {
        return SnackbarManager.getInstance().isCurrentOrNext(mManagerCallback);
    }

    /**
     * Set a callback to be called when this the visibility of this {@link CxLrpSnackbar} changes.
     *
     * @param callback Callback to notify when the snackbar is shown or dismissed.
     */
    public CxLrpSnackbar setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showView() {
        // Keeps the view from being added twice when showView runs again for the same instance.
        if (mView.getParent() == null) {
            mParent.addView(mView);
        }
        if (mView.isLaidOut()) {
            // If the view is already laid out, animate it now
            animateViewIn();
        } else {
            // Otherwise, add one of our layout change listeners and animate it in #onLayoutChange
            mView.setOnLayoutChangeListener(new StatusMessageLayout.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom) {
                    animateViewIn();
                    // Cleared so that later layout passes do not replay the entrance animation.
                    mView.setOnLayoutChangeListener(null);
                }
            });
        }
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector gets the event first. A tap, or a scroll inside the allowed band,
                // consumes it, and then the release handling below is skipped.
                boolean result = mGestureDetector.onTouchEvent(event);

                // On release, only one of three paths runs. A long press resumes the timeout; an
                // upward drag dismisses; a downward drag springs back to 0 and resumes the
                // timeout.
                if (!result &&
                        event.getAction() == MotionEvent.ACTION_UP) {
                    //长按
                    if (isLongPress) {
                        SnackbarManager.getInstance().restoreTimeout(mManagerCallback);
                        isLongPress = false;
                        result = true;
                    } else if (isSlideUp && isShownOrQueued()) {
                        // Posted so the view is animated out and removed after this touch dispatch
                        // returns, not during it.
                        sHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideView(Callback.DISMISS_EVENT_SWIPE);
                            }
                        });
                        isSlideUp = false;
                        result = true;
                    } else if (isSlideDown) {
                        ObjectAnimator.ofFloat(mView, ANIMATION_TRANSLATION_Y, mStartY, 0)
                                .setDuration(ANIMATION_DURATION).start();
                        SnackbarManager.getInstance().restoreTimeout(mManagerCallback);
                        isSlideDown = false;
                        result = true;
                    }

                }

                return result;
            }
        });

        mView.setOnAttachStateChangeListener(new StatusMessageLayout.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Reported as DISMISS_EVENT_MANUAL, so a Callback cannot tell this from dismiss().
                // It skips the exit animation because the view has left its window.
                if (isShownOrQueued()) {
                    // If the view is being detached from a window and we're currently showing
                    // or queued to show,
                    // we should hide the CxLrpSnackbar immediately
                    sHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onViewHidden(Callback.DISMISS_EVENT_MANUAL);
                        }
                    });
                }
            }
        });

        if (mView.isLaidOut()) {
            // If the view is already laid out, animate it now
            animateViewIn();
        } else {
            // Otherwise, add one of our layout change listeners and animate it in #onLayoutChange
            mView.setOnLayoutChangeListener(new StatusMessageLayout.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom) {
                    mView.setOnLayoutChangeListener(null);
                    animateViewIn();
                }
            });
        }
    }

    public void hideView(int event) {
        // A view Animation only advances while the view is drawn. A hidden or windowless view
        // would never reach onAnimationEnd, so it is reported hidden at once and the manager is
        // not left waiting.
        if (mView.getVisibility() != View.VISIBLE || mView.getWindowVisibility() != View.VISIBLE) {
            onViewHidden(event);
        } else {
            animateViewOut(event);
        }
    }

    private Animation getAnimationInFromTopToDown() {
        Animation topInAnimation = AnimationUtils.loadAnimation(mView.getContext(),
                R.anim.status_message_top_in);
        return topInAnimation;
    }

    @SuppressLint("PrivateResource")
    private Animation getAnimationInFromBottomToTop() {
        Animation defaultInAnimation = AnimationUtils.loadAnimation(mView.getContext(),
                com.google.android.material.R.anim.design_snackbar_in);
        return defaultInAnimation;
    }

    private Animation getAnimationOutFromTopToDown() {
        Animation topOutAnimation = AnimationUtils.loadAnimation(mView.getContext(),
                R.anim.status_message_top_out);
        return topOutAnimation;
    }

    @SuppressLint("PrivateResource")
    private Animation getAnimationOutFromBottomToTop() {
        Animation defaultOutAnimation = AnimationUtils.loadAnimation(mView.getContext(),
                com.google.android.material.R.anim.design_snackbar_out);
        return defaultOutAnimation;
    }

    private void animateViewIn() {
        Animation animationIn;
        if (appearDirection == APPEAR_FROM_TOP_TO_DOWN) {
            animationIn = getAnimationInFromTopToDown();
        } else {
            animationIn = getAnimationInFromBottomToTop();
        }
        // Interpolator and duration set here replace those in the animation resource, so both
        // directions run 250 ms fast-out-slow-in.
        animationIn.setInterpolator(FAST_OUT_SLOW_IN_INTERPOLATOR);
        animationIn.setDuration(ANIMATION_DURATION);
        animationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The manager hears that the snackbar is shown only after the entrance animation
                // ends.
                CxLrpSnackbar.this.onViewShown();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mView.startAnimation(animationIn);
    }

    private void animateViewOut(final int event) {
        Animation animationOut;
        if (appearDirection == APPEAR_FROM_TOP_TO_DOWN) {
            animationOut = getAnimationOutFromTopToDown();
        } else {
            animationOut = getAnimationOutFromBottomToTop();
        }
        animationOut.setInterpolator(FAST_OUT_SLOW_IN_INTERPOLATOR);
        animationOut.setDuration(ANIMATION_DURATION);
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onViewHidden(event);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mView.startAnimation(animationOut);
    }

    /**
     * Order: the manager is told first, then mCallback, which still sees the view attached to its
     * parent, and the view is removed last.
     */
    private void onViewHidden(int event) {
        // First, tell the manager that this snackbar has been dismissed
        SnackbarManager.getInstance().onDismissed(mManagerCallback);
        // Now call the dismiss listener (if available)
        if (mCallback != null) {
            mCallback.onDismissed(this, event);
        }

        // Now remove the view from its parent
        ViewParent parent = mView.getParent();
        // A view that was never added, or was already removed, has no parent, and nothing is
        // removed.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mView);
        }
    }

    private void onViewShown() {
        SnackbarManager.getInstance().onShown(mManagerCallback);
        if (mCallback != null) {
            mCallback.onShown(this);
        }
    }

    /**
     * The manager holds this callback rather than the snackbar. Both methods only post messages,
     * so view changes always happen on the main looper.
     */
    private final SnackbarManager.Callback mManagerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            sHandler.sendMessage(sHandler.obtainMessage(MSG_SHOW, CxLrpSnackbar.this));
        }

        @Override
        public void dismiss(int event) {
            // The dismiss event travels in arg1, which handleMessage passes back to hideView.
            sHandler.sendMessage(sHandler.obtainMessage(MSG_DISMISS, event, 0, CxLrpSnackbar.this));
        }
    };

    /**
     * Set loading effect to snack bar to show the background activities when processing some task in background
     */
    public void setLoading() {
        ImageView messageIcon = mView.getMessageIcon();
        if (messageIcon != null) {
            messageIcon.setVisibility(View.GONE);
        }
        View cxLoadingIcon = mView.getLoadingIcon();
        if (cxLoadingIcon != null) {
            cxLoadingIcon.setVisibility(View.VISIBLE);
        }
    }

    public CxLrpSnackbar setPromptThemBackground(@NonNull StatusMessageType type) {
        // getBackgroundColor is a color resource id resolved here. A null icon means the loading
        // state is shown instead.
        setBackgroundColor(ContextCompat.getColor(mContext, type.getBackgroundColor()));
        if (type.getResIcon() != null) {
            addIcon(type.getResIcon(), 0, 0);
        } else {
            setLoading();
        }
        return this;
    }

    public void setMessageTextColor(int color) {
        TextView messageTextView = mView.getMessageView();
        if (messageTextView != null) {
            messageTextView.setTextColor(color);
        }
    }

    public void setMessageTextColor(ColorStateList color) {
        TextView messageTextView = mView.getMessageView();
        if (messageTextView != null) {
            messageTextView.setTextColor(color);
        }
    }

    /**
     * Values are pixels and apply only to the top direction. If either is positive, the top
     * padding becomes defaultPaddingTop and the minimum height the sum; e.g. 24 and 56 give
     * padding 24 and minimum height 80. Otherwise the padding becomes 57dp and the minimum height
     * is unchanged.
     */
    public void setMinHeight(int defaultPaddingTop, int topMarginTop) {
        if (appearDirection == APPEAR_FROM_TOP_TO_DOWN) {
            if (defaultPaddingTop > 0 ||
                    topMarginTop > 0) {
                mView.setPadding(0, defaultPaddingTop, 0, 0);
                mView.setMinimumHeight(defaultPaddingTop + topMarginTop);
            } else {
                mView.setPadding(0, CommonUtils.dp2px(mContext, 57f), 0, 0);
            }
        }
    }

    /**
     * Interface definition for a callback to be invoked when a {@link CxLrpSnackbar} is
     * either shown or hidden.
     */
    public static abstract class Callback {

        /*
         * Called when a {@link CxLrpSnackbar} has been dismissed, either through a time-out,
         * having been manually dismissed, or an action being clicked.
         *
         * @param snackbar The {@link CxLrpSnackbar} which has been dismissed.
         * @param event    The event which caused the dismissal. One of either:
         *                 {link #DISMISS_EVENT_SWIPE}, {link #DISMISS_EVENT_ACTION},
         *                 {link #DISMISS_EVENT_TIMEOUT}, {link #DISMISS_EVENT_MANUAL} or
         *                 {link #DISMISS_EVENT_CONSECUTIVE}.
         */
        public void onDismissed(CxLrpSnackbar snackbar, @DismissEvent int event) {
        }

        /*
         * Called when a {@link CxLrpSnackbar} is visible.
         *
         * @param snackbar The {@link CxLrpSnackbar} which is now visible.
         */
        public void onShown(CxLrpSnackbar snackbar) {
        }

        @IntDef({DISMISS_EVENT_SWIPE, DISMISS_EVENT_ACTION, DISMISS_EVENT_TIMEOUT,
                DISMISS_EVENT_MANUAL, DISMISS_EVENT_CONSECUTIVE})
        @Retention(RetentionPolicy.SOURCE)
        public @interface DismissEvent {
        }

        /**
         * Indicates that the Snackbar was dismissed via a swipe.
         */
        public static final int DISMISS_EVENT_SWIPE = 0;
        /**
         * Indicates that the Snackbar was dismissed via an action click.
         */
        public static final int DISMISS_EVENT_ACTION = 1;
        /**
         * Indicates that the Snackbar was dismissed via a timeout.
         */
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        /**
         * Indicates that the Snackbar was dismissed via a call to {@link CxLrpSnackbar#dismiss()}.
         */
        public static final int DISMISS_EVENT_MANUAL = 3;
        /**
         * Indicates that the Snackbar was dismissed from a new Snackbar being shown.
         */
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;
    }

    private static final int MSG_SHOW = 0;
    private static final int MSG_DISMISS = 1;

    @SuppressLint("RestrictedApi")
    private static final Handler sHandler;

    static {
        // One handler on the main looper serves every instance; message.obj carries the target
        // snackbar, so the handler keeps no per-instance state.
        sHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case MSG_SHOW:
                        ((CxLrpSnackbar) message.obj).showView();
                        return true;
                    case MSG_DISMISS:
                        ((CxLrpSnackbar) message.obj).hideView(message.arg1);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * A CoordinatorLayout, or a FrameLayout with id android.R.id.content, is returned as soon as
     * it is met. Any other FrameLayout overwrites the fallback, so the outermost one wins. Returns
     * null if none is found.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // We've hit the decor content view, use it
                    return (ViewGroup) view;
                } else {
                    // Remember this FrameLayout as a fallback
                    fallback = (ViewGroup) view;
                }
            }

            // Also ends the walk when the start view is null.
            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }

    /**
     * Used for the entrance, the exit and each drag step.
     */
    private static final int ANIMATION_DURATION = 250;
    public static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
    private static final String ANIMATION_TRANSLATION_Y = "translationY";

    public class SnackbarGestureListener extends GestureDetector.SimpleOnGestureListener {
        private SnackbarGestureListener() {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap is reported as DISMISS_EVENT_SWIPE, not DISMISS_EVENT_ACTION. Returning true
            // also keeps the release branch in onTouch from running.
            if (isShownOrQueued()) {
                // A tap hides the CxLrpSnackbar
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideView(Callback.DISMISS_EVENT_SWIPE);
                    }
                });

            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            //停止自动消失
            SnackbarManager.getInstance().cancelTimeout(mManagerCallback);
            //获取移动的距离
            int moveY = (int) e2.getRawY() - mView.getMeasuredHeight();
            // Outside this band the scroll is not consumed and the view does not move, but the
            // timeout stays cancelled.
            if (moveY < 0 && (int) e2.getRawY() > 0) {
                // Direction compares the new offset with the one from the previous scroll event.
                isSlideUp = (moveY - mStartY) < 0;
                isSlideDown = !isSlideUp;
                //内容移动
                ObjectAnimator.ofFloat(mView, ANIMATION_TRANSLATION_Y, mStartY, moveY)
                        .setDuration(ANIMATION_DURATION).start();
                mStartY = moveY;
                return true;
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // The timeout stays cancelled until the release branch in onTouch restores it.
            isLongPress = true;
            //停止自动消失
            SnackbarManager.getInstance().cancelTimeout(mManagerCallback);
        }
    }
    /**
     * Show for a short duration
     */
    public static final int LENGTH_SHORT = -1;
    /**
     * Show for a long duration
     */
    public static final int LENGTH_LONG = 0;
    /**
     * Snackbar won't dismiss automatically, user should maintain the dismiss action manually
     */
    public static final int LENGTH_INDEFINITE = -2;
    /**
     * CxLrpSnackbar appears from top to down
     */
    public static final int APPEAR_FROM_TOP_TO_DOWN = 0;
    /**
     * CxLrpSnackbar appears from bottom to top
     */
    public static final int APPEAR_FROM_BOTTOM_TO_TOP = 1;


    @IntDef({APPEAR_FROM_TOP_TO_DOWN, APPEAR_FROM_BOTTOM_TO_TOP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OverSnackAppearDirection {

    }

    @IntDef({LENGTH_SHORT, LENGTH_LONG, LENGTH_INDEFINITE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {

    }
}
