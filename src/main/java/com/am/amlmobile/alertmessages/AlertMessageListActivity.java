package com.am.amlmobile.alertmessages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.alertmessages.viewmodel.AlertMessagesViewModel;
import com.am.amlmobile.databinding.AlertMessageListBinding;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0014R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b", d2 = {"Lcom/am/amlmobile/alertmessages/AlertMessageListActivity;", "Lcom/am/amlmobile/AsiaMilesBaseActivity;", "()V", "binding", "Lcom/am/amlmobile/databinding/ActivityAlertMessageListBinding;", "viewModel", "Lcom/am/amlmobile/alertmessages/viewmodels/AlertMessageListViewModel;", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "app_playstoreRelease"}, k = 1, mv = {1, 1, 15})
public final class AlertMessageListActivity extends BaseActivity {
    private AlertMessagesViewModel viewModel;
    private AlertMessageListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_alert_message_list);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.setConte…ivity_alert_message_list)");
        this.binding = (AlertMessageListBinding) binding;
        ViewModel androidxViewModel = ViewModelProviders.of(this).get(AlertMessagesViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(androidxViewModel, "ViewModelProviders.of(th…istViewModel::class.java)");
        this.viewModel = (AlertMessagesViewModel) androidxViewModel;
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            viewDataBinding.setLifecycleOwner(this);
            AlertMessageListBinding audiobinding = this.binding;
            AlertMessagesViewModel viewModel;
            if (audiobinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                viewModel = this.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else {
                    audiobinding.setViewModel(viewModel);
                    audiobinding = this.binding;
                    if (audiobinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        audiobinding.setOnBackClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                AlertMessageListActivity.this.onBackPressed();
                            }
                        });
                        viewModel = this.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        } else {
                            viewModel.loadMessages();
                            Fragment fragment = new AlertMessageListFragment();
                            Intent intent = this.getIntent();
                            Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                            fragment.setArguments(intent.getExtras());
                            if (savedInstanceState == null) {
                                this.getSupportFragmentManager().beginTransaction().add(R.id.fl_activity_content, fragment).commit();
                            }
                        }
                    }
                }
            }
        }
    }
}
