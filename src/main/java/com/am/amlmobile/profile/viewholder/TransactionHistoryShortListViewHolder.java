/*
 * Builds a short preview of the transaction history inside one LinearLayout: a header, up to three
 * rows and a button for the full history, all inflated again on each bind. The button logs an
 * analytics action and then triggers the container's click listener, which is set through
 * setClickListener, so tapping the container and tapping the button reach the same handler.
 * bindTransactions must be called after construction, and each rebind starts from an empty
 * container.
 */
package com.am.amlmobile.profile.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.profile.models.MemberProfilePageParam;
import com.am.amlmobile.profile.models.TransactionListItem;
import com.am.amlmobile.profile.models.TransactionSummary;
import com.am.amlmobile.util.DateUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class TransactionHistoryShortListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Item view context, used for inflation, date formatting and analytics.
     */
    private Context context;

    @BindView(R.id.ll_transaction_history_short_list)
    LinearLayout llTransactionHistoryShortList;

    public TransactionHistoryShortListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = itemView.getContext();
    }

    /**
     * The same listener also runs when the past-history button is tapped, through callOnClick on
     * the container.
     */
    public void setClickListener(View.OnClickListener listener) {
        llTransactionHistoryShortList.setOnClickListener(listener);
    }

    public void bindTransactions(MemberProfilePageParam pageParam) {
        // Clears the views of an earlier bind, because a recycled holder would otherwise stack
        // duplicate rows.
        llTransactionHistoryShortList.removeAllViews();

        List<TransactionListItem> transactionListItems = pageParam.getTransactionList();

        // An empty list leaves the container empty, with no header and no button.
        if (transactionListItems.size() > 0) {
            addSectionHeader();
            int i = 0;
            for(TransactionListItem transactionListItem : transactionListItems) {
                // The counter is incremented before the comparison, so rows 1 to 3 are added and
                // the fourth item stops the loop. Example: five items give three rows; two items
                // give two rows, and the second keeps its separator.
                if (++i <= 3) {
                    addRow(transactionListItem.getTransactionSummary(), i);
                } else {
                    break;
                }
            }
            addViewPastButton();
        }
    }

    /**
     * No text is set on the inflated header, so it shows whatever the layout defines.
     */
    private void addSectionHeader() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with the container as parent but not attached, so LinearLayout params apply; it
        // is then added explicitly.
        View view = layoutInflater.inflate(R.layout.item_transaction_history_list_section_header, llTransactionHistoryShortList, false);
        llTransactionHistoryShortList.addView(view);
    }

    /**
     * Unlike the full-list row, only negative amounts count as redeem here, so zero shows "+" with
     * the earn icon.
     */
    private void addRow(TransactionSummary transactionSummary, int recordNumber) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_transaction_history_shortlist_row, llTransactionHistoryShortList, false);
        ImageView category = (ImageView) view.findViewById(R.id.iv_transaction_history_category);
        TextView amount = (TextView) view.findViewById(R.id.tv_transaction_history_amount);
        TextView date = (TextView) view.findViewById(R.id.tv_transaction_history_date);
        TextView details = (TextView) view.findViewById(R.id.tv_transaction_history_details);
        TextView plusMinus = (TextView) view.findViewById(R.id.tv_plus_minus);
        View separator = view.findViewById(R.id.view_separator);
        View paddingBottom = view.findViewById(R.id.view_padding_bottom);

        if (transactionSummary.getAsiaMiles() < 0) {
            category.setImageResource(R.drawable.profile_icn_redeem);
            plusMinus.setText("-");
        } else {
            category.setImageResource(R.drawable.profile_icn_earn);
            plusMinus.setText("+");
        }
        // Expired status replaces the icon chosen above.
        if (transactionSummary.hasExpiredAsiaMiles()) {
            category.setImageResource(R.drawable.icn_transaction_expired);
        }

        details.setText(TextUtils.join("\n", transactionSummary.getActivity()).trim());
        amount.setText(NumberFormat.getInstance(Locale.US).format(Math.abs(transactionSummary.getAsiaMiles())));
        date.setText(DateUtils.formatIsoDate(context, transactionSummary.getCreditingDate()));

        // Only row 3 hides its separator and shows the bottom padding; with fewer rows, the last
        // one keeps its separator.
        if (recordNumber == 3) {
            separator.setVisibility(View.GONE);
            paddingBottom.setVisibility(View.VISIBLE);
        } else {
            separator.setVisibility(View.VISIBLE);
            paddingBottom.setVisibility(View.GONE);
        }
        llTransactionHistoryShortList.addView(view);
    }

    private void addViewPastButton() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_view_past_history, llTransactionHistoryShortList, false);
        // Logs the view_past_history action before handing the tap on.
        view.setOnClickListener((clickedView) -> {
            AdobeAnalyticsEvent transactionEvent = AdobeAnalyticsEvent.createAction(
                    context,
                    "view_past_history",
                    "transaction_history",
                    "profile",
                    "profile"
            );
            Analytics2.trackEvent(context, transactionEvent);
            // callOnClick runs the container's listener if one was set; without setClickListener,
            // the tap only records the event.
            llTransactionHistoryShortList.callOnClick();
        });

        llTransactionHistoryShortList.addView(view);
    }
}
