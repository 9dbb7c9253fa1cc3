/*
 * The binding of layout fragment_personal_challenge_listing_base: its views by id. The layout carries the tag layout/fragment_personal_challenge_listing_base_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Views for a list and its empty state. The class declares no variables, so choosing between
 * recyclerView and llEmpty, and any tvEmpty text, is left to whoever holds the binding.
 */
public class FragmentPersonalChallengeListingBaseBinding extends AspenDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.LinearLayout llEmpty;

    @NonNull
    public final android.widget.TextView tvEmpty;

    @NonNull
    public final android.widget.TextView btnBrowse;


    /**
     * The component goes to AspenDataBinding before the four lookups.
     */
    public FragmentPersonalChallengeListingBaseBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.llEmpty = root.findViewById(R.id.llEmpty);
        this.tvEmpty = root.findViewById(R.id.tvEmpty);
        this.btnBrowse = root.findViewById(R.id.btnBrowse);
    }

    @NonNull
    public static FragmentPersonalChallengeListingBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalChallengeListingBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result is the layout's root; addView attaches it only
        // when attachToParent is true and the parent is non-null.
        View root = inflater.inflate(R.layout.fragment_personal_challenge_listing_base, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalChallengeListingBaseBinding bind(@NonNull View view) {
        // Wraps an existing view with a null binding component.
        return new FragmentPersonalChallengeListingBaseBinding(null, view);
    }
}
