package com.am.amlmobile.pillars.common.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.pillars.fragments.ExtraServicesDetailsFragment;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the extra services details page; the intent extras are passed on to the fragment.
 */
@Metadata(
        bv = {1, 0, 3},
        d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0014\u00a8\u0006\u0007",
        d2 = {"Lcom/am/amlmobile/pillars/common/activities/CommonPillarExtraServicesDetailsActivity;", "Lcom/am/amlmobile/AsiaMilesBaseActivity;", "()V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "app_playstoreRelease"},
        k = 1,
        mv = {1, 1, 15}
)
public final class CommonPillarExtraServicesDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_base);
        Fragment fragment = new ExtraServicesDetailsFragment();
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        fragment.setArguments(intent.getExtras());
        this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_activity_content, fragment).commit();
    }
}
