/*
 * Shows a status message handed over through the launching intent, on a screen that ignores the
 * back button. createIntent puts the message and its type into extras. onCreate reads them after
 * the base setup and calls show only when a message string is present. The type falls back to
 * SUCCESS when it is missing or is not a StatusMessageType.
 */
package com.jallenex.cxmobile.lrp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import com.jallenex.cxmobile.lrp.viewmodel.BookingAddedViewModel
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType

class BookingAddedActivity : BaseViewModelActivity<BookingAddedViewModel>() {

    companion object {
        const val MESSAGE = "MESSAGE"
        const val MESSAGE_TYPE = "MESSAGE_TYPE"

        fun createIntent(context: Context, message: String?, messageType: StatusMessageType?): Intent {
            val intent = Intent(context, BookingAddedActivity::class.java)
            intent.putExtra(MESSAGE, message)
            intent.putExtra(MESSAGE_TYPE, messageType)
            return intent
        }
    }

    /**
     * The view model is scoped to this activity's ViewModelStore and is built on the first
     * getViewModel call.
     */
    private val viewModelLazy: Lazy<BookingAddedViewModel> = ViewModelLazy(
        BookingAddedViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    override val viewModel: BookingAddedViewModel get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(MESSAGE)?.let { message ->
            show(
                message,
                intent.getSerializableExtra(MESSAGE_TYPE) as? StatusMessageType
                    ?: StatusMessageType.SUCCESS
            )
        }
    }

    /**
     * The back press is swallowed without calling super, so the back button never closes this
     * screen.
     */
    override fun onBackPressed() = Unit
}
