/*
 * Maps each data-binding layout of this module to its binding class so the androidx data binding
 * library can bind an inflated view. A static table turns each global R.layout id into a small
 * local id from 1 to 18. getDataBinder switches on that local id, checks the root view's tag
 * against the one "layout/<name>_0" string accepted for that layout, and constructs the matching
 * binding. getLayoutId runs the other way, from tag string to R.layout id, and convertBrIdToString
 * turns a binding-variable id into its name. collectDependencies returns the mappers of other
 * modules, and all tables are filled once in static initializers and only read afterwards.
 */
package com.jallenex.cxmobile.lrp_profile_aos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp_profile_aos.databinding.ActivityEditProfileLayoutBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ActivityLionRockPassDetailsBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ActivityLoungeSummaryPageBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ActivityProfileBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ActivityStatusPointsBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.FragmentLoungePassCardBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.FragmentSharedPassCardBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ItemBulletPointTextBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ItemLoungeSummaryPassesCardBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ItemLoungeSummaryPassesCardShareableBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ItemLoungeSummarySharedPassesBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ItemLoungeSummaryUsedPassesBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ItemLoungeSummaryUsedPassesDetailBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LayoutLoungePassSummaryListItemBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LayoutLoungePassSummarySharableListItemBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LayoutRemarkBarBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LayoutShareBottomSheetErrorBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LayoutShareLoungePassBottomSheetBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own, so every call reads only the shared static tables declared
 * in this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left to
   * mean that the layout id does not belong to this module. Each constant must stay unique and
   * match exactly one case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYEDITPROFILELAYOUT = 1;

  private static final int LAYOUT_ACTIVITYLIONROCKLOUNGESUMMARYPAGELRPPROFILE = 2;

  private static final int LAYOUT_ACTIVITYLIONROCKLOUNGEPASSDETAILSACITVITYLRPPROFILE = 3;

  private static final int LAYOUT_ACTIVITYPROFILE = 4;

  private static final int LAYOUT_ACTIVITYSTATUSPOINTSLAYOUT = 5;

  private static final int LAYOUT_FRAGMENTLIONROCKLOUNGEPASSCARDLRPPROFILE = 6;

  private static final int LAYOUT_FRAGMENTLIONROCKLOUNGESHAREDPASSCARDLRPPROFILE = 7;

  private static final int LAYOUT_ITEMLIONROCKBULLETPOINTTEXTITEMLRPPROFILE = 8;

  private static final int LAYOUT_ITEMLIONROCKLOUNGESUMMARYPASSESCARDLRPPROFILE = 9;

  private static final int LAYOUT_ITEMLIONROCKLOUNGESUMMARYPASSESCARDSHAREABLELRPPROFILE = 10;

  private static final int LAYOUT_ITEMLIONROCKLOUNGESUMMARYSHAREDPASSESLRPPROFILE = 11;

  private static final int LAYOUT_ITEMLIONROCKLOUNGESUMMARYUSEDPASSESDETAILLRPPROFILE = 12;

  private static final int LAYOUT_ITEMLIONROCKLOUNGESUMMARYUSEDPASSESLRPPROFILE = 13;

  private static final int LAYOUT_LAYOUTLIONROCKSHAREBOTTOMSHEERERRORHANDLINGLRPPROFILE = 14;

  private static final int LAYOUT_LAYOUTLIONROCKSHARELOUNGEPASSBOTTOMSHEETLRPPROFILELAYER = 15;

  private static final int LAYOUT_LAYOUTLOUNGEPASSSUMMARYLISTITEMLRPPROFILE = 16;

  private static final int LAYOUT_LAYOUTLOUNGEPASSSUMMARYSHARABLELISTITEMLRPPROFILE = 17;

  private static final int LAYOUT_LAYOUTREMARKBARLRPPROFILE = 18;

  /**
   * Capacity 18 matches the entries put in below. A new layout needs a constant, an entry here, a
   * case in getDataBinder and a tag in LayoutIdKeys; without the entry here, getDataBinder returns
   * null for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // R.layout ids cannot serve as switch labels unless they are compile-time constants, so this
    // table translates them into the constant local ids the switch in getDataBinder uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.activity_edit_profile_layout, LAYOUT_ACTIVITYEDITPROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.activity_lion_rock_lounge_summary_page_lrp_profile, LAYOUT_ACTIVITYLIONROCKLOUNGESUMMARYPAGELRPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.activity_lionrock_lounge_pass_details_acitvity_lrp_profile, LAYOUT_ACTIVITYLIONROCKLOUNGEPASSDETAILSACITVITYLRPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.activity_profile_lrp_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.activity_status_points_layout, LAYOUT_ACTIVITYSTATUSPOINTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.fragment_lion_rock_lounge_pass_card_lrp_profile, LAYOUT_FRAGMENTLIONROCKLOUNGEPASSCARDLRPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.fragment_lion_rock_lounge_shared_pass_card_lrp_profile, LAYOUT_FRAGMENTLIONROCKLOUNGESHAREDPASSCARDLRPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.item_lion_rock_bullet_point_text_item_lrp_profile, LAYOUT_ITEMLIONROCKBULLETPOINTTEXTITEMLRPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.item_lion_rock_lounge_summary_passes_card_lrp_profile, LAYOUT_ITEMLIONROCKLOUNGESUMMARYPASSESCARDLRPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.item_lion_rock_lounge_summary_passes_card_shareable_lrp_profile, LAYOUT_ITEMLIONROCKLOUNGESUMMARYPASSESCARDSHAREABLELRPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.item_lion_rock_lounge_summary_shared_passes_lrp_profile, LAYOUT_ITEMLIONROCKLOUNGESUMMARYSHAREDPASSESLRPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.item_lion_rock_lounge_summary_used_passes_detail_lrp_profile, LAYOUT_ITEMLIONROCKLOUNGESUMMARYUSEDPASSESDETAILLRPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.item_lion_rock_lounge_summary_used_passes_lrp_profile, LAYOUT_ITEMLIONROCKLOUNGESUMMARYUSEDPASSESLRPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.layout_lion_rock_share_bottom_sheer_error_handling_lrp_profile, LAYOUT_LAYOUTLIONROCKSHAREBOTTOMSHEERERRORHANDLINGLRPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.layout_lion_rock_share_lounge_pass_bottom_sheet_lrp_profile_layer, LAYOUT_LAYOUTLIONROCKSHARELOUNGEPASSBOTTOMSHEETLRPPROFILELAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.layout_lounge_pass_summary_list_item_lrp_profile, LAYOUT_LAYOUTLOUNGEPASSSUMMARYLISTITEMLRPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.layout_lounge_pass_summary_sharable_list_item_lrp_profile, LAYOUT_LAYOUTLOUNGEPASSSUMMARYSHARABLELISTITEMLRPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.cxmobile.lrp_profile_aos.R.layout.layout_remark_bar_lrp_profile, LAYOUT_LAYOUTREMARKBARLRPPROFILE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 fits the four mappers added below. A new list and new mapper instances are built
    // on every call, and nothing is cached here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base-adapters mapper belongs to the data binding library itself; the three after it are
    // mappers of other packages in the app.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallenex.cxmobile.lrp.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.appconfig.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.uicomponent.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. An id of 5 gives "description",
    // while an id of 22 or a negative id gives null instead of throwing.
    return BrIdKeys.sKeys.get(localId);
  }

  /**
   * Single-root lookup in four steps: translate the R.layout id to a local id, require a non-null
   * root tag, confirm that the tag names the same layout, then construct the binding with the
   * given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout not in the table, get returns 0. That skips the whole block and ends in the
    // null return, so the caller can ask another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to any layout. It fails at once with a
      // RuntimeException instead of returning null, and this check runs only for layouts listed in
      // this module.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other value throws IllegalArgumentException
      // naming the layout and the tag received, and no case falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITPROFILELAYOUT: {
          if ("layout/activity_edit_profile_layout_0".equals(tag)) {
            return new ActivityEditProfileLayoutBinding(component, view);
          }
          // A tag from another layout, or a suffix other than _0 for this one, ends here. A view
          // passed with the wrong layout id therefore fails loudly instead of being bound to the
          // wrong class.
          throw new IllegalArgumentException("The tag for activity_edit_profile_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIONROCKLOUNGESUMMARYPAGELRPPROFILE: {
          if ("layout/activity_lion_rock_lounge_summary_page_lrp_profile_0".equals(tag)) {
            return new ActivityLoungeSummaryPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lion_rock_lounge_summary_page_lrp_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIONROCKLOUNGEPASSDETAILSACITVITYLRPPROFILE: {
          if ("layout/activity_lionrock_lounge_pass_details_acitvity_lrp_profile_0".equals(tag)) {
            return new ActivityLionRockPassDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lionrock_lounge_pass_details_acitvity_lrp_profile is invalid. Received: " + tag);
        }
        // Worked example: inflating activity_profile passes R.layout.activity_profile. The table
        // maps it to local id 4, which selects this case, and the tag "layout/activity_profile_0"
        // then yields a new ActivityProfileBinding.
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_lrp_profile_0".equals(tag)) {
            return new ActivityProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_lrp_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATUSPOINTSLAYOUT: {
          if ("layout/activity_status_points_layout_0".equals(tag)) {
            return new ActivityStatusPointsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_status_points_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIONROCKLOUNGEPASSCARDLRPPROFILE: {
          if ("layout/fragment_lion_rock_lounge_pass_card_lrp_profile_0".equals(tag)) {
            return new FragmentLoungePassCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lion_rock_lounge_pass_card_lrp_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIONROCKLOUNGESHAREDPASSCARDLRPPROFILE: {
          if ("layout/fragment_lion_rock_lounge_shared_pass_card_lrp_profile_0".equals(tag)) {
            return new FragmentSharedPassCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lion_rock_lounge_shared_pass_card_lrp_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIONROCKBULLETPOINTTEXTITEMLRPPROFILE: {
          if ("layout/item_lion_rock_bullet_point_text_item_lrp_profile_0".equals(tag)) {
            return new ItemBulletPointTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lion_rock_bullet_point_text_item_lrp_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIONROCKLOUNGESUMMARYPASSESCARDLRPPROFILE: {
          if ("layout/item_lion_rock_lounge_summary_passes_card_lrp_profile_0".equals(tag)) {
            return new ItemLoungeSummaryPassesCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lion_rock_lounge_summary_passes_card_lrp_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIONROCKLOUNGESUMMARYPASSESCARDSHAREABLELRPPROFILE: {
          if ("layout/item_lion_rock_lounge_summary_passes_card_shareable_lrp_profile_0".equals(tag)) {
            return new ItemLoungeSummaryPassesCardShareableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lion_rock_lounge_summary_passes_card_shareable_lrp_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIONROCKLOUNGESUMMARYSHAREDPASSESLRPPROFILE: {
          if ("layout/item_lion_rock_lounge_summary_shared_passes_lrp_profile_0".equals(tag)) {
            return new ItemLoungeSummarySharedPassesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lion_rock_lounge_summary_shared_passes_lrp_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIONROCKLOUNGESUMMARYUSEDPASSESDETAILLRPPROFILE: {
          if ("layout/item_lion_rock_lounge_summary_used_passes_detail_lrp_profile_0".equals(tag)) {
            return new ItemLoungeSummaryUsedPassesDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lion_rock_lounge_summary_used_passes_detail_lrp_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIONROCKLOUNGESUMMARYUSEDPASSESLRPPROFILE: {
          if ("layout/item_lion_rock_lounge_summary_used_passes_lrp_profile_0".equals(tag)) {
            return new ItemLoungeSummaryUsedPassesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lion_rock_lounge_summary_used_passes_lrp_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIONROCKSHAREBOTTOMSHEERERRORHANDLINGLRPPROFILE: {
          if ("layout/layout_lion_rock_share_bottom_sheer_error_handling_lrp_profile_0".equals(tag)) {
            return new LayoutShareBottomSheetErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lion_rock_share_bottom_sheer_error_handling_lrp_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIONROCKSHARELOUNGEPASSBOTTOMSHEETLRPPROFILELAYER: {
          if ("layout/layout_lion_rock_share_lounge_pass_bottom_sheet_lrp_profile_layer_0".equals(tag)) {
            return new LayoutShareLoungePassBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lion_rock_share_lounge_pass_bottom_sheet_lrp_profile_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOUNGEPASSSUMMARYLISTITEMLRPPROFILE: {
          if ("layout/layout_lounge_pass_summary_list_item_lrp_profile_0".equals(tag)) {
            return new LayoutLoungePassSummaryListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lounge_pass_summary_list_item_lrp_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOUNGEPASSSUMMARYSHARABLELISTITEMLRPPROFILE: {
          if ("layout/layout_lounge_pass_summary_sharable_list_item_lrp_profile_0".equals(tag)) {
            return new LayoutLoungePassSummarySharableListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lounge_pass_summary_sharable_list_item_lrp_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREMARKBARLRPPROFILE: {
          if ("layout/layout_remark_bar_lrp_profile_0".equals(tag)) {
            return new LayoutRemarkBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_remark_bar_lrp_profile is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the 18 listed; every listed id either returns
    // a binding or throws above.
    return null;
  }

  /**
   * Gives the R.layout id for a root tag string, the inverse of the tag check in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which is never a valid Android resource id.
    // Callers can therefore read 0 as not found.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and unboxing that null straight into an int
    // would throw NullPointerException, hence the guard. For example, "layout/activity_profile_0"
    // gives R.layout.activity_profile, while "layout/activity_profile_1" gives 0.
    Integer tmpVal = LayoutIdKeys.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant, for a layout whose root is split across several views. It builds no
   * binding for any layout, so every call that gets past the checks below returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; an id not in the table skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. For a listed layout, a missing tag still throws
      // RuntimeException, even though no binding follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds binding-variable names indexed by their id and is read only through convertBrIdToString.
   * As a nested class with its own static initializer, it is loaded only on first use, not when
   * the outer class loads.
   */
  private static class BrIdKeys {
    /**
     * Capacity 22 matches ids 0 through 21. The ids are dense and, after "_all", follow the
     * alphabetical order of the names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Id 0 is "_all", the entry that stands for every variable at once; the ids after it are
      // single variable names.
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
      sKeys.put(10, "index");
      sKeys.put(11, "itemText");
      sKeys.put(12, "onInfoIconClickListener");
      sKeys.put(13, "onSelectionFieldClickListener");
      sKeys.put(14, "priceStrList");
      sKeys.put(15, "purchaseCallback");
      sKeys.put(16, "remarkBarCallback");
      sKeys.put(17, "remarkBarModel");
      sKeys.put(18, "remarkPanelEventListener");
      sKeys.put(19, "summaryvm");
      sKeys.put(20, "textFieldEventListener");
      sKeys.put(21, "viewModel");
    }
  }

  /**
   * Maps each tag string to its R.layout id for the same 18 layouts as INTERNAL_LAYOUT_ID_LOOKUP.
   * Like BrIdKeys, it loads only when getLayoutId first touches it.
   */
  private static class LayoutIdKeys {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key must equal, character for character, the tag accepted in the matching
      // getDataBinder case; otherwise getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_edit_profile_layout_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.activity_edit_profile_layout);
      sKeys.put("layout/activity_lion_rock_lounge_summary_page_lrp_profile_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.activity_lion_rock_lounge_summary_page_lrp_profile);
      sKeys.put("layout/activity_lionrock_lounge_pass_details_acitvity_lrp_profile_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.activity_lionrock_lounge_pass_details_acitvity_lrp_profile);
      sKeys.put("layout/activity_profile_lrp_profile_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.activity_profile_lrp_profile);
      sKeys.put("layout/activity_status_points_layout_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.activity_status_points_layout);
      sKeys.put("layout/fragment_lion_rock_lounge_pass_card_lrp_profile_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.fragment_lion_rock_lounge_pass_card_lrp_profile);
      sKeys.put("layout/fragment_lion_rock_lounge_shared_pass_card_lrp_profile_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.fragment_lion_rock_lounge_shared_pass_card_lrp_profile);
      sKeys.put("layout/item_lion_rock_bullet_point_text_item_lrp_profile_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.item_lion_rock_bullet_point_text_item_lrp_profile);
      sKeys.put("layout/item_lion_rock_lounge_summary_passes_card_lrp_profile_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.item_lion_rock_lounge_summary_passes_card_lrp_profile);
      sKeys.put("layout/item_lion_rock_lounge_summary_passes_card_shareable_lrp_profile_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.item_lion_rock_lounge_summary_passes_card_shareable_lrp_profile);
      sKeys.put("layout/item_lion_rock_lounge_summary_shared_passes_lrp_profile_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.item_lion_rock_lounge_summary_shared_passes_lrp_profile);
      sKeys.put("layout/item_lion_rock_lounge_summary_used_passes_detail_lrp_profile_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.item_lion_rock_lounge_summary_used_passes_detail_lrp_profile);
      sKeys.put("layout/item_lion_rock_lounge_summary_used_passes_lrp_profile_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.item_lion_rock_lounge_summary_used_passes_lrp_profile);
      sKeys.put("layout/layout_lion_rock_share_bottom_sheer_error_handling_lrp_profile_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.layout_lion_rock_share_bottom_sheer_error_handling_lrp_profile);
      sKeys.put("layout/layout_lion_rock_share_lounge_pass_bottom_sheet_lrp_profile_layer_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.layout_lion_rock_share_lounge_pass_bottom_sheet_lrp_profile_layer);
      sKeys.put("layout/layout_lounge_pass_summary_list_item_lrp_profile_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.layout_lounge_pass_summary_list_item_lrp_profile);
      sKeys.put("layout/layout_lounge_pass_summary_sharable_list_item_lrp_profile_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.layout_lounge_pass_summary_sharable_list_item_lrp_profile);
      // Capacity 18 fits all entries, so the map never resizes. A layout added here without a
      // matching case in getDataBinder gets a layout id from a tag but still no binding.
      sKeys.put("layout/layout_remark_bar_lrp_profile_0", com.jallenex.cxmobile.lrp_profile_aos.R.layout.layout_remark_bar_lrp_profile);
    }
  }
}
