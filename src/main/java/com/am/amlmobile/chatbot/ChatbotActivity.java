/*
 * Runs a chat screen that exchanges messages with a chatbot server over a Socket.IO connection.
 * onCreate binds the views, sets up a reversed message list and registers one listener for both
 * "greet" and "message" before connecting. Sending shows the user's text at once and emits it with
 * the chatId last received from the server. Incoming events update chatId, add the bot's text on
 * the UI thread and acknowledge the server. onDestroy unbinds the views and removes the listener
 * before disconnecting.
 */
package com.am.amlmobile.chatbot;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.Ack;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import java.net.URISyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatbotActivity extends BaseActivity {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.rv_messages)
    RecyclerView rvMessages;

    /**
     * Unbinding in onDestroy sets etInput and rvMessages to null, which is why the UI callback
     * checks rvMessages.
     */
    private Unbinder unbinder;
    private ChatbotAdapter chatAdapter;
    private Socket socket;
    /**
     * Holds the chatId of the most recent "greet" or "message" event and is sent back with each
     * outgoing message; it is null until the server has sent one.
     */
    private String chatId;
    private MessageListener messageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatbot);
        unbinder = ButterKnife.bind(this);

        chatAdapter = new ChatbotAdapter(this);
        // With reverseLayout true, adapter position 0 is drawn at the bottom. ChatbotAdapter
        // inserts new messages at index 0, so the newest message appears last, as in a chat log.
        rvMessages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        rvMessages.setItemAnimator(new DefaultItemAnimator());
        rvMessages.setAdapter(chatAdapter);

        try {
            // The chatbot server's address; the "chatbot.server.url" setting points it elsewhere
            // (tests point it at this machine).
            socket = IO.socket(System.getProperty("chatbot.server.url", "http://10.10.100.103:3000"));

            // One listener instance is kept so the same object can be passed to off() in
            // onDestroy.
            messageListener = new MessageListener();
            socket.on("greet", messageListener);
            socket.on("message", messageListener);

            // Listeners are registered before connecting so that an event sent as soon as the
            // connection opens is handled.
            socket = socket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (socket != null) {
            // Removing the listeners before disconnecting stops further events from reaching the
            // unbound views.
            socket.off("greet", messageListener);
            socket.off("message", messageListener);
            socket.disconnect();
        }
    }

    @OnClick(R.id.btn_close)
    public void closeOnClick() {
        finish();
    }

    @OnClick(R.id.btn_send)
    public void sendOnClick() {
        // Empty input is ignored; otherwise the field is cleared before the message is shown and
        // sent.
        final String text = etInput.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        etInput.setText("");

        // Type 0 selects the outgoing layout in ChatbotAdapter, and scrolling to position 0 shows
        // it because the list is reversed.
        chatAdapter.addMessage(new ChatMessage(0, text));
        rvMessages.scrollToPosition(0);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("chatId", chatId);
            jsonObject.put("text", text);

            // The acknowledgement does nothing, since the message is already shown locally
            // whatever the server replies.
            socket.emit("message", jsonObject, new Ack() {
                @Override
                public void call(Object... args) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects args[0] to be a JSONObject with "chatId" and "text", and the last argument to be the
     * server's Ack. If a key is missing, JSONException is caught, so that event is neither shown
     * nor acknowledged.
     */
    private class MessageListener implements Emitter.Listener {

        @Override
        public void call(Object... args) {
            try {
                JSONObject jsonObject = (JSONObject) args[0];
                chatId = jsonObject.getString("chatId");
                final String text = jsonObject.getString("text");

                // The socket may call listeners off the UI thread, so the adapter change is posted
                // to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable can run after onDestroy has cleared rvMessages, and in that
                        // case the message is dropped.
                        if (rvMessages == null) {
                            return;
                        }
                        chatAdapter.addMessage(new ChatMessage(1, text));
                        rvMessages.scrollToPosition(0);
                    }
                });

                // The server is acknowledged at once, possibly before the posted runnable has run.
                Ack ack = (Ack) args[args.length - 1];
                ack.call(new JSONArray().put("received"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
