/*
 * Shows the onboarding locale selection screen in Compose, passing this activity to
 * OnboardingLocaleScreen.Content. It registers a back callback that swallows back presses, and
 * getPageName reports a fixed page path.
 */
package com.am.amlmobile.locale

import android.os.Bundle
import androidx.activity.compose.setContent
import com.am.amlmobile.BaseActivity2

class OnboardingLocaleSelectActivity : BaseActivity2() {
    private var pageName: String = "AMAPP/ONBOARDING/LOCALE_SELECTION"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            OnboardingLocaleScreen.Content(onboardingLocaleSelectActivity = this)
        }

        // Disable back gesture
        onBackPressedDispatcher.addCallback(this, OnboardingBackPressedCallback())
    }

    override fun getPageName(): String {
        return pageName
    }
}
