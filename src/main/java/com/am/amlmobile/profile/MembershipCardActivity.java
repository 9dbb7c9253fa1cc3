/*
 * Shows the signed-in member's card above a pager of barcode pages inside a scroll view, and
 * offers saving the card to Google Pay. The scroll position drives the card's look. At scrollEndY
 * the card is upright at normal size; as the view scrolls toward 0 it turns to 90 degrees, grows
 * toward cardScale and moves down by up to cardTranslationY. Both values are measured in one-shot
 * layout listeners, the scroll view starts at scrollEndY, and a touch release or a card tap snaps
 * it to one end. The Google Pay button refreshes tokens, fetches a token, then opens a save URL.
 */
package com.am.amlmobile.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.customwidgets.pageindicator.AMLBarPageIndicator;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.DateUtils;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.api.LoyaltyService;

import com.crashlytics.android.Crashlytics;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembershipCardActivity extends BaseActivity {

    private static String TAG = "MembershipCardActivity";

    @Inject Profile profile;

    @Inject LoginManager loginManager;

    @Inject LoyaltyService amsApiClient;

    @BindView(R.id.page_indicator) AMLBarPageIndicator pageIndicator;

    @BindView(R.id.sv_barcode) ScrollView svBarcode;

    @BindView(R.id.rl_barcode) RelativeLayout rlBarcode;

    @BindView(R.id.vp_barcode) ViewPager vpBarcode;

    @BindView(R.id.tv_member_since) TextView tvMemberSince;

    @BindView(R.id.tv_member_name) TextView tvMemberName;

    @BindView(R.id.tv_membership_number) TextView tvMembershipNumber;

    @BindView(R.id.rl_membership_card) RelativeLayout rlMembershipCard;

    @BindView(R.id.btn_save_to_google_pay) ImageButton btnSaveToGooglePay;

    /**
     * Scale applied when the card is fully rotated, computed after layout.
     */
    private float cardScale;
    private float cardTranslationY;
    /**
     * Scroll offset at which the card is upright. The barcode panel's top margin and the initial
     * scroll both use it.
     */
    private int scrollEndY;

    private LoadingDialog loadingDialog;

    @OnClick(R.id.iv_close)
    public void onCloseClick()
    {
        finish();
    }

    @OnClick(R.id.rl_membership_card)
    public void onMembershipCardClick() {
        // Rotation 0 means the view is at scrollEndY, so a tap scrolls to the top and turns the
        // card. At 90 the tap scrolls back. Mid-scroll angles match neither case and do nothing.
        if (rlMembershipCard.getRotation() == 0) {
            svBarcode.smoothScrollTo(0, 0);
            return;
        }

        if (rlMembershipCard.getRotation() == 90) {
            svBarcode.smoothScrollTo(0, scrollEndY);
        }
    }

    @OnClick(R.id.btn_save_to_google_pay)
    public void onSaveToGooglePayClick() {
        // The dialog is shown before the token refresh and dismissed on each path that follows:
        // refresh error, response, failure or a thrown exception.
        loadingDialog.show();

        loginManager.refreshTokensIfNeeded(new LoginManager.RefreshTokensCallback() {
            @Override
            public void onRefreshSuccess() {
                AdobeAnalyticsEvent trackAction = AdobeAnalyticsEvent.createAction(getApplicationContext(), "addToGooglePay",
                        "membership_card", "profile_membership_card", "profile_membership_card");
                Analytics2.trackEvent(getApplicationContext(), trackAction);

                requestGooglePayToken();
            }

            @Override
            public void onError(LoginManager.RefreshTokensError error, Exception e) {
                loadingDialog.dismiss();
                // Only network refresh errors raise an alert; other errors just close the dialog.
                if (error == LoginManager.RefreshTokensError.REFRESH_ERROR_NETWORK) {
                    showError(getString(R.string.alert_login_network_error));
                }
            }
        }, false, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before setupMemberInfo reads the @Inject fields.
        getAppDataComponent().injectMembershipCard(this);

        setContentView(R.layout.activity_membership_card);
        ButterKnife.bind(this);

        setupMemberInfo();
        setupBarcodePager();

        loadingDialog = new LoadingDialog(this);

        Language language = AppPreferences.getCurrentLanguage(this);
        // Chooses the button artwork by language code. zh and sc share one image, and unlisted
        // codes use the en image.
        if (language.getCode().equals("zh") || language.getCode().equals("sc")) {
            btnSaveToGooglePay.setBackgroundResource(R.drawable.save_to_google_pay_zh);
        } else if (language.getCode().equals("jp")) {
            btnSaveToGooglePay.setBackgroundResource(R.drawable.save_to_google_pay_jp);
        } else if (language.getCode().equals("ko")) {
            btnSaveToGooglePay.setBackgroundResource(R.drawable.save_to_google_pay_ko);
        } else {
            btnSaveToGooglePay.setBackgroundResource(R.drawable.save_to_google_pay_en);
        }

        // Sets a fixed 44dp height and 10dp bottom margin in code, overriding the layout's values.
        RelativeLayout.LayoutParams googlePayBtnParams = (RelativeLayout.LayoutParams) btnSaveToGooglePay.getLayoutParams();
        googlePayBtnParams.height = AndroidUtils.dpToPx(44);
        googlePayBtnParams.bottomMargin = AndroidUtils.dpToPx(10);
        btnSaveToGooglePay.setLayoutParams(googlePayBtnParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics2.trackEvent(this, AdobeAnalyticsEvent.createState(this, "profile_membership_card",
                "profile_membership_card"));
    }

    private void setupBarcodePager() {
        final MembershipCardPagerAdapter adapter = new MembershipCardPagerAdapter(this, profile);
        // The indicator is shown only when there is more than one page.
        pageIndicator.setNumberOfPages(adapter.getCount());
        pageIndicator.setOnIndicatorClickListener(new PageIndicatorListener());
        if(adapter.getCount() > 1) {
            pageIndicator.setVisibility(View.VISIBLE);
        }else {
            pageIndicator.setVisibility(View.GONE);
        }

        vpBarcode.setAdapter(adapter);
        vpBarcode.addOnPageChangeListener(new CardPageChangeListener());

        // setting a little transparent
        vpBarcode.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Alpha is 1 for the centred page at position 0, 0.5 at plus or minus 0.5, and 0
                // at plus or minus 1, so neighbours fade as they move away.
                page.setAlpha(Math.abs(Math.abs(position) - 1f));
            }
        });
        vpBarcode.setClipToPadding(false);
        // A negative margin pulls pages toward each other so neighbours show beside the current
        // one. Example: with a 1080 px window, 276dp as 828 px and 50dp as 150 px, the margin is
        // (252 / 2 + 150) * -1 = -276.
        vpBarcode.setPageMargin(((AndroidUtils.getWindowWidth(this) - AndroidUtils.dpToPx(276))/2 + AndroidUtils.dpToPx(50)) * -1);

        rlBarcode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The panel's top margin puts its top 50dp above the bottom of the scroll view
                // when scrolled to 0. Its height equals the scroll view's, so scrolling to
                // scrollEndY brings the whole panel into view.
                scrollEndY = svBarcode.getHeight() - AndroidUtils.dpToPx(50);

                RelativeLayout.LayoutParams rlBarcodeLayoutParams = (RelativeLayout.LayoutParams)rlBarcode.getLayoutParams();
                rlBarcodeLayoutParams.topMargin = scrollEndY;
                rlBarcodeLayoutParams.height = svBarcode.getHeight();
                rlBarcode.setLayoutParams(rlBarcodeLayoutParams);

                // scroll once the scroll view has been laid out
                svBarcode.post(new Runnable() {
                    @Override
                    public void run() {
                        svBarcode.scrollTo(0, scrollEndY);
                    }
                });

                // Removed so the layout that setLayoutParams triggers does not rerun this and
                // reset the scroll.
                rlBarcode.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        svBarcode.getViewTreeObserver().addOnScrollChangedListener(new CardScrollListener());

        svBarcode.setOnTouchListener(new BarcodeTouchListener());
    }

    private void setupMemberInfo() {
        // The member-since line is hidden when the join date cannot be parsed. The year is
        // formatted in the device's default locale.
        Date joinDate = DateUtils.parseIsoDate(profile.getCustomerRecord().getJoinDate());
        if(joinDate != null) {
            SimpleDateFormat yearFormatter = new SimpleDateFormat("yyyy");
            String year = yearFormatter.format(joinDate);
            tvMemberSince.setText("Member since " + year);
        }else {
            tvMemberSince.setVisibility(View.GONE);
        }
        tvMemberName.setText(profile.getDisplayName());
        StringBuilder membershipNumberStringBuilder = new StringBuilder(profile.getMembershipNumber());
        // Inserting at 6 before 3 keeps the second index valid: 123456789 becomes 123456 789, then
        // 123 456 789. The number needs at least six characters, or insert throws.
        membershipNumberStringBuilder.insert(6," ");
        membershipNumberStringBuilder.insert(3," ");
        tvMembershipNumber.setText(membershipNumberStringBuilder.toString());

        rlMembershipCard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // setting scaleTo
                int windowWidth = AndroidUtils.getWindowWidth(MembershipCardActivity.this);
                int windowHeight = AndroidUtils.getWindowHeight(MembershipCardActivity.this)
                        - AndroidUtils.getStatusBarHeight(MembershipCardActivity.this);

                RelativeLayout.LayoutParams mcc = (RelativeLayout.LayoutParams) rlMembershipCard.getLayoutParams();
                int membershipCardMarginHorizontal = mcc.leftMargin + mcc.rightMargin;
                int membershipCardMarginVertical = mcc.topMargin * 2;

                // Height is matched to width because the card is shown turned 90 degrees. Example:
                // a 1080 px wide window with 80 px margins and a 500 px tall card gives 2.0. A
                // 1000 px wide card in 1720 px of free height gives 1.72, and the smaller 1.72 is
                // kept.
                float horizontalScale = (float) (windowWidth - membershipCardMarginHorizontal)/ rlMembershipCard.getHeight();
                float verticalScale = (float) (windowHeight - membershipCardMarginVertical) / rlMembershipCard.getWidth();

                cardScale = Math.min(horizontalScale, verticalScale);

                // setting translationY
                // moves the centre of the card to the vertical middle of the screen

                cardTranslationY = (float)windowHeight/2.0f - (float) rlMembershipCard.getHeight()/2.0f - (float) mcc.topMargin;

                // Runs once. Example for the translation above: window height 1800, card height
                // 500 and top margin 40 give 900 - 250 - 40 = 610.
                rlMembershipCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void requestGooglePayToken() {
        try {
            amsApiClient.getGooglePayJWT(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    loadingDialog.dismiss();

                    ResponseBody responseBody = response.body();
                    // A failed response or an empty body shows the server error alert.
                    if(response.isSuccessful() && responseBody != null) {
                        String token = "";
                        try {
                            // If reading the body fails, token stays empty and no screen is
                            // opened.
                            token = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if(!TextUtils.isEmpty(token)) {
                            // The token is appended to a fixed save URL and opened with
                            // ACTION_VIEW, leaving it to whichever app handles that URL.
                            Uri uri = Uri.parse("https://www.android.com/payapp/savetoandroidpay/" + token);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }

                    }else {
                        showError(getString(R.string.alert_misc_serverError));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A failed request is only logged; no alert is shown.
                    loadingDialog.dismiss();
                    Log.d(TAG, "request failed");
                }
            }, loginManager.getMemberId(), loginManager.getAuthorization());
        } catch (UnsupportedEncodingException e) {
            loadingDialog.dismiss();
            Crashlytics.log(Log.ERROR, DataPowerException.ERROR_NAME, e.toString());
            Crashlytics.logException(e);
        } catch (DataPowerException e) {
            loadingDialog.dismiss();
            Crashlytics.log(Log.ERROR, DataPowerException.ERROR_NAME, e.getFormattedMessage());
            Crashlytics.logException(e);
        }
    }

    private class CardScrollListener implements ViewTreeObserver.OnScrollChangedListener {

        @Override
        public void onScrollChanged() {
            // 1 when scrolled to the top, 0 when scrolled to the end position
            float e = (1 - (float)svBarcode.getScrollY()/(float)scrollEndY);
            // All four properties change linearly with e. Example: with cardScale 1.72, a halfway
            // scroll (e = 0.5) gives scale 1.36, rotation 45 and half of cardTranslationY.
            float translationY = cardTranslationY * e;
            float reverseDiff = (cardScale - 1) * e;
            float scale = 1 + reverseDiff;
            // the card is rotated by 90 degrees at the top and not rotated at the end point
            rlMembershipCard.setRotation(90.0f * e);
            rlMembershipCard.setTranslationY(translationY);
            rlMembershipCard.setScaleX(scale);
            rlMembershipCard.setScaleY(scale);
        }
    }

    private class BarcodeTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // On release, snaps to the nearer end, using half of scrollEndY as the threshold.
            // Returning true stops the scroll view from handling the release itself, while other
            // events pass through so dragging still scrolls.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (svBarcode.getScrollY() < scrollEndY/2) {
                    svBarcode.smoothScrollTo(0, 0);
                } else {
                    svBarcode.smoothScrollTo(0, scrollEndY);
                }
                return true;
            }
            return false;
        }
    }

    private class CardPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Highlights whichever page is more than half on screen, so position 2 with offset 0.6
            // selects page 3.
            int newPosition = positionOffset > 0.5 ? position + 1 : position;

            pageIndicator.setSelectedPage(newPosition);
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private class PageIndicatorListener implements AMLBarPageIndicator.OnIndicatorClickListener {

        @Override
        public void onIndicatorClick(int position) {
            // Tapping an indicator segment jumps the pager to that page.
            vpBarcode.setCurrentItem(position);
        }
    }
}
