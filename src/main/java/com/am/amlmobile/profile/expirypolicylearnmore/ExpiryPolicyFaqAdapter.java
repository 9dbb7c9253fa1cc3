/*
 * Shows a vertical FAQ list framed by a header row and a footer row, where each answer is clamped
 * and can be expanded with "read more". setData rebuilds itemList as a header marker, the given
 * item view models, then a footer marker. getItemViewType derives row types from position alone.
 * After layout, each FAQ row checks whether its answer overflows three lines to decide whether
 * read more is shown. Expanding a row sends an analytics event numbered by the item's 1-based
 * place in dataList.
 */
package com.am.amlmobile.profile.expirypolicylearnmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.databinding.ItemExpiryPolicyLearnMoreBinding;
import com.am.amlmobile.util.ExpandableTextHelper;
import com.am.amlmobile.util.OtaMessageLookup;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class ExpiryPolicyFaqAdapter extends RecyclerView.Adapter {

    /**
     * A mixed list: the header and footer are stored as their Integer type constants and FAQ rows
     * as ExpiryPolicyItemViewModel, so only FAQ positions may be cast to a view model.
     */
    private ArrayList<Object> itemList = new ArrayList<>();
    /**
     * Holds only the FAQ view models, without the header and footer, so indexOf counts from the
     * first FAQ.
     */
    private ArrayList<ExpiryPolicyItemViewModel> dataList = new ArrayList<>();
    private boolean isOldPolicy;

    public ExpiryPolicyFaqAdapter(boolean isOldPolicy) {
        this.isOldPolicy = isOldPolicy;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows have nothing to bind; their content is set when they are created.
        if (holder instanceof ItemViewHolder) {
            ExpiryPolicyItemViewModel viewModel = (ExpiryPolicyItemViewModel) itemList.get(position);

            ((ItemViewHolder) holder).bind(viewModel);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case FAQ_HEADER:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_expiry_policy_learn_more_header, parent, false);
                return new HeaderViewHolder(headerView);
            case FAQ_ITEM:
                ItemExpiryPolicyLearnMoreBinding itemView = ItemExpiryPolicyLearnMoreBinding.inflate(LayoutInflater
                        .from(parent.getContext()), parent, false);
                return new ItemViewHolder(itemView);
            case FAQ_FOOTER:
                View footerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_expiry_policy_learn_more_footer, parent, false);
                return new FooterViewHolder(footerView);
        }
        return null;
    }

    /**
     * Replaces all rows. A null or empty list still yields two rows: header at 0 and footer at 1.
     * With three items the list becomes header, item, item, item, footer, for a count of 5.
     */
    public void setData(List<ExpiryPolicyItemViewModel> itemList) {
        this.itemList.clear();
        dataList.clear();
        // Header item
        this.itemList.add(FAQ_HEADER);
        if (itemList != null) {
            this.itemList.addAll(itemList);
            // Save data list for further usages
            dataList.addAll(itemList);
        }
        // Footer item
        this.itemList.add(FAQ_FOOTER);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // FAQ_HEADER is 0, so this is a test for position 0, not a type lookup.
        if (position == FAQ_HEADER) return FAQ_HEADER;
        // With one FAQ item the count is 3: position 0 is the header, 1 the item and 2 the footer.
        if (position == getItemCount() - 1) return FAQ_FOOTER;
        return FAQ_ITEM;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemExpiryPolicyLearnMoreBinding binding;

        ItemViewHolder(ItemExpiryPolicyLearnMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ExpiryPolicyItemViewModel viewModel) {
            binding.setViewModel(viewModel);
            // Applies the view model immediately, so the answer text is in place before the posted
            // check below measures it.
            binding.executePendingBindings();
            // A new listener is set on every bind, so it always works on this holder's current
            // binding.
            binding.setListener(new OnReadMoreClickListener() {
                @Override
                public void onReadMoreClick(View view, ExpiryPolicyItemViewModel viewModel) {
                    // Toggling only happens while read more is visible, that is, when the answer
                    // was found to overflow.
                    if(binding.tvReadMore.getVisibility() == View.VISIBLE) {
                        viewModel.isExpanded.set(!viewModel.isExpanded.get());
                        if (viewModel.isExpanded.get()) {
                            // ExpiryPolicyItemViewModel does not override equals, so indexOf
                            // matches by identity. For example, the third FAQ has index 2 and is
                            // reported as ReadMoreFAQ3. The event is sent only on expanding, not
                            // on collapsing.
                            int position = dataList.indexOf(viewModel) + 1;
                            sendReadMoreAnalytics(view.getContext(), isOldPolicy, position);
                        }
                    }
                }
            });
            // Posted so the check runs after the TextView has been laid out and can report whether
            // the answer exceeds three lines. On a recycled holder it also resets read more's
            // visibility for the new item.
            binding.tvAnswer.post(new Runnable() {
                @Override
                public void run() {
                    if (ExpandableTextHelper.isEllipsized(binding.tvAnswer, viewModel.answer.get(), 3)) {
                        binding.tvReadMore.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvReadMore.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);

            final Context context = itemView.getContext();
            // The title uses the "ep_n_p" message in the app's current language, the same key the
            // view model uses for its title.
            String languageCode = AppPreferences.getCurrentLanguage(context).getCode();

            TextView title = itemView.findViewById(R.id.tv_title);
            title.setText(OtaMessageLookup.getMessage(context, languageCode, "ep_n_p"));
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The category tells old policy from new policy, and the action appends the 1-based FAQ
     * number, for example "ReadMoreFAQ2".
     */
    public void sendReadMoreAnalytics(Context context, boolean isOldPolicy, int pos) {
        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forEvent(context);
        if (isOldPolicy) {
            builder.setEventCategory("OldExpiryPolicyFAQ");
        } else {
            builder.setEventCategory("NewExpiryPolicyFAQ");
        }
        builder.setEventAction("ReadMoreFAQ" + pos);
        AnalyticsTracker.getInstance().trackEvent(builder);
    }


    /**
     * These values serve as view types and also as the header and footer markers stored in
     * itemList; FAQ_HEADER also equals the header's position.
     */
    private static final int FAQ_HEADER = 0;
    private static final int FAQ_ITEM = 1;
    private static final int FAQ_FOOTER = 2;
}
