/*
 * The binding of layout item_aspen_onboarding: its views by id. The layout carries the tag layout/item_aspen_onboarding_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Holds the three views of one onboarding item layout, looked up once under the root given to
 * bind; it sets no values, so text and image must be filled in from outside.
 */
public class ItemAspenOnboardingBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView tvDesc;


    public ItemAspenOnboardingBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // tvDesc is typed as AmIconTextView, so the layout's view with that id must be of that
        // class or the cast fails at assignment.
        this.ivImage = root.findViewById(R.id.ivImage);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvDesc = root.findViewById(R.id.tvDesc);
    }

    @NonNull
    public static ItemAspenOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAspenOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root; addView below does it when asked and when a
        // parent exists.
        View root = inflater.inflate(R.layout.item_aspen_onboarding, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAspenOnboardingBinding bind(@NonNull View view) {
        return new ItemAspenOnboardingBinding(null, view);
    }
}
