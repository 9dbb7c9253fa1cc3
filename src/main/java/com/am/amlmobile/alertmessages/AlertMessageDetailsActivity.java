/*
 * Shows one alert message in full. onCreate reads the AlertMessage parcel from the intent extras,
 * shows a loading indicator and asks the API for the message's details by its news id. When a
 * non-empty response arrives, its component list is copied onto the parcel, the message id is
 * stored as read and showContent builds the screen. showContent sets icon, title and date, then
 * appends a WebView for each html component and a column of images with optional captions for each
 * image component. The unbinder field also acts as a liveness flag: onDestroy clears it, and the
 * API callbacks do nothing once it is null.
 */
package com.am.amlmobile.alertmessages;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.alertmessages.model.AlertMessage;
import com.am.amlmobile.alertmessages.model.AlertMessageComponent;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.models.Image;
import com.am.amlmobile.theme.ThemeColors;
import com.am.amlmobile.theme.ThemeFonts;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.DateUtils;
import com.am.amlmobile.util.ImageTextUtils;
import com.am.amlmobile.util.IntentUtils;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlertMessageDetailsActivity extends BaseActivity
{

    @BindView(R.id.btn_back) ImageButton btnBack;
    @BindView(R.id.iv_icon) ImageView ivIcon;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.sv_main) ScrollView svMain;
    @BindView(R.id.loading_indicator) LoadingIndicator loadingIndicator;
    @BindView(R.id.ll_container) LinearLayout llContainer;

    /**
     * Supplied by the app component in onCreate, so they are null until inject runs.
     */
    @Inject MainApiService aemApiClient;
    @Inject LoginManager loginManager;

    /**
     * Message passed in by the caller; its component list is replaced by the one from the details
     * response.
     */
    private AlertMessage alertMessage;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Injection comes first because the API client is used further down in this method.
        getAppComponent().inject(this);

        setContentView(R.layout.activity_alert_message_details);

        // Binding needs the content view set just above, since it looks the views up in it.
        unbinder = ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            // No request is made when either the bundle or the parcel under this key is missing.
            alertMessage = bundle.getParcelable("ALERT_MESSAGE");

            if (alertMessage != null)
            {
                showLoading();
                aemApiClient.getLatestNewsDetails(new Callback<AlertMessage>()
                {
                    @Override
                    public void onResponse(Call<AlertMessage> call, Response<AlertMessage> response)
                    {
                        // A response can arrive after onDestroy has cleared the unbinder;
                        // returning here keeps the callback away from views that are already
                        // unbound.
                        if (unbinder == null) return;
                        hideLoading();
                        if (response.isSuccessful())
                        {

                            AlertMessage message = response.body();
                            if (message != null)
                            {
                                // Only the components are taken from the response; title, date and
                                // id still come from the parcel.
                                alertMessage.setComponentList(message.getComponentList());
                                // The message is recorded as read only once its details arrive;
                                // the list adapter reads these ids back through AppPreferences to
                                // decide whether to show the unread marker.
                                AppPreferences.addReadAlertId(AlertMessageDetailsActivity.this, alertMessage.getId());
                                showContent();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AlertMessage> call, Throwable t)
                    {
                        // A failed request hides the spinner but leaves the scroll view hidden, so
                        // no content is shown.
                        if (unbinder == null) return;
                        hideLoading();
                    }
                }, alertMessage.getNewsId());
            }
        }

        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forScreen(this);
        // The screen name is the prefix plus at most the first 30 title characters: a 45-character
        // title is cut to 30, while a 12-character one is kept whole.
        String alertMessageTitle = alertMessage.getTitle();
        int trimEnd = alertMessageTitle.length();
        if (trimEnd > 30)
        {
            trimEnd = 30;
        }
        String screenName = "AlertMessage_" + alertMessageTitle.substring(0, trimEnd);
        builder.setScreenName(screenName);
        tracker.trackEvent(builder);
    }

    @Override
    protected void onResume(){
        super.onResume();

        // Sent on each resume, not only on creation, so returning to the screen records another
        // state event.
        AdobeAnalyticsEvent event = AdobeAnalyticsEvent.createState(this, alertMessage.getId(), "latest_news_detail");
        Analytics2.trackEvent(this, event);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (unbinder != null)
        {
            // Clearing the unbinder after unbinding also tells any pending API callbacks to stop.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.btn_back)
    void onBackClick()
    {
        finish();
    }

    /**
     * Hides the scroll view while loading so no empty content shows behind the indicator.
     */
    private void showLoading()
    {
        loadingIndicator.start();
        loadingIndicator.setVisibility(View.VISIBLE);

        svMain.setVisibility(View.GONE);
    }

    private void hideLoading()
    {
        loadingIndicator.setVisibility(View.GONE);
        loadingIndicator.stopAnimation();
    }

    private void showContent()
    {
        if (alertMessage != null)
        {
            svMain.setVisibility(View.VISIBLE);
            if (alertMessage.isAlert())
            {
                ivIcon.setImageResource(R.drawable.icon_alert);
            }
            else
            {
                ivIcon.setImageResource(R.drawable.icon_mail);
            }

            // Placeholders in the title are replaced by the miles icon, sized to the title's text
            // height.
            SpannableString title = ImageTextUtils.insertImageAtPlaceholders(
                    alertMessage.getTitle(),
                    ContextCompat.getDrawable(this, R.drawable.explore_icn_miles),
                    ImageTextUtils.getTextHeight(tvTitle));

            tvTitle.setText(title);
            tvDate.setText(DateUtils.formatIsoDate(this, alertMessage.getDate()));

            // Components are added in list order; any content type other than html or image is
            // skipped.
            for (AlertMessageComponent component : alertMessage.getComponentList())
            {
                if (component.getContentType().equals("html"))
                {
                    View htmlView = createHtmlView(component.getHtmlContent());
                    llContainer.addView(htmlView);
                }
                else if (component.getContentType().equals("image"))
                {
                    View imageViewsLayout = createImageViews(component.getImageList());
                    llContainer.addView(imageViewsLayout);
                }
            }
        }
    }

    /**
     * Builds a WebView for one html component. The app's fonts and its list, link and body styles
     * are prepended as a style block, and each {{amicon}} marker becomes an inline miles icon
     * image 13 pixels high.
     */
    private View createHtmlView(String html)
    {
        String css = "";
        css += "@font-face {font-family: OpenSans;src: url('opensans_regular.ttf');}@font-face {font-family: OpenSans-SemiBold;src: url('opensans_semibold.ttf');}@font-face {font-family: OpenSans-Bold;src: url('opensans_bold.ttf');}";
        css += "ul{ margin-left: -0.5em; } li{ margin-left:-0.5em; } ol{ margin-left: -0.5em; } a {color: #D7962A;text-decoration: none;} body{-webkit-user-select: none;font-family: 'OpenSans';font-size: 14px;}";
        String htmlSrc = "<style>" + css + "</style>" + html.replace("{{amicon}}", "<img src=\"explore_icn_miles.png\" height=\"13\"/>");
        WebView wv = new WebView(this);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = AndroidUtils.dpToPx(20);
        layoutParams.leftMargin = AndroidUtils.dpToPx(15);
        layoutParams.bottomMargin = AndroidUtils.dpToPx(20);
        layoutParams.rightMargin = AndroidUtils.dpToPx(15);
        // Links open outside the web view
        wv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Returning true stops the web view from loading the link itself and hands the url
                // to IntentUtils instead. Both overloads do the same, so links behave alike
                // whichever one the platform calls.
                IntentUtils.openUrlWithSso(AlertMessageDetailsActivity.this, url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                IntentUtils.openUrlWithSso(AlertMessageDetailsActivity.this, request.getUrl().toString());
                return true;
            }
        });
        wv.setLayoutParams(layoutParams);
        // The asset base URL lets the relative font files and icon image in the markup resolve
        // against the app's assets.
        wv.loadDataWithBaseURL("file:///android_asset/", htmlSrc, "text/html", "UTF-8", null);
        return wv;
    }

    /**
     * Builds a vertical column, centred horizontally, with one image per entry and an optional
     * caption under each.
     */
    private View createImageViews(List<Image> imageList)
    {
        int padding = AndroidUtils.dpToPx(15);
        // Width is the screen width minus 15 dp on each side, and height keeps a 3:2 ratio: if
        // dpToPx(15) gives 45, a 1080 px screen yields images 990 wide and 660 high.
        int screenWidth = (AndroidUtils.getScreenWidth() - (padding * 2));
        int height = screenWidth * 2 / 3;

        LinearLayout layoutWrapper = new LinearLayout(this);
        layoutWrapper.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutWrapper.setLayoutParams(layoutParams);

        for (Image image : imageList)
        {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(screenWidth, height);
            imageParams.topMargin = AndroidUtils.dpToPx(20);
            imageView.setLayoutParams(imageParams);

            String url = image.getRenditionUrl("c_900_600");
            Glide.with(this).load(url).into(imageView);

            layoutWrapper.addView(imageView);

            // The version text serves as the caption; an empty or null one adds no caption.
            if (!TextUtils.isEmpty(image.getVersion()))
            {
                TextView tvImageDesc = new TextView(this);
                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvParams.topMargin = AndroidUtils.dpToPx(5);
                tvImageDesc.setLayoutParams(tvParams);
                tvImageDesc.setTypeface(ThemeFonts.fontRegular);
                tvImageDesc.setTextSize(14);
                tvImageDesc.setTextColor(ThemeColors.colorPrimaryDark);

                // Measuring with unspecified size before any text is set gives the single-line
                // height used to size the caption icons.
                tvImageDesc.measure(0, 0);
                int lineHeight = tvImageDesc.getMeasuredHeight();

                CharSequence tempSequence = ImageTextUtils.insertImageAt((image.getVersion()),
                        ContextCompat.getDrawable(this, R.drawable.icon_captionstart), 0, lineHeight);
                // This insertion uses the length after the first one, so the end icon lands after
                // the whole caption, past the start icon.
                tempSequence = ImageTextUtils.insertImageAt(tempSequence,
                        ContextCompat.getDrawable(this, R.drawable.icon_captionend), tempSequence.length(), lineHeight);
                tvImageDesc.setText(tempSequence);

                layoutWrapper.addView(tvImageDesc);
            }
        }

        return layoutWrapper;
    }
}
