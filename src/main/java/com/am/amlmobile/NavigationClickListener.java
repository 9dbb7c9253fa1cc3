/*
 * Callbacks for back and close clicks, each given the clicked view.
 */
package com.am.amlmobile;

import android.view.View;

public interface NavigationClickListener {
    void onBackClicked(View view);

    void onCloseClicked(View view);
}
