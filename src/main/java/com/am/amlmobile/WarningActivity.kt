/*
 * Shows a blocking dialog over the activity_warning layout, with its title, description and button
 * text read from FeatureToggles under the root_error_* keys; the dialog opens from onResume, and
 * confirming it closes the task's activities.
 */
package com.am.amlmobile

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.am.amlmobile.api.meta.FeatureToggles
import com.jallenex.lsMobile.lsUicomponent.view.MessageDialogFragment

class WarningActivity : AppCompatActivity() {

    fun showErrorDialog() {
        val errorDialog = MessageDialogFragment()

        errorDialog.apply {
            setTitle(FeatureToggles.getValue("root_error_title"))
            setDescription(FeatureToggles.getValue("root_error_description"))
            setConfirmButtonText(FeatureToggles.getValue("root_error_confirm_button"))
            // Not cancelable, so back presses and outside taps leave it open and confirm is the
            // only way out.
            setCancelable(false)
            setOnConfirmClickListener { finishAffinity() }
            show(supportFragmentManager, "root_error_dialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_warning)
    }

    override fun onResume() {
        super.onResume()
        (supportFragmentManager.findFragmentByTag("root_error_dialog") as? MessageDialogFragment)?.dismiss()
        showErrorDialog()
    }

}
