/*
 * The binding of layout fragment_social_share_preview: its views by id. The layout carries the tag layout/fragment_social_share_preview_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Holds the three views of the share preview layout, each looked up once by id under the root view
 * passed to bind. Both inflate overloads end in bind, so every instance is built by the one
 * constructor with a null binding component.
 */
public class FragmentSocialSharePreviewBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.ImageView ivPreview;

    @NonNull
    public final android.widget.TextView btnShare;

    @NonNull
    public final android.widget.ImageView btnClose;


    public FragmentSocialSharePreviewBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Each field keeps what findViewById returned for that id under root, and the lookups run
        // only here, so views added to the tree later are not picked up.
        this.ivPreview = root.findViewById(R.id.ivPreview);
        this.btnShare = root.findViewById(R.id.btnShare);
        this.btnClose = root.findViewById(R.id.btnClose);
    }

    @NonNull
    public static FragmentSocialSharePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSocialSharePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it, leaving the attach step to the check below.
        View root = inflater.inflate(R.layout.fragment_social_share_preview, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSocialSharePreviewBinding bind(@NonNull View view) {
        return new FragmentSocialSharePreviewBinding(null, view);
    }
}
