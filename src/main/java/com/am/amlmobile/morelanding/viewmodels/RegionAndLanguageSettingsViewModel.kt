/*
 * Backs the region-and-language screen. It parses locale groups from a raw JSON resource once,
 * builds a flat list of description, group header and region rows for the adapter, and marks the
 * row matching the stored locale. start must be called to fill the list. After that, region taps
 * arrive through onRegionClick, which either raises the QR-code event or stores the new locale,
 * updates the resources' configuration, raises the restart event and rebuilds the list. Screen
 * state reaches the view through the LiveData fields.
 */
package com.am.amlmobile.morelanding.viewmodels

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.am.R
import com.am.amlmobile.AMLApplication
import com.am.amlmobile.analytics.AdobeAnalyticsEvent
import com.am.amlmobile.analytics.Analytics2
import com.am.amlmobile.base.BaseViewModel
import com.am.amlmobile.morelanding.adapters.RegionAndLanguageSettingsAdapter
import com.am.amlmobile.morelanding.models.AMLLocale
import com.am.amlmobile.morelanding.models.LocaleGroup as AMLLocaleGroup
import com.am.amlmobile.morelanding.viewmodels.ContentViewModel as RegionAndLanguageSettingsHeaderViewModel
import com.am.amlmobile.morelanding.viewmodels.DescriptionViewModel as RegionAndLanguageSettingsDescriptionViewModel
import com.am.amlmobile.morelanding.viewmodels.RegionSelectionItem as RegionAndLanguageSettingsItemViewModel
import com.am.amlmobile.arch.Event
import com.am.amlmobile.adobe.AdobeTargetManager
import com.am.amlmobile.util.FileUtility
import com.am.amlmobile.preferences.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

class RegionAndLanguageSettingsViewModel(application: Application) : BaseViewModel(application), RegionAndLanguageSettingsAdapter.OnRegionClickListener {

    var qrCodeBmp: Bitmap? = null
    val titleLiveData = MutableLiveData<String>()
    val regionsListLiveData = MutableLiveData<ArrayList<Any>>()
    val updateLanguageRestartingEvent = MutableLiveData<Event<Any?>>()
    val showWechatQrCodeEvent = MutableLiveData<Event<Any?>>()
    /**
     * Taken from the application, so the updateConfiguration call in updateLanguage and the later
     * getString calls in loadData act on the same Resources object.
     */
    private val resources: Resources
    /**
     * This lateinit field is filled by the inject call in init, and reading it before injection
     * throws.
     */
    lateinit var adobeTargetManager: AdobeTargetManager
    private var localeGroups: List<AMLLocaleGroup> = ArrayList()

    init {
        resources = (application as AMLApplication).resources
        (application as AMLApplication).getComponent().inject(this)

        // The title and an empty list are set at construction, so observers have values before
        // start runs.
        titleLiveData.value = resources.getString(R.string.more_region_language_nav_title)
        regionsListLiveData.value = ArrayList<Any>()
        updateLanguageRestartingEvent.value = null
        showWechatQrCodeEvent.value = null
        // Parsed once per view model from the locales raw resource. Malformed JSON makes Gson
        // throw here, which fails construction.
        localeGroups = Gson().fromJson<List<AMLLocaleGroup>>(FileUtility.readRawResource(application, R.raw.locales), object : TypeToken<List<AMLLocaleGroup>>() {

        }.getType())
    }

    private fun updateLanguage(amlLocale: AMLLocale) {
        val stored = AppPreferences.getLocale(getApplication())
        // Returns early when the tapped locale equals the stored one, so choosing the current
        // entry raises no restart event.
        if (amlLocale.equals(stored)) {
            return
        }
        AppPreferences.storeLocale(getApplication(), amlLocale)
        // The preference is stored first. Then the JVM default locale and the resources'
        // configuration are both switched to the same language locale.
        Locale.setDefault(amlLocale.language.locale)
        val config = Configuration()
        config.setLocale(amlLocale.language.locale)
        resources.updateConfiguration(config, resources.getDisplayMetrics())

        //notify restart
        updateLanguageRestartingEvent.setValue(Event(Any()))
    }

    /**
     * Rebuilds the whole list on each call: one description row, then for each group a header
     * followed by its locale rows, in JSON order. For example, two groups with three and two
     * locales give 1 + 2 + 5 = 8 entries.
     */
    private fun loadData() {
        titleLiveData.setValue(resources.getString(R.string.more_region_language_nav_title))
        val newList = ArrayList<Any>()

        val descriotionContent = RegionAndLanguageSettingsDescriptionViewModel()
        descriotionContent.description.set(resources.getString(R.string.more_region_language_description))
        newList.add(descriotionContent)

        for (localeGroup in localeGroups) {
            var locGroupTitle = localeGroup.getTitle()
            // getIdentifier returns 0 when the group title names no string resource. The header
            // then shows an empty title instead of the raw key.
            val checkId = resources.getIdentifier(locGroupTitle, "string", getApplication<Application>().getPackageName())
            if (checkId != 0) {
                locGroupTitle = resources.getString(checkId)
            } else {
                locGroupTitle = ""
            }
            val headerContent = RegionAndLanguageSettingsHeaderViewModel()
            headerContent.content.set(locGroupTitle)
            newList.add(headerContent)
            for (locale in localeGroup.getItems()) {
                val regionSelectionItem = RegionAndLanguageSettingsItemViewModel()
                // Only the en, zh and sc codes get a label made of the region display title plus a
                // language name. Any other code leaves regionTitle unset.
                when (locale.langCode) {
                    "en" -> {
                        regionSelectionItem.regionTitle.set(locale.region.getDisplayTitle() + " - English")
                    }
                    "zh" -> {
                        regionSelectionItem.regionTitle.set(locale.region.getDisplayTitle() + " - 繁體中文")
                    }
                    "sc" -> {
                        regionSelectionItem.regionTitle.set(locale.region.getDisplayTitle() + " - 简体中文")
                    }
                }
                val iconID = resources.getIdentifier(locale.icon, "drawable", getApplication<Application>().getPackageName())
                // Icon names that match no drawable fall back to locale_others.
                val iconDrawable = resources.getDrawable(if (iconID != 0) iconID else R.drawable.locale_others)
                regionSelectionItem.languageIcon.set(iconDrawable)
                regionSelectionItem.locale = locale
                newList.add(regionSelectionItem)
            }
        }
        regionsListLiveData.setValue(newList)
        // Selection marks are applied after the new list is published, and updateSelected
        // publishes the list again.
        updateSelected()
    }

    /**
     * Each region row whose locale equals the stored one gets the radio_selected icon, and every
     * other region row has its icon cleared. Setting the same list again notifies observers.
     */
    private fun updateSelected() {
        val list = regionsListLiveData.getValue() as ArrayList<Any>
        val locale = AppPreferences.getLocale(getApplication())
        for (`object` in list) {
            if (`object` is RegionAndLanguageSettingsItemViewModel) {
                if (`object`.locale.equals(locale)) {
                    `object`.selectedIcon.set(resources.getDrawable(R.drawable.radio_selected))
                } else {
                    `object`.selectedIcon.set(null)
                }
            }
        }
        regionsListLiveData.setValue(list)
    }

    override fun onRegionClick(position: Int) {
        val currentList = regionsListLiveData.getValue()
        // Ignores a null list, out-of-range positions and positions that point at a description or
        // header row.
        if (currentList != null && position >= 0 && position < currentList.size && currentList[position] is RegionAndLanguageSettingsItemViewModel) {

            val regionSelectionItem = currentList[position] as RegionAndLanguageSettingsItemViewModel
            // sc rows only raise the QR-code event. The locale is not stored and the list is not
            // rebuilt.
            if (regionSelectionItem.locale.langCode.equals("sc")) {
                showWechatQrCodeEvent.setValue(Event(Any()))
            } else {
                updateLanguage(regionSelectionItem.locale)
                // Runs even when updateLanguage returned early, so the list is rebuilt either way,
                // using texts from the possibly updated resources.
                loadData()
            }
        }
    }

    /**
     * Must be called before any tap can be handled, because the list holds no rows until then.
     */
    fun start() {
        loadData()
    }

    fun trackScreen() {
        val event = AdobeAnalyticsEvent.createState(getApplication(), "locale_list", "locale_selector")
        Analytics2.trackEvent(getApplication(), event)
    }

    fun saveQrCodeimage(context: Context?, qrCodeBmp: Bitmap): Boolean {
        // Saves the bitmap passed in, not the qrCodeBmp field, and returns whatever
        // FileUtility.saveBitmapToGallery reports.
        return FileUtility.saveBitmapToGallery(context, qrCodeBmp, "ExampleRewards_WeChat_QR_Code")
    }
}
