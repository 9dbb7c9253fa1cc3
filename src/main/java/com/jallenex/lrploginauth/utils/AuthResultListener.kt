package com.jallenex.lrploginauth.utils

import android.content.Intent

/** Receives the redirect that ends the sign-in page. */
interface AuthResultListener {
    fun onAuthorizationResult(intent: Intent)
}
