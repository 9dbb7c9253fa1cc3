/*
 * Hosts a single status points screen: onCreate sets up the window and entry transition, inflates
 * a data-binding layout, then sets Compose content. The Compose tree supplies providers built from
 * this activity and the layout's loading holder, and inside them a NavHost whose only route
 * renders StatusPointsHistoryPage within FCCTheme.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity.statusPoints

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.jallenex.cxmobile.lrp.R as LrpResources
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.common.appProviders.ProvideAppProviders
import com.jallenex.cxmobile.lrp_profile_aos.R as AppResources
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ActivityStatusPointsBinding as ActivityStatusPointsLayoutBinding
import com.jallenex.cxmobile.lrp_profile_aos.utils.WindowUtils
import com.jallenex.mobile.basePresentation.BaseActivity

class StatusPointsActivity : BaseActivity() {

    /**
     * Assigned only when InitNavController is first composed; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: NavHostController

    private lateinit var mBinding: ActivityStatusPointsLayoutBinding

    @Composable
    private fun InitNavController() {
        // rememberNavController returns the same controller across recompositions, so reassigning
        // the field keeps a single instance.
        controller = rememberNavController()
        // Forward navigation slides with c() and back navigation with d(), each over 700 ms.
        NavHost(
            navController = controller,
            startDestination = "statusPoints",
            enterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(700))
            },
            exitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(700))
            },
            popEnterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(700))
            },
            popExitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(700))
            }
        ) {
            composable("statusPoints") {
                FCCTheme {
                    StatusPointsHistoryPage()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already false when the base class's onCreate
        // runs.
        genericTaggingToggle = false
        overridePendingTransition(
            LrpResources.anim.slide_right_in,
            LrpResources.anim.no_animation
        )
        super.onCreate(savedInstanceState)
        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        WindowUtils.setupWindow(window)

        // Inflated before setContent so rlLoadingHolder exists when AppProviders.create receives
        // it.
        mBinding = DataBindingUtil.setContentView(
            this,
            AppResources.layout.activity_status_points_layout
        )

        setContent {
            ProvideAppProviders(AppProviders.create(this, mBinding.rlLoadingHolder)) {
                InitNavController()
            }
        }
    }

    /**
     * Left empty, so this screen performs no page tracking of its own.
     */
    override fun trackPage() {}
}
