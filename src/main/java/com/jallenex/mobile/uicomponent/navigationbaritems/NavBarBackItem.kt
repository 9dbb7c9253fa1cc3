/*
 * Builds a left-placed back item with an icon and no text, whose click finishes the hosting
 * Activity.
 */
package com.jallenex.mobile.uicomponent.navigationbaritems

import android.app.Activity
import android.content.Context
import android.view.View
import com.jallenex.mobile.uicomponent.R

class NavBarBackItem constructor(context: Context) : CXNavigationBarItem(context, false, R.drawable.browser_back_btn_disabled, null) {

  init {
    // The view's context must be an Activity, because it is cast to one before finish is called.
    setClickListener(View.OnClickListener { view -> (view.context as Activity).finish() })
  }
}
