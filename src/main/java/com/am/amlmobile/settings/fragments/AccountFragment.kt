/*
 * Builds its view in code rather than from a layout: a vertical LinearLayout with two tappable
 * text rows, each leading to a different screen. The social login row starts
 * SocialLoginSettingActivity directly, while the delete row hands a route constant to a new
 * AppRouter.
 */
package com.am.amlmobile.settings.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.am.R
import com.am.amlmobile.BaseFragment
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.type.LSRouterType
import com.am.amlmobile.settings.sociallogin.SocialLoginSettingActivity

/**
 * Account settings: the social accounts linked for sign-in, and the way to delete the account
 * (the account deletion page).
 */
class AccountFragment : BaseFragment() {

    /**
     * The rows and listeners are created anew on every call, so nothing is kept between view
     * recreations; both listeners capture the context taken here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val socialLogin = TextView(context).apply { setText(R.string.more_settings_social_login_media_title) }
        socialLogin.setOnClickListener {
            startActivity(Intent(context, SocialLoginSettingActivity::class.java))
        }
        val deleteAccount = TextView(context).apply { setText(R.string.account_delete_account) }
        deleteAccount.setOnClickListener {
            // A new AppRouter is made on each tap, and the LSRouterType value, not an activity
            // class, selects the deletion page.
            AppRouter().navigate(LSRouterType.ACCOUNT_DELETION_PAGE, context)
        }
        // The order of addView calls is the display order: social login above delete account.
        layout.addView(socialLogin)
        layout.addView(deleteAccount)
        return layout
    }
}
