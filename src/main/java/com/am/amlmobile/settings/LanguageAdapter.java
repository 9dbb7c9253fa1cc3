/*
 * Shows the two fixed language codes, en and zh, as rows with a display name, plus a tick and
 * highlight on the current language. Each bind reads the saved language from LocaleHelper, so
 * notifyDataSetChanged after a language change moves the tick. A row tap passes the holder's
 * stored code to the listener given to the constructor. The first row gets a 20 dp top margin, and
 * every other row gets none.
 */
package com.am.amlmobile.settings;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.AppConstants;
import com.am.amlmobile.util.DisplayUtils;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.util.StringUtils;

class LanguageAdapter extends RecyclerView.Adapter {

    /**
     * Row order follows this array: position 0 is en and position 1 is zh.
     */
    private static final String[] languageCodes = {"en", "zh"};
    private Context context;
    private OnLanguageSelectedListener listener;

    interface OnLanguageSelectedListener {
        void onLanguageSelected(String languageCode);
    }

    LanguageAdapter(Context context, OnLanguageSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return languageCodes.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read on every bind instead of being cached, so the highlight follows the latest saved
        // language.
        String selectedLanguageCode = LocaleHelper.getLanguage(context);
        String languageCode = languageCodes[position];

        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        viewHolder.bindLanguage(languageCode);
        viewHolder.setSelectedState(selectedLanguageCode.equals(languageCode));
        viewHolder.applyTopMargin(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView does not apply the item root's layout
        // attributes.
        View rowView = LayoutInflater.from(context).inflate(R.layout.item_language, null, false);
        return new LanguageViewHolder(rowView);
    }

    class LanguageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by bindLanguage and read by the click listener when the tap happens, so a recycled
         * holder reports the code of the row it currently shows.
         */
        String languageCode;

        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;

        @BindView(R.id.tv_language)
        TextView tvLanguage;

        @BindView(R.id.iv_tick)
        ImageView ivTick;

        LanguageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // One listener per holder, created once. It reads languageCode at click time, so it
            // never holds on to an earlier code.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLanguageSelected(languageCode);
                }
            });
        }

        void bindLanguage(String languageCode) {
            this.languageCode = languageCode;
            String languageName = StringUtils.getLanguageName(languageCode);
            tvLanguage.setText(languageName);
        }

        void setSelectedState(boolean selected) {
            // Both branches set the tick and the background, so a recycled holder never keeps the
            // previous row's selected look.
            if (selected) {
                ivTick.setVisibility(View.VISIBLE);
                rlContainer.setBackgroundColor(AppConstants.ThemeColors.SELECTED_ROW_BACKGROUND);
            }
            else {
                ivTick.setVisibility(View.GONE);
                rlContainer.setBackgroundColor(AppConstants.ThemeColors.ROW_BACKGROUND);
            }
        }

        void applyTopMargin(int position) {
            // The cast requires rlContainer to sit inside a RelativeLayout; any other parent would
            // make this throw ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlContainer.getLayoutParams();
            // Other rows are reset to 0 because holders are reused. A holder that last showed row
            // 0 would otherwise keep its 20 dp margin at a later position.
            if (position == 0) {
                layoutParams.topMargin = DisplayUtils.dpToPx(20);
            }
            else {
                layoutParams.topMargin = DisplayUtils.dpToPx(0);
            }
            rlContainer.setLayoutParams(layoutParams);
        }
    }

}
