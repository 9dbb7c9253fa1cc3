/*
 * The fragment keeps a list of row types and a ProfileAdapter that maps each type to a view
 * holder, bound from profile or pageParam. onCreateView draws the rows right away. Each onResume
 * refreshes the login tokens and, only if that succeeds, fetches the page data for the range from
 * MONTHS months ago to today. A result is loaded into pageParam, may replace profile, and rebuilds
 * the rows, while errors hide the loading view and show an alert. Network callbacks check isAdded,
 * so a reply after detachment changes nothing.
 */
package com.am.amlmobile.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.earncategories.EarnCategoriesActivity;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.profile.expirypolicy.ExpiryPolicyViewModel;
import com.am.amlmobile.profile.models.MemberProfilePageParam;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.profile.models.TransactionListItem;
import com.am.amlmobile.profile.viewholder.AccountBalanceViewHolder;
import com.am.amlmobile.profile.viewholder.MemberCardViewHolder;
import com.am.amlmobile.profile.viewholder.MilesAndClaimStatusViewHolder;
import com.am.amlmobile.profile.viewholder.NoTransactionHistoryViewHolder;
import com.am.amlmobile.profile.viewholder.TransactionHistoryShortListViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * The member's account page ("My Account" in the drawer): the membership card, the miles balance,
 * the miles and claim-status charts and the latest transactions. The page is drawn at once from the
 * profile held since sign-in, then redrawn from the profile, claim status and transactions of the
 * last MONTHS months, which getProfilePageService fetches together after the tokens are refreshed.
 */
public class ProfileFragment extends BaseFragment {

    /**
     * Number of months back from today that the transaction query covers. fetchProfilePage
     * subtracts it with Calendar.add, which also moves the year when needed.
     */
    static final int MONTHS = 12;

    /**
     * These values are what rows stores and what getItemViewType returns. onCreateViewHolder
     * treats any unknown value like TYPE_NO_TRANSACTIONS.
     */
    private static final int TYPE_MEMBER_CARD = 0;
    private static final int TYPE_ACCOUNT_BALANCE = 1;
    private static final int TYPE_MILES_AND_CLAIM_STATUS = 2;
    private static final int TYPE_TRANSACTIONS = 3;
    private static final int TYPE_NO_TRANSACTIONS = 4;

    @Inject
    LoyaltyService amsApiClient;
    @Inject
    CampaignService blockchainApiClient;
    @Inject
    Profile profile;
    @Inject
    LoginManager loginManager;
    @Inject
    ExpiryPolicyViewModel profileRepository;

    private RecyclerView rvProfile;
    private View loadingView;
    /**
     * Built in onCreateView from the injected profile and later filled with server data in onNext.
     * The view holders read it when they are bound.
     */
    private MemberProfilePageParam pageParam;
    /**
     * buildRows always puts exactly four entries here: card, balance, charts, then either the
     * transaction list or the empty-history row.
     */
    private final List<Integer> rows = new ArrayList<>();
    /**
     * Created once per fragment instance and kept across view recreations. Each new RecyclerView
     * gets this same adapter.
     */
    private final ProfileAdapter adapter = new ProfileAdapter();

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are injected here, before onCreateView reads profile and onResume uses
        // loginManager.
        getAppDataComponent().injectProfile(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        rvProfile = view.findViewById(R.id.rv_profile);
        loadingView = view.findViewById(R.id.loading_indicator);
        rvProfile.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvProfile.setAdapter(adapter);

        // The first load passes no server response and gives an immediate draw. onNext calls load
        // again with the response.
        pageParam = new MemberProfilePageParam(profile);
        pageParam.load(null, getContext());
        buildRows();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the page shows the loading view and fetches
        // again.
        loadProfilePage();
    }

    private void buildRows() {
        rows.clear();
        rows.add(TYPE_MEMBER_CARD);
        rows.add(TYPE_ACCOUNT_BALANCE);
        rows.add(TYPE_MILES_AND_CLAIM_STATUS);
        List<TransactionListItem> transactions = pageParam.getTransactionList();
        // A null or empty transaction list gives the no-history row, whose button opens
        // EarnCategoriesActivity.
        rows.add(transactions != null && !transactions.isEmpty() ? TYPE_TRANSACTIONS : TYPE_NO_TRANSACTIONS);
        // A full refresh, because every holder must rebind to the updated pageParam and profile.
        adapter.notifyDataSetChanged();
    }

    private void loadProfilePage() {
        // Shown before the token refresh; it is hidden again by the error handlers and by onNext.
        loadingView.setVisibility(View.VISIBLE);
        loginManager.refreshTokensIfNeeded(new LoginManager.RefreshTokensCallback() {
            @Override
            public void onRefreshSuccess() {
                fetchProfilePage();
            }

            @Override
            public void onError(LoginManager.RefreshTokensError error, Exception e) {
                // The callback may arrive after the fragment is detached, when getString and the
                // views can no longer be used.
                if (isAdded()) {
                    loadingView.setVisibility(View.GONE);
                    // Only network failures show an alert; any other refresh error just hides the
                    // loading view.
                    if (error == LoginManager.RefreshTokensError.REFRESH_ERROR_NETWORK) {
                        showError(getString(R.string.alert_login_network_error));
                    }
                }
            }
        }, false, null);
    }

    private void fetchProfilePage() {
        // Locale.ENGLISH keeps the digits and month numbers in ASCII whatever the device language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        String endDate = format.format(calendar.getTime());
        // endDate is formatted before the calendar is moved back, so the range runs from MONTHS
        // months ago up to today.
        calendar.add(Calendar.MONTH, -MONTHS);
        String startDate = format.format(calendar.getTime());
        try {
            amsApiClient.getProfilePageService(new Subscriber<ProfilePageData>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    if (isAdded()) {
                        loadingView.setVisibility(View.GONE);
                        showError(getString(R.string.alert_misc_serverError));
                    }
                }

                @Override
                public void onNext(ProfilePageData data) {
                    // A reply that arrives after detachment is dropped, since getContext would
                    // return null and the views are gone.
                    if (!isAdded()) {
                        return;
                    }
                    loadingView.setVisibility(View.GONE);
                    // The response is loaded before claim status and transactions are set. A null
                    // memberTransaction leaves the previous transaction list in place.
                    pageParam.load(data.getProfileResponse(), getContext());
                    pageParam.setClaimStatus(data.getClaimStatus());
                    if (data.getMemberTransaction() != null) {
                        pageParam.setTransactionList(data.getMemberTransaction().getTransactionList());
                    }
                    // profile is replaced only when the response carries one; otherwise the member
                    // card keeps the injected profile.
                    if (data.getProfileResponse() != null && data.getProfileResponse().getProfile() != null) {
                        profile = data.getProfileResponse().getProfile();
                    }
                    // Set before buildRows, so the flag is already true when the rebuilt rows are
                    // bound.
                    pageParam.setLoaded(true);
                    buildRows();
                }
            }, loginManager.getMemberId(), loginManager.getAuthorization(), null, startDate, endDate, null);
        } catch (Exception e) {
            // An exception thrown while starting the request is handled like a failed server
            // reply.
            loadingView.setVisibility(View.GONE);
            showError(getString(R.string.alert_misc_serverError));
        }
    }

    /**
     * An inner class, so it reads the fragment's current rows, profile and pageParam each time it
     * binds.
     */
    class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each row's value is its own view type, so row order in rows decides which holder
            // appears where.
            return rows.get(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case TYPE_MEMBER_CARD:
                    return new MemberCardViewHolder(inflater.inflate(R.layout.item_profile_member_card, parent, false));
                case TYPE_ACCOUNT_BALANCE:
                    return new AccountBalanceViewHolder(inflater.inflate(R.layout.item_profile_account_balance, parent, false));
                case TYPE_MILES_AND_CLAIM_STATUS:
                    return new MilesAndClaimStatusViewHolder(inflater.inflate(R.layout.item_profile_miles_and_claim_status, parent, false));
                case TYPE_TRANSACTIONS:
                    return new TransactionHistoryShortListViewHolder(inflater.inflate(R.layout.item_profile_transaction_short_list, parent, false));
                // Covers TYPE_NO_TRANSACTIONS and any value not listed above.
                default:
                    return new NoTransactionHistoryViewHolder(inflater.inflate(R.layout.item_profile_no_transaction_history, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Holders are matched by class, not position, so each one gets the data its type needs
            // wherever it sits.
            if (holder instanceof MemberCardViewHolder) {
                ((MemberCardViewHolder) holder).bind(profile);
            } else if (holder instanceof AccountBalanceViewHolder) {
                ((AccountBalanceViewHolder) holder).bind(pageParam, null);
            } else if (holder instanceof MilesAndClaimStatusViewHolder) {
                ((MilesAndClaimStatusViewHolder) holder).bind(pageParam, getContext());
            } else if (holder instanceof TransactionHistoryShortListViewHolder) {
                ((TransactionHistoryShortListViewHolder) holder).bindTransactions(pageParam);
            } else if (holder instanceof NoTransactionHistoryViewHolder) {
                ((NoTransactionHistoryViewHolder) holder).setExploreClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getContext is read at tap time, while the fragment is attached and
                        // showing the row.
                        startActivity(new Intent(getContext(), EarnCategoriesActivity.class));
                    }
                });
            }
        }
    }
}
