package com.am.amlmobile.generated.callback;

/**
 * Click listener that the bindings set on their views: it hands each click back to its binding
 * with the source id that the binding gave it, so one binding can tell its clickable views apart.
 */
public final class ClickCallback implements android.view.View.OnClickListener {
    final ClickCallbackListener mListener;
    final int mSourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallbackListener {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
}
