/*
 * Shows the member's name and membership number in one list row and opens MembershipCardActivity
 * when the row is tapped. A non-empty embossed name is preferred and title-cased. Otherwise given
 * and family names are joined in an order picked by the naming convention. Any exception while
 * reading the profile is printed and swallowed, so some text may be left unset.
 */
package com.am.amlmobile.profile.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.profile.MembershipCardActivity;
import com.am.amlmobile.profile.models.MemberProfile;
import com.am.amlmobile.profile.models.Profile;

import org.apache.commons.lang3.text.WordUtils;

public class MemberCardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_membership_number)
    TextView tvMembershipNumber;

    public View root;
    private Context context;

    public MemberCardViewHolder(View root) {
        super(root);
        this.root = root;
        context = root.getContext();
        ButterKnife.bind(this, root);
    }

    public void bind(Profile profile) {
        // A null profile, member profile, name or naming convention throws here; the catch skips
        // the remaining setText calls, including the membership number.
        try {
            MemberProfile memberProfile = profile.getMemberProfile();
            // capitalizeFully lowercases and then capitalises each word, e.g. "ALPHA BETA" becomes
            // "Alpha Beta".
            if (!TextUtils.isEmpty(memberProfile.getEmbossedName()))
                tvMemberName.setText(WordUtils.capitalizeFully(memberProfile.getEmbossedName()));
            else {
                // "GF" naming convention puts the first name before the last name
                if (memberProfile.getNamingConvention().equalsIgnoreCase("GF")) {
                    tvMemberName.setText(memberProfile.getName().getGivenName() + " " + memberProfile.getName().getFamilyName());
                } else {
                    // Any convention other than "GF" (ignoring case) puts the family name first.
                    tvMemberName.setText(memberProfile.getName().getFamilyName() + " " + memberProfile.getName().getGivenName());
                }
            }
            tvMembershipNumber.setText(profile.getMembershipNumber());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Set outside the try, so tapping still opens the card screen even when name binding
        // failed; it uses the context captured in the constructor.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MembershipCardActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
