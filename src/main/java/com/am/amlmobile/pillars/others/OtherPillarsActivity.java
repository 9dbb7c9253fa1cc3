/*
 * Hosts the pillar list screens. onCreate reads the pillar type, title and JSON from the launching
 * intent and, only on a fresh start, adds an OtherPillarsFragment built from them. While started,
 * the activity is registered on the default EventBus. A PartnerSelectedEvent shows a loading
 * dialog, fetches HTML from the event's URL, rewrites its links and opens it in WebViewActivity.
 * Its fragments call the public methods to push AirRegulationFragment onto the back stack, start
 * the missing-miles claim screen or open HTML in a web view.
 */
package com.am.amlmobile.pillars.others;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.R;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.util.CrashHandler;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.pillars.others.event.PartnerSelectedEvent;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesActivity;
import com.am.amlmobile.webview.WebViewActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherPillarsActivity extends BaseActivity {

    private String pillarType;
    private String pillarTitle;
    /**
     * Passed through to the list fragment as is; this activity never parses it.
     */
    private String pillarJson;
    private LoadingDialog loadingDialog;
    private Gson gson = new Gson();

    // Strips whitespace between tags and makes root-relative links absolute
    private String fixRelativeLinks (String html) {
        // Example: a '>' followed by a newline and spaces and then '<' collapses to '><', and
        // href="/a/b" gets the site root put in front of /a/b. Only double-quoted href and src
        // values that begin with a slash are rewritten, and every carriage return is dropped.
        return html
                .replaceAll("\\>\\s+\\<", "><")
                .replaceAll("\\r", "")
                .replaceAll("href=\"\\/([^\\'\\\"]+)", "href=\"https://www.loyalty.example/$1")
                .replaceAll("src=\"\\/([^\\'\\\"]+)", "src=\"https://www.loyalty.example/$1");
    }

    public void showAirRegulation() {
        AirRegulationFragment fragment = new AirRegulationFragment();
        // The fragment is added over the list instead of replacing it, and it goes on the back
        // stack, so back removes it and shows the list again.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_activity_content, fragment).addToBackStack(null).commit();
    }

    public void openClaimMissingMiles(Context context) {
        // Starts the claim screen from the caller's context rather than from this activity.
        context.startActivity( new Intent( context, ClaimMissingMilesActivity.class ) );
    }

    public void showPillarHtml(String header, String html) {
        openWebView( header, fixRelativeLinks( html ), "WEBVIEW_CATEGORY_OTHER_PILLAR" );
    }

    public void openWebView( String title, String html, String category ) {
        Intent webviewIntent = new Intent(OtherPillarsActivity.this, WebViewActivity.class);
        // WebViewActivity reads the type value and the category; this method only packs them
        // together with the HTML and title.
        webviewIntent.putExtra("WEB_VIEW_TYPE", 2);
        webviewIntent.putExtra("WEB_VIEW_HTML", html);
        webviewIntent.putExtra("WEB_VIEW_TITLE", title);
        webviewIntent.putExtra("WEB_VIEW_CATEGORY", category);
        startActivity(webviewIntent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        // Sets the process-wide default handler each time this activity is created.
        Thread.setDefaultUncaughtExceptionHandler( new CrashHandler(this) );

        Bundle bundle = getIntent().getExtras();
        // Without extras, the three pillar fields stay null and are passed to the fragment as
        // null.
        if ( bundle != null ) {
            pillarType = bundle.getString( "other_pillar_type" );
            pillarJson = bundle.getString( "other_pillar_json" );
            pillarTitle = bundle.getString( "PILLAR_HOME_TITLE" );
        }
        setContentView(R.layout.activity_pillars_home);
        ButterKnife.bind(OtherPillarsActivity.this);

        loadingDialog = new LoadingDialog(OtherPillarsActivity.this);

        // On recreation the fragment manager restores the existing fragment, so adding one here as
        // well would create a duplicate.
        if ( savedInstanceState == null ) {
            OtherPillarsFragment otherPillarsFragment =
                    OtherPillarsFragment.newInstance( pillarType, pillarJson, pillarTitle );
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_activity_content, otherPillarsFragment)
                    .commit();
        }
    }

    /**
     * Delivered on the main thread, and only while the activity is registered between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPillarItemSelectionEvent(final PartnerSelectedEvent event) {

        loadingDialog.show();

        // The dialog is dismissed on both failure and response. A null body or an IOException
        // while reading it leaves the screen unchanged and opens nothing.
        ApiClient.getHtmlContent( new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.dismiss();
                Logger.d( "get html content failed: %s", t.getMessage() );
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.dismiss();
                Logger.d( "get html content success" );
                try {
                    if ( response.body() == null ) return;
                    String html = response.body().string();

                    // The final event parameter keeps its title available when the asynchronous
                    // response arrives.
                    showPillarHtml( event.getTitle(), html );

                } catch (IOException e) {e.printStackTrace();}
            }

        }, event.getUrl() );

    }

    @Override
    public void onStart() {
        super.onStart();
        // This registration is balanced by unregister in onStop, so events posted while the
        // activity is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
