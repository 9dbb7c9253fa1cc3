/*
 * Shows a full-screen Compose column with a top bar and a wellness landing fragment beneath it.
 * Injection runs before the content is set.
 */
package com.am.amlmobile.wellnessLanding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.R
import com.am.amlmobile.wellnessLanding.fragments.WellnessLandingFragment
import com.am.aspen.AppContainer
import com.am.aspen.dagger.AspenComponent
import com.am.aspen.dagger.AspenComponentProvider
import com.jallenex.mobile.uicomponent.bottomNavigation.container.ComposeFragmentContainer

class WellnessLandingActivity : BaseActivity2(), AspenComponentProvider {
    /** The wellness module's injector, which the module's landing views take from their host screen. */
    private val wellnessComponent by lazy { AspenComponent(AppContainer.init(this), this) }

    override fun getAspenComponent(): AspenComponent = wellnessComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().inject(this)

        setContent {
            Column(
                modifier =
                Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment =
                Alignment.Start,
            ) {

                // Back closes the activity through finish().
                BackButtonTopBar(onBack = {
                    finish()
                }, containerColor = Color.White, buttonDrawable = R.drawable.button_back_to_active)
                // A new fragment instance is passed each time this content composes.
                ComposeFragmentContainer(fragment = WellnessLandingFragment())
            }
        }

    }
}
