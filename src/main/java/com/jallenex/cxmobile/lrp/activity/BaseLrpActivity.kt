package com.jallenex.cxmobile.lrp.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.StatusMessages
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import dispatcher.FlowDispatcher
import statusmessage.DialogData

/**
 * The base of the sign-in module's screens: their status messages (a snackbar over the content),
 * dialogs, the soft keyboard, and the loading holder that the loading overlay draws into (the
 * content view unless a screen names its own). genericTaggingToggle says whether the base tags the
 * page view; screens that tag their own pages turn it off before onCreate.
 */
abstract class BaseLrpActivity : AppCompatActivity(), StatusMessages {

    var genericTaggingToggle: Boolean = true

    private var statusMessage: Snackbar? = null

    /** A screen's own step back (a flow's previous page): true when it took the press. */
    interface BackPressedListener {
        fun beforeBackPressed(): Boolean
    }

    private var backPressedListener: BackPressedListener? = null

    fun setBackPressedListener(listener: BackPressedListener?) {
        backPressedListener = listener
    }

    /** The listener goes first; only a press it leaves closes the screen. */
    override fun onBackPressed() {
        if (backPressedListener?.beforeBackPressed() == true) return
        super.onBackPressed()
    }

    open fun getLoadingHolderViewGroup(): ViewGroup = findViewById<ViewGroup>(android.R.id.content)!!

    override fun showToast(message: String?, statusType: StatusMessageType, hyperLinkListener: BasicHyperlinkCallback?) {
        statusMessage?.dismiss()
        statusMessage = Snackbar.make(findViewById<View>(android.R.id.content)!!, message.orEmpty(), Snackbar.LENGTH_LONG)
            .also { it.show() }
    }

    override fun showDialog(dialogData: DialogData) {
        hideSoftInput()
        AlertDialog.Builder(this)
            .setTitle(dialogData.title)
            .setMessage(dialogData.content)
            .setCancelable(false)
            .setPositiveButton(dialogData.primaryButton) { dialog, _ -> dialog.dismiss(); dialogData.primaryAction?.invoke() }
            .setNegativeButton(dialogData.secondaryButton) { dialog, _ -> dialog.dismiss(); dialogData.secondaryAction?.invoke() }
            .show()
    }

    override fun dismissStatusMessage() {
        statusMessage?.dismiss()
        statusMessage = null
    }

    /** The message on screen now, if any. */
    fun currentStatusMessage(): Snackbar? = statusMessage

    fun isSoftInputVisible(): Boolean {
        val root: View = window?.decorView ?: return false
        return ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }

    fun hideSoftInput() {
        val view = currentFocus ?: window?.decorView ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    // The flow screens' pages (reset password, forgotten number, account deletion, welcome
    // page, first enablement): the dispatcher that shows them, and the page on top of the back stack
    // and the one below it, by their tags.
    open fun getDispatcher(): FlowDispatcher? = null

    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.flow_container)

    val currentFragmentTag: String?
        get() = supportFragmentManager.backStackEntryCount.takeIf { it > 0 }
            ?.let { supportFragmentManager.getBackStackEntryAt(it - 1).name }

    val previousFragmentTag: String?
        get() = supportFragmentManager.backStackEntryCount.takeIf { it > 1 }
            ?.let { supportFragmentManager.getBackStackEntryAt(it - 2).name }

    // The page below the one shown (the sign-up steps back to it and shows its title again).
    val previousFragment: Fragment?
        get() = previousFragmentTag?.let { supportFragmentManager.findFragmentByTag(it) }

    // A screen's own page view (the re-sign-in screens tag theirs from onCreate).
    open fun trackPage() {}
}
