/*
 * Binds the message TextView of a ChatbotAdapter.MessageViewHolder and releases it on unbind.
 * Binding fails if the item layout lacks tv_message, and a second unbind throws
 * IllegalStateException.
 */
package com.am.amlmobile.chatbot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class ChatbotAdapter$MessageViewHolder_ViewBinding implements Unbinder {
    private ChatbotAdapter.MessageViewHolder target;

    public ChatbotAdapter$MessageViewHolder_ViewBinding(ChatbotAdapter.MessageViewHolder target, View source) {
        this.target = target;

        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatbotAdapter.MessageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the field to null releases the view from the holder.
        target.tvMessage = null;
    }
}
