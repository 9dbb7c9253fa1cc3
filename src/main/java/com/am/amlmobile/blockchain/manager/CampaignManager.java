package com.am.amlmobile.blockchain.manager;

import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.blockchain.model.g.CampaignListResponse;
import com.am.amlmobile.exceptions.DataPowerException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Subscriber;

/**
 * Holds the campaign list of the app (one instance for the process). fetchCampaignList loads the
 * list and then the merchants of each campaign; the screens read the list from here afterwards.
 * The same class serves the callers that name it blockchain.campaign.CampaignManager.
 */
public class CampaignManager {

    private static final long FOURTEEN_DAYS = 14L * 24 * 60 * 60 * 1000;

    private static CampaignManager instance;

    private List<Campaign> campaignList = new ArrayList<>();
    private boolean campaignListLoaded = false;

    public static synchronized CampaignManager getInstance() {
        if (instance == null) {
            instance = new CampaignManager();
        }
        return instance;
    }

    /**
     * Told when a fetch ends. onCampaignListFetched follows a successful fetch only; onComplete
     * follows every fetch, after it.
     */
    public abstract static class CampaignListCallback {
        public void onCampaignListFetched() {
        }

        public void onComplete() {
        }
    }

    public interface OnFetchCompletedListener {
        void onFetchCompleted();
    }

    public void fetchCampaignList(CampaignService apiClient, final OnFetchCompletedListener listener) {
        fetchCampaignList(apiClient, new CampaignListCallback() {
            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.onFetchCompleted();
                }
            }
        });
    }

    /**
     * Loads the campaign list and then the merchants of its campaigns. A failed list keeps the
     * campaigns held before; failed merchants leave the campaigns without merchants.
     */
    public void fetchCampaignList(final CampaignService apiClient, final CampaignListCallback callback) {
        try {
            apiClient.getCampaignList(new Callback<CampaignListResponse>() {
                @Override
                public void onResponse(Call<CampaignListResponse> call, Response<CampaignListResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        final List<Campaign> campaigns = new ArrayList<>(response.body().getCampaignList());
                        if (campaigns.isEmpty()) {
                            setCampaignList(campaigns);
                            success(callback);
                            return;
                        }
                        try {
                            apiClient.getMerchantList(new Subscriber<Object>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    setCampaignList(campaigns);
                                    success(callback);
                                }

                                @Override
                                public void onNext(Object o) {
                                    setCampaignList(campaigns);
                                    success(callback);
                                }
                            }, campaigns);
                        } catch (DataPowerException e) {
                            setCampaignList(campaigns);
                            success(callback);
                        }
                    } else {
                        failure(callback);
                    }
                }

                @Override
                public void onFailure(Call<CampaignListResponse> call, Throwable t) {
                    failure(callback);
                }
            });
        } catch (DataPowerException e) {
            failure(callback);
        }
    }

    private void success(CampaignListCallback callback) {
        if (callback != null) {
            callback.onCampaignListFetched();
            callback.onComplete();
        }
    }

    private void failure(CampaignListCallback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    public void setCampaignList(List<Campaign> campaignList) {
        this.campaignList = campaignList != null ? campaignList : new ArrayList<Campaign>();
        this.campaignListLoaded = true;
    }

    public List<Campaign> getCampaignList() {
        return campaignList;
    }

    public boolean isCampaignListLoaded() {
        return campaignListLoaded;
    }

    /** The campaign with this mother id, or null. */
    public Campaign getCampaign(String motherId) {
        if (motherId == null) return null;
        for (Campaign campaign : campaignList) {
            if (motherId.equals(campaign.getMotherId())) {
                return campaign;
            }
        }
        return null;
    }

    public Campaign getCampaignById(String motherId) {
        return getCampaign(motherId);
    }

    public Campaign findCampaign(String motherId) {
        return getCampaign(motherId);
    }

    /**
     * Campaigns that have started and ended no more than 14 days ago: those the member can still
     * look at.
     */
    public List<Campaign> getAvailableCampaigns() {
        List<Campaign> available = new ArrayList<>();
        long now = new Date().getTime();
        for (Campaign campaign : campaignList) {
            Date end = campaign.getEndDate();
            if (campaign.isStarted() && (end == null || now - end.getTime() < FOURTEEN_DAYS + 24L * 60 * 60 * 1000)) {
                available.add(campaign);
            }
        }
        return available;
    }

    /** True when some campaign runs today. */
    public boolean hasActiveCampaign() {
        for (Campaign campaign : campaignList) {
            if (campaign.isStarted() && !campaign.isEnded()) {
                return true;
            }
        }
        return false;
    }
}
