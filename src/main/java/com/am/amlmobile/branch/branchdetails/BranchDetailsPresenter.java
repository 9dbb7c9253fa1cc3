/*
 * Runs the branch detail screen. The constructor fixes the country code and loads the region list
 * from AppPreferences. start() then fetches the branch through MainApiService and fills both
 * BranchDetailView and the BranchDetailAdapter. The other view callbacks each log an analytics
 * event before opening mail, the dialer, a browser or a translated-address screen. The Branch
 * passed in is shared with the adapter and view and is updated in place by the fetch. languageCode
 * is assigned only inside that fetch callback, so onItemClicked relies on start() having received
 * a response first.
 */
package com.am.amlmobile.branch.branchdetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.models.City;
import com.am.amlmobile.models.Continent;
import com.am.amlmobile.models.Country;
import com.am.amlmobile.models.Partner;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.models.RegionList;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.util.IntentUtils;
import com.am.amlmobile.preferences.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchDetailsPresenter implements BranchDetailPresenter {

    private Partner partner;
    private Branch branch;
    private Region region;
    private Category category;
    /**
     * Loaded once in the constructor for the current language and searched by resolveLanguage; it
     * must be non-null by the time a fetch response with a region arrives.
     */
    private RegionList regionList = null;
    private BranchDetailAdapter detailsHeader;
    /**
     * Resolved from the branch region after the detail fetch and null until then; onItemClicked
     * places it in the request path.
     */
    private String languageCode;
    /**
     * Empty for the hotel and travel-leisure categories, otherwise the stored region's request
     * code; sent with every getBranchDetails call.
     */
    private String countryCode;
    private Language language;
    private Context context;
    private LoadingDialog loadingDialog;
    private final BranchDetailView view;
    private MainApiService branchService;

    /**
     * The view gets this presenter through setPresenter before the remaining fields are set, so it
     * must not call back from inside setPresenter. nativeCategory and its id must be non-null
     * because the id is compared with literal category ids.
     */
    public BranchDetailsPresenter(Context context, BranchDetailView view, Branch branch, Partner partner, Category nativeCategory, Region region, MainApiService branchService) {
        this.branchService = branchService;
        detailsHeader = new BranchDetailAdapter(context, this, nativeCategory);
        this.view = view;
        this.view.setPresenter(this);
        this.context = context;
        this.branch = branch;
        this.partner = partner;
        this.category = nativeCategory;
        this.region = region;
        // Hotel and travel-leisure lookups send an empty country code; any other category uses the
        // current region's request code.
        if (nativeCategory.getId().equals("hotel") || nativeCategory.getId().equals("travel-leisure")) {
            countryCode = "";
        } else {
            Region currentRegion = AppPreferences.getCurrentRegion(context);
            String currentRegionCode = currentRegion.getRequestCode();
            countryCode = currentRegionCode;
        }
        language = AppPreferences.getCurrentLanguage(context);
        // The region list is keyed by the current language code; resolveLanguage later walks it to
        // map the branch region to a language.
        regionList = AppPreferences.getRegionList(this.context, language.getCode());
    }

    @Override
    public void start() {
        // This load is the only place that assigns languageCode and region.
        loadBranchDetails(branch.getId());
    }

    /**
     * The constructor's context must be an Activity, since it is cast here to forward the back
     * press.
     */
    @Override
    public void onBackClicked() {
       ((Activity) this.context).onBackPressed();
    }

    /**
     * Logs an Email call-to-action event and opens a mail composer for the branch's own email
     * field, not callToActionEmail.
     */
    @Override
    public void onListTouched() {
        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forEvent(context);
        eventBuilder.setEventCategory("Branch");
        eventBuilder.setCategory(category);
        eventBuilder.setPartner(partner);
        eventBuilder.setBranch(branch);
        eventBuilder.setEventLabel("Call-to-action - Email");
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
        IntentUtils.sendEmail(context, branch.getEmail());
    }

    @Override
    public void onCallToActionHidden() {
        view.disallowListInterception();
    }

    /**
     * Picks the action from callToActionType, case-insensitively. "phone" dials callToActionPhone,
     * "website" opens callToActionWebsite with SSO, and any other value sends mail to
     * callToActionEmail. Each path logs a Branch event with its own label before launching the
     * intent.
     */
    @Override
    public void onCallToActionClicked() {
        if (branch.getCallToActionType().equalsIgnoreCase("phone")) {
            AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forEvent(context);
            eventBuilder.setEventCategory("Branch");
            eventBuilder.setCategory(category);
            eventBuilder.setPartner(partner);
            eventBuilder.setBranch(branch);
            eventBuilder.setEventLabel("Call-to-action - Call");
            AnalyticsTracker.getInstance().trackEvent(eventBuilder);
            IntentUtils.dialPhone(context, branch.getCallToActionPhone());
        } else if (branch.getCallToActionType().equalsIgnoreCase("website"))  {
            AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forEvent(context);
            eventBuilder.setEventCategory("Branch");
            eventBuilder.setCategory(category);
            eventBuilder.setPartner(partner);
            eventBuilder.setBranch(branch);
            eventBuilder.setEventLabel("Call-to-action - URL");
            AnalyticsTracker.getInstance().trackEvent(eventBuilder);
            IntentUtils.openUrlWithSso(context, branch.getCallToActionWebsite());
        }else {
            AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forEvent(context);
            eventBuilder.setEventCategory("Branch");
            eventBuilder.setCategory(category);
            eventBuilder.setPartner(partner);
            eventBuilder.setBranch(branch);
            eventBuilder.setEventLabel("Call-to-action - Email");
            AnalyticsTracker.getInstance().trackEvent(eventBuilder);
            IntentUtils.sendEmail(context, branch.getCallToActionEmail());
        }
    }

    /**
     * Logs a URL event and opens the branch's general website, not the call-to-action website,
     * with SSO.
     */
    @Override
    public void onListShown() {
        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forEvent(context);
        eventBuilder.setEventCategory("Branch");
        eventBuilder.setCategory(category);
        eventBuilder.setPartner(partner);
        eventBuilder.setBranch(branch);
        eventBuilder.setEventLabel("Call-to-action - URL");
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
        IntentUtils.openUrlWithSso(context, branch.getWebsite());
    }

    /**
     * Logs a Call event for the branch and dials its phoneNo.
     */
    @Override
    public void onDestroyed() {
        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forEvent(context);
        eventBuilder.setEventCategory("Branch");
        eventBuilder.setCategory(category);
        eventBuilder.setPartner(partner);
        eventBuilder.setBranch(branch);
        eventBuilder.setEventLabel("Call-to-action - Call");
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
        IntentUtils.dialPhone(context, branch.getPhoneNo());
    }

    /**
     * Fetches the branch again under a language-specific id and opens
     * BranchDetailTranslationAddressActivity with the returned address. orientation is passed
     * through as the DEVICE_ORIENTATION extra. An empty languageCode returns before any request is
     * made.
     */
    @Override
    public void onItemClicked(final int orientation) {
        if (languageCode.isEmpty()) {
            return;
        }

        // The language segment of the branch id is swapped: with languageCode "zh", the id
        // "/a/b/c/d" becomes "/a/b/zh/d".
        final String url = buildUrl(branch.getId(), languageCode);

        branchService.getBranchDetails(new Callback<Branch>() {
            @Override
            public void onResponse(Call<Branch> call, Response<Branch> response) {
                // The screen event is tracked for every response, before the null-body check.
                AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(context);
                eventBuilder.setPartner(partner);
                eventBuilder.setBranch(branch);
                eventBuilder.setScreenSuffix("_DetailsZHAddress");
                AnalyticsTracker.getInstance().trackEvent(eventBuilder);

                String address;
                //handle when address is empty from get service
                if (response.body() == null) {
                    return;
                }
                // Prefers address and falls back to fullAddress only when address is null; an
                // empty address is still used.
                if (response.body().getAddress() == null) {
                    address = response.body().getFullAddress();
                } else {
                    address = response.body().getAddress();
                }
                Intent intent = new Intent(context, BranchDetailTranslationAddressActivity.class);
                // The BRANCH_NAME extra carries the partner's name, not the branch's.
                intent.putExtra("BRANCH_NAME", partner.getName());
                intent.putExtra("BRANCH_ADDRESS", address);
                intent.putExtra("DEVICE_ORIENTATION", orientation);
                context.startActivity(intent);
            }

            // A failed request does nothing, so no screen opens and nothing is shown.
            @Override
            public void onFailure(Call<Branch> call, Throwable t) {
            }
        }, url, countryCode);
    }

    /**
     * Shows a LoadingDialog and hides the list until the response arrives. A response with a
     * branch fills the screen, while a failure only dismisses the dialog and leaves the list
     * hidden.
     */
    private void loadBranchDetails(String branchId) {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        view.hideList();

        branchService.getBranchDetails(new Callback<Branch>() {
            @Override
            public void onResponse(Call<Branch> call, Response<Branch> response) {
                Branch newBranch = response.body();
                // Only region and websiteDisplayText are copied from the fetched branch; every
                // other field keeps the value it arrived with. A null region in the response keeps
                // the old region, but websiteDisplayText is copied even when null.
                if (newBranch != null && newBranch.getRegion() != null) {
                    branch.setRegion(newBranch.getRegion());
                }

                if (newBranch != null) {
                    branch.setWebsiteDisplayText(newBranch.getWebsiteDisplayText());
                }
                if (branch != null) {
                    region = branch.getRegion();
                    // For example, a city region whose matching City has language "sc" yields
                    // languageCode "zh".
                    languageCode = resolveLanguage(region);
                    detailsHeader.setBranch(branch, languageCode);
                    // The call-to-action block is shown only when its title is non-null and
                    // non-empty; otherwise it is hidden.
                    if (branch.getCallToActionTitle() != null && !branch.getCallToActionTitle().isEmpty()) {
                        view.showBranch(branch);
                    } else {
                        view.hideCallToAction();
                    }

                    view.showTitle(branch.getName());


                    view.showList();
                    AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(context);
                    eventBuilder.setCategory(category);
                    eventBuilder.setPartner(partner);
                    eventBuilder.setBranch(branch);
                    AnalyticsTracker.getInstance().trackEvent(eventBuilder);

                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Branch> call, Throwable t) {
                loadingDialog.dismiss();
            }
        }, branchId, countryCode);
    }

    @Override
    public void refresh() {
        // Records an Adobe state named "dining:" plus the partner id, using the literal "dining"
        // section whatever the category.
        Analytics2.trackEvent(context, AdobeAnalyticsEvent.createState(context, "dining:" + partner.getId(), "partner_branch_detail", "dining"));
    }

    // Finds the language of the first continent, country or city matching the region
    private String resolveLanguage(Region region) {
        // "en" is also the result for a null region or when no list entry matches.
        String language = "en";

        if (region == null) {
            return language;
        }

        // The region's type sets the search depth. "continent" compares continent codes, "country"
        // compares every country code, and any other type scans every city. The labelled break
        // ends all loops at the first match, so a duplicated code resolves to the first entry in
        // list order.
        search:
        for (Continent continent : regionList.getContinentList()) {
            if (!region.getType().equals("continent")) {
                for (Country country : continent.getCountryList()) {
                    if (!region.getType().equals("country")) {
                        for (City city : country.getCityList()) {
                            if (city.getCode().equals(region.getCode())) {
                                language = city.getLanguage();
                                break search;
                            }
                        }
                    } else {
                        if (country.getCode().equals(region.getCode())) {
                            language = country.getLanguage();
                            break search;
                        }
                    }
                }
            } else {
                if (continent.getCode().equals(region.getCode())) {
                    language = continent.getLanguage();
                    // A plain break is enough here because only the continent loop is running.
                    break;
                }
            }
        }

        // Language codes from the list are mapped for the request: "sc" becomes "zh", and "ko" or
        // "jp" become "en", compared case-insensitively. For example, a matching Country with
        // language "KO" yields "en"; any other code passes through unchanged.
        if (language.equalsIgnoreCase("sc")) {
            language = "zh";
        } else if (language.equalsIgnoreCase("ko") || language.equalsIgnoreCase("jp")) {
            language = "en";
        }

        return language;
    }

    /**
     * Returns the adapter built in the constructor; the same instance receives the branch through
     * setBranch after the fetch.
     */
    @Override
    public BranchDetailAdapter getAdapter() {
        return detailsHeader;
    }

    // Replaces the fourth path segment with the current language code
    private String buildUrl(String url, String language) {
        // Splitting "/a/b/c/d" on "/" gives ["", "a", "b", "c", "d"], so index 3 is "c", and it is
        // replaced with the languageCode field. The id needs at least four parts or the assignment
        // throws ArrayIndexOutOfBoundsException.
        StringBuilder stringBuilder = new StringBuilder();
        String urls[] = url.split("/");
        urls[3] = languageCode;
        for (String s : urls) {
            // Empty parts, such as the one before a leading slash or those from doubled slashes,
            // are dropped. Each kept part gets exactly one leading "/".
            if (!s.isEmpty()) {
                stringBuilder.append("/");
                stringBuilder.append(s);
            }
        }
        return stringBuilder.toString();
    }
}
