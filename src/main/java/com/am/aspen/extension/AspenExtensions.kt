/*
 * Screen-level actions of the wellness module: sharing the dashboard opens the social share preview,
 * and a page can close the soft keyboard.
 */
package com.am.aspen.extension

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.am.aspen.page.SocialSharePreviewActivity

object AspenExtensions {

    fun shareDashboard(activity: AppCompatActivity) {
        activity.startActivity(Intent(activity, SocialSharePreviewActivity::class.java))
    }
}

object FragmentExtensions {

    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view ?: return
        val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
