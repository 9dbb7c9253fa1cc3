/*
 * Binds a PartnerItemState onto a partner card: the logo URL loads into an ImageView, the partner
 * name into a TextView, the amount text into an AmIconTextView, and the click listener onto the
 * inner CardView. The model's three ObservableFields are registered in slots 0 to 2. A change to
 * any of them comes back through onFieldChange as a single dirty bit, so only the matching view is
 * redrawn. Setters mark their own bits, and executeBindings consumes the whole set under the lock
 * in one pass.
 */
package com.am.amlmobile.databinding;

public class PartnerCardBinding extends ItemShopLandingPopularPartnersBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No ids are mapped because every captured view carries a binding.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  private final android.widget.FrameLayout mboundView0;
  private final androidx.cardview.widget.CardView mboundView1;
  private final android.widget.ImageView mboundView2;
  private final android.widget.TextView mboundView3;
  private final com.am.amlmobile.profile.view.AmIconTextView mboundView4;
  // variables
  private PartnerCardBinding.PartnerCardClickListener onClickListenerCache;

  public PartnerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // Fills 5 view slots, indices 0 to 4, read by position in the private constructor.
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PartnerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
      // 3 observable slots: 0 is amountText, 1 is partnerName and 2 is logoUrl, matching the cases
      // in onFieldChange.
      super(bindingComponent, root, 3
            );
      this.mboundView0 = (android.widget.FrameLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (android.widget.ImageView) bindings[2];
      this.mboundView2.setTag(null);
      this.mboundView3 = (android.widget.TextView) bindings[3];
      this.mboundView3.setTag(null);
      this.mboundView4 = (com.am.amlmobile.profile.view.AmIconTextView) bindings[4];
      this.mboundView4.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // 0x20 is contained in every mask tested in executeBindings (0x37, 0x31, 0x32, 0x34,
              // 0x28), so it forces a complete refresh.
              mDirtyFlags = 0x20L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      // Id 20 maps to onClickListener and 28 to viewModel. Any other id returns false.
      if (20 == variableId) {
          setOnClickListener((android.view.View.OnClickListener) variable);
      }
      else if (28 == variableId) {
          setViewModel((com.am.amlmobile.productstate.PartnerItemState) variable);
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
          // Bit 0x8 meets only the mask 0x28, so just the click handler is re-attached.
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(20);
      super.requestRebind();
  }
  @Override
  public void setViewModel(com.am.amlmobile.productstate.PartnerItemState ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
          // Bit 0x10 is in 0x31, 0x32 and 0x34. A new model re-reads all three fields and moves
          // their registrations to it.
          mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(28);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Dispatches on the slot number given to updateRegistration. Slots outside 0 to 2 report no
      // change.
      switch (localFieldId) {
          case 0 :
              return onChangeViewModelAmountText((androidx.databinding.ObservableField<String>) object, fieldId);
          case 1 :
              return onChangeViewModelPartnerName((androidx.databinding.ObservableField<String>) object, fieldId);
          case 2 :
              return onChangeViewModelLogoUrl((androidx.databinding.ObservableField<String>) object, fieldId);
      }
      return false;
  }
  private boolean onChangeViewModelAmountText(androidx.databinding.ObservableField<String> ViewModelAmountText, int fieldId) {
      // fieldId 0 signals a whole-value change. Only then is bit 0x1 set, which later refreshes
      // just the amount text.
      if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
      return false;
  }
  private boolean onChangeViewModelPartnerName(androidx.databinding.ObservableField<String> ViewModelPartnerName, int fieldId) {
      // Same rule for partnerName, which sets bit 0x2 so only the name TextView is refreshed.
      if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
      return false;
  }
  private boolean onChangeViewModelLogoUrl(androidx.databinding.ObservableField<String> ViewModelLogoUrl, int fieldId) {
      // Same rule for logoUrl, which sets bit 0x4 so only the logo image is reloaded.
      if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      // The bits are copied and cleared together under the lock. Any change that lands mid-pass
      // sets new bits for another pass.
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      java.lang.String viewModelAmountTextGet = null;
      androidx.databinding.ObservableField<java.lang.String> viewModelAmountText = null;
      android.view.View.OnClickListener onClickListener = mOnClickListener;
      com.am.amlmobile.productstate.PartnerItemState viewModel = mViewModel;
      java.lang.String viewModelLogoUrlGet = null;
      androidx.databinding.ObservableField<java.lang.String> viewModelLogoUrl = null;
      java.lang.String viewModelPartnerNameGet = null;
      androidx.databinding.ObservableField<java.lang.String> viewModelPartnerName = null;
      com.am.amlmobile.databinding.PartnerCardBinding.PartnerCardClickListener onClickListenerCacheGetOnClickAndroidViewViewOnClickListener = null;

      // 0x37 is 0x31 | 0x32 | 0x34. A click-listener-only change (0x8) skips every model read.
      if ((dirtyFlags & 0x37L) != 0) {

              if ((dirtyFlags & 0x31L) != 0) {

                      if (viewModel != null) {
                          // read viewModel.getAmountText()
                          viewModelAmountText = viewModel.getAmountText();
                      }
                      // Registers even a null field, which releases the watch held on the previous
                      // model's amountText.
                      updateRegistration(0, viewModelAmountText);


                      if (viewModelAmountText != null) {
                          // read viewModel.getAmountText().get()
                          viewModelAmountTextGet = viewModelAmountText.get();
                      }
              }
              // Example: partnerName fires, so onChangeViewModelPartnerName sets 0x2. 0x2 & 0x32
              // is nonzero while 0x2 & 0x31 and 0x2 & 0x34 are zero, so only the name is read
              // here.
              if ((dirtyFlags & 0x32L) != 0) {

                      if (viewModel != null) {
                          // read viewModel.getPartnerName()
                          viewModelPartnerName = viewModel.getPartnerName();
                      }
                      updateRegistration(1, viewModelPartnerName);


                      if (viewModelPartnerName != null) {
                          // read viewModel.getPartnerName().get()
                          viewModelPartnerNameGet = viewModelPartnerName.get();
                      }
              }
              if ((dirtyFlags & 0x34L) != 0) {

                      if (viewModel != null) {
                          // read viewModel.getLogoUrl()
                          viewModelLogoUrl = viewModel.getLogoUrl();
                      }
                      // Passing null when the model or field is missing unregisters slot 2 from
                      // whatever it watched before.
                      updateRegistration(2, viewModelLogoUrl);


                      if (viewModelLogoUrl != null) {
                          // read viewModel.getLogoUrl().get()
                          viewModelLogoUrlGet = viewModelLogoUrl.get();
                      }
              }
      }
      // 0x28 is the listener bit 0x8 plus the all-invalid bit 0x20.
      if ((dirtyFlags & 0x28L) != 0) {

          if (onClickListener != null) {
              if (onClickListenerCache == null) {
                  onClickListenerCache = new com.am.amlmobile.databinding.PartnerCardBinding.PartnerCardClickListener();
              }
              onClickListenerCacheGetOnClickAndroidViewViewOnClickListener = onClickListenerCache.setValue(onClickListener);
          }
          // The listener goes on the CardView child (slot 1), not on the root FrameLayout.
          this.mboundView1.setOnClickListener(onClickListenerCacheGetOnClickAndroidViewViewOnClickListener);
      }
      if ((dirtyFlags & 0x34L) != 0) {

          // A null URL is passed through unchanged when the model or its field is absent; the
          // image is fitted whole inside the view with FIT_CENTER.
          com.am.amlmobile.util.ViewLayoutUtils.setImageUrl(this.mboundView2, viewModelLogoUrlGet, android.widget.ImageView.ScaleType.FIT_CENTER);
      }
      if ((dirtyFlags & 0x32L) != 0) {

          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPartnerNameGet);
      }
      if ((dirtyFlags & 0x31L) != 0) {

          // The amount text is drawn through AmIconTextView's static binder with a trailing 0
          // argument.
          com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.mboundView4, viewModelAmountTextGet, 0);
      }
  }
  // Listener Stub Implementations
  public static class PartnerCardClickListener implements android.view.View.OnClickListener{
      /**
       * This target receives forwarded clicks and is swapped on rebinds carrying bit 0x8 or 0x20
       * with a non-null listener.
       */
      private android.view.View.OnClickListener value;
      public PartnerCardClickListener setValue(android.view.View.OnClickListener value) {
          this.value = value;
          // Returning null for a null target lets the call site clear the CardView's handler
          // directly.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // Relies on setValue having received a non-null listener, the only case in which this
          // wrapper is attached.
          this.value.onClick(arg0);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.amountText
      flag 1 (0x2L): viewModel.partnerName
      flag 2 (0x4L): viewModel.logoUrl
      flag 3 (0x8L): onClickListener
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
