/*
 * Binds a ProductItemState onto a product card: the image URL loads into an ImageView, the brand
 * and product name into two TextViews, the amount text into an AmIconTextView, and the click
 * listener onto the root CardView. Four ObservableFields on the model are registered in slots 0 to
 * 3. Each field's change sets its own dirty bit through onFieldChange, so only that view is
 * redrawn. Setters for the model and listener mark their bits and request a rebind, and
 * executeBindings consumes all pending bits at once under the lock.
 */
package com.am.amlmobile.databinding;

public class ProductCardBinding extends ItemLandingIRedeemPicksBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No ids are mapped since all five captured views are bound.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  private final androidx.cardview.widget.CardView mboundView0;
  private final android.widget.ImageView mboundView1;
  private final android.widget.TextView mboundView2;
  private final android.widget.TextView mboundView3;
  private final com.am.amlmobile.profile.view.AmIconTextView mboundView4;
  // variables
  private ProductCardBinding.ProductCardClickListener onClickListenerCache;

  public ProductCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // Fills 5 view slots, indices 0 to 4, consumed by position in the private constructor.
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ProductCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
      // 4 observable slots: 0 is imageUrl, 1 is amountText, 2 is productName and 3 is brand.
      super(bindingComponent, root, 4
            );
      this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (android.widget.ImageView) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (android.widget.TextView) bindings[2];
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
              // 0x40 sits in every mask executeBindings tests (0x6f, 0x61, 0x62, 0x64, 0x68,
              // 0x50), so it alone redraws everything.
              mDirtyFlags = 0x40L;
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
      // Id 20 is onClickListener and 28 is viewModel. Unknown ids return false.
      if (20 == variableId) {
          setOnClickListener((android.view.View.OnClickListener) variable);
      }
      else if (28 == variableId) {
          setViewModel((com.am.amlmobile.productstate.ProductItemState) variable);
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
          // Bit 0x10 meets only the mask 0x50, so only the click handler is re-attached.
          mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(20);
      super.requestRebind();
  }
  @Override
  public void setViewModel(com.am.amlmobile.productstate.ProductItemState ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
          // Bit 0x20 is in all four field masks, so a new model re-reads every field and
          // re-registers each slot on it.
          mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(28);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot numbers match the updateRegistration calls in executeBindings. An unknown slot
      // reports no change.
      switch (localFieldId) {
          case 0 :
              return onChangeViewModelImageUrl((androidx.databinding.ObservableField<String>) object, fieldId);
          case 1 :
              return onChangeViewModelAmountText((androidx.databinding.ObservableField<String>) object, fieldId);
          case 2 :
              return onChangeViewModelProductName((androidx.databinding.ObservableField<String>) object, fieldId);
          case 3 :
              return onChangeViewModelBrand((androidx.databinding.ObservableField<String>) object, fieldId);
      }
      return false;
  }
  private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<String> ViewModelImageUrl, int fieldId) {
      // fieldId 0 is a whole-value change; it sets bit 0x1, which reloads only the image.
      if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
      return false;
  }
  private boolean onChangeViewModelAmountText(androidx.databinding.ObservableField<String> ViewModelAmountText, int fieldId) {
      // Sets bit 0x2, which refreshes only the amount text.
      if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
      return false;
  }
  private boolean onChangeViewModelProductName(androidx.databinding.ObservableField<String> ViewModelProductName, int fieldId) {
      // Sets bit 0x4, which refreshes only the product name.
      if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
      return false;
  }
  private boolean onChangeViewModelBrand(androidx.databinding.ObservableField<String> ViewModelBrand, int fieldId) {
      // Sets bit 0x8, which refreshes only the brand.
      if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      // Copying and zeroing under the lock keeps changes made during the bind as fresh bits for a
      // later pass.
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      java.lang.String viewModelImageUrlGet = null;
      androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
      android.view.View.OnClickListener onClickListener = mOnClickListener;
      com.am.amlmobile.productstate.ProductItemState viewModel = mViewModel;
      java.lang.String viewModelAmountTextGet = null;
      androidx.databinding.ObservableField<java.lang.String> viewModelAmountText = null;
      java.lang.String viewModelProductNameGet = null;
      androidx.databinding.ObservableField<java.lang.String> viewModelProductName = null;
      com.am.amlmobile.databinding.ProductCardBinding.ProductCardClickListener onClickListenerCacheGetOnClickAndroidViewViewOnClickListener = null;
      java.lang.String viewModelBrandGet = null;
      androidx.databinding.ObservableField<java.lang.String> viewModelBrand = null;

      // 0x6f is 0x61 | 0x62 | 0x64 | 0x68. A listener-only change (0x10) skips all model reads.
      if ((dirtyFlags & 0x6fL) != 0) {

              if ((dirtyFlags & 0x61L) != 0) {

                      if (viewModel != null) {
                          // read viewModel.getImageUrl()
                          viewModelImageUrl = viewModel.getImageUrl();
                      }
                      // Registering a null field releases slot 0's watch on the previous model.
                      updateRegistration(0, viewModelImageUrl);


                      if (viewModelImageUrl != null) {
                          // read viewModel.getImageUrl().get()
                          viewModelImageUrlGet = viewModelImageUrl.get();
                      }
              }
              if ((dirtyFlags & 0x62L) != 0) {

                      if (viewModel != null) {
                          // read viewModel.getAmountText()
                          viewModelAmountText = viewModel.getAmountText();
                      }
                      updateRegistration(1, viewModelAmountText);


                      if (viewModelAmountText != null) {
                          // read viewModel.getAmountText().get()
                          viewModelAmountTextGet = viewModelAmountText.get();
                      }
              }
              if ((dirtyFlags & 0x64L) != 0) {

                      if (viewModel != null) {
                          // read viewModel.getProductName()
                          viewModelProductName = viewModel.getProductName();
                      }
                      updateRegistration(2, viewModelProductName);


                      if (viewModelProductName != null) {
                          // read viewModel.getProductName().get()
                          viewModelProductNameGet = viewModelProductName.get();
                      }
              }
              // Example: brand fires and bit 0x8 is set. 0x8 & 0x68 is nonzero, but 0x8 & 0x61 is
              // zero, so the brand text is read while the image is not reloaded.
              if ((dirtyFlags & 0x68L) != 0) {

                      if (viewModel != null) {
                          // read viewModel.getBrand()
                          viewModelBrand = viewModel.getBrand();
                      }
                      updateRegistration(3, viewModelBrand);


                      if (viewModelBrand != null) {
                          // read viewModel.getBrand().get()
                          viewModelBrandGet = viewModelBrand.get();
                      }
              }
      }
      // 0x50 is the listener bit 0x10 plus the all-invalid bit 0x40.
      if ((dirtyFlags & 0x50L) != 0) {

          if (onClickListener != null) {
              if (onClickListenerCache == null) {
                  onClickListenerCache = new com.am.amlmobile.databinding.ProductCardBinding.ProductCardClickListener();
              }
              // Stays null when onClickListener is null, so the card's click handler is cleared.
              onClickListenerCacheGetOnClickAndroidViewViewOnClickListener = onClickListenerCache.setValue(onClickListener);
          }
          this.mboundView0.setOnClickListener(onClickListenerCacheGetOnClickAndroidViewViewOnClickListener);
      }
      if ((dirtyFlags & 0x61L) != 0) {

          // CENTER_CROP fills the image view and crops any overflow; a null URL is passed on when
          // the model or its field is absent.
          com.am.amlmobile.util.ViewLayoutUtils.setImageUrl(this.mboundView1, viewModelImageUrlGet, android.widget.ImageView.ScaleType.CENTER_CROP);
      }
      if ((dirtyFlags & 0x68L) != 0) {

          // Brand is written to the TextView at slot 2 and product name to the one at slot 3.
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelBrandGet);
      }
      if ((dirtyFlags & 0x64L) != 0) {

          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelProductNameGet);
      }
      if ((dirtyFlags & 0x62L) != 0) {

          // The amount text is drawn through AmIconTextView's static binder with a trailing 0
          // argument.
          com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.mboundView4, viewModelAmountTextGet, 0);
      }
  }
  // Listener Stub Implementations
  public static class ProductCardClickListener implements android.view.View.OnClickListener{
      /**
       * This target receives forwarded clicks and is replaced on rebinds that carry bit 0x10 or
       * 0x40 with a non-null listener.
       */
      private android.view.View.OnClickListener value;
      public ProductCardClickListener setValue(android.view.View.OnClickListener value) {
          this.value = value;
          // A null target returns null so the caller's setOnClickListener removes the handler.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // Assumes setValue last received a non-null listener, which is the only case in which
          // executeBindings attaches this wrapper.
          this.value.onClick(arg0);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.imageUrl
      flag 1 (0x2L): viewModel.amountText
      flag 2 (0x4L): viewModel.productName
      flag 3 (0x8L): viewModel.brand
      flag 4 (0x10L): onClickListener
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
    flag mapping end*/
}
