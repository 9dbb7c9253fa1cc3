/*
 * The binding of layout view_aspen_social_campaign: its views by id. The layout carries the tag layout/view_aspen_social_campaign_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

public class ViewAspenSocialCampaignBinding extends AspenDataBinding {

    /**
     * desc is the only view exposed; it is final, so binding another view means building a new
     * binding.
     */
    @NonNull
    public final com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView desc;


    public ViewAspenSocialCampaignBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The base class receives root first; the lookup after it reads the same root.
        super(bindingComponent, root);
        this.desc = root.findViewById(R.id.desc);
    }

    @NonNull
    public static ViewAspenSocialCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAspenSocialCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends only its LayoutParams at this point; attaching is deferred to the check
        // below so this call returns the layout root.
        View root = inflater.inflate(R.layout.view_aspen_social_campaign, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAspenSocialCampaignBinding bind(@NonNull View view) {
        return new ViewAspenSocialCampaignBinding(null, view);
    }
}
