/*
 * Links NotificationSettingsActivity to its layout: it looks up the RecyclerView and the back
 * button in a root view, assigns the list to the activity's field, and sends back-button clicks to
 * onBackClick. unbind undoes both and may be called only once.
 */
package com.am.amlmobile.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
    private NotificationSettingsActivity target;

    private View backButton;

    public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity activity) {
        // Uses the window's decor view as the search root, so the layout must already be set when
        // this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public NotificationSettingsActivity_ViewBinding(final NotificationSettingsActivity target, View source) {
        this.target = target;

        View view;
        // The find helpers throw if the id is missing or the view has the wrong type, so a layout
        // change fails at bind time rather than later with a null field.
        target.rvNotificationSettings = Utils.findRequiredViewAsType(source, R.id.rv_notification_settings, "field 'rvNotificationSettings'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
        backButton = view;
        // The debouncing listener drops clicks that arrive too soon after the previous one, so a
        // double tap triggers onBackClick just once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationSettingsActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling fields of an
        // activity that is no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvNotificationSettings = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
