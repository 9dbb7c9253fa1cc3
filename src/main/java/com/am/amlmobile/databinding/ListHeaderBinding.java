/*
 * Wires a back click listener to btnClose and shows the LiveData header title of a
 * RelatedPartnerViewModel in tvTitle. Setters and LiveData change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears those flags under
 * the lock and updates only the views whose inputs changed. The title LiveData is observed as
 * local field 0 and is registered again whenever the view model changes.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.offerdetail.RelatedPartnerViewModel;

public class ListHeaderBinding extends CommonPillarRelatedPartnersBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the header container and the recycler view are looked up by id. Slots 0 to 2 hold the
   * root, btnClose and tvTitle.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rl_header, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  /**
   * A wrapper that is reused so that each rebind does not create a new BackClickListener. It is
   * created lazily in executeBindings.
   */
  private BackClickListener mBackClickListenerHolder;

  private final android.widget.LinearLayout mboundView0;
  // listener class
  public static class BackClickListener implements android.view.View.OnClickListener {
    /**
     * The delegate that onClick forwards to. It must be non-null whenever the wrapper is
     * installed.
     */
    private android.view.View.OnClickListener listener;

    @Override
    public void onClick(android.view.View a) {
      listener.onClick(a);
    }

    /**
     * Returns null for a null listener, so btnClose gets no listener at all rather than a wrapper
     * around null.
     */
    public BackClickListener wrap(android.view.View.OnClickListener listener) {
      this.listener = listener;
      return listener == null ? null : this;
    }
  }
  /**
   * The bits are 0x1 for a title LiveData change, 0x2 when the back listener is set, 0x4 when the
   * view model is set and 0x8 for a full invalidation. The value -1 marks everything dirty until
   * the constructor runs invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ListHeaderBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ListHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1: the only observed field is the view model's title LiveData, tracked as
    // id 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.btnClose.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHeaderTitle((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelHeaderTitle(androidx.lifecycle.LiveData<String> ViewModelHeaderTitle, int fieldId) {
    // Only a whole-value change (BR._all) marks the title dirty. Other property ids are ignored
    // and reported as unhandled.
    if (fieldId == com.am.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 0x8 alone is enough, because both binding masks below include it.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  // variable ids: 44 is onBackClickListener, 28 is viewModel
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An unrecognized id returns false, so the caller knows the variable does not belong to this
    // layout.
    if (44 == variableId) {
      setOnBackClickListener((android.view.View.OnClickListener) variable);
    }
    else if (28 == variableId) {
      setViewModel((RelatedPartnerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnBackClickListener(@Nullable android.view.View.OnClickListener OnBackClickListener) {
    this.mOnBackClickListener = OnBackClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable RelatedPartnerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxMOnBackClickListener = null;
    RelatedPartnerViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<String> viewModelHeaderTitle = null;
    android.view.View.OnClickListener mOnBackClickListener = this.mOnBackClickListener;
    java.lang.String viewModelHeaderTitleGetValue = null;
    BackClickListener mOnBackClickListenerAndroi = null;

    // 0xa means the listener was set (0x2) or everything was invalidated (0x8).
    if ((dirtyFlags & 0xaL) != 0) {

        androidxDatabindingViewDataBindingSafeUnboxMOnBackClickListener = mOnBackClickListener;

        if (androidxDatabindingViewDataBindingSafeUnboxMOnBackClickListener != null) {
            mOnBackClickListenerAndroi = mBackClickListenerHolder;
            if (mOnBackClickListenerAndroi == null) {
                mOnBackClickListenerAndroi = new BackClickListener();
                mBackClickListenerHolder = mOnBackClickListenerAndroi;
            }
            mOnBackClickListenerAndroi = mOnBackClickListenerAndroi.wrap(androidxDatabindingViewDataBindingSafeUnboxMOnBackClickListener);
        }
    }
    // 0xd means the title changed (0x1), the view model was set (0x4) or everything was
    // invalidated (0x8). For example, setViewModel alone gives 0x4, which passes this check.
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
            // read viewModel.headerTitle
            viewModelHeaderTitle = viewModel.getHeaderTitle();
        }
        // Runs even when the view model is null, which unregisters any title LiveData observed
        // before.
        updateLiveDataRegistration(0, viewModelHeaderTitle);

        if (viewModelHeaderTitle != null) {
            // read viewModel.headerTitle.getValue()
            viewModelHeaderTitleGetValue = viewModelHeaderTitle.getValue();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // A null listener installs null here, which clears any earlier click handler.
        this.btnClose.setOnClickListener(mOnBackClickListenerAndroi);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // A null view model or a null LiveData value passes null as the text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelHeaderTitleGetValue);
    }
  }
}
