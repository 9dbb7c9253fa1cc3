/*
 * Keeps a title TextView and a back ImageButton in step with a CallToActionsViewModel and a click
 * listener. Setters and title LiveData changes only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those flags under the lock and updates only the views
 * whose bits are set. The title comes from the view model's title LiveData, observed through local
 * field slot 0, and the listener is wrapped in a reused BackClickListener.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.offerdetail.CallToActionsViewModel;

public class CallToActionBindingImpl extends CallToActionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the two laid-out views that have ids to slots 3 and 4 of the bindings array, which the
   * private constructor hands to the superclass.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_layout, 3);
    sViewsWithIds.put(R.id.rv_call_to_action, 4);
  }

  private BackClickListener clickWrapper;

  private final android.widget.LinearLayout rootLayout;
  private final android.widget.TextView titleView;
  private final android.widget.ImageButton backButton;

  // Dirty bits: 0x1 title live data, 0x2 back listener, 0x4 view model, 0x8 everything.
  private long mDirtyFlags = -1L;

  public CallToActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  private boolean onChangeViewModelTitleLiveData(androidx.lifecycle.LiveData<String> object, int fieldId) {
    // Only field id 0 marks the title dirty; any other id returns false, so no rebind follows.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitleLiveData((androidx.lifecycle.LiveData<String>) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags in one synchronized step, so a setter that runs during binding
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener mOnBackClickListener = this.mOnBackClickListener;
    CallToActionsViewModel mViewModel = this.mViewModel;
    java.lang.String androidxLifecycleLiveDataGetValueViewModelTitle = null;
    CallToActionBindingImpl.BackClickListener clickWrapperSetDelegateMOnBackClickListenerClickWrapper = null;
    androidx.lifecycle.LiveData<java.lang.String> androidxLifecycleLiveDataGetValueViewModelTitleLiveData = null;

    // 0xa is the listener bit 0x2 plus the full-refresh bit 0x8; after setOnBackClickListener
    // alone the flags are 0x2, 0x2 & 0xa is nonzero, and of the two views only the back button is
    // updated.
    if ((dirtyFlags & 0xaL) != 0) {
        if (mOnBackClickListener != null) {

            CallToActionBindingImpl.BackClickListener oldValue = clickWrapper;
            if (oldValue == null) {
                clickWrapper = oldValue = new CallToActionBindingImpl.BackClickListener();
            }
            // setDelegate returns the wrapper itself for a non-null listener; for a null listener
            // this branch is skipped and the button gets null, removing any earlier listener.
            clickWrapperSetDelegateMOnBackClickListenerClickWrapper = oldValue.setDelegate(mOnBackClickListener);
        }
    }

    // 0xd covers title bit 0x1, view model bit 0x4 and 0x8, so a new view model re-reads its title
    // LiveData and observation moves to that instance.
    if ((dirtyFlags & 0xdL) != 0) {
        if(mViewModel != null){
            androidxLifecycleLiveDataGetValueViewModelTitleLiveData = mViewModel.getTitleLiveData();
        }
        // With no view model the LiveData is null, which drops observation of any earlier LiveData
        // and leaves the title set to null.
        updateLiveDataRegistration(0, androidxLifecycleLiveDataGetValueViewModelTitleLiveData);
        if (androidxLifecycleLiveDataGetValueViewModelTitleLiveData != null) {
            androidxLifecycleLiveDataGetValueViewModelTitle = androidxLifecycleLiveDataGetValueViewModelTitleLiveData.getValue();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, androidxLifecycleLiveDataGetValueViewModelTitle);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.backButton.setOnClickListener(clickWrapperSetDelegateMOnBackClickListenerClickWrapper);
    }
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
  public void invalidateAll() {
    synchronized (this) {
        // 0x8 alone falls inside both masks, 0xa and 0xd, so it refreshes the title and the back
        // button.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  // Listener Stub Implementations
  public static class BackClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    /**
     * Returns null for a null delegate, so the caller attaches no wrapper rather than one whose
     * onClick would call through a null reference.
     */
    public BackClickListener setDelegate(android.view.View.OnClickListener value){
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.onClick(view);
    }
}

  @Override
  public void setOnBackClickListener(android.view.View.OnClickListener OnBackClickListener) {
    this.mOnBackClickListener = OnBackClickListener;
    synchronized (this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.am.BR.onBackClickListener);
    super.requestRebind();
  }

  @Override
  public void setViewModel(CallToActionsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.am.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (com.am.BR.onBackClickListener == variableId) {
      setOnBackClickListener((android.view.View.OnClickListener) variable);
    }
    else if (com.am.BR.viewModel == variableId) {
      setViewModel((CallToActionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  private CallToActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields, matching slot 0 used for the title LiveData.
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (android.widget.RelativeLayout) bindings[3]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (android.widget.TextView) bindings[1];
    this.titleView.setTag(null);
    this.backButton = (android.widget.ImageButton) bindings[2];
    this.backButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
