/*
 * Shows the reward screen. Its iRedeem card opens a login page inside WebViewActivity, and its
 * menu button opens the navigation drawer. onCreateView inflates the layout and binds views
 * through ButterKnife, which also wires both @OnClick handlers, so rlIRedeem is usable only after
 * that bind call. onViewCreated then resizes the card from the screen width.
 */
package com.am.amlmobile.reward;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.R;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.util.DisplayUtils;
import com.am.amlmobile.navigation.NavigationActivity;
import com.am.amlmobile.webview.WebViewActivity;

public class RewardYourselfFragment extends Fragment {
    //UI
    @BindView(R.id.rl_iredeem)
    RelativeLayout rlIRedeem;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward_yourself, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.rl_iredeem)
    public void onIRedeemClick() {
        String iRedeemUrl;

        // The Chinese login page is chosen only when the app language is exactly "zh"; every other
        // language gets the default page.
        if(LocaleHelper.getLanguage(getContext()).equals("zh")) {
            iRedeemUrl = "https://redeem.shop.example/zh/customer/account/login/";
        } else {
            iRedeemUrl = "https://redeem.shop.example/default/customer/account/login/";
        }

        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // WebViewActivity reads these three extras by key, so the type, the URL and the title have
        // to be sent together under these exact names.
        intent.putExtra("WEB_VIEW_TYPE", 1);
        intent.putExtra("WEB_VIEW_URL", iRedeemUrl);
        intent.putExtra("WEB_VIEW_TITLE", getString(R.string.iredeem_title));
        getContext().startActivity(intent);
    }

    @OnClick(R.id.btn_menu)
    public void onMenuClick() {
        // The drawer opens only when the host is a NavigationActivity; in any other host the tap
        // does nothing.
        if(getActivity() instanceof NavigationActivity) {
            ((NavigationActivity) getActivity()).drawerOpen();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlIRedeem.getLayoutParams();

        // The card width is the screen width minus 30 dp, and the height keeps a 3:2 ratio using
        // integer division. For example, on a 1080 px screen where dpToPx(30) returns 90, the card
        // is 990 x 660.
        int iredeemImageWidth = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dpToPx(30);
        int iredeemImageHeight = iredeemImageWidth * 2 / 3;
        layoutParams.width = iredeemImageWidth;
        layoutParams.height = iredeemImageHeight;

        rlIRedeem.setLayoutParams(layoutParams);
    }
}
