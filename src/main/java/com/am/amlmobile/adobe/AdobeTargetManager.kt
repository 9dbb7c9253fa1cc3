package com.am.amlmobile.adobe

import android.content.Context
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.TargetParameters
import com.adobe.marketing.mobile.TargetPrefetch
import com.adobe.marketing.mobile.TargetRequest
import com.adobe.marketing.mobile.VisitorID
import com.am.amlmobile.AMLApplication
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.settings.Language
import com.am.amlmobile.util.TextUtils2
import com.am.amlmobile.preferences.AppPreferences
import javax.inject.Inject

class AdobeTargetManager(val context: Context) {
  @Inject lateinit var loginManager: LoginManager

  /**
   * Must run before any method reads loginManager; the application context has to be an
   * AMLApplication or this cast throws.
   */
  init {
    (context.applicationContext as AMLApplication).component.inject(this)
  }

  /**
   * Class containing mbox names
   */
  companion object MboxNames {
    const val mobileMeGreeting = "mobile_me_greeting"
    const val mobileMeGreetingMessage = "mobile_me_greeting_message"
    const val mobileMeBannerImg = "mobile_me_banner_img"
    const val mobileHottestTabList = "mobile_hottest_tab_list"
    const val mobileMeGlobalSearchHottestLists = "mobile_me_global_search_hottest_lists"
    const val language = "language"


    /**
     * For example, getOfferListMboxName("home", "deals", 2) gives "mobile_home_deals-2".
     */
    const val mobileOfferList = "mobile_%s_%s-%d"
    /**
     * The list name plus an item index: ("home", "deals", 2, 5) gives "mobile_home_deals-2_5".
     */
    const val mobileOfferItem = "mobile_%s_%s-%d_%d"

    /**
     * Method for getting offer list mobile name from parameters
     * @param pageName: name of page
     * @param typeName: name of offer list
     * @param pageNumber: offer list page number
     * @return mbox_param format for prefetch call
     */
    fun getOfferListMboxName(pageName: String, typeName: String, pageNumber: Int): String {
      var mboxName: String = String.format(mobileOfferList, pageName, typeName, pageNumber)

      return mboxName
    }

    /**
     * Method for getting mbox name (or mbox_param name in documentation) from parameters
     * @param pageName: name of page
     * @param typeName: name of offer list
     * @param pageNumber: offer list page number
     * @param itemNumber: item number in offer list
     * @return mbox_param format for prefetch call
     */
    fun getOfferItemMboxName(pageName: String, typeName: String, pageNumber: Int,
      itemNumber: Int): String {
      var mboxName: String = String.format(mobileOfferItem, pageName, typeName, pageNumber,
        itemNumber)

      return mboxName
    }
  }

  /**
   * Method for getting parameters related to visitor profile
   * @return profile parameters for identifier sync, empty if no member is logged in
   */
  private fun getProfileParameters(): java.util.HashMap<String, String> {
    val upsParams = java.util.HashMap<String, String>()

    val plid = loginManager.getMemberId()
    if (plid != null) {
      // Only the SHA-256 digest of the member id is sent, under all three keys; with no member the
      // map stays empty.
      val hashedPlId = TextUtils2.getSHA256Digest(plid)
      upsParams["userid"] = hashedPlId
      upsParams["userpref"] = hashedPlId
      upsParams["AdobeCampaignID"] = hashedPlId
    }

    return upsParams
  }

  /**
   * Method making prefetch call for essential mbox names
   */
  fun prefetchDefaultMboxes() {
    var prefetchMboxes = ArrayList<String>()

    prefetchMboxes.add(MboxNames.mobileMeGreeting)
    prefetchMboxes.add(MboxNames.mobileMeGreetingMessage)
    prefetchMboxes.add(MboxNames.mobileMeBannerImg)
    prefetchMboxes.add(MboxNames.mobileHottestTabList)
    prefetchMboxes.add(MboxNames.mobileMeGlobalSearchHottestLists)

    // All five names go out together in a single prefetch request.
    prefetch(targetPrefetchListCreator(prefetchMboxes))
  }

  /**
   * Method for syncing visitor related identifiers
   */
  fun syncVisitorIdentifiers() {
    // Set User profile parameters to be used in target calls
    var profileParameters = getProfileParameters()
    var authState: VisitorID.AuthenticationState = VisitorID.AuthenticationState.AUTHENTICATED

    Identity.syncIdentifiers(profileParameters, authState)
  }

  /**
   * Method making Prefetch call to Target
   * @param prefetchList: list of TargetPrefetch objects
   */
  fun prefetch(prefetchList: List<TargetPrefetch>) {
    val language: Language = AppPreferences.getCurrentLanguage(context)
    // Every prefetch carries the current app language under the "language" key.
    val mobileParameters: HashMap<String, String> = hashMapOf(MboxNames.language to language.code)

    var targetParameters: TargetParameters = TargetParameters.Builder()
        .parameters(mobileParameters)
        .build()

    // Results are only logged through LogCallback; nothing is handed back to the caller.
    Target.prefetchContent(prefetchList, targetParameters, LogCallback)
  }

  /**
   * Method making LocationContent call and passing in callbacks
   * @param requestList: list of TargetRequest objects
   * @param parameter: additional parameters, the language is added to them
   */
  fun retrieveLocationContent(requestList: List<TargetRequest>,
    parameter: HashMap<String, String> = HashMap()) {
    val language: Language = AppPreferences.getCurrentLanguage(context)
    // The language is written into the caller's own map, replacing any "language" value it held;
    // the default argument is a new map on each call, so nothing is shared when it is omitted.
    parameter.putAll(hashMapOf(MboxNames.language to language.code))

    var targetParameters: TargetParameters = TargetParameters.Builder()
        .parameters(parameter)
        .build()

    Target.retrieveLocationContent(requestList, targetParameters)
  }

  /**
   * Method for creating list of TargetPrefetch objects
   * @param prefetchMBoxNameList: list of mbox names
   * @return List<TargetPrefetch> containing formatted TargetPrefetch objects
   */
  fun targetPrefetchListCreator(prefetchMBoxNameList: List<String>): List<TargetPrefetch> {
    // One parameters object is shared by every entry. An empty name list yields an empty list.
    var requestList: TargetParameters = TargetParameters.Builder().build()

    val prefetchList: MutableList<TargetPrefetch> = ArrayList<TargetPrefetch>(
        prefetchMBoxNameList.size)

    for (mbox in prefetchMBoxNameList) {
      prefetchList.add(TargetPrefetch(mbox, requestList))
    }
    return prefetchList
  }

  /**
   * Method for creating TargetRequest object
   * @param mBoxName: mbox name
   * @param adobeCallback: callback to be received, success or failure
   * @param defaultContent: default content if fails
   *
   * @return TargetRequest targetRequest object with above params inside
   */
  fun targetRequestCreator(mBoxName: String, adobeCallback: AdobeCallback<String>,
    defaultContent: String = ""): TargetRequest {
    val tp = TargetParameters.Builder().build()
    return TargetRequest(mBoxName, tp, defaultContent, adobeCallback)
  }
}
