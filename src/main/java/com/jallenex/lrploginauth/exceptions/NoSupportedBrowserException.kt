/*
 * Exception with no message holding browser descriptor and resolved activity lists that start
 * empty and are marked transient, so Java serialization skips them.
 */
package com.jallenex.lrploginauth.exceptions

import android.content.pm.ResolveInfo
import net.openid.appauth.browser.BrowserDescriptor
import java.util.ArrayList

class NoSupportedBrowserException: Exception() {
    @Transient private var browserDescriptorList: List<BrowserDescriptor> = ArrayList()
    @Transient private var resolvedActivityList: List<ResolveInfo> = ArrayList()
}
