/*
 * Routes show, hide, create and lifecycle calls to SignInMethodView instances kept in three
 * separate registries, keyed by SignInMethodEnum, SignInWithMobileMethodEnum and
 * SignInWithUnverifiedMobileMethodEnum. Views are added through chained register calls. Per-key
 * methods act on one view and do nothing for a null or unregistered key. The bulk methods walk the
 * plain, mobile and unverified registries in that fixed order, each in its own registration order.
 */
package com.jallenex.cxmobile.lrp.fragment.signIn

import android.view.View
import com.jallenex.cxmobile.lrp.fragment.SignInMethodView

class SignInMethodViewHolder {

    /**
     * Each map is insertion-ordered; re-registering a key replaces its view in place.
     */
    private val mSignInViewImpls: LinkedHashMap<SignInMethodEnum, SignInMethodView> =
        LinkedHashMap()

    private val mSignInMobileViewImpls: LinkedHashMap<SignInWithMobileMethodEnum, SignInMethodView> =
        LinkedHashMap()

    private val mSignInUnverifiedViewImpls: LinkedHashMap<SignInWithUnverifiedMobileMethodEnum, SignInMethodView> =
        LinkedHashMap()

    /**
     * All three register methods return this, so the whole setup can be written as one chain.
     */
    fun registerSignInView(
        type: SignInMethodEnum,
        signInMethodView: SignInMethodView
    ): SignInMethodViewHolder {
        mSignInViewImpls[type] = signInMethodView
        return this
    }

    fun registerMobileSignInView(
        type: SignInWithMobileMethodEnum,
        signInMethodView: SignInMethodView
    ): SignInMethodViewHolder {
        mSignInMobileViewImpls[type] = signInMethodView
        return this
    }

    fun registerUnverifiedMobileSignInView(
        type: SignInWithUnverifiedMobileMethodEnum,
        signInMethodView: SignInMethodView
    ): SignInMethodViewHolder {
        mSignInUnverifiedViewImpls[type] = signInMethodView
        return this
    }

    fun showSignInMethod(type: SignInMethodEnum?) {
        mSignInViewImpls[type]?.show()
    }

    fun hideSignInMethod(type: SignInMethodEnum?) {
        mSignInViewImpls[type]?.hide()
    }

    fun hideMobileSignInMethod(type: SignInWithMobileMethodEnum?) {
        mSignInMobileViewImpls[type]?.hide()
    }

    fun hideUnverifiedMobileSignInMethod(type: SignInWithUnverifiedMobileMethodEnum?) {
        mSignInUnverifiedViewImpls[type]?.hide()
    }

    /**
     * create acts on a single chosen view and is a different call from the onCreate that
     * createAllViews sends to every view.
     */
    fun createSignInMethod(type: SignInMethodEnum?) {
        mSignInViewImpls[type]?.create()
    }

    fun createMobileSignInMethod(type: SignInWithMobileMethodEnum?) {
        mSignInMobileViewImpls[type]?.create()
    }

    fun createUnverifiedMobileSignInMethod(type: SignInWithUnverifiedMobileMethodEnum?) {
        mSignInUnverifiedViewImpls[type]?.create()
    }

    fun getSignInMethodView(type: SignInMethodEnum): View? {
        return mSignInViewImpls[type]?.getView()
    }

    fun getMobileSignInView(type: SignInWithMobileMethodEnum): View? {
        return mSignInMobileViewImpls[type]?.getView()
    }

    fun getUnverifiedMobileSignInView(type: SignInWithUnverifiedMobileMethodEnum): View? {
        return mSignInUnverifiedViewImpls[type]?.getView()
    }

    /**
     * Only views registered before this call are reached, so registration must come first.
     */
    fun createAllViews() {
        for (entry in mSignInViewImpls) {
            entry.value.onCreate()
        }
        for (entry in mSignInMobileViewImpls) {
            entry.value.onCreate()
        }
        for (entry in mSignInUnverifiedViewImpls) {
            entry.value.onCreate()
        }
    }

    /**
     * Calls stop on every view, whereas pauseAllViews calls onStop.
     */
    fun stopAllViews() {
        for (entry in mSignInViewImpls) {
            entry.value.stop()
        }
        for (entry in mSignInMobileViewImpls) {
            entry.value.stop()
        }
        for (entry in mSignInUnverifiedViewImpls) {
            entry.value.stop()
        }
    }

    /**
     * Only the mobile registry receives onResume; plain and unverified views are not resumed here.
     */
    fun resumeMobileSignInViews() {
        for (entry in mSignInMobileViewImpls) {
            entry.value.onResume()
        }
    }

    /**
     * Sends onStop, not stop, to the views in all three registries: plain, then mobile, then
     * unverified.
     */
    fun pauseAllViews() {
        for (entry in mSignInViewImpls) {
            entry.value.onStop()
        }
        for (entry in mSignInMobileViewImpls) {
            entry.value.onStop()
        }
        for (entry in mSignInUnverifiedViewImpls) {
            entry.value.onStop()
        }
    }

    enum class SignInMethodEnum {
        PHONE_NUMBER,
        EMAIL,
        MEMBERSHIP,
        USERNAME
    }

    /**
     * index is fixed per constant and does not follow declaration order: MOBILE_PASSWORD is
     * declared first but has index 1.
     */
    enum class SignInWithMobileMethodEnum(val index: Int) {
        MOBILE_PASSWORD(1),
        MOBILE_OTP(0)
    }

    /**
     * The same pattern holds: UNVERIFIED_MEMBERSHIP is declared first with index 1, and
     * UNVERIFIED_USERNAME second with index 0.
     */
    enum class SignInWithUnverifiedMobileMethodEnum(val index: Int) {
        UNVERIFIED_MEMBERSHIP(1),
        UNVERIFIED_USERNAME(0)
    }

}
