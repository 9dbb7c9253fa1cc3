/*
 * Fetches the campaign list through the campaign manager when blockchain is enabled in
 * preferences, then notifies a listener; when it is disabled, it notifies at once without a
 * request.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.blockchain.manager.CampaignManager;
import com.am.amlmobile.preferences.AppPreferences;

public final class CampaignRetriever extends BaseLoader {
    private OnCompletedListener listener;

    public CampaignRetriever(Context context, OnCompletedListener onCompletedListener) {
        super(context);
        this.listener = onCompletedListener;
    }

    public void retrieve() {
        if (AppPreferences.isBlockchainEnabled(context)) {
            CampaignManager.getInstance().fetchCampaignList(blockchainApiClient, new CampaignManager.OnFetchCompletedListener() {
                @Override
                public final void onFetchCompleted() {
                    // Reads the listener through the getter at completion time, so a listener set
                    // with setListener while the fetch runs is the one called.
                    CampaignRetriever.this.getListener().onCompleted();
                }
            });
        }
        else {
            // Called synchronously, before retrieve returns.
            this.listener.onCompleted();
        }
    }

    public final OnCompletedListener getListener() {
        return this.listener;
    }

    public final void setListener(OnCompletedListener onCompletedListener) {
        this.listener = onCompletedListener;
    }

    public interface OnCompletedListener {
        void onCompleted();
    }
}
