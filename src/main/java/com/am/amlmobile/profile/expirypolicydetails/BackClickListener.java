/*
 * Back-tap callback that the detail fragments implement and hand to their layout bindings.
 */
package com.am.amlmobile.profile.expirypolicydetails;

import android.view.View;

public interface BackClickListener {
    void onBackClicked(View v);
}
