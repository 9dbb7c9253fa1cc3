/*
 * Backs the More landing screen. refresh loads the region name and icon from the saved locale,
 * fills the section labels from string resources, and builds quick link items from the stored
 * quick links for the current language, publishing each result through LiveData. A click on a list
 * position posts an Event carrying that item and logs an analytics action with the 1-based
 * position. trackScreenView separately logs the "more"/"landing" state. All values are published
 * with setValue, so these methods must run on the main thread.
 */
package com.am.amlmobile.morelanding.viewmodels;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.am.R;
import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.arch.Event;
import com.am.amlmobile.models.QuickLink;
import com.am.amlmobile.morelanding.adapters.QuickLinksAdapter.QuickLinkClickListener;
import com.am.amlmobile.morelanding.models.AMLLocale;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class QuickLinksViewModel extends AndroidViewModel implements QuickLinkClickListener {
  private final MutableLiveData<String> regionNameLiveData;
  private final MutableLiveData<Drawable> regionIconSrcLiveData = new MutableLiveData<>();
  private final MutableLiveData<String> settingsNameLiveData;
  private final MutableLiveData<String> partnerListLiveData;
  private final MutableLiveData<String> quickLinksNameLiveData;
  private final MutableLiveData<String> getCXAppNameLiveData;
  private final MutableLiveData<ArrayList<QuickLinkItem>> quickLinksLiveData = new MutableLiveData<>();
  private final MutableLiveData<Event<QuickLinkItem>> goToQuickLinkListEvent = new MutableLiveData<>();

  public QuickLinksViewModel(Application application) {
    super(application);

    AMLApplication app = (AMLApplication) getApplication();
    Resources res = app.getResources();
    regionNameLiveData = new MutableLiveData<>();
    // The icon shows the image-unavailable drawable until loadRegionInfo replaces it.
    regionIconSrcLiveData.setValue(res.getDrawable(R.drawable.icn_image_unavailable));
    settingsNameLiveData = new MutableLiveData<>();
    partnerListLiveData = new MutableLiveData<>();
    quickLinksNameLiveData = new MutableLiveData<>();
    getCXAppNameLiveData = new MutableLiveData<>();
    regionNameLiveData.setValue("");
    settingsNameLiveData.setValue("");
    quickLinksNameLiveData.setValue("");
    getCXAppNameLiveData.setValue("");
    // A null value means no quick link navigation has been posted yet.
    goToQuickLinkListEvent.setValue(null);
  }

  /**
   * Reloads everything from preferences and resources, so call it again after the locale or
   * language changes.
   */
  public final void refresh() {
    loadQuickLinks();
  }

  public final MutableLiveData<String> getGetCXAppNameLiveData() {
    return getCXAppNameLiveData;
  }

  public final MutableLiveData<Event<QuickLinkItem>> getGoToQuickLinkListEvent() {
    return goToQuickLinkListEvent;
  }

  public final MutableLiveData<String> getPartnerListLiveData() {
    return partnerListLiveData;
  }

  public final MutableLiveData<ArrayList<QuickLinkItem>> getQuickLinksLiveData() {
    return quickLinksLiveData;
  }

  public final MutableLiveData<String> getQuickLinksNameLiveData() {
    return quickLinksNameLiveData;
  }

  public final MutableLiveData<Drawable> getRegionIconSrcLiveData() {
    return regionIconSrcLiveData;
  }

  public final MutableLiveData<String> getRegionNameLiveData() {
    return regionNameLiveData;
  }

  public final MutableLiveData<String> getSettingsNameLiveData() {
    return settingsNameLiveData;
  }

  public final void trackScreenView() {
    AdobeAnalyticsEvent analyticsEvent =
        AdobeAnalyticsEvent.Companion.createState(getApplication(), "more", "landing");
    Analytics2.trackEvent(getApplication(), analyticsEvent);
  }

  public final void loadRegionInfo() {
    AMLApplication app = (AMLApplication) getApplication();
    Resources res = app.getResources();
    AMLLocale locale = AppPreferences.getLocale(getApplication());
    regionNameLiveData.setValue(locale.getRegion().getTitle());
    String name = locale.getIcon();
    // getIdentifier returns 0 when no drawable has the locale's icon name, and that case falls
    // back to locale_others.
    int resourceId = res.getIdentifier(name, "drawable", getApplication().getPackageName());
    if (resourceId == 0) {
      resourceId = R.drawable.locale_others;
    }
    regionIconSrcLiveData.setValue(res.getDrawable(resourceId));
  }

  private final void loadQuickLinks() {
    // The region info is refreshed together with the labels and links so that one refresh updates
    // the whole screen.
    loadRegionInfo();
    AMLApplication app = (AMLApplication) getApplication();
    Resources res = app.getResources();
    settingsNameLiveData.setValue(res.getString(R.string.setting_text_settings));
    quickLinksNameLiveData.setValue(res.getString(R.string.more_landing_quick_link_section_title));
    getCXAppNameLiveData.setValue(res.getString(R.string.more_landing_get_cathay_pacific_app_title));
    partnerListLiveData.setValue(res.getString(R.string.more_view_all_partners));

    Language language = AppPreferences.getCurrentLanguage(getApplication());
    // The stored quick links are looked up by the current language's locale code.
    List<QuickLink> quickLinks =
        AppPreferences.getQuickLinks(getApplication(), language.getLocaleCode());
    ArrayList<QuickLinkItem> quickLinkList = new ArrayList<>();
    // A null stored list still publishes an empty list, so observers always receive a value.
    if (quickLinks != null) {
      for (QuickLink quickLink : quickLinks) {
        QuickLinkItem item = new QuickLinkItem();

        ObservableField<String> imageExtra = item.getImageUrl();
        // The fixed rendition name passed here selects which URL of the image each item shows.
        String imageUrl = quickLink.getImage().getRenditionUrl("d_140_100");
        imageExtra.set(imageUrl);

        ObservableField<String> nameExtra = item.getName();
        String name = quickLink.getTitle();
        nameExtra.set(name);

        String link = quickLink.getUrl();
        String amlLocale = language.getLocaleCode();
        // Both the {language} and {iredeem_language} placeholders are replaced, case-sensitively,
        // with the same locale code. For example, with code "xx", ".../{language}/page" becomes
        // ".../xx/page". A link with no placeholders is left unchanged.
        String linkReplacedAMLLocale = StringsKt.replace(link, "{language}",
            amlLocale, false);

        ObservableField<String> linkExtra = item.getLink();
        String redeemLocale = language.getLocaleCode();
        linkReplacedAMLLocale = StringsKt.replace(linkReplacedAMLLocale, "{iredeem_language}",
            redeemLocale, false);
        linkExtra.set(linkReplacedAMLLocale);
        quickLinkList.add(item);
      }
    }

    // A new list object is published on each load, even when its contents are the same.
    quickLinksLiveData.setValue(quickLinkList);
  }

  @Override
  public void onQuickLinkClick(int position) {
    ArrayList<QuickLinkItem> list = quickLinksLiveData.getValue();
    // A click before any list is loaded, or at a position past its end, is ignored.
    if (list == null
        || position >= list.size()) {
      return;
    }
    QuickLinkItem item = list.get(position);
    QuickLinkItem quickLink = item;

    // Each click posts a new Event, so repeated taps on the same item still produce distinct
    // values.
    goToQuickLinkListEvent.setValue(new Event<>(quickLink));

    AdobeAnalyticsEvent analyticsEvent =
        AdobeAnalyticsEvent.Companion.createAction(getApplication(),
            String.valueOf(quickLink.getName().get()), "quick_links", "me", "landing");
    // The position is reported 1-based, so the first item (position 0) is sent as "1".
    analyticsEvent.setEventPosition(String.valueOf(position + 1));
    Analytics2.trackEvent(getApplication(), analyticsEvent);
  }
}
