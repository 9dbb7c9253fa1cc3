/*
 * Shows a policy description in a profile row. bindDescription uses the two expiry flags to pick
 * one of two messages, looked up through OtaMessageLookup for the current language. It swaps the
 * {{clock}} placeholder for the expiring-clock drawable and sets the result on the description
 * view. setDetailsClickListener wires the details card.
 */
package com.am.amlmobile.profile.viewholder;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.ImageTextUtils;
import com.am.amlmobile.util.OtaMessageLookup;
import com.am.amlmobile.preferences.AppPreferences;

/**
 * A holder class for the mixed expiry policy description
 */
public class MixedExpiryPolicyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_earn_miles_des)
    TextView earnMilesDescription;

    private View itemView;
    /**
     * Read once in the constructor, so a language change made while this holder exists is not
     * reflected in its messages.
     */
    private Language language;

    public MixedExpiryPolicyViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
        language = AppPreferences.getCurrentLanguage(itemView.getContext());

    }

    public void bindDescription(boolean hasNewExpiry, boolean hasOldExpiry) {

        // Determine which message to use
        String message;
        // Only the case with neither flag set uses the first key; any other combination, including
        // both set, uses the second.
        if (!hasNewExpiry && !hasOldExpiry) {
             message = OtaMessageLookup.getMessage(itemView.getContext(), language.getCode(), "ep_n_w_o_n_m");
        } else {
             message = OtaMessageLookup.getMessage(itemView.getContext(), language.getCode(), "ep_m_e_s");
        }

        Spanned spannedMessage = ImageTextUtils.replaceWithImage(message, "{{clock}}", ContextCompat.getDrawable(itemView.getContext(), R.drawable.ep_expiring), 44, 0);
        earnMilesDescription.setText(spannedMessage);
    }

    public void setDetailsClickListener(View.OnClickListener clickListener) {
        // Looks up the details card on each call instead of through a bound field; a later call
        // replaces the earlier listener.
        itemView.findViewById(R.id.cv_miles_details).setOnClickListener(clickListener);
    }
}
