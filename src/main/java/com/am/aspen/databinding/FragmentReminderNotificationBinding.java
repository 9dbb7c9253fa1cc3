/*
 * The binding of layout fragment_reminder_notification: its views by id. The layout carries the tag layout/fragment_reminder_notification_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Binding for the reminder notification page: a title and a close control. There are no variables
 * or setters, so the close click is set on btnClose directly.
 */
public class FragmentReminderNotificationBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView btnClose;


    /**
     * The two lookups run once, on construction. Either field is null if the layout lacks its id.
     */
    public FragmentReminderNotificationBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.btnClose = root.findViewById(R.id.btnClose);
    }

    @NonNull
    public static FragmentReminderNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReminderNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned. Attaching is done below only when
        // both attachToParent and parent allow it.
        View root = inflater.inflate(R.layout.fragment_reminder_notification, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReminderNotificationBinding bind(@NonNull View view) {
        // The common end of both inflate paths, with a null binding component.
        return new FragmentReminderNotificationBinding(null, view);
    }
}
