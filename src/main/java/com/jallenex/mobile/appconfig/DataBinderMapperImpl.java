/*
 * Resolves data-binding objects for the layout_choose_env_fragment layout. It translates the
 * layout resource id into a private code and checks the root view's tag before creating
 * LayoutChooseEnvFragmentBindingImpl. getLayoutId performs the reverse lookup from tag string to
 * layout id, and BrKeys turns binding variable ids into names. collectDependencies supplies the
 * base adapters mapper so its bindings resolve alongside this one.
 */
package com.jallenex.mobile.appconfig;

import errors.ErrorReporter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   private static final int LAYOUT_LAYOUTCHOOSEENVFRAGMENT = 1;
   /**
    * Maps layout resource ids to the codes used in the switch below; unknown ids read back as 0
    * because SparseIntArray returns 0 for missing keys.
    */
   private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

   static {
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_choose_env_fragment, LAYOUT_LAYOUTCHOOSEENVFRAGMENT);
   }

   @Override
   public final List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
   }

   @Override
   public final String convertBrIdToString(int localId) {
      return DataBinderMapperImpl.BrKeys.sKeys.get(localId);
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
       int layoutId) {
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      // Zero means the layout is not handled here, so the method falls through to null.
      if(localizedLayoutId > 0) {
         final Object tag = view.getTag();
         // A known layout whose root view has no tag throws here instead of returning null.
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         }
         switch(localizedLayoutId) {
            case  LAYOUT_LAYOUTCHOOSEENVFRAGMENT: {
               // The tag must equal this exact string, including the _0 suffix, which is also the
               // key LayoutKeys maps back to the same layout id.
               if ("layout/layout_choose_env_fragment_0".equals(tag)) {
                  return new com.jallenex.mobile.appconfig.databinding.LayoutChooseEnvFragmentBindingImpl(bindingComponent, view);
               }
               // A known layout with a mismatched tag is reported with a message built from the
               // received tag, and yields null instead of throwing.
               ErrorReporter.report(unnamed.StringConcat.withPrefix(tag, "The tag for layout_choose_env_fragment is invalid. Received: "));
               return null;
          }
         }
      }
      return null;
   }

   @Override
   public final int getLayoutId(String tag) {
      // Null or unknown tags give 0, the same "not found" value the internal lookup uses.
      if (tag == null) {
         return 0;
      }
      Integer tmpVal = DataBinderMapperImpl.LayoutKeys.sKeys.get(tag);
      return tmpVal == null ? 0 : tmpVal;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
       int layoutId) {
      // A null or empty array returns null before views[0] is read.
      if(views == null || views.length == 0) {
          return null;
      }
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
         final Object tag = views[0].getTag();
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         }
      }
      return null;
   }

   public static final class BrKeys {
      /**
       * Binding variable id 0 maps to "_all"; convertBrIdToString returns null for any other id,
       * because SparseArray.get returns null for missing keys.
       */
      static final SparseArray<String> sKeys = new SparseArray<String>(1);

      static {
         sKeys.put(0, "_all");
      }
   }

   public static final class LayoutKeys {
      static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

      static {
         sKeys.put("layout/layout_choose_env_fragment_0", LayoutIds.layout_choose_env_fragment);
      }
   }
}
