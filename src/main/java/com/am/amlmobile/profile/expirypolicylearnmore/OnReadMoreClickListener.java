/*
 * Callback a FAQ row's layout invokes when read more is tapped, passing the tapped view and that
 * row's view model.
 */
package com.am.amlmobile.profile.expirypolicylearnmore;

import android.view.View;

public interface OnReadMoreClickListener {

    void onReadMoreClick(View view, ExpiryPolicyItemViewModel viewModel);
}
