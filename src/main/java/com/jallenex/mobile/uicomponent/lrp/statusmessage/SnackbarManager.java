/*
 * Keeps which snackbar callback is showing and which is waiting, and runs its timeouts. A call to
 * show makes a record that waits. It becomes current right away, or once the showing snackbar's
 * dismiss has finished and onDismissed has been called. Becoming current calls the callback's
 * show. The snackbar must then call onShown, which starts its timer. A timeout or a dismiss call
 * reaches the callback's dismiss, and the snackbar's later onDismissed moves the waiting record
 * up. The current and waiting records are read and written only under mLock, and the records hold
 * their callbacks weakly.
 */
package com.jallenex.mobile.uicomponent.lrp.statusmessage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Shows one status snackbar at a time. A snackbar asks to be shown with its duration; if another
 * is showing, that one is dismissed first and the new one is shown when it has gone. A shown
 * snackbar is dismissed with DISMISS_EVENT_TIMEOUT when its time is up (LENGTH_SHORT 1.5 s,
 * LENGTH_LONG 2.75 s, a positive duration in milliseconds; LENGTH_INDEFINITE never times out).
 */
final class SnackbarManager {

    private static final int MSG_TIMEOUT = 0;
    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    /**
     * Created on first request; the synchronized static getter makes every caller share this one
     * instance.
     */
    private static SnackbarManager sSnackbarManager;

    static synchronized SnackbarManager getInstance() {
        if (sSnackbarManager == null) {
            sSnackbarManager = new SnackbarManager();
        }
        return sSnackbarManager;
    }

    /**
     * Guards mCurrentSnackbar and mNextSnackbar, because show and dismiss may come from any thread
     * while timeouts arrive on the main thread.
     */
    private final Object mLock = new Object();
    /**
     * Each timeout message carries its record as obj, and that record is also the token for
     * removeCallbacksAndMessages, so clearing one record's timeout leaves any other record's
     * message in place.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MSG_TIMEOUT) {
                handleTimeout((SnackbarRecord) message.obj);
                return true;
            }
            return false;
        }
    });

    /**
     * At most one record is showing and one waiting; a show from a new callback replaces the
     * waiting one.
     */
    private SnackbarRecord mCurrentSnackbar;
    private SnackbarRecord mNextSnackbar;

    private SnackbarManager() {
    }

    interface Callback {
        void show();

        void dismiss(int event);
    }

    void show(int duration, Callback callback) {
        synchronized (mLock) {
            if (isCurrentSnackbarLocked(callback)) {
                // Already showing: update the duration and restart its timeout.
                mCurrentSnackbar.duration = duration;
                mHandler.removeCallbacksAndMessages(mCurrentSnackbar);
                scheduleTimeoutLocked(mCurrentSnackbar);
                return;
            } else if (isNextSnackbarLocked(callback)) {
                mNextSnackbar.duration = duration;
            } else {
                mNextSnackbar = new SnackbarRecord(duration, callback);
            }

            // When the current callback is still alive, it is told to dismiss with
            // DISMISS_EVENT_CONSECUTIVE, and the waiting one shows from onDismissed. When the
            // current callback has been collected, cancelSnackbarLocked returns false, so the
            // waiting record is shown at once.
            if (mCurrentSnackbar != null && cancelSnackbarLocked(mCurrentSnackbar,
                    CxLrpSnackbar.Callback.DISMISS_EVENT_CONSECUTIVE)) {
                // The current one is being dismissed; the next shows when it has gone.
                return;
            } else {
                mCurrentSnackbar = null;
                showNextSnackbarLocked();
            }
        }
    }

    /**
     * Only asks the callback to dismiss; the record stays current until the snackbar reports back
     * through onDismissed.
     */
    void dismiss(Callback callback, int event) {
        synchronized (mLock) {
            if (isCurrentSnackbarLocked(callback)) {
                cancelSnackbarLocked(mCurrentSnackbar, event);
            } else if (isNextSnackbarLocked(callback)) {
                cancelSnackbarLocked(mNextSnackbar, event);
            }
        }
    }

    /** Called once the snackbar has gone, so the next one can be shown. */
    void onDismissed(Callback callback) {
        synchronized (mLock) {
            if (isCurrentSnackbarLocked(callback)) {
                mCurrentSnackbar = null;
                // A dismissal with nothing waiting leaves the manager idle.
                if (mNextSnackbar != null) {
                    showNextSnackbarLocked();
                }
            }
        }
    }

    /** Called once the snackbar is on screen, so its timeout starts. */
    void onShown(Callback callback) {
        synchronized (mLock) {
            if (isCurrentSnackbarLocked(callback)) {
                scheduleTimeoutLocked(mCurrentSnackbar);
            }
        }
    }

    /**
     * The record stays current; only its pending timeout is removed.
     */
    void cancelTimeout(Callback callback) {
        synchronized (mLock) {
            if (isCurrentSnackbarLocked(callback)) {
                mHandler.removeCallbacksAndMessages(mCurrentSnackbar);
            }
        }
    }

    /**
     * Schedules the full duration again from now, not the time that was left.
     */
    void restoreTimeout(Callback callback) {
        synchronized (mLock) {
            if (isCurrentSnackbarLocked(callback)) {
                scheduleTimeoutLocked(mCurrentSnackbar);
            }
        }
    }

    boolean isCurrent(Callback callback) {
        synchronized (mLock) {
            return isCurrentSnackbarLocked(callback);
        }
    }

    boolean isCurrentOrNext(Callback callback) {
        synchronized (mLock) {
            return isCurrentSnackbarLocked(callback) || isNextSnackbarLocked(callback);
        }
    }

    private static class SnackbarRecord {
        private final WeakReference<Callback> callback;
        private int duration;

        SnackbarRecord(int duration, Callback callback) {
            this.callback = new WeakReference<>(callback);
            this.duration = duration;
        }

        /**
         * Compares by identity. A null argument never matches, and a collected callback reads as
         * null, so it matches no live caller.
         */
        boolean isSnackbar(Callback callback) {
            return callback != null && this.callback.get() == callback;
        }
    }

    private void showNextSnackbarLocked() {
        if (mNextSnackbar != null) {
            mCurrentSnackbar = mNextSnackbar;
            mNextSnackbar = null;
            // Only the weak reference holds the callback, so it may already be gone by the time
            // its turn comes.
            final Callback callback = mCurrentSnackbar.callback.get();
            if (callback != null) {
                callback.show();
            } else {
                // The snackbar was collected: nothing to show.
                mCurrentSnackbar = null;
            }
        }
    }

    /**
     * Returns whether a live callback was told to dismiss; for a collected one nothing is removed
     * or called.
     */
    private boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        final Callback callback = record.callback.get();
        if (callback != null) {
            mHandler.removeCallbacksAndMessages(record);
            callback.dismiss(event);
            return true;
        }
        return false;
    }

    private boolean isCurrentSnackbarLocked(Callback callback) {
        return mCurrentSnackbar != null && mCurrentSnackbar.isSnackbar(callback);
    }

    private boolean isNextSnackbarLocked(Callback callback) {
        return mNextSnackbar != null && mNextSnackbar.isSnackbar(callback);
    }

    /**
     * Worked cases: a duration of 4000 gives a 4000 ms delay. LENGTH_SHORT gives 1500 ms. Any
     * other value that is zero or less, other than LENGTH_INDEFINITE, falls back to 2750 ms.
     */
    private void scheduleTimeoutLocked(SnackbarRecord r) {
        if (r.duration == CxLrpSnackbar.LENGTH_INDEFINITE) {
            return;
        }
        int durationMs = LONG_DURATION_MS;
        if (r.duration > 0) {
            durationMs = r.duration;
        } else if (r.duration == CxLrpSnackbar.LENGTH_SHORT) {
            durationMs = SHORT_DURATION_MS;
        }
        // Removing first ensures a record never has two timeouts pending.
        mHandler.removeCallbacksAndMessages(r);
        mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_TIMEOUT, r), durationMs);
    }

    /**
     * A timeout can arrive after its record was replaced or shown out, so it acts only if the
     * record is still current or waiting.
     */
    private void handleTimeout(SnackbarRecord record) {
        synchronized (mLock) {
            if (mCurrentSnackbar == record || mNextSnackbar == record) {
                cancelSnackbarLocked(record, CxLrpSnackbar.Callback.DISMISS_EVENT_TIMEOUT);
            }
        }
    }
}
