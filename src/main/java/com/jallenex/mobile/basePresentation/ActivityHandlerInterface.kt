/*
 * Work that the app attaches to every BaseActivity: BaseActivity forwards its lifecycle to it.
 */
package com.jallenex.mobile.basePresentation

import android.content.Intent
import android.os.Bundle

interface ActivityHandlerInterface {
    fun onCreate(savedInstanceState: Bundle?)

    fun onStart()

    fun onResume()

    fun onSetupHeader()

    fun onPause()

    fun onStop()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
