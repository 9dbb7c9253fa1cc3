package com.jallenex.cxauthsdk.exceptions

import android.content.pm.ResolveInfo
import net.openid.appauth.browser.BrowserDescriptor
import java.util.ArrayList

/**
 * No installed browser passes the browser whitelist, so the sign-in page can't be shown. The
 * browsers looked at and the activities resolved (empty unless given; not serialized) are
 * reported by the app's sign-in screen.
 */
class NoSupportedBrowserException : Exception() {
    @Transient val browserDescriptorList: List<BrowserDescriptor> = ArrayList()
    @Transient val resolvedActivityList: List<ResolveInfo> = ArrayList()
}
