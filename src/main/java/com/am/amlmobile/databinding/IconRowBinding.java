/*
 * Binds an IconTitleViewModel and a click listener onto one row: the icon resource goes to
 * iconImageView, the title to a TextView, and the listener to the root RelativeLayout. Each setter
 * and each observable-field callback ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock, then refreshes only the views whose
 * bits are set. The icon and title ObservableFields are registered again on every pass that reads
 * them, so a later change to either value comes back through onFieldChange as bit 0x1 or 0x2.
 */
package com.am.amlmobile.databinding;

import com.am.R;
import com.am.amlmobile.pillars.offerdetail.IconTitleViewModel;

public class IconRowBinding extends LayoutCommonPillarListClaimMissingMilesBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The arrow image view gets slot 3 in the bindings array by id, so it is captured even though no
   * expression writes to it.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
      sViewsWithIds.put(R.id.arrow_image_view, 3);
  }
  // views
  private final android.widget.RelativeLayout mboundView0;
  private final android.widget.TextView mboundView2;
  // variables
  private IconRowBinding.IconRowClickListener onClickListenerCache;

  public IconRowBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // mapBindings walks root and fills an array of 4 view slots, indices 0 to 3, which the
      // private constructor reads by position.
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private IconRowBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
      // The 2 passed up is the number of observable slots this binding can watch: local field id 0
      // for the icon and 1 for the title in onFieldChange.
      super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
      // Once each bound view is held in a field, its tag is cleared.
      this.iconImageView.setTag(null);
      this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView2 = (android.widget.TextView) bindings[2];
      this.mboundView2.setTag(null);
      setRootTag(root);
      // Schedules the first full bind so the views show current values before any setter has run.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // This assigns rather than ORs. Every mask that executeBindings tests (0x1b, 0x19,
              // 0x1a, 0x14) contains 0x10, so this one bit forces every view to refresh.
              mDirtyFlags = 0x10L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      // Any bit still set means a change that executeBindings has not yet consumed.
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // Ids 20 and 28 are the binding variable ids for onClickListener and viewModel. Any other id
      // returns false, which tells the caller this layout has no such variable.
      boolean variableSet = true;
      if (20 == variableId) {
          setOnClickListener((android.view.View.OnClickListener) variable);
      }
      else if (28 == variableId) {
          setViewModel((IconTitleViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
      this.mOnClickListener = OnClickListener;
      synchronized(this) {
          // Bit 0x4 meets only the listener mask 0x14, so the next pass re-attaches the click
          // handler and leaves the icon and title alone.
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(20);
      super.requestRebind();
  }
  @Override
  public void setViewModel(IconTitleViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
          // Bit 0x8 is in both the icon mask 0x19 and the title mask 0x1a. A new model therefore
          // re-reads both fields and moves both registrations off the old model.
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(28);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot passed to updateRegistration: 0 is the icon field and 1 is the
      // title field. Any other slot reports no change.
      switch (localFieldId) {
          case 0 :
              return onChangeViewModelIcon((androidx.databinding.ObservableField<Integer>) object, fieldId);
          case 1 :
              return onChangeViewModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
      }
      return false;
  }
  private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<Integer> ViewModelIcon, int fieldId) {
      // A fieldId of 0 means the field's whole value changed. Only then is bit 0x1 set and true
      // returned, so the icon alone is rebound.
      if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
      return false;
  }
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
      // Same rule for the title field, which sets bit 0x2 so the next pass refreshes only the
      // TextView.
      if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      // The bits are copied and zeroed while the lock is held. A change that arrives during the
      // bind sets fresh bits and triggers another pass instead of being lost.
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      java.lang.Integer viewModelIconGet = null;
      IconTitleViewModel viewModel = mViewModel;
      androidx.databinding.ObservableField<java.lang.Integer> viewModelIcon = null;
      int viewModelIconGetJavaLangObjectNullViewModelIconGetViewLayoutUtilsGetResId0 = 0;
      android.view.View.OnClickListener onClickListener = mOnClickListener;
      java.lang.String viewModelTitleGet = null;
      androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
      boolean viewModelIconGetJavaLangObjectNull = false;
      com.am.amlmobile.databinding.IconRowBinding.IconRowClickListener onClickListenerCacheGetOnClickAndroidViewViewOnClickListener = null;

      // 0x1b is the icon mask 0x19 combined with the title mask 0x1a. A change to the listener
      // alone (0x4) skips reading the view model entirely.
      if ((dirtyFlags & 0x1bL) != 0) {

              if ((dirtyFlags & 0x19L) != 0) {

                      if (viewModel != null) {
                          // read viewModel.getIcon()
                          viewModelIcon = viewModel.getIcon();
                      }
                      // This runs even when viewModelIcon is null, which drops the watch on the
                      // previous model's icon field.
                      updateRegistration(0, viewModelIcon);


                      if (viewModelIcon != null) {
                          // read viewModel.getIcon().get()
                          viewModelIconGet = viewModelIcon.get();
                      }


                      viewModelIconGetJavaLangObjectNull = (viewModelIconGet) != (null);
              }
              if ((dirtyFlags & 0x1aL) != 0) {

                      if (viewModel != null) {
                          // read viewModel.getTitle()
                          viewModelTitle = viewModel.getTitle();
                      }
                      updateRegistration(1, viewModelTitle);


                      if (viewModelTitle != null) {
                          // read viewModel.getTitle().get()
                          viewModelTitleGet = viewModelTitle.get();
                      }
              }
      }
      // Example: right after setViewModel, dirtyFlags holds 0x8. 0x8 & 0x19 is nonzero, so the
      // icon is read again and applied even though the icon field itself never fired.
      if ((dirtyFlags & 0x19L) != 0) {

          // a missing icon falls back to resource id 0
          if(viewModelIconGetJavaLangObjectNull) {
              viewModelIconGetJavaLangObjectNullViewModelIconGetViewLayoutUtilsGetResId0 = (viewModelIconGet);
          }
            com.am.amlmobile.util.ViewLayoutUtils.setImageViewResource(this.iconImageView,viewModelIconGetJavaLangObjectNullViewModelIconGetViewLayoutUtilsGetResId0);
      }
      // 0x14 is the listener bit 0x4 plus the all-invalid bit 0x10.
      if ((dirtyFlags & 0x14L) != 0) {

          if (onClickListener != null) {
              if (onClickListenerCache == null) {
                  onClickListenerCache = new com.am.amlmobile.databinding.IconRowBinding.IconRowClickListener();
              }
              // When onClickListener is null this variable stays null. The root then gets a null
              // listener, and the cached wrapper is left unused.
              onClickListenerCacheGetOnClickAndroidViewViewOnClickListener = onClickListenerCache.setValue(onClickListener);
          }
          // The same wrapper instance is reused across rebinds; only its target changes.
          this.mboundView0.setOnClickListener(onClickListenerCacheGetOnClickAndroidViewViewOnClickListener);
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
      }
  }
  // Listener Stub Implementations
  public static class IconRowClickListener implements android.view.View.OnClickListener{
      /**
       * This target receives every forwarded click. It is replaced whenever executeBindings runs
       * with bit 0x4 or 0x10 set and a non-null listener.
       */
      private android.view.View.OnClickListener value;
      public IconRowClickListener setValue(android.view.View.OnClickListener value) {
          this.value = value;
          // Returning null for a null target lets the result be passed straight to
          // setOnClickListener, where it clears the handler.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // Depends on the last setValue having received a non-null listener. executeBindings
          // attaches this wrapper only in that case.
          this.value.onClick(arg0);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.icon
      flag 1 (0x2L): viewModel.title
      flag 2 (0x4L): onClickListener
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
