package com.jallenex.mobile.uicomponent.bottomNavigation

import androidx.navigation.e0

/**
 * Navigates to [route], applying the navigation options built below.
 */
fun e0.navigateTo(route: String) {
    p(route) {
        // This is evaluated on every call, so each navigation reads the receiver's current i().j()
        // value.
        c(this@navigateTo.i().j()) {
            c()
        }
        d()
        e()
    }
}
