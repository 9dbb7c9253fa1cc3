/*
 * Drives the settings list: a fixed array of row codes decides each row's view type, holder class,
 * text and click action. getItemViewType turns a code into one of four view types,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back by the same code to fill it. Every holder stores its position and tags itself on its
 * view, so the one shared ClickListener and CheckedListener can read the code back from
 * settingTypes and act on it. Actions that need the host go through ItemActionListener, while
 * policy pages are fetched through ApiClient behind one shared LoadingDialog.
 */
package com.am.amlmobile.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.AppConstants;
import com.am.amlmobile.AppException;
import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.util.DisplayUtils;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.util.LoginChecker;
import com.am.amlmobile.util.StringUtils;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.pushnotification.PushNotificationManager;
import com.am.amlmobile.webview.WebViewActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks to the host for the two screens the adapter leaves to it: language selection and
     * the app's system notification settings.
     */
    interface ItemActionListener {
        void openAppNotificationSettings();
        void openLanguageSettings();
    }

    /**
     * Row codes in display order, where the list index is the adapter position. Every switch below
     * keys on the code, not the position, so the order here can change without touching them.
     */
    private static final int[] settingTypes = DisplayUtils.toIntArray(
            new ArrayList<Integer>() {{
                add(0);// Language
                add(2);// About
                add(3);// Term & condition
                add(4);// Privacy policy
                add(5);// Disclaimer
                add(6);// Signout
                add(7);// Version code
            }}
    );

    private Context context;
    /**
     * One dialog shared by all page fetches; openWebPage shows it and the callback dismisses it on
     * a null body, after opening the page, on IOException and on failure.
     */
    private LoadingDialog loadingDialog;
    /**
     * Single listener instances shared by all holders; each event finds its row through the view's
     * tag rather than through a per-row listener.
     */
    private ClickListener clickListener = new ClickListener();
    private CheckedListener checkListener = new CheckedListener();
    private ItemActionListener actions;

    SettingsAdapter(Context context, ItemActionListener actionListener) {
        this.context = context;
        this.actions = actionListener;
        this.loadingDialog = new LoadingDialog(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Codes with no case here, 0 and 2 to 5, fall to type 0, the arrow row. Example: position
        // 5 holds code 6, giving type 2 and so a CenterTypeViewHolder; position 6 holds code 7,
        // giving type 3, the version row.
        int viewType = 0;
        switch (settingTypes[position]) {
            case 1:
                viewType = 1;
                break;

            case 6:
                viewType = 2;
                break;

            case 7:
                viewType = 3;
                break;
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        return settingTypes.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int settingType = settingTypes[position];

        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // Done before the setters, because setChecked on a switch row can fire CheckedListener at
        // once, and that listener indexes settingTypes with the holder's stored position.
        myViewHolder.bindPosition(position);

        // Each cast relies on getItemViewType mapping the same code to the holder class used here;
        // giving a code another view type without changing its case here causes a
        // ClassCastException.
        switch (settingType) {
            case 0:
                ((ArrowTypeViewHolder)myViewHolder).setTitle(context.getString(R.string.setting_text_language));
                ((ArrowTypeViewHolder)myViewHolder).setSubtitle(StringUtils.getLanguageName(LocaleHelper.getLanguage(context)));
                ((ArrowTypeViewHolder)myViewHolder).setTopMargin(25);
                ((ArrowTypeViewHolder)myViewHolder).setTitleTypeface(AppConstants.FontStyles.BOLD);
                break;

            // If the stored preference differs from the switch's current state, setChecked fires
            // CheckedListener, which stores the value again and updates the push subscription.
            case 1:
                ((SwitchTypeViewHolder)myViewHolder).setTitle(context.getString(R.string.setting_text_allow_notification));
                ((SwitchTypeViewHolder)myViewHolder).setChecked(LocaleHelper.isNotificationEnabled(context));
                break;

            // Rows other than Language reset subtitle, margin and typeface because a recycled
            // holder keeps what an earlier row set, such as the Language row's 25 dp margin and
            // bold title.
            case 2:
                ((ArrowTypeViewHolder)myViewHolder).setTitle(context.getString(R.string.about_aisa_miles_header));
                ((ArrowTypeViewHolder)myViewHolder).setSubtitle("");
                ((ArrowTypeViewHolder)myViewHolder).setTopMargin(0);
                ((ArrowTypeViewHolder)myViewHolder).setTitleTypeface(AppConstants.FontStyles.REGULAR);
                break;

            case 3:
                ((ArrowTypeViewHolder)myViewHolder).setTitle(context.getString(R.string.setting_text_terms));
                ((ArrowTypeViewHolder)myViewHolder).setSubtitle("");
                ((ArrowTypeViewHolder)myViewHolder).setTopMargin(0);
                ((ArrowTypeViewHolder)myViewHolder).setTitleTypeface(AppConstants.FontStyles.REGULAR);
                break;

            case 4:
                ((ArrowTypeViewHolder)myViewHolder).setTitle(context.getString(R.string.setting_text_privacy));
                ((ArrowTypeViewHolder)myViewHolder).setSubtitle("");
                ((ArrowTypeViewHolder)myViewHolder).setTopMargin(0);
                ((ArrowTypeViewHolder)myViewHolder).setTitleTypeface(AppConstants.FontStyles.REGULAR);
                break;

            case 5:
                ((ArrowTypeViewHolder)myViewHolder).setTitle(context.getString(R.string.setting_text_disclaimer));
                ((ArrowTypeViewHolder)myViewHolder).setSubtitle("");
                ((ArrowTypeViewHolder)myViewHolder).setTopMargin(0);
                ((ArrowTypeViewHolder)myViewHolder).setTitleTypeface(AppConstants.FontStyles.REGULAR);
                break;

            case 6:
                ((CenterTypeViewHolder)myViewHolder).setTitle(context.getString(R.string.setting_text_signout));
                ((CenterTypeViewHolder)myViewHolder).setTopMargin(28);
                break;

            case 7:
                ((VersionViewHolder)myViewHolder).setTitle("v4.1.1.4611");
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type outside 0 to 3 leaves the holder null; getItemViewType returns only these
        // four.
        RecyclerView.ViewHolder holder = null;
        switch(viewType) {
            case 0:
                // Inflated with no parent and not attached; RecyclerView attaches the item view
                // itself.
                View arrowLayout = LayoutInflater.from(context).inflate(R.layout.item_settings_arrow, null , false);
                holder = new ArrowTypeViewHolder(arrowLayout);
                break;

            case 1:
                View switchLayout = LayoutInflater.from(context).inflate(R.layout.item_settings_switch, null , false);
                holder = new SwitchTypeViewHolder(switchLayout);
                break;

            case 2:
                View centerLayout = LayoutInflater.from(context).inflate(R.layout.item_settings_center, null , false);
                holder = new CenterTypeViewHolder(centerLayout);
                break;

            case 3:
                View versionLayout = LayoutInflater.from(context).inflate(R.layout.item_settings_version, null , false);
                holder = new VersionViewHolder(versionLayout);
                break;
        }

        return holder;
    }

    /**
     * Handles switch rows, reaching the holder through the tag set in the SwitchTypeViewHolder
     * constructor.
     */
    class CheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            SwitchTypeViewHolder holder = (SwitchTypeViewHolder) buttonView.getTag();

            switch (settingTypes[holder.position]) {
                case 1:
                    // Turning on is accepted only when the system allows notifications for the
                    // app; otherwise the switch is reverted and a dialog offers the system
                    // settings page. The revert fires this listener again with false, which takes
                    // the else branch and stores false.
                    if (isChecked && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                        // User permission has been denied.
                        buttonView.setChecked(false);

                        AlertDialog dialog = new AlertDialog.Builder(context)
                                .setMessage(R.string.setting_notification_permission_denied_message_android)
                                .setPositiveButton(R.string.setting_notification_permission_denied_settings, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        actions.openAppNotificationSettings();
                                    }
                                })
                                .setNegativeButton(R.string.setting_notification_permission_denied_cancel, null)
                                .create();
                        dialog.show();
                        // AlertDialog buttons exist only after show(), so the all-caps change
                        // comes after it.
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);

                    } else {
                        // Stores the choice first, then calls
                        // PushNotificationManager.updateSubscription.
                        LocaleHelper.setNotificationEnabled(context, isChecked);
                        PushNotificationManager.updateSubscription(context);
                    }
                    break;
            }
        }
    }

    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Reads the holder that bindPosition tagged on the row view and dispatches on its row
            // code.
            MyViewHolder viewHolder = (MyViewHolder) v.getTag();
            int settingType = settingTypes[viewHolder.position];

            switch (settingType) {
                case 0:
                    actions.openLanguageSettings();
                    break;

                case 1:
                    ((SwitchTypeViewHolder)viewHolder).toggle();
                    break;

                case 2:
                    openAbout();
                    break;

                case 3:
                case 4:
                case 5:
                    openWebPage(settingType);
                    break;

                case 6:
                    logout();
                    break;
            }
        }

        private void openAbout() {
            // About opens WebViewActivity directly with a title and category and no fetch, unlike
            // the three policy rows.
            Intent pAdIntent = new Intent(context, WebViewActivity.class);
            pAdIntent.putExtra("WEB_VIEW_TYPE", 2);
            pAdIntent.putExtra("WEB_VIEW_TITLE",
                    context.getString(R.string.about_aisa_miles_header));
            pAdIntent.putExtra("WEB_VIEW_CATEGORY", "WEBVIEW_CATEGORY_ABOUT");
            context.startActivity(pAdIntent);

            AnalyticsEvent analyticsEvent = AnalyticsEvent.createScreenEvent(context);
            analyticsEvent.setScreenName("settings_aboutAsiaMiles");
            AnalyticsTracker.getInstance().send(analyticsEvent);
        }

        /**
         * Shows the loading dialog, then asks ApiClient for the page that matches the code; the
         * callback builds the WebViewActivity intent from the fetched HTML. onClick calls this
         * only with codes 3, 4 and 5.
         */
        private void openWebPage(final int settingType) {
            loadingDialog.show();

            retrofit2.Callback<ResponseBody> apiCallback = new retrofit2.Callback<ResponseBody>() {
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        ResponseBody body = response.body();
                        // Retrofit gives a null body for a non-success status, so the dialog just
                        // closes and nothing opens.
                        if (body == null) {
                            loadingDialog.dismiss();
                            return;
                        }
                        // ResponseBody.string() reads the whole body and can throw IOException,
                        // which is caught below.
                        String content = sanitizeHtml(body.string());

                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("WEB_VIEW_TYPE", 2);
                        intent.putExtra("WEB_VIEW_HTML", content);

                        // Stays null for a code outside 3 to 5; such a page would still open, but
                        // no screen event would be sent.
                        String eventName = null;
                        switch (settingType) {
                            case 3:
                                intent.putExtra("WEB_VIEW_TITLE", context.getString(R.string.setting_text_terms));
                                intent.putExtra("WEB_VIEW_CATEGORY", "WEBVIEW_CATEGORY_TANDC");
                                eventName = "settings_termsAndCondition";
                                break;

                            case 4:
                                intent.putExtra("WEB_VIEW_TITLE", context.getString(R.string.setting_text_privacy));
                                intent.putExtra("WEB_VIEW_CATEGORY", "WEBVIEW_CATEGORY_PRIVACY");
                                eventName = "settings_privacy";
                                break;

                            case 5:
                                intent.putExtra("WEB_VIEW_TITLE", context.getString(R.string.setting_text_disclaimer));
                                intent.putExtra("WEB_VIEW_CATEGORY", "WEBVIEW_CATEGORY_DISCLAIMER");
                                eventName = "settings_disclaimer";
                                break;
                        }
                        context.startActivity(intent);
                        loadingDialog.dismiss();

                        if (eventName != null) {
                            AnalyticsEvent analyticsEvent = AnalyticsEvent.createScreenEvent(context);
                            analyticsEvent.setScreenName(eventName);
                            AnalyticsTracker.getInstance().send(analyticsEvent);
                        }
                    } catch (IOException e) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadingDialog.dismiss();
                }
            };

            // The language from LocaleHelper is passed as the token argument to each ApiClient
            // call.
            String token = LocaleHelper.getLanguage(context);
            switch(settingType) {
                case 3:
                    ApiClient.getTermsAndConditions(apiCallback, token);
                    break;

                case 4:
                    ApiClient.getPrivacyPolicy(apiCallback, token);
                    break;

                case 5:
                    ApiClient.getDisclaimer(apiCallback, token);
                    break;
            }
        }

        private void logout() {
            try {
                // The analytics event is sent only when logout does not throw, because both are in
                // the same try; an AppException is only printed.
                LoginChecker.getInstance(context).logout(context);
                AnalyticsEvent account = AnalyticsEvent.createActionEvent(context);
                account.setCategory("Profile");
                account.setAction("Setting");
                account.setLabel("Logout");
                AnalyticsTracker.getInstance().send(account);
            } catch (AppException e) {
                e.printStackTrace();
            }
        }

        // Tags the missing-miles heading with an id and strips whitespace between tags.
        private String sanitizeHtml(String html) {
            // Both the English and Chinese headings are matched as exact literal strings, so any
            // change in the server's attributes or spacing leaves the heading without the id.
            html = html.replace("<span class=\"graytitle\">Missing Mileage Requests</span>",
                    "<span class=\"graytitle\" id=\"missing_miles\">Missing Mileage Requests</span>");
            html = html.replace("<span class=\"graytitle\">補發里數</span>",
                    "<span class=\"graytitle\" id=\"missing_miles\">補發里數</span>");
            html = html.replaceAll("^<\\s*", "");
            // Removes whitespace-only gaps between tags: "</p>\n  <p>" becomes "</p><p>".
            // Whitespace between a tag and text is kept.
            html = html.replaceAll("\\>\\s+\\<", "><");
            // Carriage returns are dropped everywhere, including inside text.
            html = html.replaceAll("\r", "");

            return html;
        }
    }

    /**
     * Switch row. Its constructor body runs after ButterKnife.bind in MyViewHolder, so
     * switchOption is already bound when it is tagged and given the shared listener.
     */
    class SwitchTypeViewHolder extends MyViewHolder {
        @BindView(R.id.switch_option)
        Switch switchOption;

        SwitchTypeViewHolder(View itemView) {
            super(itemView);

            switchOption.setTag(this);
            switchOption.setOnCheckedChangeListener(checkListener);
        }

        void toggle() {
            switchOption.setChecked(!switchOption.isChecked());
        }

        void setChecked(boolean isChecked) {
            switchOption.setChecked(isChecked);
        }
    }

    class ArrowTypeViewHolder extends MyViewHolder {
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;

        ArrowTypeViewHolder(View itemView) {
            super(itemView);
        }

        void setSubtitle(String subtitle) {
            tvSubtitle.setText(subtitle);
        }

        /**
         * Changes rlContainer's existing layout params in place, with the dp value passed through
         * DisplayUtils.dpToPx. The cast requires rlContainer to sit inside a RelativeLayout.
         */
        void setTopMargin(int marginTop) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlContainer.getLayoutParams();
            params.topMargin = DisplayUtils.dpToPx(marginTop);
        }

        void setTitleTypeface(Typeface typeface) {
            tvTitle.setTypeface(typeface);
        }
    }

    class CenterTypeViewHolder extends MyViewHolder {
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;

        CenterTypeViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Same margin handling as ArrowTypeViewHolder.setTopMargin, applied to this layout's own
         * container.
         */
        void setTopMargin(int marginTop) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlContainer.getLayoutParams();
            params.topMargin = DisplayUtils.dpToPx(marginTop);
        }
    }

    /**
     * Has only the inherited title, which onBindViewHolder sets to the version text.
     */
    class VersionViewHolder extends MyViewHolder {
        VersionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Base holder for all four row kinds; it binds the title and registers the shared click
     * listener on the whole row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        /**
         * Adapter position from the last bind; both listeners use it to index settingTypes.
         */
        int position;

        MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife looks up the binding class for the runtime subclass, such as
            // SettingsAdapter$ArrowTypeViewHolder_ViewBinding, which chains to the base binding,
            // so subclass fields are filled here before the subclass constructor body runs.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(clickListener);
        }

        void bindPosition(int pos) {
            position = pos;
            // The tag lets the shared listeners get from a clicked view back to this holder.
            itemView.setTag(this);
        }

        void setTitle(String title) {
            tvTitle.setText(title);
        }
    }
}
