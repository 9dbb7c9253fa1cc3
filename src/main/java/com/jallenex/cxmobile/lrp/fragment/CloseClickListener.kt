/*
 * The close button's listener of a web page shown without a close confirmation: a tap closes the
 * page at once. The kind tells which page set it (2: the profile's web page); every kind closes.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.app.Activity
import android.view.View

class CloseClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
