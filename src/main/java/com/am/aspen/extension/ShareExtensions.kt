/*
 * The storage permission that the share preview asked for was given: it goes on with the share.
 */
package com.am.aspen.extension

import com.am.aspen.fragment.SocialSharePreviewFragment

fun SocialSharePreviewFragment.notifyPermissionGranted() = share()
