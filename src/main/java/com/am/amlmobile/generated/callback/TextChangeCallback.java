package com.am.amlmobile.generated.callback;

/**
 * Text-change listener that the bindings pass to TextViewBindingAdapter.setTextWatcher: it hands
 * each change back to its binding with the source id that the binding gave it.
 */
public final class TextChangeCallback implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
    final TextChangeListener mListener;
    final int mSourceId;

    public TextChangeCallback(TextChangeListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
        mListener.onTextChanged(mSourceId, s, start, before, count);
    }

    public interface TextChangeListener {
        void onTextChanged(int sourceId, java.lang.CharSequence s, int start, int before, int count);
    }
}
