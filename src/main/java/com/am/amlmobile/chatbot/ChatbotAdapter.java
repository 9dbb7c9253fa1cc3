/*
 * Backs the chat RecyclerView with a list of ChatMessage objects, newest first. Each message's
 * type picks an incoming or outgoing item layout. Its text is shown with any URL spans replaced by
 * spans that open the link through IntentUtils.openUrlWithSso.
 */
package com.am.amlmobile.chatbot;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

class ChatbotAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ChatMessage> chatMessageList;

    protected ChatbotAdapter(Context context) {
        this.context = context;
        this.chatMessageList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // The message type serves as the view type: 1 for received messages, 0 for sent ones.
        return chatMessageList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MessageViewHolder) holder).showText(chatMessageList.get(position).getText());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only a type of 1 picks the incoming layout; any other value uses the outgoing one.
        int resource = (viewType == 1) ? R.layout.item_chatbot_message_in : R.layout.item_chatbot_message_out;
        return new MessageViewHolder(LayoutInflater.from(context).inflate(resource, parent, false));
    }

    @Override
    public int getItemCount() {
        return chatMessageList.size();
    }

    protected void addMessage(ChatMessage message) {
        // Inserting at index 0 moves every existing message down one position, and
        // notifyItemInserted(0) animates just the new row.
        chatMessageList.add(0, message);
        notifyItemInserted(0);
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_message)
        TextView tvMessage;

        private MessageViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        private void showText(String text) {
            // LinkMovementMethod is what passes taps to ClickableSpans; without it the links would
            // not respond.
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            tvMessage.setText(text);
            linkifyUrls();
        }

        private void linkifyUrls() {
            // Works on whatever URLSpans setText left on the text; if there are none, the loop
            // does nothing and the text is set again unchanged. Each span is replaced by a
            // UrlClickableSpan with the same range and flags, so a link over characters 6 to 20
            // keeps that range.
            SpannableString link = new SpannableString(tvMessage.getText());
            int end = tvMessage.getText().length();
            URLSpan[] urls = link.getSpans(0, end, URLSpan.class);
            for (URLSpan span : urls) {
                link.setSpan(new UrlClickableSpan(span), link.getSpanStart(span), link.getSpanEnd(span), link.getSpanFlags(span));
                link.removeSpan(span);
            }
            tvMessage.setText(link);
        }
    }

    /**
     * An inner, non-static class, so onClick can use the adapter's context.
     */
    class UrlClickableSpan extends ClickableSpan {

        private URLSpan urlSpan;

        UrlClickableSpan(URLSpan urlSpan) {
            this.urlSpan = urlSpan;
        }

        @Override
        public void onClick(View widget) {
            IntentUtils.openUrlWithSso(context, urlSpan.getURL());
        }
    }
}
