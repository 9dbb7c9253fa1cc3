/*
 * Connects ChatbotActivity's annotated fields and click handlers to views in its layout, and
 * undoes that on unbind. The constructor looks up each required view, assigns etInput and
 * rvMessages, and attaches debouncing click listeners that call closeOnClick and sendOnClick.
 * unbind clears those fields and listeners, and it may run only once.
 */
package com.am.amlmobile.chatbot;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class ChatbotActivity_ViewBinding implements Unbinder {
    private ChatbotActivity target;

    private View closeButton;
    private View sendButton;

    public ChatbotActivity_ViewBinding(ChatbotActivity target) {
        // Searches the window's decor view, so the views must already exist, that is,
        // setContentView must have run.
        this(target, target.getWindow().getDecorView());
    }

    public ChatbotActivity_ViewBinding(final ChatbotActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field or method when its id is absent from
        // the layout.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.rvMessages = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'rvMessages'", RecyclerView.class);

        closeButton = Utils.findRequiredView(source, R.id.btn_close, "method 'closeOnClick'");
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeOnClick();
            }
        });

        sendButton = Utils.findRequiredView(source, R.id.btn_send, "method 'sendOnClick'");
        sendButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChatbotActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.rvMessages = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
        sendButton.setOnClickListener(null);
        sendButton = null;
    }
}
