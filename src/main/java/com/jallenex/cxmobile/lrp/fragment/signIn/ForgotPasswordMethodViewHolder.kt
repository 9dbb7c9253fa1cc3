/*
 * Keeps one ForgotPasswordMethodView per ForgotPasswordMethodEnum and forwards show, hide and
 * lifecycle calls to it by key. Callers fill the map with chained registerView calls, then
 * createViews and stopViews walk every view in registration order.
 */
package com.jallenex.cxmobile.lrp.fragment.signIn

import android.view.View
import com.jallenex.cxmobile.lrp.fragment.ForgotPasswordMethodView

class ForgotPasswordMethodViewHolder {

    /**
     * Insertion-ordered, so the lifecycle loops reach views in the order their types were first
     * registered.
     */
    private val mForgotPasswordViewImpls: LinkedHashMap<ForgotPasswordMethodEnum, ForgotPasswordMethodView> =
        LinkedHashMap()

    /**
     * Registering a type again replaces its view but keeps the type's original position; returns
     * this for chaining.
     */
    fun registerView(
        type: ForgotPasswordMethodEnum,
        forgotPasswordMethodView: ForgotPasswordMethodView
    ): ForgotPasswordMethodViewHolder {
        mForgotPasswordViewImpls[type] = forgotPasswordMethodView
        return this
    }

    /**
     * A null or unregistered type finds no entry, so nothing is shown; hideMethod behaves the same
     * way.
     */
    fun showMethod(type: ForgotPasswordMethodEnum?) {
        mForgotPasswordViewImpls[type]?.show()
    }

    fun hideMethod(type: ForgotPasswordMethodEnum?) {
        mForgotPasswordViewImpls[type]?.hide()
    }

    fun getMethodView(type: ForgotPasswordMethodEnum): View? {
        return mForgotPasswordViewImpls[type]?.getView()
    }

    fun createViews() {
        for (entry in mForgotPasswordViewImpls) {
            entry.value.onCreate()
        }
    }

    fun stopViews() {
        for (entry in mForgotPasswordViewImpls) {
            entry.value.stop()
        }
    }

    enum class ForgotPasswordMethodEnum {
        PHONE_NUMBER,
        EMAIL,
        MEMBERSHIP,
        USERNAME
    }

}
