/*
 * Maps this module's layout resources to their binding classes for the data binding runtime.
 * getDataBinder turns a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string that layout
 * must carry, and builds the matching binding. getLayoutId runs the other way, from a tag string
 * back to a resource id, through InnerLayoutIdLookup, while convertBrIdToString names binding
 * variable ids through InnerBrLookup. collectDependencies hands back the mappers of other modules,
 * and all tables are static, filled once, and must list the same 71 layouts.
 */
package com.am.aspen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.aspen.databinding.ActivityAspenEntryBindingImpl;
import com.am.aspen.databinding.ActivityAspenHealthStatusBindingImpl;
import com.am.aspen.databinding.ActivityAspenMainBindingImpl;
import com.am.aspen.databinding.DisconnectGoogleFitBinding;
import com.am.aspen.databinding.FragmentAspenBlockAlertBinding;
import com.am.aspen.databinding.FragmentAspenOnboardingBinding;
import com.am.aspen.databinding.FragmentAspenOnboardingConsentBinding;
import com.am.aspen.databinding.FragmentAspenOnboardingIntroBinding;
import com.am.aspen.databinding.FragmentBodyGoalActiveTooltipBinding;
import com.am.aspen.databinding.FragmentBodyGoalBindingImpl;
import com.am.aspen.databinding.FragmentBodyGoalSupportedDeviceDetailBinding;
import com.am.aspen.databinding.FragmentDeviceConnectSelectionBinding;
import com.am.aspen.databinding.FragmentDeviceConnectSupportActivitiesBinding;
import com.am.aspen.databinding.FragmentDeviceConnectSuccessBinding;
import com.am.aspen.databinding.FragmentDeviceConnectSyncBinding;
import com.am.aspen.databinding.FragmentGoalConnectDeviceBinding;
import com.am.aspen.databinding.FragmentGoalSelectionBinding;
import com.am.aspen.databinding.FragmentGoalSelectionDetailBinding;
import com.am.aspen.databinding.FragmentHealthScoreCalculationBinding;
import com.am.aspen.databinding.FragmentHealthStatusBindingImpl;
import com.am.aspen.databinding.FragmentMilesCreditingHistoryBindingImpl;
import com.am.aspen.databinding.FragmentPersonalChallengeDetailBinding;
import com.am.aspen.databinding.FragmentPersonalChallengeListingBaseBinding;
import com.am.aspen.databinding.FragmentPersonalChallengeListingBinding;
import com.am.aspen.databinding.FragmentQuestionnaireBinding;
import com.am.aspen.databinding.FragmentQuestionnaireDobBinding;
import com.am.aspen.databinding.FragmentQuestionnaireExerciseBinding;
import com.am.aspen.databinding.FragmentQuestionnaireHeightBinding;
import com.am.aspen.databinding.FragmentQuestionnaireLandingBinding;
import com.am.aspen.databinding.FragmentQuestionnaireScoreCalculationBinding;
import com.am.aspen.databinding.FragmentQuestionnaireSleepBinding;
import com.am.aspen.databinding.FragmentQuestionnaireSmokingBinding;
import com.am.aspen.databinding.FragmentQuestionnaireSmokingFollowUpBinding;
import com.am.aspen.databinding.FragmentQuestionnaireSuccessBinding;
import com.am.aspen.databinding.FragmentQuestionnaireWaistBinding;
import com.am.aspen.databinding.FragmentQuestionnaireWeightBinding;
import com.am.aspen.databinding.FragmentQuestionnaireWellbeingIntroBinding;
import com.am.aspen.databinding.FragmentReminderNotificationBinding;
import com.am.aspen.databinding.FragmentSleepGoalBinding;
import com.am.aspen.databinding.FragmentSleepGoalIntroductionBinding;
import com.am.aspen.databinding.FragmentSocialSharePreviewBinding;
import com.am.aspen.databinding.FragmentVeggieGoalBinding;
import com.am.aspen.databinding.FragmentVeggieGoalSelectionBinding;
import com.am.aspen.databinding.FragmentWaterGoalBinding;
import com.am.aspen.databinding.FragmentWaterGoalReminderBinding;
import com.am.aspen.databinding.ItemAspenOnboardingBinding;
import com.am.aspen.databinding.ItemBodyGoalSupportDeviceBinding;
import com.am.aspen.databinding.ItemGoalSelectionBinding;
import com.am.aspen.databinding.ItemMilesCreditingHistoryBinding;
import com.am.aspen.databinding.ItemPersonalChallengeCardBinding;
import com.am.aspen.databinding.ItemPersonalChallengeListingBinding;
import com.am.aspen.databinding.ViewAspenEntryBinding;
import com.am.aspen.databinding.ViewAspenGoalCampaignBinding;
import com.am.aspen.databinding.ViewAspenGoalStatusBinding;
import com.am.aspen.databinding.ViewAspenHealthScoreBinding;
import com.am.aspen.databinding.ViewAspenLandingBinding;
import com.am.aspen.databinding.ViewAspenPersonalChallengeBinding;
import com.am.aspen.databinding.ViewAspenProgressBarBinding;
import com.am.aspen.databinding.ViewAspenQuestionnaireBinding;
import com.am.aspen.databinding.ViewAspenSocialCampaignBinding;
import com.am.aspen.databinding.ViewDeviceConnectSelectionHeaderBinding;
import com.am.aspen.databinding.ViewDeviceConnectSelectionItemBinding;
import com.am.aspen.databinding.ViewDeviceConnectSelectionSeparatorBinding;
import com.am.aspen.databinding.ViewDeviceConnectSelectionSubHeaderBinding;
import com.am.aspen.databinding.ViewDeviceConnectSupportActivitesItemBinding;
import com.am.aspen.databinding.ViewDeviceConnectSyncRecentActivitiesItemBinding;
import com.am.aspen.databinding.ViewHealthStatusActivityBinding;
import com.am.aspen.databinding.ViewHealthStatusMilesEarnedLongBinding;
import com.am.aspen.databinding.ViewMilesCreditingHistoryMonthRecordBinding;
import com.am.aspen.databinding.ViewMilesCreditingHistorySectionBinding;
import com.am.aspen.databinding.ViewMilesCreditingHistoryTitleBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every method reads only the static tables, so any number of instances
 * behave identically, and those tables are written only during class initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not a layout of this module"; a constant equal to 0 would make its
   * layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYASPENENTRY = 1;

  /**
   * Values are consecutive and follow the alphabetical order of the layout file names, so
   * activity_aspen_health_status sits between activity_aspen_entry (1) and activity_aspen_main
   * (3).
   */
  private static final int LAYOUT_ACTIVITYASPENHEALTHSTATUS = 2;

  private static final int LAYOUT_ACTIVITYASPENMAIN = 3;

  /**
   * Sits between the activity and fragment entries only because disconnect_google_fit sorts after
   * activity_aspen_main and before fragment_aspen_block_alert alphabetically.
   */
  private static final int LAYOUT_DISCONNECTGOOGLEFIT = 4;

  /**
   * Values 5 to 45 belong to fragment layouts; every constant must be unique because getDataBinder
   * uses them as switch case labels, and duplicate labels would not compile.
   */
  private static final int LAYOUT_FRAGMENTASPENBLOCKALERT = 5;

  private static final int LAYOUT_FRAGMENTASPENONBOARDING = 6;

  private static final int LAYOUT_FRAGMENTASPENONBOARDINGCONSENT = 7;

  private static final int LAYOUT_FRAGMENTASPENONBOARDINGINTRO = 8;

  /**
   * FRAGMENTBODYGOAL (9) precedes FRAGMENTBODYGOALACTIVETOOLTIP (10) because "fragment_body_goal"
   * is a prefix of the longer name and so sorts first.
   */
  private static final int LAYOUT_FRAGMENTBODYGOAL = 9;

  private static final int LAYOUT_FRAGMENTBODYGOALACTIVETOOLTIP = 10;

  private static final int LAYOUT_FRAGMENTBODYGOALSUPPORTEDDEVICEDETAIL = 11;

  private static final int LAYOUT_FRAGMENTDEVICECONNECTSELECTION = 12;

  /**
   * success (13) comes before support_activities (14) and sync (15) purely by spelling order; the
   * number means nothing beyond being a distinct label shared by the lookup table and the switch.
   */
  private static final int LAYOUT_FRAGMENTDEVICECONNECTSUCCESS = 13;

  private static final int LAYOUT_FRAGMENTDEVICECONNECTSUPPORTACTIVITIES = 14;

  private static final int LAYOUT_FRAGMENTDEVICECONNECTSYNC = 15;

  private static final int LAYOUT_FRAGMENTGOALCONNECTDEVICE = 16;

  private static final int LAYOUT_FRAGMENTGOALSELECTION = 17;

  private static final int LAYOUT_FRAGMENTGOALSELECTIONDETAIL = 18;

  private static final int LAYOUT_FRAGMENTHEALTHSCORECALCULATION = 19;

  private static final int LAYOUT_FRAGMENTHEALTHSTATUS = 20;

  private static final int LAYOUT_FRAGMENTMILESCREDITINGHISTORY = 21;

  private static final int LAYOUT_FRAGMENTPERSONALCHALLENGEDETAIL = 22;

  private static final int LAYOUT_FRAGMENTPERSONALCHALLENGELISTING = 23;

  /**
   * listing (23) precedes listing_base (24) since the shorter name is a prefix of the longer;
   * renumbering is harmless only if the constant, not a literal, is used in both the put and the
   * case.
   */
  private static final int LAYOUT_FRAGMENTPERSONALCHALLENGELISTINGBASE = 24;

  /**
   * The questionnaire block runs from 25 to 37, one number per screen layout, with
   * fragment_questionnaire itself first as the shortest name.
   */
  private static final int LAYOUT_FRAGMENTQUESTIONNAIRE = 25;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIREDOB = 26;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIREEXERCISE = 27;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIREHEIGHT = 28;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIRELANDING = 29;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIRESCORECALCULATION = 30;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIRESLEEP = 31;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIRESMOKING = 32;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIRESMOKINGFOLLOWUP = 33;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIRESUCCESS = 34;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIREWAIST = 35;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIREWEIGHT = 36;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIREWELLBEINGINTRO = 37;

  /**
   * Numbering resumes after the questionnaire block with reminder, sleep, social, veggie and water
   * layouts up to 45, still in name order.
   */
  private static final int LAYOUT_FRAGMENTREMINDERNOTIFICATION = 38;

  private static final int LAYOUT_FRAGMENTSLEEPGOAL = 39;

  private static final int LAYOUT_FRAGMENTSLEEPGOALINTRODUCTION = 40;

  private static final int LAYOUT_FRAGMENTSOCIALSHAREPREVIEW = 41;

  private static final int LAYOUT_FRAGMENTVEGGIEGOAL = 42;

  private static final int LAYOUT_FRAGMENTVEGGIEGOALSELECTION = 43;

  private static final int LAYOUT_FRAGMENTWATERGOAL = 44;

  private static final int LAYOUT_FRAGMENTWATERGOALREMINDER = 45;

  /**
   * Item layouts take 46 to 51; they are switched on exactly like the fragment and activity
   * layouts, since the mapper makes no distinction by prefix.
   */
  private static final int LAYOUT_ITEMASPENONBOARDING = 46;

  private static final int LAYOUT_ITEMBODYGOALSUPPORTDEVICE = 47;

  private static final int LAYOUT_ITEMGOALSELECTION = 48;

  private static final int LAYOUT_ITEMMILESCREDITINGHISTORY = 49;

  private static final int LAYOUT_ITEMPERSONALCHALLENGECARD = 50;

  private static final int LAYOUT_ITEMPERSONALCHALLENGELISTING = 51;

  /**
   * View layouts take the remaining numbers, 52 to 71.
   */
  private static final int LAYOUT_VIEWASPENENTRY = 52;

  private static final int LAYOUT_VIEWASPENGOALCAMPAIGN = 53;

  private static final int LAYOUT_VIEWASPENGOALSTATUS = 54;

  private static final int LAYOUT_VIEWASPENHEALTHSCORE = 55;

  private static final int LAYOUT_VIEWASPENLANDING = 56;

  private static final int LAYOUT_VIEWASPENPERSONALCHALLENGE = 57;

  private static final int LAYOUT_VIEWASPENPROGRESSBAR = 58;

  private static final int LAYOUT_VIEWASPENQUESTIONNAIRE = 59;

  private static final int LAYOUT_VIEWASPENSOCIALCAMPAIGN = 60;

  private static final int LAYOUT_VIEWDEVICECONNECTSELECTIONHEADER = 61;

  private static final int LAYOUT_VIEWDEVICECONNECTSELECTIONITEM = 62;

  private static final int LAYOUT_VIEWDEVICECONNECTSELECTIONSEPARATOR = 63;

  private static final int LAYOUT_VIEWDEVICECONNECTSELECTIONSUBHEADER = 64;

  /**
   * Keeps the spelling "ACTIVITES" of the layout view_device_connect_support_activites_item; the
   * resource field, tag literal and binding class use the same spelling, so renaming only one of
   * them breaks the lookup chain.
   */
  private static final int LAYOUT_VIEWDEVICECONNECTSUPPORTACTIVITESITEM = 65;

  private static final int LAYOUT_VIEWDEVICECONNECTSYNCRECENTACTIVITIESITEM = 66;

  private static final int LAYOUT_VIEWHEALTHSTATUSACTIVITY = 67;

  private static final int LAYOUT_VIEWHEALTHSTATUSMILESEARNEDLONG = 68;

  private static final int LAYOUT_VIEWMILESCREDITINGHISTORYMONTHRECORD = 69;

  private static final int LAYOUT_VIEWMILESCREDITINGHISTORYSECTION = 70;

  /**
   * Highest value, equal to the total number of layouts; INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup are both created with this same count as capacity.
   */
  private static final int LAYOUT_VIEWMILESCREDITINGHISTORYTITLE = 71;

  /**
   * Keys are resource ids from AppResources.layout, values the local numbers above. Capacity 71
   * matches the 71 puts in the static block, so filling it never grows the arrays. Resource ids of
   * layouts from other modules are absent and read back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // Runs once during class initialization, before any method can read the table; put order is
    // irrelevant because SparseIntArray keeps its keys sorted for binary search on its own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aspen_entry, LAYOUT_ACTIVITYASPENENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aspen_health_status, LAYOUT_ACTIVITYASPENHEALTHSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aspen_main, LAYOUT_ACTIVITYASPENMAIN);
    // Example trace: R.layout.disconnect_google_fit maps to 4, so getDataBinder enters
    // the LAYOUT_DISCONNECTGOOGLEFIT case and accepts only the tag
    // "layout/disconnect_google_fit_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.disconnect_google_fit, LAYOUT_DISCONNECTGOOGLEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aspen_block_alert, LAYOUT_FRAGMENTASPENBLOCKALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aspen_onboarding, LAYOUT_FRAGMENTASPENONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aspen_onboarding_consent, LAYOUT_FRAGMENTASPENONBOARDINGCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aspen_onboarding_intro, LAYOUT_FRAGMENTASPENONBOARDINGINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_body_goal, LAYOUT_FRAGMENTBODYGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_body_goal_active_tooltip, LAYOUT_FRAGMENTBODYGOALACTIVETOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_body_goal_supported_device_detail, LAYOUT_FRAGMENTBODYGOALSUPPORTEDDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_connect_selection, LAYOUT_FRAGMENTDEVICECONNECTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_connect_success, LAYOUT_FRAGMENTDEVICECONNECTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_connect_support_activities, LAYOUT_FRAGMENTDEVICECONNECTSUPPORTACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_connect_sync, LAYOUT_FRAGMENTDEVICECONNECTSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goal_connect_device, LAYOUT_FRAGMENTGOALCONNECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goal_selection, LAYOUT_FRAGMENTGOALSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goal_selection_detail, LAYOUT_FRAGMENTGOALSELECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_score_calculation, LAYOUT_FRAGMENTHEALTHSCORECALCULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_status, LAYOUT_FRAGMENTHEALTHSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_miles_crediting_history, LAYOUT_FRAGMENTMILESCREDITINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_challenge_detail, LAYOUT_FRAGMENTPERSONALCHALLENGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_challenge_listing, LAYOUT_FRAGMENTPERSONALCHALLENGELISTING);
    // A second put with the same resource id would overwrite the first value, leaving the earlier
    // local number with no way in from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_challenge_listing_base, LAYOUT_FRAGMENTPERSONALCHALLENGELISTINGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire, LAYOUT_FRAGMENTQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire_dob, LAYOUT_FRAGMENTQUESTIONNAIREDOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire_exercise, LAYOUT_FRAGMENTQUESTIONNAIREEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire_height, LAYOUT_FRAGMENTQUESTIONNAIREHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire_landing, LAYOUT_FRAGMENTQUESTIONNAIRELANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire_score_calculation, LAYOUT_FRAGMENTQUESTIONNAIRESCORECALCULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire_sleep, LAYOUT_FRAGMENTQUESTIONNAIRESLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire_smoking, LAYOUT_FRAGMENTQUESTIONNAIRESMOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire_smoking_follow_up, LAYOUT_FRAGMENTQUESTIONNAIRESMOKINGFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire_success, LAYOUT_FRAGMENTQUESTIONNAIRESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire_waist, LAYOUT_FRAGMENTQUESTIONNAIREWAIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire_weight, LAYOUT_FRAGMENTQUESTIONNAIREWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire_wellbeing_intro, LAYOUT_FRAGMENTQUESTIONNAIREWELLBEINGINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminder_notification, LAYOUT_FRAGMENTREMINDERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_goal, LAYOUT_FRAGMENTSLEEPGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_goal_introduction, LAYOUT_FRAGMENTSLEEPGOALINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_share_preview, LAYOUT_FRAGMENTSOCIALSHAREPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_veggie_goal, LAYOUT_FRAGMENTVEGGIEGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_veggie_goal_selection, LAYOUT_FRAGMENTVEGGIEGOALSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_water_goal, LAYOUT_FRAGMENTWATERGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_water_goal_reminder, LAYOUT_FRAGMENTWATERGOALREMINDER);
    // Item layouts are registered the same way; an adapter inflating item_goal_selection reaches
    // case 48 and gets an ItemGoalSelectionBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aspen_onboarding, LAYOUT_ITEMASPENONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_body_goal_support_device, LAYOUT_ITEMBODYGOALSUPPORTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goal_selection, LAYOUT_ITEMGOALSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_miles_crediting_history, LAYOUT_ITEMMILESCREDITINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_challenge_card, LAYOUT_ITEMPERSONALCHALLENGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_challenge_listing, LAYOUT_ITEMPERSONALCHALLENGELISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_aspen_entry, LAYOUT_VIEWASPENENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_aspen_goal_campaign, LAYOUT_VIEWASPENGOALCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_aspen_goal_status, LAYOUT_VIEWASPENGOALSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_aspen_health_score, LAYOUT_VIEWASPENHEALTHSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_aspen_landing, LAYOUT_VIEWASPENLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_aspen_personal_challenge, LAYOUT_VIEWASPENPERSONALCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_aspen_progress_bar, LAYOUT_VIEWASPENPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_aspen_questionnaire, LAYOUT_VIEWASPENQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_aspen_social_campaign, LAYOUT_VIEWASPENSOCIALCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_connect_selection_header, LAYOUT_VIEWDEVICECONNECTSELECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_connect_selection_item, LAYOUT_VIEWDEVICECONNECTSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_connect_selection_separator, LAYOUT_VIEWDEVICECONNECTSELECTIONSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_connect_selection_sub_header, LAYOUT_VIEWDEVICECONNECTSELECTIONSUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_connect_support_activites_item, LAYOUT_VIEWDEVICECONNECTSUPPORTACTIVITESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_connect_sync_recent_activities_item, LAYOUT_VIEWDEVICECONNECTSYNCRECENTACTIVITIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_health_status_activity, LAYOUT_VIEWHEALTHSTATUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_health_status_miles_earned_long, LAYOUT_VIEWHEALTHSTATUSMILESEARNEDLONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_miles_crediting_history_month_record, LAYOUT_VIEWMILESCREDITINGHISTORYMONTHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_miles_crediting_history_section, LAYOUT_VIEWMILESCREDITINGHISTORYSECTION);
    // Last registration. Adding a layout needs four matching edits: a constant, a put here, a case
    // in getDataBinder, and an entry in InnerLayoutIdLookup; missing any one makes one direction
    // of lookup fail for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_miles_crediting_history_title, LAYOUT_VIEWMILESCREDITINGHISTORYTITLE);
  }

  /**
   * Returns the mappers of modules this one depends on, so that layouts and variable ids not
   * listed in this class can be resolved by them; this class never calls them itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // First entry is the data binding library's base adapters mapper; the rest belong to other
    // modules of the app.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.am.amlmobile.core.DataBinderMapperImpl());
    result.add(new com.jallenex.cxmobile.lrp.DataBinderMapperImpl());
    result.add(new com.jallenex.cxmobile.lrp_profile_aos.DataBinderMapperImpl());
    result.add(new com.jallenex.lsMobile.lsUicomponent.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.appconfig.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.uicomponent.DataBinderMapperImpl());
    // Every call builds a fresh list and fresh mapper instances, so the caller owns the result and
    // changes to it do not affect later calls.
    return result;
  }

  /**
   * Builds the binding for a single root view. Non-null results always come from the switch below;
   * null means the layout id is unknown here; any known layout whose view has a missing or
   * mismatched tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_sleep_goal yields 39; a resource id that was never put
    // yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero (or any non-positive value) skips the tag check and the switch entirely, so the view is
    // not inspected at all for layouts of other modules.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared as an Object; it identifies which layout file the view
      // was inflated from.
      final Object tag = view.getTag();
      // A null tag fails before the switch, with the same RuntimeException for every layout,
      // instead of the per-layout IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 71 positive numbers has a case, and each case either returns or throws,
      // so no positive value falls out of the switch to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYASPENENTRY: {
          // equals is called on the string literal, so a tag that is not a String simply fails to
          // match and reaches the IllegalArgumentException rather than causing a cast error.
          if ("layout/activity_aspen_entry_0".equals(tag)) {
            // The binding receives both the component and the root view; the class name carries a
            // trailing Impl and is used as it stands.
            return new ActivityAspenEntryBindingImpl(component, view);
          }
          // The message echoes the received tag, so a log shows which layout was expected and what
          // the view actually carried.
          throw new IllegalArgumentException("The tag for activity_aspen_entry is invalid. Received: " + tag);
        }
        // Example: a view inflated from activity_aspen_health_status must carry
        // "layout/activity_aspen_health_status_0"; a tag of "layout/activity_aspen_main_0" here
        // throws, even though that tag is valid for case 3.
        case  LAYOUT_ACTIVITYASPENHEALTHSTATUS: {
          if ("layout/activity_aspen_health_status_0".equals(tag)) {
            return new ActivityAspenHealthStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aspen_health_status is invalid. Received: " + tag);
        }
        // Tag and layout must agree: passing the layout id of activity_aspen_main with a view
        // tagged for another layout throws instead of silently building the wrong binding.
        case  LAYOUT_ACTIVITYASPENMAIN: {
          if ("layout/activity_aspen_main_0".equals(tag)) {
            return new ActivityAspenMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aspen_main is invalid. Received: " + tag);
        }
        // Only the "_0" suffixed tag is accepted, so a view whose tag ends in any other suffix is
        // rejected for this layout.
        case  LAYOUT_DISCONNECTGOOGLEFIT: {
          if ("layout/disconnect_google_fit_0".equals(tag)) {
            return new DisconnectGoogleFitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for disconnect_google_fit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASPENBLOCKALERT: {
          if ("layout/fragment_aspen_block_alert_0".equals(tag)) {
            return new FragmentAspenBlockAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aspen_block_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASPENONBOARDING: {
          if ("layout/fragment_aspen_onboarding_0".equals(tag)) {
            return new FragmentAspenOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aspen_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASPENONBOARDINGCONSENT: {
          if ("layout/fragment_aspen_onboarding_consent_0".equals(tag)) {
            return new FragmentAspenOnboardingConsentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aspen_onboarding_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASPENONBOARDINGINTRO: {
          if ("layout/fragment_aspen_onboarding_intro_0".equals(tag)) {
            return new FragmentAspenOnboardingIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aspen_onboarding_intro is invalid. Received: " + tag);
        }
        // Layout fragment_body_goal builds FragmentBodyGoalBindingImpl, the implementation of
        // FragmentBodyGoalBinding.
        case  LAYOUT_FRAGMENTBODYGOAL: {
          if ("layout/fragment_body_goal_0".equals(tag)) {
            return new FragmentBodyGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_body_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBODYGOALACTIVETOOLTIP: {
          if ("layout/fragment_body_goal_active_tooltip_0".equals(tag)) {
            return new FragmentBodyGoalActiveTooltipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_body_goal_active_tooltip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBODYGOALSUPPORTEDDEVICEDETAIL: {
          if ("layout/fragment_body_goal_supported_device_detail_0".equals(tag)) {
            return new FragmentBodyGoalSupportedDeviceDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_body_goal_supported_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICECONNECTSELECTION: {
          if ("layout/fragment_device_connect_selection_0".equals(tag)) {
            return new FragmentDeviceConnectSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_connect_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICECONNECTSUCCESS: {
          if ("layout/fragment_device_connect_success_0".equals(tag)) {
            return new FragmentDeviceConnectSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_connect_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICECONNECTSUPPORTACTIVITIES: {
          if ("layout/fragment_device_connect_support_activities_0".equals(tag)) {
            return new FragmentDeviceConnectSupportActivitiesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_connect_support_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICECONNECTSYNC: {
          if ("layout/fragment_device_connect_sync_0".equals(tag)) {
            return new FragmentDeviceConnectSyncBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_connect_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOALCONNECTDEVICE: {
          if ("layout/fragment_goal_connect_device_0".equals(tag)) {
            return new FragmentGoalConnectDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goal_connect_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOALSELECTION: {
          if ("layout/fragment_goal_selection_0".equals(tag)) {
            return new FragmentGoalSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goal_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOALSELECTIONDETAIL: {
          if ("layout/fragment_goal_selection_detail_0".equals(tag)) {
            return new FragmentGoalSelectionDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goal_selection_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHSCORECALCULATION: {
          if ("layout/fragment_health_score_calculation_0".equals(tag)) {
            return new FragmentHealthScoreCalculationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_score_calculation is invalid. Received: " + tag);
        }
        // fragment_health_status likewise maps to a class with a trailing Impl,
        // FragmentHealthStatusBindingImpl.
        case  LAYOUT_FRAGMENTHEALTHSTATUS: {
          if ("layout/fragment_health_status_0".equals(tag)) {
            return new FragmentHealthStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_status is invalid. Received: " + tag);
        }
        // fragment_miles_crediting_history builds FragmentMilesCreditingHistoryBindingImpl.
        case  LAYOUT_FRAGMENTMILESCREDITINGHISTORY: {
          if ("layout/fragment_miles_crediting_history_0".equals(tag)) {
            return new FragmentMilesCreditingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_miles_crediting_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALCHALLENGEDETAIL: {
          if ("layout/fragment_personal_challenge_detail_0".equals(tag)) {
            return new FragmentPersonalChallengeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_challenge_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALCHALLENGELISTING: {
          if ("layout/fragment_personal_challenge_listing_0".equals(tag)) {
            return new FragmentPersonalChallengeListingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_challenge_listing is invalid. Received: " + tag);
        }
        // Case 24 checks the tag with the "_base" suffix; the tag for case 23 differs only by that
        // suffix, so the equality test is what keeps the two listing layouts apart.
        case  LAYOUT_FRAGMENTPERSONALCHALLENGELISTINGBASE: {
          if ("layout/fragment_personal_challenge_listing_base_0".equals(tag)) {
            return new FragmentPersonalChallengeListingBaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_challenge_listing_base is invalid. Received: " + tag);
        }
        // Start of the questionnaire cases 25 to 37; each builds its own binding class and none
        // shares a tag with another.
        case  LAYOUT_FRAGMENTQUESTIONNAIRE: {
          if ("layout/fragment_questionnaire_0".equals(tag)) {
            return new FragmentQuestionnaireBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIREDOB: {
          if ("layout/fragment_questionnaire_dob_0".equals(tag)) {
            return new FragmentQuestionnaireDobBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire_dob is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIREEXERCISE: {
          if ("layout/fragment_questionnaire_exercise_0".equals(tag)) {
            return new FragmentQuestionnaireExerciseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIREHEIGHT: {
          if ("layout/fragment_questionnaire_height_0".equals(tag)) {
            return new FragmentQuestionnaireHeightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire_height is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIRELANDING: {
          if ("layout/fragment_questionnaire_landing_0".equals(tag)) {
            return new FragmentQuestionnaireLandingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIRESCORECALCULATION: {
          if ("layout/fragment_questionnaire_score_calculation_0".equals(tag)) {
            return new FragmentQuestionnaireScoreCalculationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire_score_calculation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIRESLEEP: {
          if ("layout/fragment_questionnaire_sleep_0".equals(tag)) {
            return new FragmentQuestionnaireSleepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire_sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIRESMOKING: {
          if ("layout/fragment_questionnaire_smoking_0".equals(tag)) {
            return new FragmentQuestionnaireSmokingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire_smoking is invalid. Received: " + tag);
        }
        // Example: layout fragment_questionnaire_smoking_follow_up maps to 33 and requires
        // "layout/fragment_questionnaire_smoking_follow_up_0"; the tag for case 32 lacks
        // "_follow_up" and is rejected here.
        case  LAYOUT_FRAGMENTQUESTIONNAIRESMOKINGFOLLOWUP: {
          if ("layout/fragment_questionnaire_smoking_follow_up_0".equals(tag)) {
            return new FragmentQuestionnaireSmokingFollowUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire_smoking_follow_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIRESUCCESS: {
          if ("layout/fragment_questionnaire_success_0".equals(tag)) {
            return new FragmentQuestionnaireSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIREWAIST: {
          if ("layout/fragment_questionnaire_waist_0".equals(tag)) {
            return new FragmentQuestionnaireWaistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire_waist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIREWEIGHT: {
          if ("layout/fragment_questionnaire_weight_0".equals(tag)) {
            return new FragmentQuestionnaireWeightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIREWELLBEINGINTRO: {
          if ("layout/fragment_questionnaire_wellbeing_intro_0".equals(tag)) {
            return new FragmentQuestionnaireWellbeingIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire_wellbeing_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMINDERNOTIFICATION: {
          if ("layout/fragment_reminder_notification_0".equals(tag)) {
            return new FragmentReminderNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminder_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPGOAL: {
          if ("layout/fragment_sleep_goal_0".equals(tag)) {
            return new FragmentSleepGoalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPGOALINTRODUCTION: {
          if ("layout/fragment_sleep_goal_introduction_0".equals(tag)) {
            return new FragmentSleepGoalIntroductionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_goal_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIALSHAREPREVIEW: {
          if ("layout/fragment_social_share_preview_0".equals(tag)) {
            return new FragmentSocialSharePreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_share_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEGGIEGOAL: {
          if ("layout/fragment_veggie_goal_0".equals(tag)) {
            return new FragmentVeggieGoalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_veggie_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEGGIEGOALSELECTION: {
          if ("layout/fragment_veggie_goal_selection_0".equals(tag)) {
            return new FragmentVeggieGoalSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_veggie_goal_selection is invalid. Received: " + tag);
        }
        // fragment_water_goal (44) and fragment_water_goal_reminder (45) are separate cases with
        // separate tags; the shorter tag is not a prefix match for the longer because equals
        // compares whole strings.
        case  LAYOUT_FRAGMENTWATERGOAL: {
          if ("layout/fragment_water_goal_0".equals(tag)) {
            return new FragmentWaterGoalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_water_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATERGOALREMINDER: {
          if ("layout/fragment_water_goal_reminder_0".equals(tag)) {
            return new FragmentWaterGoalReminderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_water_goal_reminder is invalid. Received: " + tag);
        }
        // Item cases 46 to 51 follow; adapters inflating these rows reach the same tag check as
        // full screens.
        case  LAYOUT_ITEMASPENONBOARDING: {
          if ("layout/item_aspen_onboarding_0".equals(tag)) {
            return new ItemAspenOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_aspen_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBODYGOALSUPPORTDEVICE: {
          if ("layout/item_body_goal_support_device_0".equals(tag)) {
            return new ItemBodyGoalSupportDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_body_goal_support_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOALSELECTION: {
          if ("layout/item_goal_selection_0".equals(tag)) {
            return new ItemGoalSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goal_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMILESCREDITINGHISTORY: {
          if ("layout/item_miles_crediting_history_0".equals(tag)) {
            return new ItemMilesCreditingHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_miles_crediting_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALCHALLENGECARD: {
          if ("layout/item_personal_challenge_card_0".equals(tag)) {
            return new ItemPersonalChallengeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_challenge_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALCHALLENGELISTING: {
          if ("layout/item_personal_challenge_listing_0".equals(tag)) {
            return new ItemPersonalChallengeListingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_challenge_listing is invalid. Received: " + tag);
        }
        // View cases 52 to 71 follow; view_aspen_entry builds ViewAspenEntryBinding, distinct from
        // ActivityAspenEntryBindingImpl built for activity_aspen_entry in case 1.
        case  LAYOUT_VIEWASPENENTRY: {
          if ("layout/view_aspen_entry_0".equals(tag)) {
            return new ViewAspenEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_aspen_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASPENGOALCAMPAIGN: {
          if ("layout/view_aspen_goal_campaign_0".equals(tag)) {
            return new ViewAspenGoalCampaignBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_aspen_goal_campaign is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASPENGOALSTATUS: {
          if ("layout/view_aspen_goal_status_0".equals(tag)) {
            return new ViewAspenGoalStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_aspen_goal_status is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASPENHEALTHSCORE: {
          if ("layout/view_aspen_health_score_0".equals(tag)) {
            return new ViewAspenHealthScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_aspen_health_score is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASPENLANDING: {
          if ("layout/view_aspen_landing_0".equals(tag)) {
            return new ViewAspenLandingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_aspen_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASPENPERSONALCHALLENGE: {
          if ("layout/view_aspen_personal_challenge_0".equals(tag)) {
            return new ViewAspenPersonalChallengeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_aspen_personal_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASPENPROGRESSBAR: {
          if ("layout/view_aspen_progress_bar_0".equals(tag)) {
            return new ViewAspenProgressBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_aspen_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASPENQUESTIONNAIRE: {
          if ("layout/view_aspen_questionnaire_0".equals(tag)) {
            return new ViewAspenQuestionnaireBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_aspen_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASPENSOCIALCAMPAIGN: {
          if ("layout/view_aspen_social_campaign_0".equals(tag)) {
            return new ViewAspenSocialCampaignBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_aspen_social_campaign is invalid. Received: " + tag);
        }
        // The four device connect selection cases (header, item, separator, sub header) each need
        // their own tag, so a view inflated from one cannot be bound as another.
        case  LAYOUT_VIEWDEVICECONNECTSELECTIONHEADER: {
          if ("layout/view_device_connect_selection_header_0".equals(tag)) {
            return new ViewDeviceConnectSelectionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_device_connect_selection_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEVICECONNECTSELECTIONITEM: {
          if ("layout/view_device_connect_selection_item_0".equals(tag)) {
            return new ViewDeviceConnectSelectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_device_connect_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEVICECONNECTSELECTIONSEPARATOR: {
          if ("layout/view_device_connect_selection_separator_0".equals(tag)) {
            return new ViewDeviceConnectSelectionSeparatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_device_connect_selection_separator is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEVICECONNECTSELECTIONSUBHEADER: {
          if ("layout/view_device_connect_selection_sub_header_0".equals(tag)) {
            return new ViewDeviceConnectSelectionSubHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_device_connect_selection_sub_header is invalid. Received: " + tag);
        }
        // Uses the same "activites" spelling in the tag literal as in the resource name and the
        // binding class.
        case  LAYOUT_VIEWDEVICECONNECTSUPPORTACTIVITESITEM: {
          if ("layout/view_device_connect_support_activites_item_0".equals(tag)) {
            return new ViewDeviceConnectSupportActivitesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_device_connect_support_activites_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEVICECONNECTSYNCRECENTACTIVITIESITEM: {
          if ("layout/view_device_connect_sync_recent_activities_item_0".equals(tag)) {
            return new ViewDeviceConnectSyncRecentActivitiesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_device_connect_sync_recent_activities_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEALTHSTATUSACTIVITY: {
          if ("layout/view_health_status_activity_0".equals(tag)) {
            return new ViewHealthStatusActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_health_status_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEALTHSTATUSMILESEARNEDLONG: {
          if ("layout/view_health_status_miles_earned_long_0".equals(tag)) {
            return new ViewHealthStatusMilesEarnedLongBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_health_status_miles_earned_long is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMILESCREDITINGHISTORYMONTHRECORD: {
          if ("layout/view_miles_crediting_history_month_record_0".equals(tag)) {
            return new ViewMilesCreditingHistoryMonthRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_miles_crediting_history_month_record is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMILESCREDITINGHISTORYSECTION: {
          if ("layout/view_miles_crediting_history_section_0".equals(tag)) {
            return new ViewMilesCreditingHistorySectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_miles_crediting_history_section is invalid. Received: " + tag);
        }
        // Last case, 71; its tag must match the final entry of InnerLayoutIdLookup character for
        // character.
        case  LAYOUT_VIEWMILESCREDITINGHISTORYTITLE: {
          if ("layout/view_miles_crediting_history_title_0".equals(tag)) {
            return new ViewMilesCreditingHistoryTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_miles_crediting_history_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, telling the caller this mapper has no binding for the
    // id so another mapper can be tried.
    return null;
  }

  /**
   * Inverse of the tag check: maps a full tag string to the layout resource id, using only
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so that nested class is not
    // initialized on this path.
    if (tag == null) {
      return 0;
    }
    // The key must be the whole tag, prefix and suffix included: "layout/fragment_water_goal_0"
    // yields R.layout.fragment_water_goal, while "fragment_water_goal" alone misses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss returns 0, the same sentinel SparseIntArray uses, so callers test for 0 in both
    // directions.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup; the first call initializes
   * that nested class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys never put, so ids below 0 or above 43 yield null.
    // Example: 42 gives "viewModel", 43 gives "vm".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Overload for several root views; no case here builds a binding from an array, so the result is
   * always null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] from being
    // read out of range.
    if(views == null || views.length == 0) return null;
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout known here, only the first view's tag is checked, and a missing tag throws the
    // same RuntimeException as the single-view overload.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known ones with a tagged first view.
    return null;
  }

  /**
   * Static nested class so its table is built only when sKeys is first read, which happens on the
   * first convertBrIdToString call under the usual class initialization rules.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 44 covers the ids 0 through 43 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(44);
    static {
      // Id 0 is "_all"; ids from 1 up are in alphabetical order of the names, so a name's id
      // depends on its position in that list, not on where the variable is declared.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionListener");
      sKeys.put(2, "countStrList");
      sKeys.put(3, "currency");
      sKeys.put(4, "defCount");
      sKeys.put(5, "description");
      // detailcontentvm (6), detailtitlevm (7) and detailvm (8) are separate ids; the names are
      // all lower case exactly as written, and a lookup of id 8 returns "detailvm".
      sKeys.put(6, "detailcontentvm");
      sKeys.put(7, "detailtitlevm");
      sKeys.put(8, "detailvm");
      sKeys.put(9, "dialog");
      // Example of the ordering: "iconResId" is 10 and "index" is 11, since "ic" sorts before
      // "in".
      sKeys.put(10, "iconResId");
      sKeys.put(11, "index");
      sKeys.put(12, "isShowBack");
      sKeys.put(13, "isShowClose");
      sKeys.put(14, "isShowElevation");
      sKeys.put(15, "isShowLeftTextButton");
      sKeys.put(16, "isShowMore");
      sKeys.put(17, "isShowShare");
      sKeys.put(18, "itemText");
      // The isShow names occupy 12 to 17, sorted by their suffix: Back, Close, Elevation,
      // LeftTextButton, More, Share.
      sKeys.put(19, "leftButtonText");
      sKeys.put(20, "miles");
      sKeys.put(21, "onBackClickListener");
      sKeys.put(22, "onCancelClickAction");
      sKeys.put(23, "onCheckAvailableClickListener");
      sKeys.put(24, "onClickListener");
      sKeys.put(25, "onConfirmClickAction");
      sKeys.put(26, "onGuideClickListener");
      sKeys.put(27, "onInfoIconClickListener");
      // Listener and action names occupy 21 to 32; "onBackClickListener" (21) and
      // "onCancelClickAction" (22) sort by the text after "on".
      sKeys.put(28, "onLeftTextButtonClickListener");
      sKeys.put(29, "onMoreClickListener");
      sKeys.put(30, "onSelectionFieldClickListener");
      sKeys.put(31, "onShareClickListener");
      sKeys.put(32, "onViewAllClickListener");
      sKeys.put(33, "priceStrList");
      sKeys.put(34, "purchaseCallback");
      sKeys.put(35, "remarkBarCallback");
      sKeys.put(36, "remarkBarModel");
      sKeys.put(37, "remarkPanelEventListener");
      sKeys.put(38, "subtitle");
      sKeys.put(39, "summaryvm");
      // "textFieldEventListener" (40) comes after "summaryvm" (39) because the order is by the
      // full name, not by kind of value.
      sKeys.put(40, "textFieldEventListener");
      sKeys.put(41, "title");
      sKeys.put(42, "viewModel");
      // Last id, 43; convertBrIdToString returns null for anything higher.
      sKeys.put(43, "vm");
    }
  }

  /**
   * Tag-to-resource table read only by getLayoutId, initialized on the first getLayoutId call with
   * a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 71 gives a table of 128 buckets with a resize threshold of 96 at the
     * default load factor, so the 71 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);
    static {
      // Each key must equal the literal in the matching getDataBinder case, here
      // "layout/activity_aspen_entry_0" as in case LAYOUT_ACTIVITYASPENENTRY; if the two drift
      // apart, getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/activity_aspen_entry_0", R.layout.activity_aspen_entry);
      sKeys.put("layout/activity_aspen_health_status_0", R.layout.activity_aspen_health_status);
      sKeys.put("layout/activity_aspen_main_0", R.layout.activity_aspen_main);
      sKeys.put("layout/disconnect_google_fit_0", R.layout.disconnect_google_fit);
      sKeys.put("layout/fragment_aspen_block_alert_0", R.layout.fragment_aspen_block_alert);
      sKeys.put("layout/fragment_aspen_onboarding_0", R.layout.fragment_aspen_onboarding);
      sKeys.put("layout/fragment_aspen_onboarding_consent_0", R.layout.fragment_aspen_onboarding_consent);
      sKeys.put("layout/fragment_aspen_onboarding_intro_0", R.layout.fragment_aspen_onboarding_intro);
      sKeys.put("layout/fragment_body_goal_0", R.layout.fragment_body_goal);
      sKeys.put("layout/fragment_body_goal_active_tooltip_0", R.layout.fragment_body_goal_active_tooltip);
      sKeys.put("layout/fragment_body_goal_supported_device_detail_0", R.layout.fragment_body_goal_supported_device_detail);
      sKeys.put("layout/fragment_device_connect_selection_0", R.layout.fragment_device_connect_selection);
      sKeys.put("layout/fragment_device_connect_success_0", R.layout.fragment_device_connect_success);
      sKeys.put("layout/fragment_device_connect_support_activities_0", R.layout.fragment_device_connect_support_activities);
      sKeys.put("layout/fragment_device_connect_sync_0", R.layout.fragment_device_connect_sync);
      sKeys.put("layout/fragment_goal_connect_device_0", R.layout.fragment_goal_connect_device);
      sKeys.put("layout/fragment_goal_selection_0", R.layout.fragment_goal_selection);
      sKeys.put("layout/fragment_goal_selection_detail_0", R.layout.fragment_goal_selection_detail);
      sKeys.put("layout/fragment_health_score_calculation_0", R.layout.fragment_health_score_calculation);
      sKeys.put("layout/fragment_health_status_0", R.layout.fragment_health_status);
      sKeys.put("layout/fragment_miles_crediting_history_0", R.layout.fragment_miles_crediting_history);
      sKeys.put("layout/fragment_personal_challenge_detail_0", R.layout.fragment_personal_challenge_detail);
      sKeys.put("layout/fragment_personal_challenge_listing_0", R.layout.fragment_personal_challenge_listing);
      sKeys.put("layout/fragment_personal_challenge_listing_base_0", R.layout.fragment_personal_challenge_listing_base);
      sKeys.put("layout/fragment_questionnaire_0", R.layout.fragment_questionnaire);
      sKeys.put("layout/fragment_questionnaire_dob_0", R.layout.fragment_questionnaire_dob);
      sKeys.put("layout/fragment_questionnaire_exercise_0", R.layout.fragment_questionnaire_exercise);
      sKeys.put("layout/fragment_questionnaire_height_0", R.layout.fragment_questionnaire_height);
      sKeys.put("layout/fragment_questionnaire_landing_0", R.layout.fragment_questionnaire_landing);
      sKeys.put("layout/fragment_questionnaire_score_calculation_0", R.layout.fragment_questionnaire_score_calculation);
      sKeys.put("layout/fragment_questionnaire_sleep_0", R.layout.fragment_questionnaire_sleep);
      sKeys.put("layout/fragment_questionnaire_smoking_0", R.layout.fragment_questionnaire_smoking);
      // Example: "layout/fragment_questionnaire_smoking_follow_up_0" maps to
      // R.layout.fragment_questionnaire_smoking_follow_up, whose local number in
      // INTERNAL_LAYOUT_ID_LOOKUP is 33.
      sKeys.put("layout/fragment_questionnaire_smoking_follow_up_0", R.layout.fragment_questionnaire_smoking_follow_up);
      sKeys.put("layout/fragment_questionnaire_success_0", R.layout.fragment_questionnaire_success);
      sKeys.put("layout/fragment_questionnaire_waist_0", R.layout.fragment_questionnaire_waist);
      sKeys.put("layout/fragment_questionnaire_weight_0", R.layout.fragment_questionnaire_weight);
      sKeys.put("layout/fragment_questionnaire_wellbeing_intro_0", R.layout.fragment_questionnaire_wellbeing_intro);
      sKeys.put("layout/fragment_reminder_notification_0", R.layout.fragment_reminder_notification);
      sKeys.put("layout/fragment_sleep_goal_0", R.layout.fragment_sleep_goal);
      sKeys.put("layout/fragment_sleep_goal_introduction_0", R.layout.fragment_sleep_goal_introduction);
      sKeys.put("layout/fragment_social_share_preview_0", R.layout.fragment_social_share_preview);
      sKeys.put("layout/fragment_veggie_goal_0", R.layout.fragment_veggie_goal);
      sKeys.put("layout/fragment_veggie_goal_selection_0", R.layout.fragment_veggie_goal_selection);
      sKeys.put("layout/fragment_water_goal_0", R.layout.fragment_water_goal);
      sKeys.put("layout/fragment_water_goal_reminder_0", R.layout.fragment_water_goal_reminder);
      // Item tags are registered here alongside the others; a later put with an existing key would
      // replace the earlier value in the HashMap.
      sKeys.put("layout/item_aspen_onboarding_0", R.layout.item_aspen_onboarding);
      sKeys.put("layout/item_body_goal_support_device_0", R.layout.item_body_goal_support_device);
      sKeys.put("layout/item_goal_selection_0", R.layout.item_goal_selection);
      sKeys.put("layout/item_miles_crediting_history_0", R.layout.item_miles_crediting_history);
      sKeys.put("layout/item_personal_challenge_card_0", R.layout.item_personal_challenge_card);
      sKeys.put("layout/item_personal_challenge_listing_0", R.layout.item_personal_challenge_listing);
      sKeys.put("layout/view_aspen_entry_0", R.layout.view_aspen_entry);
      sKeys.put("layout/view_aspen_goal_campaign_0", R.layout.view_aspen_goal_campaign);
      sKeys.put("layout/view_aspen_goal_status_0", R.layout.view_aspen_goal_status);
      sKeys.put("layout/view_aspen_health_score_0", R.layout.view_aspen_health_score);
      sKeys.put("layout/view_aspen_landing_0", R.layout.view_aspen_landing);
      sKeys.put("layout/view_aspen_personal_challenge_0", R.layout.view_aspen_personal_challenge);
      sKeys.put("layout/view_aspen_progress_bar_0", R.layout.view_aspen_progress_bar);
      sKeys.put("layout/view_aspen_questionnaire_0", R.layout.view_aspen_questionnaire);
      sKeys.put("layout/view_aspen_social_campaign_0", R.layout.view_aspen_social_campaign);
      sKeys.put("layout/view_device_connect_selection_header_0", R.layout.view_device_connect_selection_header);
      sKeys.put("layout/view_device_connect_selection_item_0", R.layout.view_device_connect_selection_item);
      sKeys.put("layout/view_device_connect_selection_separator_0", R.layout.view_device_connect_selection_separator);
      sKeys.put("layout/view_device_connect_selection_sub_header_0", R.layout.view_device_connect_selection_sub_header);
      // Key and resource field share the "activites" spelling used elsewhere for this layout.
      sKeys.put("layout/view_device_connect_support_activites_item_0", R.layout.view_device_connect_support_activites_item);
      sKeys.put("layout/view_device_connect_sync_recent_activities_item_0", R.layout.view_device_connect_sync_recent_activities_item);
      sKeys.put("layout/view_health_status_activity_0", R.layout.view_health_status_activity);
      sKeys.put("layout/view_health_status_miles_earned_long_0", R.layout.view_health_status_miles_earned_long);
      sKeys.put("layout/view_miles_crediting_history_month_record_0", R.layout.view_miles_crediting_history_month_record);
      sKeys.put("layout/view_miles_crediting_history_section_0", R.layout.view_miles_crediting_history_section);
      // Final entry, bringing the map to 71 keys, one for each layout constant and switch case.
      sKeys.put("layout/view_miles_crediting_history_title_0", R.layout.view_miles_crediting_history_title);
    }
  }
}
