package com.am.amlmobile.alertmessages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.alertmessages.model.AlertMessage;
import com.am.amlmobile.alertmessages.model.LatestNewsList;
import com.am.amlmobile.alertmessages.viewmodel.AlertMessagesViewModel;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The inbox: the latest news of the member's language, newest first, unread ones marked. It shows
 * the list kept from the last visit at once, then fetches the current one. A tap opens the
 * message's details, which mark it read; the marks are redrawn when the inbox is shown again.
 */
public class AlertMessageListFragment extends BaseFragment implements AlertMessageListAdapter.AlertMessageClickListener {

    @Inject
    MainApiService aemApiClient;

    private AlertMessagesViewModel viewModel;
    private AlertMessageListAdapter adapter;
    private View emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alert_message_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_alert_message_list);
        emptyView = view.findViewById(R.id.tv_alert_message_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AlertMessageListAdapter(getContext(), new ArrayList<AlertMessage>(), this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(AlertMessagesViewModel.class);
        viewModel.getMessages().observe(getViewLifecycleOwner(), messages -> {
            adapter.setAlertMessageList(messages);
            emptyView.setVisibility(messages == null || messages.isEmpty() ? View.VISIBLE : View.GONE);
        });
        if (viewModel.getMessages().getValue() == null) {
            viewModel.loadMessages();
        }
        fetchLatestNews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.refresh();
        }
    }

    private void fetchLatestNews() {
        aemApiClient.getLatestNewsList(new Callback<LatestNewsList>() {
            @Override
            public void onResponse(Call<LatestNewsList> call, Response<LatestNewsList> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    viewModel.setMessages(response.body().getAlertMessageList());
                }
            }

            @Override
            public void onFailure(Call<LatestNewsList> call, Throwable t) {
                // The kept list stays on screen.
            }
        }, AppPreferences.getCurrentLanguage(getContext()).getCode(), null);
    }

    @Override
    public void onItemClick(AlertMessage alertMessage) {
        Intent intent = new Intent(getContext(), AlertMessageDetailsActivity.class);
        intent.putExtra("ALERT_MESSAGE", alertMessage);
        startActivity(intent);
    }
}
