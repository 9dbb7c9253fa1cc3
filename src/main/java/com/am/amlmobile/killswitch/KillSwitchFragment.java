/*
 * Shows an app-update notice built from a KillSwitch passed in the fragment's arguments. The
 * notice is either a required update with a single store button or an optional one that can be put
 * off. onCreate reads the KillSwitch and a redirect page number from the arguments and logs a page
 * view. onCreateView runs after it: it inflates and binds the views, asks the KillSwitch whether
 * an update is required, and fills the title, HTML body and buttons from the matching message.
 * Continue logs Action1 and opens the store URL; Later logs Action2 and moves to the page chosen
 * by the redirect number, finishing the activities below.
 */
package com.am.amlmobile.killswitch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.AppConstants;
import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.DisplayUtils;
import com.am.amlmobile.util.EmailHelper;
import com.am.amlmobile.locale.OnboardingLocaleSelectActivity;
import com.am.amlmobile.login.LoginActivity;
import com.am.amlmobile.models.KillSwitch;
import com.am.amlmobile.models.KillSwitchMessage;
import com.am.amlmobile.navigation.NavigationActivity;
import com.am.amlmobile.util.preferences.SharePreferenceUtils;
import com.am.amlmobile.util.preferences.SharePreferenceUtilsExtKt;
import com.am.amlmobile.welcome.WalkThroughActivity;

public class KillSwitchFragment extends Fragment {

    /**
     * Kept from onCreateView; the bound views live inside it.
     */
    private View rootView;
    @BindView(R.id.tv_kill_switch_title)
    TextView tvKillSwitchTitle;
    @BindView(R.id.tv_kill_switch_message)
    TextView tvKillSwitchMessage;
    @BindView(R.id.btn_later)
    Button btnLater;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    /**
     * Set only in onCreate. Without arguments it stays null, and onCreateView then fails when it
     * calls into it.
     */
    private KillSwitch killSwitch = null;
    /**
     * The values 1, 2 and 3 choose where Later goes. Any other value, including the 0 that getInt
     * returns for a missing key, leaves the user on this screen.
     */
    private int redirectPage;

    /**
     * Turns the HTML body into styled text and swaps every link span for one that opens its URL
     * through EmailHelper.
     */
    private SpannableStringBuilder linkifyHtml(String html) {
        Spanned text = Html.fromHtml(html);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // getSpans returns an array, so the loop can add and remove spans on the builder while it
        // walks that array.
        URLSpan[] spanGroup = builder.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : spanGroup) {
            replaceUrlSpan(builder, span);
        }
        return builder;
    }

    /**
     * The bundle should carry the KillSwitch under "KILL_SWITCH_RESULT" and an int under
     * "KILL_SWITCH_ARGUMENT_REDIRECT_PAGE", the two keys onCreate reads.
     */
    public static KillSwitchFragment newInstance(Bundle bundle) {
        KillSwitchFragment myFragment = new KillSwitchFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    /**
     * Required update: only the first action is offered and Later is hidden, so the store button
     * is the only way forward.
     */
    private void showActiveMessage() {
        KillSwitchMessage killSwitchMessage = this.killSwitch.getReleaseUpdateMessage();
        tvKillSwitchTitle.setText(killSwitchMessage.getTitle());
        tvKillSwitchMessage.setText(linkifyHtml(killSwitchMessage.getBody()));
        btnContinue.setText(killSwitchMessage.getAction1());
        btnLater.setVisibility(View.GONE);
    }

    /**
     * The new span takes the old one's start, end and flags, so it covers exactly the same text.
     * Removing the URLSpan leaves the new span as the only clickable span there, so a tap goes to
     * EmailHelper.openUrl with the original URL.
     */
    private void replaceUrlSpan(SpannableStringBuilder builder, final URLSpan span) {
        int start = builder.getSpanStart(span);
        int end = builder.getSpanEnd(span);
        int flags = builder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                EmailHelper.openUrl(getActivity(), span.getURL());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setTypeface(AppConstants.FontStyles.linkTypeface);
            }
        };
        builder.setSpan(clickable, start, end, flags);
        builder.removeSpan(span);
    }

    /**
     * Optional update: both actions are shown, and Later takes the second action's label.
     */
    private void showInactiveMessage() {
        KillSwitchMessage killSwitchMessage = killSwitch.getSoftUpdateMessage();
        tvKillSwitchTitle.setText(killSwitchMessage.getTitle());
        tvKillSwitchMessage.setText(linkifyHtml(killSwitchMessage.getBody()));
        btnContinue.setText(killSwitchMessage.getAction1());
        btnLater.setVisibility(View.VISIBLE);
        btnLater.setText(killSwitchMessage.getAction2());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_kill_switch, container, false);
        ButterKnife.bind(this, rootView);
        String currentVersion = DisplayUtils.getAppVersion(getContext());
        // A true answer selects the required-update message; otherwise the optional one is shown.
        if (killSwitch.isUpdateRequired(getContext())) {
            showActiveMessage();
        } else {
            showInactiveMessage();
        }
        // Without this movement method the TextView does not deliver taps to the clickable spans.
        tvKillSwitchMessage.setMovementMethod(LinkMovementMethod.getInstance());
        return rootView;
    }

    @OnClick(R.id.btn_continue)
    public void continueOnClick() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.createActionEvent(getActivity().getApplicationContext());
        analyticsEvent.setCategory("KillSwitch");
        analyticsEvent.setAction("Action1");
        AnalyticsTracker.getInstance().track(analyticsEvent);
        // Nothing is finished here, so the notice stays open behind the store page.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(killSwitch.getAppstoreReleaseUrl())));
    }

    @OnClick(R.id.btn_later)
    public void laterOnClick() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.createActionEvent(getActivity().getApplicationContext());
        analyticsEvent.setCategory("KillSwitch");
        analyticsEvent.setAction("Action2");
        AnalyticsTracker.getInstance().track(analyticsEvent);
        // In each listed case finishAffinity closes this activity and the activities below it in
        // the task that share its affinity, so Back does not return to the notice.
        switch (this.redirectPage) {
            case 1:
                // A first run chooses its region and language first, as SplashActivity.goOn does; that
                // page's Continue starts the launcher again, which goes on to the walkthrough.
                startActivity(new Intent(getContext(), SharePreferenceUtilsExtKt.isLocaleOnboarding(SharePreferenceUtils.INSTANCE)
                        ? WalkThroughActivity.class : OnboardingLocaleSelectActivity.class));
                getActivity().finishAffinity();
                break;
            case 2:
                startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finishAffinity();
                break;
            case 3:
                startActivity(new Intent(getContext(), NavigationActivity.class));
                getActivity().finishAffinity();
                break;
            default:
        }
    }

    /**
     * Runs before onCreateView, which relies on the KillSwitch read here. The page event is logged
     * every time the fragment is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            killSwitch = getArguments().getParcelable("KILL_SWITCH_RESULT");
            redirectPage = getArguments().getInt("KILL_SWITCH_ARGUMENT_REDIRECT_PAGE");
        }
        AnalyticsEvent logEvent = AnalyticsEvent.createPageEvent(getActivity().getApplicationContext());
        logEvent.setPageName("killSwtich");
        AnalyticsTracker.getInstance().track(logEvent);
    }
}
