/*
 * Hosts the profile screen: ProfileFragment is built through a custom FragmentFactory that hands
 * it a LoadingOverlayController, and it is then placed in the layout's content container.
 * createIntent packs the landing, access token, member id and start route into the launching
 * intent. onCreate sets the factory and the slide-in transition before super.onCreate, locks
 * portrait and adds the fragment. The EventBus subscriber closes the screen when sign-in status
 * becomes AUTH_REQUIRED, notifying the fragment first.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.lrp.utils.LoadingOverlayController
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRouteMapper
import com.jallenex.cxmobile.lrp_profile_aos.enums.ProfileRoute
import com.jallenex.cxmobile.lrp_profile_aos.fragments.ProfileFragment
import com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper.enumClass.ProfileLanding
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.utils.CoreStaticValues.EventBusSignInStatus
import com.jallenex.mobile.edgeutil.EdgeUtils
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import helper.LoadingHelper

open class ProfileActivity : BaseActivity() {
    companion object {
        const val ARGUMENT_LANDING = "ARGUMENT_LANDING"
        const val ARGUMENT_START_ROUTE = "ARGUMENT_START_ROUTE"
        const val CTA_PRIMARY_STANDARD = "LRPPrimary"
        const val ACCESS_TOKEN = "accessToken"
        const val MEMBER_ID_USER = "memberCredential"

        /**
         * Defaults are evaluated on each call, so the token and member id reflect the session at
         * launch time; run returns the last putExtra result, which is this same Intent.
         */
        fun createIntent(context: Context, landing: ProfileLanding, accessToken: String? = SessionHandler.getAccessToken()?.value, memberIdUsr: String? = LoadingHelper.getMemberId(context), startRoute: String = PersonalInfoRouteMapper.toRoute(ProfileRoute.NAV_PROFILE)): Intent = Intent(context, ProfileActivity::class.java).run {
            putExtra(ARGUMENT_LANDING, landing)
            putExtra(ACCESS_TOKEN, accessToken)
            putExtra(MEMBER_ID_USER, memberIdUsr)
            putExtra(ARGUMENT_START_ROUTE, startRoute)
        }
    }

    private var landing: ProfileLanding = ProfileLanding.TRAVEL
    private var token: String = "token"
    private var isToShowMembershipCard: Boolean = false
    private var profileFragment: ProfileFragment? = null
    override var enableLrpNetworkChecking: Boolean = true

    /**
     * Passes the loading controller through the constructor and sends every other class name to
     * the default instantiation.
     */
    private class ProfileFragmentFactory(
        private val loadingOverlayController: LoadingOverlayController
    ) : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
            return if (className == ProfileFragment::class.java.name) {
                ProfileFragment(loadingOverlayController)
            } else {
                super.instantiate(classLoader, className)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EdgeUtils.applyEdgeToEdge(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate because the fragment manager recreates saved fragments there,
        // and without it the default factory, which only calls a no-argument constructor, would be
        // used.
        supportFragmentManager.fragmentFactory = ProfileFragmentFactory(LoadingOverlayController.from(this))
        genericTaggingToggle = false
        // UPSIDE_DOWN_CAKE and later use overrideActivityTransition, and older releases call
        // overridePendingTransition with the same two animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.slide_in_activity_right,
                R.anim.actvity_no_animation
            )
        } else {
            overridePendingTransition(
                R.anim.slide_in_activity_right,
                R.anim.actvity_no_animation
            )
        }

        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setContentView(R.layout.activity_profile_lrp_profile)
        // Goes through the factory so this fragment receives the loading controller, as recreated
        // ones do.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, ProfileFragment::class.java.name)
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
        // Kept for the sign-in handler; it stays null if the instance is not a ProfileFragment,
        // and in that case the handler only finishes.
        profileFragment = fragment as? ProfileFragment
        supportActionBar?.hide()
    }

    override fun trackPage() {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            if (grantResults.isNotEmpty()) {
                val cameraIndex = grantResults[0]
            }
        }
    }

    /**
     * POSTING mode runs this on whichever thread posted the event; AUTH_REQUIRED notifies the
     * fragment before finish, and every other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)

    @Throws(IOException::class)
    fun onSignInStatusEventUpdate(event: EventBusSignInStatus) {
        when (event) {
            EventBusSignInStatus.AUTH_REQUIRED -> {
                profileFragment?.onAuthRequired()
                finish()
            }
            else -> {
            }
        }
    }
}
