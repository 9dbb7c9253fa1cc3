/*
 * The binding of layout item_personal_challenge_listing: its views by id. The layout carries the tag layout/item_personal_challenge_listing_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Holds the image, title, description and progress views of one personal challenge listing row,
 * found once by id under the root given to bind. No values are set here; both inflate overloads
 * create the root and end in bind.
 */
public class ItemPersonalChallengeListingBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvProgress;


    public ItemPersonalChallengeListingBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Each lookup searches only under root, so the fields belong to this row and another row
        // needs its own bind.
        this.ivImage = root.findViewById(R.id.ivImage);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvDesc = root.findViewById(R.id.tvDesc);
        this.tvProgress = root.findViewById(R.id.tvProgress);
    }

    @NonNull
    public static ItemPersonalChallengeListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalChallengeListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes the root's layout params here; attachment waits for the
        // flag check below.
        View root = inflater.inflate(R.layout.item_personal_challenge_listing, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalChallengeListingBinding bind(@NonNull View view) {
        return new ItemPersonalChallengeListingBinding(null, view);
    }
}
