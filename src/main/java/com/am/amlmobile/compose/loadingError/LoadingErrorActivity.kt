/*
 * Hosts a Compose error screen for a loading category read from the launch intent, and closes
 * itself once a LoadingEvent is posted on the default EventBus. It registers with the bus in
 * onStart and unregisters in onDestroy.
 */
package com.am.amlmobile.compose.loadingError

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.compose.setContent
import com.am.amlmobile.BaseActivity2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoadingErrorActivity : BaseActivity2() {

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance in the process.
         */
        var isRetryLoading: Boolean = false
    }

    private var currentCategory: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extras or the key are absent, toString on null yields the text "null", not an
        // empty string.
        currentCategory = intent.extras?.getString("loading_category").toString()
        setContent {
            LoadingErrorScreen(currentCategory,this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Returns false without calling super, so the base class's key handling never runs here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    /**
     * MAIN delivers the event on the main thread, where finish() is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventbusLoad(event: LoadingEvent) {
        finish()
    }

    override fun onStart() {
        super.onStart()
        // The check stops a second register on a repeated onStart, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
