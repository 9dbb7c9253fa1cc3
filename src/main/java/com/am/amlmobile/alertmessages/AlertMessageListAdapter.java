/*
 * Feeds a RecyclerView with alert message rows. Each row shows an icon chosen by alert type, the
 * title with placeholders replaced by the miles icon, the formatted date, and a marker that stays
 * visible while the message id is absent from the read-id list kept in AppPreferences. That list
 * is loaded in the constructor and reloaded only by refresh, so messages marked read elsewhere
 * show as read only after refresh is called. A row tap records two analytics events and passes the
 * message to the click listener.
 */
package com.am.amlmobile.alertmessages;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.PerformanceTracer;
import com.am.amlmobile.alertmessages.model.AlertMessage;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.theme.ThemeFonts;
import com.am.amlmobile.util.DateUtils;
import com.am.amlmobile.util.ImageTextUtils;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.Collections;
import java.util.List;

public class AlertMessageListAdapter
    extends RecyclerView.Adapter
{

    private Context context;
    private List<AlertMessage> alertMessageList;
    /**
     * Searched with Collections.binarySearch, so it must be in ascending order for lookups to be
     * correct.
     */
    private List<String> readAlertIdList;
    private AlertMessageClickListener listener;

    public AlertMessageListAdapter(Context context, List<AlertMessage> alertMessageList, AlertMessageClickListener listener)
    {
        this.context = context;
        this.alertMessageList = alertMessageList;
        this.listener = listener;
        readAlertIdList = AppPreferences.getReadAlertIdList(context);
    }

    public void refresh()
    {
        // Rereads the stored read ids and redraws every row, for example after a message was
        // opened and marked read.
        readAlertIdList = AppPreferences.getReadAlertIdList(context);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // One row layout serves every position; viewType is not used.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_alert_message, parent, false);
        AlertMessageViewHolder holder = new AlertMessageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        AlertMessageViewHolder alertHolder = (AlertMessageViewHolder)holder;
        AlertMessage item = alertMessageList.get(position);
        alertHolder.bind(item);
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty, so the list can be supplied later through
        // setAlertMessageList.
        return alertMessageList == null ? 0 : alertMessageList.size();
    }

    public void setAlertMessageList(List<AlertMessage> alertMessageList)
    {
        this.alertMessageList = alertMessageList;
        notifyDataSetChanged();
    }

    class AlertMessageViewHolder
        extends RecyclerView.ViewHolder
    {

        @BindView(R.id.iv_icon) ImageView ivIcon;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_date) TextView tvDate;
        @BindView(R.id.view_indicator) View viewIndicator;

        /**
         * The message last bound to this holder; the click handler reads it, so it changes as the
         * holder is recycled.
         */
        private AlertMessage alertMessage;

        private AlertMessageViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // With no listener set, a tap records nothing and opens nothing.
                    if (listener != null)
                    {
                        // The marker's visibility tells whether the row was unread at the time of
                        // the tap.
                        String taggingLabel = viewIndicator.getVisibility() == View.VISIBLE ? "ViewUnreadMessage_" : "ViewReadMessage_";
                        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forEvent(context);
                        String alertMessageTitle = alertMessage.getTitle();
                        // The event action keeps at most 30 title characters, so a 50-character
                        // title gives the label prefix plus its first 30.
                        int trimEnd = alertMessageTitle.length();
                        if (trimEnd > 30)
                        {
                            trimEnd = 30;
                        }
                        String eventAction = taggingLabel + alertMessageTitle.substring(0, trimEnd);
                        builder.setEventCategory("AlertMessage");
                        builder.setEventAction(eventAction);
                        tracker.trackEvent(builder);
                        AdobeAnalyticsEvent event = AdobeAnalyticsEvent.createAction(itemView.getContext(), alertMessage.getTitle(), "inbox", "latest_news_list", "latest_news_list");
                        // Position is one-based, so the first message reports "1". indexOf matches
                        // by equals, and a message not found in the list gives "0".
                        event.setEventPosition(String.valueOf(alertMessageList.indexOf(alertMessage) + 1));
                        Analytics2.trackEvent(itemView.getContext(), event);
                        listener.onItemClick(alertMessage);
                    }
                }
            });
        }

        private void bind(AlertMessage alertMessage)
        {
            this.alertMessage = alertMessage;

            if (alertMessage.isAlert())
            {
                ivIcon.setImageResource(R.drawable.icon_alertmsg);
            }
            else
            {
                ivIcon.setImageResource(R.drawable.icon_inboxmsg);
            }

            SpannableString title = ImageTextUtils.insertImageAtPlaceholders(
                    alertMessage.getTitle(),
                    ContextCompat.getDrawable(context, R.drawable.explore_icn_miles),
                    ImageTextUtils.getTextHeight(tvTitle));

            tvTitle.setText(title);
            tvDate.setText(DateUtils.formatIsoDate(context, alertMessage.getDate()));

            PerformanceTracer.getInstance().startTrace("binarySearch");
            // A non-negative search result means the id is in the read list; a negative one means
            // it is not.
            boolean read = Collections.binarySearch(readAlertIdList, alertMessage.getId()) >= 0;
            PerformanceTracer.getInstance().stopTrace("binarySearch");

            // Read rows hide the marker and unread rows show it.
            if (read)
            {
                tvTitle.setTypeface(ThemeFonts.fontBold);
                viewIndicator.setVisibility(View.GONE);
            }
            else
            {
                tvTitle.setTypeface(ThemeFonts.fontBold);
                viewIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface AlertMessageClickListener
    {
        void onItemClick(AlertMessage alertMessage);
    }
}
