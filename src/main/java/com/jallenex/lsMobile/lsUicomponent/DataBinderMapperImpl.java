/*
 * Maps this module's four layout resources to their generated binding classes, and maps numeric
 * binding ids back to property names. A resource id is first turned into a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, and that constant selects the switch branch that checks the
 * root view's tag. InnerLayoutIdLookup runs the other way, from tag string to resource id. Ids and
 * tags that are not this module's yield null or 0 rather than an error. All tables are static and
 * filled in static initializers before first use.
 */
package com.jallenex.lsMobile.lsUicomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.lsMobile.lsUicomponent.databinding.DialogAmPopUpFragmentBinding;
import com.jallenex.lsMobile.lsUicomponent.databinding.FragmentWebViewCoreBinding;
import com.jallenex.lsMobile.lsUicomponent.databinding.ItemListLoadingBinding;
import com.jallenex.lsMobile.lsUicomponent.databinding.LayoutHeaderBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so a lookup
   * result of 0 means the layout is not one of these four.
   */
  private static final int LAYOUT_DIALOGAMPOPUPFRAGMENT = 1;

  private static final int LAYOUT_FRAGMENTWEBVIEWCORE = 2;

  private static final int LAYOUT_ITEMLISTLOADING = 3;

  private static final int LAYOUT_LAYOUTHEADER = 4;

  /**
   * Sized for the four entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.lsMobile.lsUicomponent.R.layout.dialog_am_pop_up_fragment, LAYOUT_DIALOGAMPOPUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.lsMobile.lsUicomponent.R.layout.fragment_web_view_core, LAYOUT_FRAGMENTWEBVIEWCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.lsMobile.lsUicomponent.R.layout.item_list_loading, LAYOUT_ITEMLISTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.lsMobile.lsUicomponent.R.layout.layout_header, LAYOUT_LAYOUTHEADER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the three dependency mappers added next; every call builds fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.appconfig.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.uicomponent.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..35 are absent from the table, so for example 36 yields null.
    return BrIdKeys.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a resource id from another module is not a key, get returns 0, the branch is
    // skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the root view's tag must be present; a missing tag throws instead of
      // falling through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGAMPOPUPFRAGMENT: {
          // Calling equals on the literal means a tag of any other type or text fails the check
          // without a cast, and then the exception below is thrown; only the "_0" variant is
          // accepted.
          if ("layout/dialog_am_pop_up_fragment_0".equals(tag)) {
            return new DialogAmPopUpFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_am_pop_up_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWCORE: {
          if ("layout/fragment_web_view_core_0".equals(tag)) {
            return new FragmentWebViewCoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view_core is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTLOADING: {
          if ("layout/item_list_loading_0".equals(tag)) {
            return new ItemListLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADER: {
          if ("layout/layout_header_0".equals(tag)) {
            return new LayoutHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of this module's four layouts.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value a missing key gives in the
    // resource lookups.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before any lookup, so views[0] is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view still must carry a tag, but no branch builds a binding
    // from a view array, so null is returned even after the check passes.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the inverse of the tag checks in getDataBinder; as a nested class its table is built
   * only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_am_pop_up_fragment_0", com.jallenex.lsMobile.lsUicomponent.R.layout.dialog_am_pop_up_fragment);
      sKeys.put("layout/fragment_web_view_core_0", com.jallenex.lsMobile.lsUicomponent.R.layout.fragment_web_view_core);
      sKeys.put("layout/item_list_loading_0", com.jallenex.lsMobile.lsUicomponent.R.layout.item_list_loading);
      sKeys.put("layout/layout_header_0", com.jallenex.lsMobile.lsUicomponent.R.layout.layout_header);
    }
  }

  /**
   * Ids run contiguously from 0 to 35, matching the capacity of 36; 0 is "_all" and the rest
   * follow alphabetical order of the names.
   */
  private static class BrIdKeys {
    static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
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
      sKeys.put(10, "iconResId");
      sKeys.put(11, "index");
      sKeys.put(12, "isShowBack");
      sKeys.put(13, "isShowClose");
      sKeys.put(14, "isShowElevation");
      sKeys.put(15, "isShowLeftTextButton");
      sKeys.put(16, "isShowMore");
      sKeys.put(17, "isShowShare");
      sKeys.put(18, "leftButtonText");
      sKeys.put(19, "onBackClickListener");
      sKeys.put(20, "onCancelClickAction");
      sKeys.put(21, "onConfirmClickAction");
      sKeys.put(22, "onInfoIconClickListener");
      sKeys.put(23, "onLeftTextButtonClickListener");
      sKeys.put(24, "onMoreClickListener");
      sKeys.put(25, "onSelectionFieldClickListener");
      sKeys.put(26, "onShareClickListener");
      sKeys.put(27, "priceStrList");
      sKeys.put(28, "purchaseCallback");
      sKeys.put(29, "remarkBarCallback");
      sKeys.put(30, "remarkPanelEventListener");
      sKeys.put(31, "subtitle");
      sKeys.put(32, "summaryvm");
      sKeys.put(33, "textFieldEventListener");
      sKeys.put(34, "title");
      sKeys.put(35, "viewModel");
    }
  }
}
