/*
 * The binding of layout fragment_aspen_block_alert: its views by id. The layout carries the tag layout/fragment_aspen_block_alert_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Exposes the alert's icon, title, description and close button. The binding itself sets no text,
 * image or listener, so the fragment fills and wires all four views.
 */
public class FragmentAspenBlockAlertBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView tvDesc;

    @NonNull
    public final android.widget.TextView btnClose;


    public FragmentAspenBlockAlertBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        // findViewById is generic, so the assignment casts to AmIconTextView; a different view
        // type under tvDesc in the layout makes this constructor throw ClassCastException.
        this.tvDesc = root.findViewById(R.id.tvDesc);
        this.btnClose = root.findViewById(R.id.btnClose);
    }

    @NonNull
    public static FragmentAspenBlockAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root carries no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAspenBlockAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_aspen_block_alert, parent, false);
        // Attaching needs both the flag and a non-null parent; a true flag with a null parent
        // still returns a detached root.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAspenBlockAlertBinding bind(@NonNull View view) {
        // Always builds a fresh binding, so two calls on the same view give two objects that share
        // the same views.
        return new FragmentAspenBlockAlertBinding(null, view);
    }
}
