/*
 * Shows a branch's name and address full-screen, held in landscape. The starting rotation comes
 * from the DEVICE_ORIENTATION extra. After that, an OrientationEventListener switches between
 * normal and reverse landscape as the device turns. The screen closes on a tap on the background,
 * or when the OrientationListener subclass reports portrait. Both listeners run only between
 * onStart and onStop.
 */
package com.am.amlmobile.branch.branchdetails;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.branch.branchdetails.orientation.OrientationListener;
import com.am.amlmobile.util.AppUtils;

public class BranchDetailTranslationAddressActivity extends BaseActivity {

    @BindView(R.id.ll_background)
    LinearLayout layoutBg;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;

    private CloseCallback closeCallback;
    private OrientationHandler orientationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView, which is why this comes
        // first in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        Intent data = getIntent();
        String branchName = data.getExtras().getString("BRANCH_NAME");
        String branchAddress = data.getExtras().getString("BRANCH_ADDRESS");
        // Defaults to 0 when the extra is absent, which selects reverse landscape below.
        int deviceOrientation = data.getExtras().getInt("DEVICE_ORIENTATION");
        setContentView(R.layout.activity_translation_address);
        ButterKnife.bind(this);
        tvName.setText(branchName);
        tvAddress.setText(branchAddress);

        // Readings from 0 up to 179 pick reverse landscape and everything else picks landscape, so
        // 90 gives reverse landscape and 270 gives landscape.
        if (deviceOrientation >= 0 && deviceOrientation < 180) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        layoutBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Created here but set listening only in onStart.
        closeCallback = new CloseCallback();
        closeCallback.startListening(this);

        orientationListener = new OrientationHandler(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped; listening was already switched off in onStop.
        closeCallback = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        closeCallback.setListening(true);
        // enable is skipped when no orientation sensor is usable, while disable in onStop is
        // called regardless.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        closeCallback.setListening(false);
        orientationListener.disable();
        // The app's locale is reapplied each time this screen stops.
        AppUtils.applyLocale(this);
    }

    private class CloseCallback extends OrientationListener {

        @Override
        protected void onPortrait(int currentOrientation) {
            finish();
        }

        @Override
        protected void onLandscape(int currentOrientation) {
        }
    }

    /**
     * Readings from 45 to 135 request reverse landscape and 225 to 315 request landscape. For
     * example, 100 gives reverse landscape, 300 gives landscape, and 200 or ORIENTATION_UNKNOWN
     * (-1, device flat) changes nothing, so the last choice stays.
     */
    private class OrientationHandler extends OrientationEventListener {

        public OrientationHandler(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (orientation >= 45 && orientation <= 135) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (orientation >= 225 && orientation <= 315) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }
}
