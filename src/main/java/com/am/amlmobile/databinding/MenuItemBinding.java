/*
 * Binds four plain variables onto a menu row: an icon drawable into an ImageView, a name into a
 * TextView, a click listener on the root LinearLayout, and an underline flag into a divider view's
 * visibility. Each setter sets one bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits and updates only the views whose bits are set. None of the variables is
 * observable, so changes reach this binding only through the setters.
 */
package com.am.amlmobile.databinding;

public class MenuItemBinding extends ItemMoreLandingBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No ids are mapped because each captured view is one of the four bound ones.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  private final android.widget.LinearLayout mboundView0;
  private final android.widget.ImageView mboundView1;
  private final android.widget.TextView mboundView2;
  private final android.view.View mboundView3;
  // variables
  private MenuItemBinding.MenuItemClickListener onClickListenerCache;

  public MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // Fills 4 view slots, indices 0 to 3, which the private constructor reads by position.
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
      // Zero observable slots, matching onFieldChange, which never marks anything.
      super(bindingComponent, root, 0
            );
      this.mboundView0 = (android.widget.LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (android.widget.ImageView) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (android.widget.TextView) bindings[2];
      this.mboundView2.setTag(null);
      this.mboundView3 = (android.view.View) bindings[3];
      this.mboundView3.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // 0x10 appears in every mask executeBindings tests (0x18, 0x14, 0x11, 0x12), so
              // setting it alone refreshes all four views.
              mDirtyFlags = 0x10L;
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
      // Variable ids: 4 is iconSrc, 27 is name, 20 is onClickListener and 9 is isShowUnderline.
      // Any other id returns false.
      boolean variableSet = true;
      if (4 == variableId) {
          setIconSrc((android.graphics.drawable.Drawable) variable);
      }
      else if (27 == variableId) {
          setName((java.lang.String) variable);
      }
      else if (20 == variableId) {
          setOnClickListener((android.view.View.OnClickListener) variable);
      }
      else if (9 == variableId) {
          setIsShowUnderline((java.lang.Boolean) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setIconSrc(android.graphics.drawable.Drawable IconSrc) {
      this.mIconSrc = IconSrc;
      synchronized(this) {
          // Bit 0x1 meets only the mask 0x11, so only the ImageView is updated.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(4);
      super.requestRebind();
  }
  @Override
  public void setName(java.lang.String Name) {
      this.mName = Name;
      synchronized(this) {
          // Bit 0x2 meets only the mask 0x12, so only the name TextView is updated.
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(27);
      super.requestRebind();
  }
  @Override
  public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
      this.mOnClickListener = OnClickListener;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(20);
      super.requestRebind();
  }
  @Override
  public void setIsShowUnderline(java.lang.Boolean IsShowUnderline) {
      // The Boolean may be null; executeBindings unboxes it with safeUnbox, which yields false for
      // null.
      this.mIsShowUnderline = IsShowUnderline;
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(9);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Always false, because no ObservableField is ever registered here.
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      // Starts at 0, which is View.VISIBLE, so only the false case needs an assignment below.
      int isShowUnderlineViewVISIBLEViewGONE = 0;
      android.graphics.drawable.Drawable iconSrc = mIconSrc;
      java.lang.String name = mName;
      android.view.View.OnClickListener onClickListener = mOnClickListener;
      java.lang.Boolean isShowUnderline = mIsShowUnderline;
      boolean isShowUnderlineUnboxed = false;
      com.am.amlmobile.databinding.MenuItemBinding.MenuItemClickListener onClickListenerCacheGetOnClickAndroidViewViewOnClickListener = null;

      if ((dirtyFlags & 0x18L) != 0) {
          // read safeUnbox(isShowUnderline)
          isShowUnderlineUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isShowUnderline);
          if(isShowUnderlineUnboxed) {
                  // Bits 0x40 and 0x20 record which branch was taken. None of the masks tested
                  // later in this method includes them.
                  dirtyFlags |= 0x40L;
          }
          else {
                  dirtyFlags |= 0x20L;
          }
          // the underline stays hidden unless isShowUnderline is true
          if (!isShowUnderlineUnboxed) {
              isShowUnderlineViewVISIBLEViewGONE = android.view.View.GONE;
          }
      }

      if ((dirtyFlags & 0x14L) != 0) {

          if (onClickListener != null) {
              if (onClickListenerCache == null) {
                  onClickListenerCache = new com.am.amlmobile.databinding.MenuItemBinding.MenuItemClickListener();
              }
              // A null listener leaves this variable null, so the root's click handler is cleared.
              onClickListenerCacheGetOnClickAndroidViewViewOnClickListener = onClickListenerCache.setValue(onClickListener);
          }
          this.mboundView0.setOnClickListener(onClickListenerCacheGetOnClickAndroidViewViewOnClickListener);
      }
      if ((dirtyFlags & 0x11L) != 0) {

          // Runs when only iconSrc changed (0x1) or on a full invalidate (0x10).
          androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, iconSrc);
      }
      if ((dirtyFlags & 0x12L) != 0) {

          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
      }
      if ((dirtyFlags & 0x18L) != 0) {

          // Visibility is applied on every pass that touches the flag, so a true value resets the
          // divider to VISIBLE after an earlier GONE.
          this.mboundView3.setVisibility(isShowUnderlineViewVISIBLEViewGONE);
      }
  }
  // Listener Stub Implementations
  public static class MenuItemClickListener implements android.view.View.OnClickListener{
      /**
       * This target receives every forwarded click. It is swapped on each rebind that carries bit
       * 0x4 or 0x10 and a non-null listener.
       */
      private android.view.View.OnClickListener value;
      public MenuItemClickListener setValue(android.view.View.OnClickListener value) {
          this.value = value;
          // A null target yields null, so the caller's setOnClickListener clears the handler
          // instead of holding a wrapper with nothing inside.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // Depends on setValue having received a non-null listener, which is the only case in
          // which executeBindings attaches this wrapper.
          this.value.onClick(arg0);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): iconSrc
      flag 1 (0x2L): name
      flag 2 (0x4L): onClickListener
      flag 3 (0x8L): isShowUnderline
      flag 4 (0x10L): null
      flag 5 (0x20L): isShowUnderline ? 0 : 8
      flag 6 (0x40L): isShowUnderline ? 0 : 8
    flag mapping end*/
}
