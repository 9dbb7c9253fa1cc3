/*
 * Keeps a fixed five-slot channel table and a map from upper-cased channel name to linkage. The
 * row count never changes; only the row contents do. setLinkages rebuilds the map from a server
 * response, while addLinkage and removeLinkage change one entry, and each refreshes the whole
 * list. Binding looks up a row's channel in the map, and the per-channel getters read the same map
 * for the hosting screen. Taps are passed on by position to one listener set from outside.
 */
package com.am.amlmobile.settings.sociallogin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.login.models.SocialChannels;
import com.am.amlmobile.mlc2.model.SocialLinkage;
import com.am.amlmobile.mlc2.model.SocialLinkagesResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The social sign-in settings list: a heading row at position 0, then one row per channel in the
 * order the screen handles taps (1 Facebook, 2 LinkedIn, 3 Twitter, 4 WeChat). A linked channel's
 * row shows its account name and the disconnect label; the screen asks the adapter for a channel's
 * linkage (null when not linked) to choose between linking and disconnecting.
 */
public class SocialLoginSettingsAdapter extends RecyclerView.Adapter<SocialLoginSettingsAdapter.RowViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Each index equals the adapter position, and the null at 0 marks the heading row, so this
     * order must match the positions the click listener handles.
     */
    private static final String[] CHANNELS = {
            null, SocialChannels.FACEBOOK, SocialChannels.LINKEDIN, SocialChannels.TWITTER, SocialChannels.WECHAT};

    private final Context context;
    /** Linkages by channel, upper case as SocialChannels names them. */
    private final Map<String, SocialLinkage> linkages = new HashMap<>();
    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public SocialLoginSettingsAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Replaces every row's state with the server's list of linked accounts. */
    public void setLinkages(SocialLinkagesResponse response) {
        // Clearing first makes channels missing from the new response lose their linked state.
        linkages.clear();
        List<SocialLinkage> list = response.getSocialLinkages();
        // A null list leaves every channel row unlinked, but the list is still refreshed.
        if (list != null) {
            for (SocialLinkage linkage : list) {
                putLinkage(linkage);
            }
        }
        notifyDataSetChanged();
    }

    public void addLinkage(SocialLinkage linkage) {
        putLinkage(linkage);
        notifyDataSetChanged();
    }

    public void removeLinkage(SocialLinkage linkage) {
        // The channel is upper-cased as in putLinkage, so "facebook" removes a "FACEBOOK" entry; a
        // null channel removes nothing but still refreshes.
        if (linkage.getSocialChannel() != null) {
            linkages.remove(linkage.getSocialChannel().toUpperCase());
        }
        notifyDataSetChanged();
    }

    private void putLinkage(SocialLinkage linkage) {
        // Null linkages and linkages without a channel are skipped, not stored under a null key.
        if (linkage != null && linkage.getSocialChannel() != null) {
            linkages.put(linkage.getSocialChannel().toUpperCase(), linkage);
        }
    }

    /**
     * Returns null when Facebook is not linked, as do the other three getters for their channels.
     */
    public SocialLinkage getFacebookLinkage() {
        return linkages.get(SocialChannels.FACEBOOK);
    }

    public SocialLinkage getLinkedInLinkage() {
        return linkages.get(SocialChannels.LINKEDIN);
    }

    public SocialLinkage getTwitterLinkage() {
        return linkages.get(SocialChannels.TWITTER);
    }

    public SocialLinkage getWeChatLinkage() {
        return linkages.get(SocialChannels.WECHAT);
    }

    @Override
    public int getItemCount() {
        // Always five rows (heading plus four channels), whatever the linkages hold.
        return CHANNELS.length;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_login_setting, parent, false);
        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, final int position) {
        String channel = CHANNELS[position];
        // The listener is cleared because holders are recycled, and a channel row's listener would
        // otherwise stay on the heading.
        if (channel == null) {
            holder.title.setText(R.string.more_settings_social_login_media_title);
            holder.subtitle.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.title.setText(SocialChannels.getSocialChannelName(context, channel));
        SocialLinkage linkage = linkages.get(channel);
        if (linkage != null) {
            String name = linkage.getSocialAccountName();
            // A linkage without an account name shows the disconnect label instead.
            holder.subtitle.setText(name != null ? name : context.getString(R.string.settings_text_social_login_disconnect));
            holder.subtitle.setVisibility(View.VISIBLE);
        } else {
            // Hiding is needed because a recycled holder may still show another channel's account
            // name.
            holder.subtitle.setVisibility(View.GONE);
        }
        // Capturing the bound position works because rows never move or change count.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        RowViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_social_login_title);
            subtitle = itemView.findViewById(R.id.tv_social_login_subtitle);
        }
    }
}
