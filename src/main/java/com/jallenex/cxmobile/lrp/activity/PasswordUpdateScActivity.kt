/*
 * Hosts the password update view model and closes the screen on either the back key or the view
 * model's close callback.
 */
package com.jallenex.cxmobile.lrp.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.jallenex.cxmobile.lrp.viewmodel.PasswordUpdateViewModel

internal class PasswordUpdateScActivity : BaseViewModelActivity<PasswordUpdateViewModel>()
{

    private val viewModelDelegate = viewModels<PasswordUpdateViewModel>()
    override val viewModel: PasswordUpdateViewModel
        get() = viewModelDelegate.value

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        viewModel.setOnCloseClickListener(::onCloseClicked)
    }

    private fun closeScreen()
    {
        finish()
    }

    /**
     * Finishes instead of running the default back handling, so back and close behave the same.
     */
    override fun onBackPressed()
    {
        closeScreen()
    }

    private fun onCloseClicked(view: View)
    {
        closeScreen()
    }
}
