package com.jallenex.cxmobile.lrp.fragment

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Google Play services of the page's device, which the wallet pass and its card rest on; null
 * where the device has none in working order (or the page is not attached).
 */
internal val LrpFragment.gmsUtil: GoogleApiAvailability?
    get() = context?.let { context ->
        GoogleApiAvailability.getInstance().takeIf { it.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS }
    }
