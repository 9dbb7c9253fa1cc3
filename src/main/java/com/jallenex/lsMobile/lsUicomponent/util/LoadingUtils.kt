/*
 * Closes the loading dialogs that are showing over an activity.
 */
package com.jallenex.lsMobile.lsUicomponent.util

import android.app.Activity
import com.jallenex.lsMobile.lsUicomponent.view.loadingindicator.LoadingDialog

fun hideLoading(activity: Activity) = LoadingDialog.dismissAll(activity)
