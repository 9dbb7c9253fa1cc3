/*
 * All-promotions page of the promotion home. It holds no data of its own: HomeAdapter keeps the
 * list and the loading flag and calls render whenever they change. render also runs at the end of
 * onCreateView, so a page built after the data arrived shows it at once. A tap on a row opens that
 * promotion, and a tap on the empty message asks the home to reload through the adapter's
 * listener.
 */
package com.am.amlmobile.promotion.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.am.R;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.promotion.details.models.Promotion;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The list of all promotions of the member's market, newest first. An empty or failed load shows
 * its message; a tap on the message asks the home to load the list again.
 */
public class PromotionListFragment extends PromotionHomeItemFragment {

    @Inject
    MainApiService aemApiClient;

    private ListView listView;
    private TextView emptyView;
    private View loadingView;
    /**
     * render replaces this adapter each time it draws. The click handler reads the field at tap
     * time, so it looks rows up in the adapter currently on screen.
     */
    private PromotionListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotion_list, container, false);
        listView = view.findViewById(R.id.lv_promotion_list);
        emptyView = view.findViewById(R.id.tv_promotion_list_empty);
        loadingView = view.findViewById(R.id.pb_promotion_list_loading);
        adapter = new PromotionListAdapter(getContext(), new ArrayList<Promotion>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, item, position, id) -> {
            // The instanceof test skips a null or non-Promotion item instead of casting it.
            Object promotion = adapter.getItem(position);
            if (promotion instanceof Promotion) {
                openPromotion((Promotion) promotion);
            }
        });
        emptyView.setOnClickListener(v -> {
            if (homeAdapter != null) homeAdapter.getListener().onRefreshPromotionList();
        });
        render();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // render tests only listView, so clearing it alone makes a later render do nothing.
        listView = null;
    }

    @Override
    void render() {
        if (listView == null || homeAdapter == null) {
            return;
        }
        // While loading, only the spinner changes. The list and the message keep what they last
        // showed.
        boolean loading = homeAdapter.isPromotionLoading();
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            return;
        }
        java.util.List<Promotion> promotions = homeAdapter.getPromotionList();
        // Each render installs a fresh adapter. A null list is drawn as an empty list, and the
        // message below explains why it is empty.
        adapter = new PromotionListAdapter(getContext(), promotions != null ? promotions : new ArrayList<Promotion>());
        listView.setAdapter(adapter);
        // Null means the load failed and shows the connection-error text. An empty list shows the
        // empty text. In both cases the message stays visible and can be tapped to retry.
        if (promotions == null) {
            emptyView.setText(R.string.promotion_with_connection_error_title);
            emptyView.setVisibility(View.VISIBLE);
        } else if (promotions.isEmpty()) {
            emptyView.setText(R.string.promotion_list_empty);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }
}
