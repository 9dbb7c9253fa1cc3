/*
 * Relays four repository LiveData streams to the screen through its own MediatorLiveData fields:
 * FAQs with old buckets, FAQs without, the account balance overview and the policy activation
 * date. The constructor wires each mediator to its source once, and the load methods only ask the
 * repository to fetch, so results come back through those same streams. A source is observed only
 * while its mediator has an active observer, so observing after a load still delivers the latest
 * value.
 */
package com.am.amlmobile.profile.expirypolicy;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.am.amlmobile.livedata.Resource;
import com.am.amlmobile.profile.expirypolicy.model.FaqItem;
import com.am.amlmobile.profile.expirypolicy.repository.ExpiryPolicyRepository;
import com.am.amlmobile.profile.models.MilesAccountInfo;

import java.util.List;

public class ExpiryPolicyViewModel {

    /**
     * The FAQ data is kept as two mediators keyed by the boolean flag, so results for one flag
     * never overwrite the other.
     */
    private final MediatorLiveData<Resource<List<FaqItem>>> hasOldBucketsFaqItemsLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<List<FaqItem>>> noOldBucketsFaqItemsLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<MilesAccountInfo>> accountBalanceOverviewLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<String>> expiryPolicyActivationDateLiveData = new MediatorLiveData<>();

    private ExpiryPolicyRepository repository;

    public ExpiryPolicyViewModel(ExpiryPolicyRepository repository) {
        this.repository = repository;

        hasOldBucketsFaqItemsLiveData.addSource(repository.getExpiryPolicyFaqList(true), new Observer<Resource<List<FaqItem>>>() {
            @Override
            public void onChanged(Resource<List<FaqItem>> resource) {
                // postValue hands the value to the main thread later; if several arrive before it
                // runs, only the last reaches observers.
                hasOldBucketsFaqItemsLiveData.postValue(resource);
            }
        });

        noOldBucketsFaqItemsLiveData.addSource(repository.getExpiryPolicyFaqList(false), new Observer<Resource<List<FaqItem>>>() {
            @Override
            public void onChanged(Resource<List<FaqItem>> resource) {
                noOldBucketsFaqItemsLiveData.postValue(resource);
            }
        });

        accountBalanceOverviewLiveData.addSource(repository.getAccountBalanceOverviewLiveData(), new Observer<Resource<MilesAccountInfo>>() {
            @Override
            public void onChanged(Resource<MilesAccountInfo> resource) {
                accountBalanceOverviewLiveData.postValue(resource);
            }
        });

        expiryPolicyActivationDateLiveData.addSource(repository.getExpiryPolicyActivationDateLiveData(), new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                // Unlike the three relays above, this one uses setValue, so the activation date
                // reaches observers at once and must be set on the main thread.
                expiryPolicyActivationDateLiveData.setValue(resource);
            }
        });
    }

    public LiveData<Resource<MilesAccountInfo>> getAccountBalanceOverviewLiveData() {
        return accountBalanceOverviewLiveData;
    }

    public LiveData<Resource<String>> getExpiryPolicyActivationDateLiveData() {
        return expiryPolicyActivationDateLiveData;
    }

    /**
     * Returns the same instance on every call for a flag, so an observer attached once also
     * receives later loads.
     */
    public LiveData<Resource<List<FaqItem>>> getExpiryPolicyFaqList(boolean withOldBuckets) {
        if (withOldBuckets) {
            return hasOldBucketsFaqItemsLiveData;
        } else {
            return noOldBucketsFaqItemsLiveData;
        }
    }

    /**
     * Results appear on the stream from getExpiryPolicyFaqList with the same flag, first as a
     * loading state and then as success or error.
     */
    public void loadExpiryPolicyFaqs(boolean withOldBuckets) {
        repository.fetchExpiryPolicyFaqs(withOldBuckets);
    }

    public void loadExpiryPolicyActivationDate() {
        repository.fetchExpiryPolicyActivationDate();
    }

    public void loadAccountBalanceOverview() {
        repository.fetchAccountBalanceOverview();
    }
}
