/*
 * Connects this module's layout resources to their Android data binding classes. The static table
 * in this class turns a layout resource id into a local code from 1 to 38. getDataBinder switches
 * on that code, checks the root view's tag against the expected "layout/<name>_0" string, and
 * constructs the matching binding class, or returns null for ids it does not hold. getLayoutId
 * runs the other way, from a tag string to a resource id, and convertBrIdToString turns a binding
 * variable id into its name. collectDependencies names the other modules' mappers that are
 * consulted alongside this one. Every table is filled once in a static initializer and is only
 * read after that.
 */
package com.am.amlmobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.databinding.ActivityNotificationBinding;
import com.am.amlmobile.databinding.DineLandingCardBinding;
import com.am.amlmobile.databinding.ViewLsTutorialBinding;
import com.am.amlmobile.databinding.FragmentNorvitixConsentBinding;
import com.am.amlmobile.databinding.FragmentQrCodeScanningBinding;
import com.am.amlmobile.databinding.FragmentRatingFlowBinding;
import com.am.amlmobile.databinding.LandingMilesBinding;
import com.am.amlmobile.databinding.FragmentSignOutConfirmBinding;
import com.am.amlmobile.databinding.FragmentTechnicalSupportFormBinding;
import com.am.amlmobile.databinding.ItemAlertMessageBinding;
import com.am.amlmobile.databinding.ItemDiningInstantTransactionRecordBinding;
import com.am.amlmobile.databinding.ItemHelpFaqsBinding;
import com.am.amlmobile.databinding.ItemHelpFaqsHeaderBinding;
import com.am.amlmobile.databinding.ItemImageLsTutorialBinding;
import com.am.amlmobile.databinding.ItemLandingDineWithUsSectionBinding;
import com.am.amlmobile.databinding.ItemLandingOfferBannerSectionBinding;
import com.am.amlmobile.databinding.LandingSectionBinding;
import com.am.amlmobile.databinding.LandingBinding;
import com.am.amlmobile.databinding.ItemLottieLsTutorialBinding;
import com.am.amlmobile.databinding.ItemSettingsBinding;
import com.am.amlmobile.databinding.ItemSettingsNotesBinding;
import com.am.amlmobile.databinding.ItemSettingsNotesWithHeaderBinding;
import com.am.amlmobile.databinding.ItemTitleBinding;
import com.am.amlmobile.databinding.ItemTransactionEmptyTextBinding;
import com.am.amlmobile.databinding.FragmentDiningInstantEnableCashPaymentBinding;
import com.am.amlmobile.databinding.LayoutLandingOffersSectionBinding;
import com.am.amlmobile.databinding.NavigationLayoutBinding;
import com.am.amlmobile.databinding.BottomNavItemBinding;
import com.am.amlmobile.databinding.FragmentHelpFaqsBinding;
import com.am.amlmobile.databinding.ViewCtaButtonBinding;
import com.am.amlmobile.databinding.FragmentNorviTixDiningConfirmBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the DataBinderMapper contract for this module's layouts only. A return of null or 0
 * from its lookups means "not one of mine" and is not an error; only a layout it owns whose view
 * has a missing or unexpected tag causes an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, never 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "layout not handled here". Each code must be unique and must match
   * exactly one case in the getDataBinder switch.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  /**
   * activity_maintenance has a default variant and a large-screen variant, but both share this
   * single code; the view's tag decides between them later.
   */
  private static final int LAYOUT_ACTIVITYMAINTENANCE = 2;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 3;

  private static final int LAYOUT_DIALOGPOPUP = 4;

  private static final int LAYOUT_FRAGMENTACCOUNT = 5;

  private static final int LAYOUT_FRAGMENTALERTMESSAGEDETAIL = 6;

  private static final int LAYOUT_FRAGMENTALERTMESSAGELIST = 7;

  private static final int LAYOUT_FRAGMENTDININGINSTANTENABLECASHPAYMENT = 8;

  private static final int LAYOUT_FRAGMENTDININGINSTANTPAYMENTTUTORIAL = 9;

  private static final int LAYOUT_FRAGMENTDININGINSTANTTRANSACTIONHISTORY = 10;

  private static final int LAYOUT_FRAGMENTHELPFAQS = 11;

  private static final int LAYOUT_FRAGMENTOPENRICEDININGCONFIRM = 12;

  private static final int LAYOUT_FRAGMENTOPENRICECONSENT = 13;

  private static final int LAYOUT_FRAGMENTQRCODESCANNING = 14;

  private static final int LAYOUT_FRAGMENTRATINGFLOW = 15;

  private static final int LAYOUT_FRAGMENTSHOPLANDING = 16;

  private static final int LAYOUT_FRAGMENTSIGNOUTCONFIRM = 17;

  private static final int LAYOUT_FRAGMENTTECHNICALSUPPORTFORM = 18;

  private static final int LAYOUT_ITEMALERTMESSAGE = 19;

  private static final int LAYOUT_ITEMDININGINSTANTTRANSACTIONRECORD = 20;

  private static final int LAYOUT_ITEMHELPFAQS = 21;

  private static final int LAYOUT_ITEMHELPFAQSHEADER = 22;

  private static final int LAYOUT_ITEMIMAGELSTUTORIAL = 23;

  private static final int LAYOUT_ITEMLANDINGDINEWITHUSSECTION = 24;

  private static final int LAYOUT_ITEMLANDINGOFFERBANNERSECTION = 25;

  private static final int LAYOUT_ITEMLANDINGSECTION = 26;

  private static final int LAYOUT_ITEMLANDINGSECTIONWITHLOCATION = 27;

  private static final int LAYOUT_ITEMLOTTIELSTUTORIAL = 28;

  private static final int LAYOUT_ITEMSETTINGS = 29;

  private static final int LAYOUT_ITEMSETTINGSNOTES = 30;

  private static final int LAYOUT_ITEMSETTINGSNOTESWITHHEADER = 31;

  private static final int LAYOUT_ITEMTITLE = 32;

  private static final int LAYOUT_ITEMTRANSACTIONEMPTYTEXT = 33;

  private static final int LAYOUT_LAYOUTLANDINGOFFERSSECTION = 34;

  private static final int LAYOUT_LAYOUTTABBAR = 35;

  private static final int LAYOUT_LAYOUTTABBARITEM = 36;

  private static final int LAYOUT_VIEWCTABUTTON = 37;

  /**
   * 38 is the highest code and equals the number of distinct layout resources listed in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_VIEWLSTUTORIAL = 38;

  /**
   * The capacity of 38 matches the number of entries put below. It only sets the initial size, so
   * adding an entry past it still works.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Keys are the R.layout resource ids and values are the local codes above. The order of the
    // puts has no effect because each key is distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    // Only one entry is needed for activity_maintenance even though two layout files exist: both
    // resolve to the same R.layout id, and getDataBinder separates them by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.dialog_pop_up, LAYOUT_DIALOGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.fragment_alert_message_detail, LAYOUT_FRAGMENTALERTMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.fragment_alert_message_list, LAYOUT_FRAGMENTALERTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.fragment_dining_instant_enable_cash_payment, LAYOUT_FRAGMENTDININGINSTANTENABLECASHPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.fragment_dining_instant_payment_tutorial, LAYOUT_FRAGMENTDININGINSTANTPAYMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.fragment_dining_instant_transaction_history, LAYOUT_FRAGMENTDININGINSTANTTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.fragment_help_faqs, LAYOUT_FRAGMENTHELPFAQS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.fragment_open_rice_dining_confirm, LAYOUT_FRAGMENTOPENRICEDININGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.fragment_norvitix_consent, LAYOUT_FRAGMENTOPENRICECONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.fragment_qr_code_scanning, LAYOUT_FRAGMENTQRCODESCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.fragment_rating_flow, LAYOUT_FRAGMENTRATINGFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.fragment_shop_landing, LAYOUT_FRAGMENTSHOPLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.fragment_sign_out_confirm, LAYOUT_FRAGMENTSIGNOUTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.fragment_technical_support_form, LAYOUT_FRAGMENTTECHNICALSUPPORTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.item_alert_message, LAYOUT_ITEMALERTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.item_dining_instant_transaction_record, LAYOUT_ITEMDININGINSTANTTRANSACTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.item_help_faqs, LAYOUT_ITEMHELPFAQS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.item_help_faqs_header, LAYOUT_ITEMHELPFAQSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.item_image_ls_tutorial, LAYOUT_ITEMIMAGELSTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.item_landing_dine_with_us_section, LAYOUT_ITEMLANDINGDINEWITHUSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.item_landing_offer_banner_section, LAYOUT_ITEMLANDINGOFFERBANNERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.item_landing_section, LAYOUT_ITEMLANDINGSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.item_landing_section_with_location, LAYOUT_ITEMLANDINGSECTIONWITHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.item_lottie_ls_tutorial, LAYOUT_ITEMLOTTIELSTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.item_settings_notes, LAYOUT_ITEMSETTINGSNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.item_settings_notes_with_header, LAYOUT_ITEMSETTINGSNOTESWITHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.item_transaction_empty_text, LAYOUT_ITEMTRANSACTIONEMPTYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.layout_landing_offers_section, LAYOUT_LAYOUTLANDINGOFFERSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.layout_tab_bar, LAYOUT_LAYOUTTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.layout_tab_bar_item, LAYOUT_LAYOUTTABBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.view_cta_button, LAYOUT_VIEWCTABUTTON);
    // A new layout needs four matching pieces: a constant above, an entry here, a case in
    // getDataBinder, and a tag entry in InnerLayoutIdLookup. If one is missing, that layout either
    // returns null or fails the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.am.amlmobile.R.layout.view_ls_tutorial, LAYOUT_VIEWLSTUTORIAL);
  }

  /**
   * Returns a new list on each call, holding one mapper instance from each other module whose
   * bindings are resolved together with this one's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The first dependency is the data binding library's own base adapters mapper. The rest are
    // the mappers of the other modules this app depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.am.amlmobile.core.DataBinderMapperImpl());
    result.add(new com.am.aspen.DataBinderMapperImpl());
    result.add(new com.jallenex.cxmobile.lrp.DataBinderMapperImpl());
    result.add(new com.jallenex.cxmobile.lrp_profile_aos.DataBinderMapperImpl());
    result.add(new com.jallenex.lsMobile.lsUicomponent.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.appconfig.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.uicomponent.DataBinderMapperImpl());
    return result;
  }

  /**
   * Finds the layout's local code, checks the root view's tag, and returns a new binding for that
   * view. Ids outside this module return null so that another mapper can try them. Ids inside this
   * module whose view has no tag, or the wrong tag, throw an exception instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id returns 0 here. For example, a layout id that belongs to another module gives
    // 0, so the whole block is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be this module's. Views from other modules'
      // layouts are never inspected.
      final Object tag = view.getTag();
      // For a layout this mapper owns, a missing tag is treated as a broken view and not as "not
      // mine", so the method throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the string expected for its layout and either builds the
      // binding or throws. No case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // Calling equals on the constant string means a tag that is not a String simply fails
          // the match and does not throw a ClassCastException.
          if ("layout/activity_base_0".equals(tag)) {
            return new com.am.amlmobile.databinding.ActivityBaseBindingImpl(component, view);
          }
          // This is reached when the resource id belongs to activity_base but the view carries
          // some other tag, for example a view inflated from a different layout. The message
          // includes the received tag to help trace the cause.
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTENANCE: {
          // The default-folder variant and the sw600dp variant of activity_maintenance produce
          // different binding classes, so the tag, not the id, selects the class.
          if ("layout/activity_maintenance_0".equals(tag)) {
            return new com.am.amlmobile.databinding.ActivityMaintenanceBinding(component, view);
          }
          // The "layout-sw600dp/" prefix matches the copy of activity_maintenance in the
          // large-screen resource folder. The view's tag reflects which copy was inflated.
          if ("layout-sw600dp/activity_maintenance_0".equals(tag)) {
            return new com.am.amlmobile.databinding.ActivityMaintenanceSw600dpBinding(component, view);
          }
          // This is reached only if the tag matches neither maintenance variant.
          throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            // This case and the ones below follow the same pattern: one accepted tag, one binding
            // class, and an exception for any other tag.
            return new ActivityNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOPUP: {
          if ("layout/dialog_pop_up_0".equals(tag)) {
            return new DineLandingCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new com.am.amlmobile.databinding.FragmentAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALERTMESSAGEDETAIL: {
          if ("layout/fragment_alert_message_detail_0".equals(tag)) {
            return new com.am.amlmobile.databinding.FragmentAlertMessageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alert_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALERTMESSAGELIST: {
          if ("layout/fragment_alert_message_list_0".equals(tag)) {
            return new com.am.amlmobile.databinding.FragmentAlertMessageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alert_message_list is invalid. Received: " + tag);
        }
        // The expected tag and the error text both use the layout's resource file name, not its
        // constant name.
        case  LAYOUT_FRAGMENTDININGINSTANTENABLECASHPAYMENT: {
          if ("layout/fragment_dining_instant_enable_cash_payment_0".equals(tag)) {
            return new FragmentDiningInstantEnableCashPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dining_instant_enable_cash_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDININGINSTANTPAYMENTTUTORIAL: {
          if ("layout/fragment_dining_instant_payment_tutorial_0".equals(tag)) {
            return new com.am.amlmobile.databinding.FragmentDiningInstantPaymentTutorialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dining_instant_payment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDININGINSTANTTRANSACTIONHISTORY: {
          if ("layout/fragment_dining_instant_transaction_history_0".equals(tag)) {
            return new com.am.amlmobile.databinding.FragmentDiningInstantTransactionHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dining_instant_transaction_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPFAQS: {
          if ("layout/fragment_help_faqs_0".equals(tag)) {
            return new FragmentHelpFaqsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_faqs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENRICEDININGCONFIRM: {
          if ("layout/fragment_open_rice_dining_confirm_0".equals(tag)) {
            return new FragmentNorviTixDiningConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_rice_dining_confirm is invalid. Received: " + tag);
        }
        // The tag strings must match the file names exactly. For example,
        // "fragment_norvitix_consent" and "fragment_open_rice_dining_confirm" are spelled
        // differently, and each case uses its own file's spelling.
        case  LAYOUT_FRAGMENTOPENRICECONSENT: {
          if ("layout/fragment_norvitix_consent_0".equals(tag)) {
            return new FragmentNorvitixConsentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_norvitix_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODESCANNING: {
          if ("layout/fragment_qr_code_scanning_0".equals(tag)) {
            return new FragmentQrCodeScanningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_scanning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATINGFLOW: {
          if ("layout/fragment_rating_flow_0".equals(tag)) {
            return new FragmentRatingFlowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rating_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPLANDING: {
          if ("layout/fragment_shop_landing_0".equals(tag)) {
            return new LandingMilesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNOUTCONFIRM: {
          if ("layout/fragment_sign_out_confirm_0".equals(tag)) {
            return new FragmentSignOutConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_out_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTECHNICALSUPPORTFORM: {
          if ("layout/fragment_technical_support_form_0".equals(tag)) {
            return new FragmentTechnicalSupportFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_technical_support_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALERTMESSAGE: {
          if ("layout/item_alert_message_0".equals(tag)) {
            return new ItemAlertMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alert_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDININGINSTANTTRANSACTIONRECORD: {
          if ("layout/item_dining_instant_transaction_record_0".equals(tag)) {
            return new ItemDiningInstantTransactionRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dining_instant_transaction_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPFAQS: {
          if ("layout/item_help_faqs_0".equals(tag)) {
            return new ItemHelpFaqsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_faqs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPFAQSHEADER: {
          if ("layout/item_help_faqs_header_0".equals(tag)) {
            return new ItemHelpFaqsHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_faqs_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGELSTUTORIAL: {
          if ("layout/item_image_ls_tutorial_0".equals(tag)) {
            return new ItemImageLsTutorialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_ls_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANDINGDINEWITHUSSECTION: {
          if ("layout/item_landing_dine_with_us_section_0".equals(tag)) {
            return new ItemLandingDineWithUsSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_landing_dine_with_us_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANDINGOFFERBANNERSECTION: {
          if ("layout/item_landing_offer_banner_section_0".equals(tag)) {
            return new ItemLandingOfferBannerSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_landing_offer_banner_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANDINGSECTION: {
          if ("layout/item_landing_section_0".equals(tag)) {
            return new LandingSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_landing_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANDINGSECTIONWITHLOCATION: {
          if ("layout/item_landing_section_with_location_0".equals(tag)) {
            return new LandingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_landing_section_with_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOTTIELSTUTORIAL: {
          if ("layout/item_lottie_ls_tutorial_0".equals(tag)) {
            return new ItemLottieLsTutorialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lottie_ls_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGS: {
          if ("layout/item_settings_0".equals(tag)) {
            return new ItemSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSNOTES: {
          if ("layout/item_settings_notes_0".equals(tag)) {
            return new ItemSettingsNotesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSNOTESWITHHEADER: {
          if ("layout/item_settings_notes_with_header_0".equals(tag)) {
            return new ItemSettingsNotesWithHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_notes_with_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLE: {
          if ("layout/item_title_0".equals(tag)) {
            return new ItemTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONEMPTYTEXT: {
          if ("layout/item_transaction_empty_text_0".equals(tag)) {
            return new ItemTransactionEmptyTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_empty_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLANDINGOFFERSSECTION: {
          if ("layout/layout_landing_offers_section_0".equals(tag)) {
            return new LayoutLandingOffersSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_landing_offers_section is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABBAR: {
          if ("layout/layout_tab_bar_0".equals(tag)) {
            return new NavigationLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABBARITEM: {
          if ("layout/layout_tab_bar_item_0".equals(tag)) {
            return new BottomNavItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_bar_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCTABUTTON: {
          if ("layout/view_cta_button_0".equals(tag)) {
            return new ViewCtaButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cta_button is invalid. Received: " + tag);
        }
        // This is the last code, 38. Every code from 1 to 38 has a case, so a positive code never
        // leaves the switch without returning or throwing.
        case  LAYOUT_VIEWLSTUTORIAL: {
          if ("layout/view_ls_tutorial_0".equals(tag)) {
            return new ViewLsTutorialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ls_tutorial is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the id is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Looks up the resource id that belongs to a tag string. It returns 0, never null, both for a
   * null tag and for a tag that is not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both keys for activity_maintenance give the same resource id, so this lookup cannot tell the
    // two variants apart.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Without it, an unknown tag would cause a
    // NullPointerException when the Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding variable id, or null for any id not in the table, such
   * as a negative id or one above 47.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Handles a layout whose root spans several views. It returns null in every case. For a layout
   * id this module owns, it still requires the first view to carry a tag and throws otherwise.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns early, before views[0] is read, so neither case can throw an
    // index or null-pointer exception here.
    if (views == null || views.length < 1) {
      return null;
    }

    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0 ) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();

      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null, whether or not the layout id belongs to this
    // module.
    return null;
  }

  /**
   * Holds the table from binding variable ids to names. As a static nested class, it is
   * initialized the first time convertBrIdToString reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 48 equals the entries for ids 0 to 47.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(48);

    static {
      // The ids are dense, running from 0 to 47 with no gaps, and the names after "_all" are in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionListener");
      sKeys.put(2, "countStrList");
      sKeys.put(3, "currency");
      sKeys.put(4, "defCount");
      sKeys.put(5, "description");
      sKeys.put(6, "detailcontentvm");
      sKeys.put(7, "detailtitlevm");
      sKeys.put(8, "detailvm");
      sKeys.put(9, "dialog");
      sKeys.put(10, "fragment");
      sKeys.put(11, "iconResId");
      sKeys.put(12, "index");
      sKeys.put(13, "isShowBack");
      sKeys.put(14, "isShowClose");
      sKeys.put(15, "isShowElevation");
      sKeys.put(16, "isShowLeftTextButton");
      sKeys.put(17, "isShowMore");
      sKeys.put(18, "isShowShare");
      sKeys.put(19, "itemText");
      sKeys.put(20, "leftButtonText");
      sKeys.put(21, "message");
      sKeys.put(22, "miles");
      sKeys.put(23, "onBackClickListener");
      sKeys.put(24, "onCancelClickAction");
      sKeys.put(25, "onCheckAvailableClickListener");
      sKeys.put(26, "onClickListener");
      sKeys.put(27, "onCloseClickListener");
      sKeys.put(28, "onConfirmClickAction");
      sKeys.put(29, "onGuideClickListener");
      sKeys.put(30, "onInfoIconClickListener");
      sKeys.put(31, "onLeftTextButtonClickListener");
      sKeys.put(32, "onMainButtonClickListener");
      sKeys.put(33, "onMoreClickListener");
      sKeys.put(34, "onSelectionFieldClickListener");
      sKeys.put(35, "onShareClickListener");
      sKeys.put(36, "onViewAllClickListener");
      sKeys.put(37, "priceStrList");
      sKeys.put(38, "purchaseCallback");
      sKeys.put(39, "remarkBarCallback");
      sKeys.put(40, "remarkBarModel");
      sKeys.put(41, "remarkPanelEventListener");
      sKeys.put(42, "subtitle");
      sKeys.put(43, "summaryvm");
      sKeys.put(44, "textFieldEventListener");
      sKeys.put(45, "title");
      sKeys.put(46, "viewModel");
      // This is the highest id. Any id above it, or any id missing from the table, makes
      // convertBrIdToString return null.
      sKeys.put(47, "vm");
    }
  }

  /**
   * Holds the table from tag strings to layout resource ids, the reverse of the work getDataBinder
   * does. It is also initialized lazily, on the first call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 39 is one more than the 38 layouts because activity_maintenance has two
     * tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key is the exact tag string that getDataBinder checks for the same layout, so the two
      // places must be changed together.
      sKeys.put("layout/activity_base_0", com.am.amlmobile.R.layout.activity_base);
      sKeys.put("layout/activity_maintenance_0", com.am.amlmobile.R.layout.activity_maintenance);
      // The large-screen tag maps to the same resource id as the default tag on the line above.
      sKeys.put("layout-sw600dp/activity_maintenance_0", com.am.amlmobile.R.layout.activity_maintenance);
      sKeys.put("layout/activity_notification_0", com.am.amlmobile.R.layout.activity_notification);
      sKeys.put("layout/dialog_pop_up_0", com.am.amlmobile.R.layout.dialog_pop_up);
      sKeys.put("layout/fragment_account_0", com.am.amlmobile.R.layout.fragment_account);
      sKeys.put("layout/fragment_alert_message_detail_0", com.am.amlmobile.R.layout.fragment_alert_message_detail);
      sKeys.put("layout/fragment_alert_message_list_0", com.am.amlmobile.R.layout.fragment_alert_message_list);
      sKeys.put("layout/fragment_dining_instant_enable_cash_payment_0", com.am.amlmobile.R.layout.fragment_dining_instant_enable_cash_payment);
      sKeys.put("layout/fragment_dining_instant_payment_tutorial_0", com.am.amlmobile.R.layout.fragment_dining_instant_payment_tutorial);
      sKeys.put("layout/fragment_dining_instant_transaction_history_0", com.am.amlmobile.R.layout.fragment_dining_instant_transaction_history);
      sKeys.put("layout/fragment_help_faqs_0", com.am.amlmobile.R.layout.fragment_help_faqs);
      sKeys.put("layout/fragment_open_rice_dining_confirm_0", com.am.amlmobile.R.layout.fragment_open_rice_dining_confirm);
      sKeys.put("layout/fragment_norvitix_consent_0", com.am.amlmobile.R.layout.fragment_norvitix_consent);
      sKeys.put("layout/fragment_qr_code_scanning_0", com.am.amlmobile.R.layout.fragment_qr_code_scanning);
      sKeys.put("layout/fragment_rating_flow_0", com.am.amlmobile.R.layout.fragment_rating_flow);
      sKeys.put("layout/fragment_shop_landing_0", com.am.amlmobile.R.layout.fragment_shop_landing);
      sKeys.put("layout/fragment_sign_out_confirm_0", com.am.amlmobile.R.layout.fragment_sign_out_confirm);
      sKeys.put("layout/fragment_technical_support_form_0", com.am.amlmobile.R.layout.fragment_technical_support_form);
      sKeys.put("layout/item_alert_message_0", com.am.amlmobile.R.layout.item_alert_message);
      sKeys.put("layout/item_dining_instant_transaction_record_0", com.am.amlmobile.R.layout.item_dining_instant_transaction_record);
      sKeys.put("layout/item_help_faqs_0", com.am.amlmobile.R.layout.item_help_faqs);
      sKeys.put("layout/item_help_faqs_header_0", com.am.amlmobile.R.layout.item_help_faqs_header);
      sKeys.put("layout/item_image_ls_tutorial_0", com.am.amlmobile.R.layout.item_image_ls_tutorial);
      sKeys.put("layout/item_landing_dine_with_us_section_0", com.am.amlmobile.R.layout.item_landing_dine_with_us_section);
      sKeys.put("layout/item_landing_offer_banner_section_0", com.am.amlmobile.R.layout.item_landing_offer_banner_section);
      sKeys.put("layout/item_landing_section_0", com.am.amlmobile.R.layout.item_landing_section);
      sKeys.put("layout/item_landing_section_with_location_0", com.am.amlmobile.R.layout.item_landing_section_with_location);
      sKeys.put("layout/item_lottie_ls_tutorial_0", com.am.amlmobile.R.layout.item_lottie_ls_tutorial);
      sKeys.put("layout/item_settings_0", com.am.amlmobile.R.layout.item_settings);
      sKeys.put("layout/item_settings_notes_0", com.am.amlmobile.R.layout.item_settings_notes);
      sKeys.put("layout/item_settings_notes_with_header_0", com.am.amlmobile.R.layout.item_settings_notes_with_header);
      sKeys.put("layout/item_title_0", com.am.amlmobile.R.layout.item_title);
      sKeys.put("layout/item_transaction_empty_text_0", com.am.amlmobile.R.layout.item_transaction_empty_text);
      sKeys.put("layout/layout_landing_offers_section_0", com.am.amlmobile.R.layout.layout_landing_offers_section);
      sKeys.put("layout/layout_tab_bar_0", com.am.amlmobile.R.layout.layout_tab_bar);
      sKeys.put("layout/layout_tab_bar_item_0", com.am.amlmobile.R.layout.layout_tab_bar_item);
      sKeys.put("layout/view_cta_button_0", com.am.amlmobile.R.layout.view_cta_button);
      // This is the last entry. Its key matches the expected tag in the final case of
      // getDataBinder.
      sKeys.put("layout/view_ls_tutorial_0", com.am.amlmobile.R.layout.view_ls_tutorial);
    }
  }
}
