/*
 * The binding of layout view_aspen_entry: its views by id. The layout carries the tag layout/view_aspen_entry_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Holds the icon, title, description and start button of the entry view layout, found once by id
 * under the root passed to bind. btnStart is a TextView and gets no listener here, so click
 * handling must be set on the field from outside.
 */
public class ViewAspenEntryBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView tvDesc;

    @NonNull
    public final android.widget.TextView btnStart;


    public ViewAspenEntryBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        // tvDesc is cast to AmIconTextView at assignment, so the view with this id must be of that
        // class.
        this.tvDesc = root.findViewById(R.id.tvDesc);
        this.btnStart = root.findViewById(R.id.btnStart);
    }

    @NonNull
    public static ViewAspenEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAspenEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call, so a true flag with a null parent just
        // returns the root unattached.
        View root = inflater.inflate(R.layout.view_aspen_entry, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAspenEntryBinding bind(@NonNull View view) {
        return new ViewAspenEntryBinding(null, view);
    }
}
