/*
 * Passes each intent it gets, in onCreate or onNewIntent, to AuthHandler and finishes immediately,
 * leaving no visible screen behind.
 */
package com.am.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jallenex.cxauthsdk.handler.AuthHandler;

public class WXEntryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthHandler.weChatIntentReceived(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AuthHandler.weChatIntentReceived(intent);
        finish();
    }
}
