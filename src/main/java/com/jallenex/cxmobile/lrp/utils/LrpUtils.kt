package com.jallenex.cxmobile.lrp.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * The Google Wallet app's side of adding the member's loyalty pass: where the device has the app,
 * the pass (WalletUtils fetches it) opens in it directly.
 */
object LrpUtils {
    private const val WALLET_PACKAGE = "com.google.android.apps.walletnfcrel"

    fun isAvailable(context: Context): Boolean =
        try {
            context.packageManager.getPackageInfo(WALLET_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    fun addPassToWallet(application: Application, activity: Activity, fragment: Fragment, callback: SessionManager.Callback) =
        WalletUtils.fetchPass(application, callback) { link ->
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(WALLET_PACKAGE)
        }
}
