/*
 * Shows the maintenance screen, binding its layout to a MaintenanceViewModel and asking it to
 * check maintenance state once on creation. Links in the body text open through UrlLauncher, and
 * the view model's finish callback closes the whole task. A shared-preference maintenance-checking
 * flag is set in onCreate and cleared in onDestroy, so it is true only while this activity exists.
 */
package com.am.amlmobile.appVersion

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.R
import com.am.amlmobile.databinding.MaintenanceBinding
import com.am.amlmobile.util.UrlLauncher
import com.am.amlmobile.util.preferences.SharePreferenceUtils
import com.jallenex.mobile.uicomponent.CXCtaButton
import localization.LocalizedStrings
import reactive.RxConsumer

class MaintenanceActivity : BaseActivity2() {

    private lateinit var binding: MaintenanceBinding
    private lateinit var viewModel: MaintenanceViewModel

    private fun bindUrlClickAction() {
        binding.tvBody.urlClickAction = RxConsumer {
            UrlLauncher.open(this, it, false)
        }
    }

    private fun observeFinish() {
        viewModel.setOnFinish {
            // Unlike finish, this also removes the task from the recent-apps list.
            finishAndRemoveTask()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SharePreferenceUtils.setMaintenanceChecking(true)
        viewModel = ViewModelProvider(this)[MaintenanceViewModel::class.java]

        binding = DataBindingUtil.setContentView(this, R.layout.activity_maintenance)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        viewModel.checkMaintenance()

        val ctaText = LocalizedStrings.get("general.frmHome.rootedDevice.CTA")
        // The button text changes only when a localized string is found; an empty lookup keeps the
        // layout's default label.
        if (ctaText.isNotEmpty()) CXCtaButton.setText(binding.cta, ctaText)
        bindUrlClickAction()
        observeFinish()
    }

    override fun onDestroy() {
        super.onDestroy()
        SharePreferenceUtils.setMaintenanceChecking(false)
    }
}
