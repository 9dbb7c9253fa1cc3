package com.am.amlmobile.pillars.common.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.pillars.fragments.PartnerDetailsFragment;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the partner details page with the given bundle as intent extras.
 */
@Metadata(
        bv = {1, 0, 3},
        d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00072\u00020\u0001:\u0001\u0007B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0014\u00a8\u0006\b",
        d2 = {"Lcom/am/amlmobile/pillars/common/activities/CommonPillarPartnerDetailsActivity;", "Lcom/am/amlmobile/AsiaMilesBaseActivity;", "()V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "app_playstoreRelease"},
        k = 1,
        mv = {1, 1, 15}
)
public final class CommonPillarPartnerDetailsActivity extends BaseActivity {
    public static final CommonPillarPartnerDetailsActivity.Companion Companion = new CommonPillarPartnerDetailsActivity.Companion((DefaultConstructorMarker) null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_base);
        Fragment fragment = new PartnerDetailsFragment();
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        fragment.setArguments(intent.getExtras());
        this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_activity_content, fragment).commit();
    }

    public static final void startActivity(Context context, Bundle bundle) {
        CommonPillarPartnerDetailsActivity.Companion.startActivity(context, bundle);
    }

    public static final class Companion {
        public final void startActivity(Context context, Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            Intent intent = new Intent(context, CommonPillarPartnerDetailsActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
