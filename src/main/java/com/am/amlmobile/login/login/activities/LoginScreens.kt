package com.am.amlmobile.login.login.activities

import android.app.Activity
import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog
import com.am.amlmobile.forgotlogindetail.ForgotLoginDetailActivity
import com.am.amlmobile.krconsent.KRConsentActivity
import com.am.amlmobile.login.social.LoginBaseViewModel
import com.am.amlmobile.navigation.NavigationActivity
import com.am.amlmobile.profile.models.Profile

/**
 * What the sign-in screens (native, social, session renewal) do alike: the loading dialog, the
 * password eye, the forgot links, and where a signed-in member goes next.
 */
internal object LoginScreens {

    /** Shows the view model's loading state in a dialog of the activity. */
    fun bindLoading(activity: Activity, owner: LifecycleOwner, viewModel: LoginBaseViewModel) {
        val loadingDialog = LoadingDialog(activity)
        viewModel.showLoadingIndicator.observe(owner) { loading ->
            if (loading == true) {
                if (!loadingDialog.isShowing) loadingDialog.show()
            } else if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
    }

    /** Masks or shows the password as the eye toggles. */
    fun bindPasswordEye(owner: LifecycleOwner, viewModel: LoginBaseViewModel, password: EditText) {
        viewModel.isPasswordHidden.observe(owner) { hidden ->
            password.transformationMethod = if (hidden != false) PasswordTransformationMethod.getInstance()
            else HideReturnsTransformationMethod.getInstance()
            password.setSelection(password.text?.length ?: 0)
        }
    }

    /** Opens recovery: type 1 finds the membership number, type 0 resets the password. The screen reads the type
     * only beside the membership number (an in-app launch), so the number typed goes with it. */
    fun openForgotLoginDetail(activity: Activity, loginType: Int, membershipNumber: String) {
        activity.startActivity(Intent(activity, ForgotLoginDetailActivity::class.java)
                .putExtra("MEMBERSHIP_NUMBER", membershipNumber).putExtra("FORGOT_LOGIN_TYPE", loginType))
    }

    /**
     * A member who still owes the KR consent goes to the consent screen with the profile;
     * everyone else to the app's home. The sign-in screens are closed either way.
     */
    fun continueAfterLogin(activity: Activity, profile: Profile, platform: String?) {
        if (profile.needsKrConsent(activity)) {
            KRConsentActivity.startActivity(activity, profile, platform)
        } else {
            activity.startActivity(Intent(activity, NavigationActivity::class.java))
        }
        activity.finishAffinity()
    }
}
