/*
 * The base of the SDK's screens.
 */
package com.brirara.android;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The app's session with the SDK is gone, as after the process was restarted under an open
     * screen: nobody is left to take the outcome of transactionId (null when none had started),
     * so the screen closes without one.
     */
    void handleMissingSession(String transactionId) {
        android.util.Log.w(getClass().getSimpleName(), "No SDK session; closing transaction " + transactionId);
        finish();
    }
}
