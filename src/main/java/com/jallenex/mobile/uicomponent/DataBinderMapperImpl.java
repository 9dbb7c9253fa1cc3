/*
 * Maps this module's layout resources to the binding classes that wrap their inflated views, and
 * maps binding variable ids and view tags back to names and layout ids. A layout resource id first
 * goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local code from 1 to 36. getDataBinder
 * switches on that code, checks that the root view's tag is exactly the expected string, and only
 * then constructs the matching binding. getLayoutId runs the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup, while convertBrIdToString reads InnerBrLookup. All
 * three tables are filled in static initializers and only read afterwards, so no call order is
 * needed beyond class loading.
 */
package com.jallenex.mobile.uicomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.databinding.ActivityCxNativeContentPageBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.ActivityNoNetworkConnectionBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxActionSheetContentBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxBottomSheetSelectItemBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxCtaCheckboxBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxCtaRadioButtonBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxCustomButtonBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxGroupFieldBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxListViewBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxPopUpDialogBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxPurchaseSelectorBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxRatingFlowBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxRemarkBarBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxRemarkPanelBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxSelectionFieldBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxSelectorBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxSocialButtonBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelDetailContentBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelDetailLayoutBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelDetailProfileLayoutBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelDetailTitleBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelEmptyLayoutBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelLayoutBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelSummaryItemBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelSummaryTitleBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelSummaryUseNewBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxSwipeMenuDeleteBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxTextFieldBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.FragmentCxBottomSheetWebViewBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.ItemCxActionSheetContentBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.ItemListViewContentBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.LayoutBottomSheetSelectListBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.LayoutCardPublicationSecondaryViewHolderBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.LayoutCardPublicationViewHolderBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.LayoutCarouselPublicationPrimaryBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.LayoutCarouselPublicationSecondaryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers binding requests only for the 36 layouts listed below. Any other layout id yields null
 * from getDataBinder and 0 from getLayoutId, and collectDependencies names the other mappers a
 * caller can consult for those.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as "not one of ours", so a layout coded 0 would never be bound.
   */
  private static final int LAYOUT_ACTIVITYCXNATIVECONTENTPAGE = 1;

  private static final int LAYOUT_ACTIVITYNONETWORKCONNECTION = 2;

  private static final int LAYOUT_CXACTIONSHEETCONTENT = 3;

  private static final int LAYOUT_CXBOTTOMSHEETSELECTITEM = 4;

  private static final int LAYOUT_CXCTACHECKBOX = 5;

  private static final int LAYOUT_CXCTARADIOBUTTON = 6;

  private static final int LAYOUT_CXCUSTOMBUTTON = 7;

  private static final int LAYOUT_CXGROUPFIELD = 8;

  private static final int LAYOUT_CXLISTVIEW = 9;

  private static final int LAYOUT_CXPOPUPDIALOG = 10;

  private static final int LAYOUT_CXPURCHASESELECTOR = 11;

  private static final int LAYOUT_CXRATINGFLOW = 12;

  private static final int LAYOUT_CXREMARKBAR = 13;

  private static final int LAYOUT_CXREMARKPANEL = 14;

  private static final int LAYOUT_CXSELECTIONFIELD = 15;

  private static final int LAYOUT_CXSELECTOR = 16;

  private static final int LAYOUT_CXSOCIALBUTTON = 17;

  private static final int LAYOUT_CXSTOREDPANELDETAILCONTENT = 18;

  private static final int LAYOUT_CXSTOREDPANELDETAILLAYOUT = 19;

  private static final int LAYOUT_CXSTOREDPANELDETAILPROFILELAYOUT = 20;

  private static final int LAYOUT_CXSTOREDPANELDETAILTITLE = 21;

  private static final int LAYOUT_CXSTOREDPANELEMPTYLAYOUT = 22;

  private static final int LAYOUT_CXSTOREDPANELLAYOUT = 23;

  private static final int LAYOUT_CXSTOREDPANELSUMMARYITEM = 24;

  private static final int LAYOUT_CXSTOREDPANELSUMMARYTITLE = 25;

  private static final int LAYOUT_CXSTOREDPANELSUMMARYUSENEW = 26;

  private static final int LAYOUT_CXSWIPEMENUDELETE = 27;

  /**
   * Each code must appear exactly once in the static table and once as a switch case. A code put
   * in the table without a case falls out of the switch and returns null instead of throwing.
   */
  private static final int LAYOUT_CXTEXTFIELD = 28;

  private static final int LAYOUT_FRAGMENTCXBOTTOMSHEETWEBVIEW = 29;

  private static final int LAYOUT_ITEMCXACTIONSHEETCONTENT = 30;

  private static final int LAYOUT_ITEMLISTVIEWCONTENT = 31;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETSELECTLIST = 32;

  private static final int LAYOUT_LAYOUTCARDPUBLICATIONSECONDARYVIEWHOLDER = 33;

  private static final int LAYOUT_LAYOUTCARDPUBLICATIONVIEWHOLDER = 34;

  private static final int LAYOUT_LAYOUTCAROUSELPUBLICATIONPRIMARY = 35;

  /**
   * The highest code, 36, equals the number of layouts. The codes are a dense range 1..36 with no
   * gaps.
   */
  private static final int LAYOUT_LAYOUTCAROUSELPUBLICATIONSECONDARY = 36;

  /**
   * Keys are layout resource ids and values are the local codes above. The initial capacity of 36
   * matches the number of puts below, so the array needs no growth while the class initializes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Each put links one resource id to its code. Keys must be distinct: if two resource ids were
    // equal, the later put would overwrite the earlier and that layout's binding would become
    // unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cx_native_content_page, LAYOUT_ACTIVITYCXNATIVECONTENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_network_connection, LAYOUT_ACTIVITYNONETWORKCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_action_sheet_content, LAYOUT_CXACTIONSHEETCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_bottom_sheet_select_item, LAYOUT_CXBOTTOMSHEETSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_cta_checkbox, LAYOUT_CXCTACHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_cta_radio_button, LAYOUT_CXCTARADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_custom_button, LAYOUT_CXCUSTOMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_group_field, LAYOUT_CXGROUPFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_list_view, LAYOUT_CXLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_pop_up_dialog, LAYOUT_CXPOPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_purchase_selector, LAYOUT_CXPURCHASESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_rating_flow, LAYOUT_CXRATINGFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_remark_bar, LAYOUT_CXREMARKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_remark_panel, LAYOUT_CXREMARKPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_selection_field, LAYOUT_CXSELECTIONFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_selector, LAYOUT_CXSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_social_button, LAYOUT_CXSOCIALBUTTON);
    // The stored-panel layouts from here to cx_stored_panel_summary_use_new get consecutive codes
    // 18 to 26, in the same order as their switch cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_stored_panel_detail_content, LAYOUT_CXSTOREDPANELDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_stored_panel_detail_layout, LAYOUT_CXSTOREDPANELDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_stored_panel_detail_profile_layout, LAYOUT_CXSTOREDPANELDETAILPROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_stored_panel_detail_title, LAYOUT_CXSTOREDPANELDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_stored_panel_empty_layout, LAYOUT_CXSTOREDPANELEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_stored_panel_layout, LAYOUT_CXSTOREDPANELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_stored_panel_summary_item, LAYOUT_CXSTOREDPANELSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_stored_panel_summary_title, LAYOUT_CXSTOREDPANELSUMMARYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_stored_panel_summary_use_new, LAYOUT_CXSTOREDPANELSUMMARYUSENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_swipe_menu_delete, LAYOUT_CXSWIPEMENUDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx_text_field, LAYOUT_CXTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cx_bottom_sheet_web_view, LAYOUT_FRAGMENTCXBOTTOMSHEETWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cx_action_sheet_content, LAYOUT_ITEMCXACTIONSHEETCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_view_content, LAYOUT_ITEMLISTVIEWCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_select_list, LAYOUT_LAYOUTBOTTOMSHEETSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_publication_secondary_view_holder, LAYOUT_LAYOUTCARDPUBLICATIONSECONDARYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_publication_view_holder, LAYOUT_LAYOUTCARDPUBLICATIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_carousel_publication_primary, LAYOUT_LAYOUTCAROUSELPUBLICATIONPRIMARY);
    // The last entry gives code 36. Adding a layout means a new constant, a new put here, a new
    // switch case and a new tag entry in InnerLayoutIdLookup, all with matching names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_carousel_publication_secondary, LAYOUT_LAYOUTCAROUSELPUBLICATIONSECONDARY);
  }

  /**
   * Builds a new two-element list on every call, so callers may keep or change it without
   * affecting later calls. The list holds the base-adapters mapper followed by the appconfig
   * module's mapper, in that order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.appconfig.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. For example, 19 gives
   * "viewModel", 0 gives "_all", and an id outside 0..19, such as 20, gives null because
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int brId) {
    // Touching InnerBrLookup.sKeys here is what first loads that nested class and fills its table.
    return InnerBrLookup.sKeys.get(brId);
  }

  /**
   * Creates the binding for a single-root layout. For example, the resource id for cx_text_field
   * maps to code 28, so the view's tag must equal "layout/cx_text_field_0" and a
   * CxTextFieldBindingImpl is returned. An unknown layout returns null, a missing tag throws
   * RuntimeException, and a wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId reads as 0 here rather than throwing, which sends it straight to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case comparison and error message below.
      final Object tag = view.getTag();
      // This null check runs before the switch, so a known layout with no tag fails here with a
      // generic message instead of reaching its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every code the lookup can return has a case, and each case
      // either returns or throws, so control never leaves the switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCXNATIVECONTENTPAGE: {
          // equals is called on the string literal, so a tag that is not a String, or a
          // differently suffixed string, simply fails the match and reaches the throw instead of
          // causing a ClassCastException.
          if ("layout/activity_cx_native_content_page_0".equals(tag)) {
            return new ActivityCxNativeContentPageBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag so a mismatched layout can be identified from
          // the stack trace.
          throw new IllegalArgumentException("The tag for activity_cx_native_content_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNONETWORKCONNECTION: {
          if ("layout/activity_no_network_connection_0".equals(tag)) {
            return new ActivityNoNetworkConnectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_no_network_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_CXACTIONSHEETCONTENT: {
          if ("layout/cx_action_sheet_content_0".equals(tag)) {
            return new CxActionSheetContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_action_sheet_content is invalid. Received: " + tag);
        }
        case  LAYOUT_CXBOTTOMSHEETSELECTITEM: {
          if ("layout/cx_bottom_sheet_select_item_0".equals(tag)) {
            return new CxBottomSheetSelectItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_bottom_sheet_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CXCTACHECKBOX: {
          if ("layout/cx_cta_checkbox_0".equals(tag)) {
            return new CxCtaCheckboxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_cta_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_CXCTARADIOBUTTON: {
          if ("layout/cx_cta_radio_button_0".equals(tag)) {
            return new CxCtaRadioButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_cta_radio_button is invalid. Received: " + tag);
        }
        case  LAYOUT_CXCUSTOMBUTTON: {
          if ("layout/cx_custom_button_0".equals(tag)) {
            return new CxCustomButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_custom_button is invalid. Received: " + tag);
        }
        // Case blocks are braced so each one has its own scope. Only the literal tag and the
        // binding class differ from one case to the next.
        case  LAYOUT_CXGROUPFIELD: {
          if ("layout/cx_group_field_0".equals(tag)) {
            return new CxGroupFieldBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_group_field is invalid. Received: " + tag);
        }
        case  LAYOUT_CXLISTVIEW: {
          if ("layout/cx_list_view_0".equals(tag)) {
            return new CxListViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CXPOPUPDIALOG: {
          if ("layout/cx_pop_up_dialog_0".equals(tag)) {
            return new CxPopUpDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_pop_up_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CXPURCHASESELECTOR: {
          if ("layout/cx_purchase_selector_0".equals(tag)) {
            return new CxPurchaseSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_purchase_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_CXRATINGFLOW: {
          if ("layout/cx_rating_flow_0".equals(tag)) {
            return new CxRatingFlowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_rating_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_CXREMARKBAR: {
          if ("layout/cx_remark_bar_0".equals(tag)) {
            return new CxRemarkBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_remark_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CXREMARKPANEL: {
          if ("layout/cx_remark_panel_0".equals(tag)) {
            return new CxRemarkPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_remark_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_CXSELECTIONFIELD: {
          if ("layout/cx_selection_field_0".equals(tag)) {
            return new CxSelectionFieldBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_selection_field is invalid. Received: " + tag);
        }
        case  LAYOUT_CXSELECTOR: {
          if ("layout/cx_selector_0".equals(tag)) {
            return new CxSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_CXSOCIALBUTTON: {
          if ("layout/cx_social_button_0".equals(tag)) {
            return new CxSocialButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_social_button is invalid. Received: " + tag);
        }
        // The tag literals must equal the keys put in InnerLayoutIdLookup for the same layout.
        // Otherwise getLayoutId and getDataBinder disagree about which layout a view belongs to.
        case  LAYOUT_CXSTOREDPANELDETAILCONTENT: {
          if ("layout/cx_stored_panel_detail_content_0".equals(tag)) {
            return new CxStoredPanelDetailContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_stored_panel_detail_content is invalid. Received: " + tag);
        }
        case  LAYOUT_CXSTOREDPANELDETAILLAYOUT: {
          if ("layout/cx_stored_panel_detail_layout_0".equals(tag)) {
            return new CxStoredPanelDetailLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_stored_panel_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CXSTOREDPANELDETAILPROFILELAYOUT: {
          if ("layout/cx_stored_panel_detail_profile_layout_0".equals(tag)) {
            return new CxStoredPanelDetailProfileLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_stored_panel_detail_profile_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CXSTOREDPANELDETAILTITLE: {
          if ("layout/cx_stored_panel_detail_title_0".equals(tag)) {
            return new CxStoredPanelDetailTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_stored_panel_detail_title is invalid. Received: " + tag);
        }
        case  LAYOUT_CXSTOREDPANELEMPTYLAYOUT: {
          if ("layout/cx_stored_panel_empty_layout_0".equals(tag)) {
            return new CxStoredPanelEmptyLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_stored_panel_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CXSTOREDPANELLAYOUT: {
          if ("layout/cx_stored_panel_layout_0".equals(tag)) {
            return new CxStoredPanelLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_stored_panel_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CXSTOREDPANELSUMMARYITEM: {
          if ("layout/cx_stored_panel_summary_item_0".equals(tag)) {
            return new CxStoredPanelSummaryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_stored_panel_summary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CXSTOREDPANELSUMMARYTITLE: {
          if ("layout/cx_stored_panel_summary_title_0".equals(tag)) {
            return new CxStoredPanelSummaryTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_stored_panel_summary_title is invalid. Received: " + tag);
        }
        case  LAYOUT_CXSTOREDPANELSUMMARYUSENEW: {
          if ("layout/cx_stored_panel_summary_use_new_0".equals(tag)) {
            return new CxStoredPanelSummaryUseNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_stored_panel_summary_use_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CXSWIPEMENUDELETE: {
          if ("layout/cx_swipe_menu_delete_0".equals(tag)) {
            return new CxSwipeMenuDeleteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_swipe_menu_delete is invalid. Received: " + tag);
        }
        // Code 28 is the example traced above. A view inflated from this layout carries exactly
        // this tag on its root.
        case  LAYOUT_CXTEXTFIELD: {
          if ("layout/cx_text_field_0".equals(tag)) {
            return new CxTextFieldBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cx_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCXBOTTOMSHEETWEBVIEW: {
          if ("layout/fragment_cx_bottom_sheet_web_view_0".equals(tag)) {
            return new FragmentCxBottomSheetWebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cx_bottom_sheet_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCXACTIONSHEETCONTENT: {
          if ("layout/item_cx_action_sheet_content_0".equals(tag)) {
            return new ItemCxActionSheetContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cx_action_sheet_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTVIEWCONTENT: {
          if ("layout/item_list_view_content_0".equals(tag)) {
            return new ItemListViewContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_view_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMSHEETSELECTLIST: {
          if ("layout/layout_bottom_sheet_select_list_0".equals(tag)) {
            return new LayoutBottomSheetSelectListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_sheet_select_list is invalid. Received: " + tag);
        }
        // Two similar card layouts have separate codes (33 and 34) and separate tags; the
        // "_secondary_view_holder" tag is not a prefix match of the other.
        case  LAYOUT_LAYOUTCARDPUBLICATIONSECONDARYVIEWHOLDER: {
          if ("layout/layout_card_publication_secondary_view_holder_0".equals(tag)) {
            return new LayoutCardPublicationSecondaryViewHolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_publication_secondary_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDPUBLICATIONVIEWHOLDER: {
          if ("layout/layout_card_publication_view_holder_0".equals(tag)) {
            return new LayoutCardPublicationViewHolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_publication_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAROUSELPUBLICATIONPRIMARY: {
          if ("layout/layout_carousel_publication_primary_0".equals(tag)) {
            return new LayoutCarouselPublicationPrimaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_carousel_publication_primary is invalid. Received: " + tag);
        }
        // The last case, code 36, closes the switch. A new layout's case goes here with its own
        // tag check and throw.
        case  LAYOUT_LAYOUTCAROUSELPUBLICATIONSECONDARY: {
          if ("layout/layout_carousel_publication_secondary_0".equals(tag)) {
            return new LayoutCarouselPublicationSecondaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_carousel_publication_secondary is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known code
    // returns or throws above.
    return null;
  }

  /**
   * Converts a view tag back into a layout resource id. For example, "layout/cx_selector_0" gives
   * R.layout.cx_selector, which getDataBinder then maps to code 16 and
   * CxSelectorBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before touching InnerLayoutIdLookup, because HashMap would accept a
    // null key and return null anyway.
    if (tag == null) {
      return 0;
    }
    // A tag that is not one of the 36 keys, including a wrong suffix such as "_1", yields null
    // here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before returning, because auto-unboxing a null Integer to int would
    // throw NullPointerException. Unknown tags therefore come back as 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts whose root holds several views. For a null or empty array it returns null at
   * once; for a known layout it only checks that the first view has a tag, throwing
   * RuntimeException if it does not. Every path that does not throw returns null, because no
   * layout here has a multi-view case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The length check guards the views[0] access below against ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only a layout id known to this mapper triggers the tag check; others go straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every array that passes the checks above, known layout or not.
    return null;
  }

  /**
   * Holds its table in a nested class so the map is built on the first call to
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding variable ids 0..19 with no gaps; the capacity of 20 equals the entry count,
     * so no growth happens during initialization.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Id 0 is the "_all" name, the only entry that is not a variable name from a layout.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionListener");
      sKeys.put(2, "countStrList");
      sKeys.put(3, "currency");
      sKeys.put(4, "defCount");
      sKeys.put(5, "description");
      sKeys.put(6, "detailcontentvm");
      sKeys.put(7, "detailtitlevm");
      sKeys.put(8, "detailvm");
      // Ids follow the alphabetical order of the names: "dialog" at 9 comes before "index" at 10.
      sKeys.put(9, "dialog");
      sKeys.put(10, "index");
      sKeys.put(11, "onInfoIconClickListener");
      sKeys.put(12, "onSelectionFieldClickListener");
      sKeys.put(13, "priceStrList");
      sKeys.put(14, "purchaseCallback");
      sKeys.put(15, "remarkBarCallback");
      sKeys.put(16, "remarkPanelEventListener");
      sKeys.put(17, "summaryvm");
      sKeys.put(18, "textFieldEventListener");
      // The highest id, 19, is "viewModel". An id added after it needs a new put and, to avoid
      // growth, a larger capacity.
      sKeys.put(19, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource-id map for getLayoutId in a nested class, so the map is built on
   * first use. It is the reverse of the tag checks in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Values are boxed Integer resource ids, and getLayoutId unboxes them only after its null
     * check. The capacity argument is only a sizing hint; HashMap grows on its own as entries are
     * added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key is the layout name prefixed with "layout/" and suffixed with "_0", exactly as
      // compared in getDataBinder.
      sKeys.put("layout/activity_cx_native_content_page_0", R.layout.activity_cx_native_content_page);
      sKeys.put("layout/activity_no_network_connection_0", R.layout.activity_no_network_connection);
      sKeys.put("layout/cx_action_sheet_content_0", R.layout.cx_action_sheet_content);
      sKeys.put("layout/cx_bottom_sheet_select_item_0", R.layout.cx_bottom_sheet_select_item);
      sKeys.put("layout/cx_cta_checkbox_0", R.layout.cx_cta_checkbox);
      sKeys.put("layout/cx_cta_radio_button_0", R.layout.cx_cta_radio_button);
      sKeys.put("layout/cx_custom_button_0", R.layout.cx_custom_button);
      sKeys.put("layout/cx_group_field_0", R.layout.cx_group_field);
      sKeys.put("layout/cx_list_view_0", R.layout.cx_list_view);
      sKeys.put("layout/cx_pop_up_dialog_0", R.layout.cx_pop_up_dialog);
      sKeys.put("layout/cx_purchase_selector_0", R.layout.cx_purchase_selector);
      sKeys.put("layout/cx_rating_flow_0", R.layout.cx_rating_flow);
      sKeys.put("layout/cx_remark_bar_0", R.layout.cx_remark_bar);
      sKeys.put("layout/cx_remark_panel_0", R.layout.cx_remark_panel);
      sKeys.put("layout/cx_selection_field_0", R.layout.cx_selection_field);
      sKeys.put("layout/cx_selector_0", R.layout.cx_selector);
      sKeys.put("layout/cx_social_button_0", R.layout.cx_social_button);
      // These stored-panel tags map to the same resource ids that INTERNAL_LAYOUT_ID_LOOKUP turns
      // into codes 18 to 26.
      sKeys.put("layout/cx_stored_panel_detail_content_0", R.layout.cx_stored_panel_detail_content);
      sKeys.put("layout/cx_stored_panel_detail_layout_0", R.layout.cx_stored_panel_detail_layout);
      sKeys.put("layout/cx_stored_panel_detail_profile_layout_0", R.layout.cx_stored_panel_detail_profile_layout);
      sKeys.put("layout/cx_stored_panel_detail_title_0", R.layout.cx_stored_panel_detail_title);
      sKeys.put("layout/cx_stored_panel_empty_layout_0", R.layout.cx_stored_panel_empty_layout);
      sKeys.put("layout/cx_stored_panel_layout_0", R.layout.cx_stored_panel_layout);
      sKeys.put("layout/cx_stored_panel_summary_item_0", R.layout.cx_stored_panel_summary_item);
      sKeys.put("layout/cx_stored_panel_summary_title_0", R.layout.cx_stored_panel_summary_title);
      sKeys.put("layout/cx_stored_panel_summary_use_new_0", R.layout.cx_stored_panel_summary_use_new);
      sKeys.put("layout/cx_swipe_menu_delete_0", R.layout.cx_swipe_menu_delete);
      sKeys.put("layout/cx_text_field_0", R.layout.cx_text_field);
      sKeys.put("layout/fragment_cx_bottom_sheet_web_view_0", R.layout.fragment_cx_bottom_sheet_web_view);
      sKeys.put("layout/item_cx_action_sheet_content_0", R.layout.item_cx_action_sheet_content);
      sKeys.put("layout/item_list_view_content_0", R.layout.item_list_view_content);
      sKeys.put("layout/layout_bottom_sheet_select_list_0", R.layout.layout_bottom_sheet_select_list);
      sKeys.put("layout/layout_card_publication_secondary_view_holder_0", R.layout.layout_card_publication_secondary_view_holder);
      sKeys.put("layout/layout_card_publication_view_holder_0", R.layout.layout_card_publication_view_holder);
      sKeys.put("layout/layout_carousel_publication_primary_0", R.layout.layout_carousel_publication_primary);
      // The last of 36 entries, matching the 36 puts in INTERNAL_LAYOUT_ID_LOOKUP; the two tables
      // must list the same layouts.
      sKeys.put("layout/layout_carousel_publication_secondary_0", R.layout.layout_carousel_publication_secondary);
    }
  }
}
