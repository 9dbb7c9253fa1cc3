/*
 * Shows or hides a policy note in a profile row. When the flag is set, bindExpiry looks up a
 * localized message and replaces its {{clock}} placeholder with the expiring-clock drawable, sized
 * to the text view's text height, then shows it. Otherwise it hides and empties the view. The
 * whole row is the click target.
 */
package com.am.amlmobile.profile.viewholder;

import android.content.Context;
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
 * A holder class for the expiry policy description
 */
public class NewExpiryPolicyViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_earn_miles_des)
    TextView earnMilesDescription;

    private View itemView;

    public NewExpiryPolicyViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);

    }

    public void setItemClickListener(View.OnClickListener clickListener) {
        itemView.setOnClickListener(clickListener);
    }

    public void bindExpiry(boolean hasOldExpiredMiles) {
        if (hasOldExpiredMiles) {
            Context context = itemView.getContext();
            Language language = AppPreferences.getCurrentLanguage(context);
            // The message is prefixed with U+2060, the invisible word joiner, before it goes to
            // replaceWithImage.
            String imageTextWithLTR = "\u2060" + OtaMessageLookup.getMessage(context, language.getCode(), "ep_k_m");
            Spanned earnMilesSpan = ImageTextUtils.replaceWithImage(imageTextWithLTR, "{{clock}}", ContextCompat.getDrawable(itemView.getContext(), R.drawable.ep_expiring), ImageTextUtils.getTextHeight(earnMilesDescription), 1);
            earnMilesDescription.setText(earnMilesSpan);
            earnMilesDescription.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden, so the view holds no message while the flag
            // is false.
            earnMilesDescription.setVisibility(View.GONE);
            earnMilesDescription.setText("");
        }
    }
}
