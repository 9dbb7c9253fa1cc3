/*
 * Shows a push message's HTML content in a WebView titled with the message's title. start() packs
 * the message into the intent that onCreate reads back.
 */
package com.am.amlmobile.pushnotification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.pushnotification.model.PushMessage;

/**
 * The page of a push message that has content of its own: its title and its HTML content.
 */
public class NotificationActivity extends BaseActivity {

    public static final String EXTRA_PUSH_MESSAGE = "PUSH_MESSAGE";

    public static void start(Context context, PushMessage pushMessage) {
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra(EXTRA_PUSH_MESSAGE, pushMessage);
        // NEW_TASK lets start() be called from a non-activity context, such as a service or the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushMessage message = getIntent().getParcelableExtra(EXTRA_PUSH_MESSAGE);
        // A missing message, or one with no content, closes the page at once, before any view is
        // set.
        if (message == null || message.getContent() == null) {
            finish();
            return;
        }
        setTitle(message.getTitle());
        WebView webView = new WebView(this);
        // The HTML is loaded as data with no base URL, declared as UTF-8.
        webView.loadDataWithBaseURL(null, message.getContent(), "text/html", "UTF-8", null);
        setContentView(webView);
    }
}
