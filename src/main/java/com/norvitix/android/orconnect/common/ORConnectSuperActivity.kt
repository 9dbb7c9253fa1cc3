/*
 * Base of the SDK's own full screens (the special list and the web view): an AppCompat activity
 * that opens and closes with the SDK's slide transitions.
 */
package com.norvitix.android.orconnect.common

import androidx.appcompat.app.AppCompatActivity
import com.norvitix.sdk.android.R

open class ORConnectSuperActivity : AppCompatActivity() {

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fragment_slide_in_from_left, R.anim.fragment_slide_out_to_right)
    }
}
