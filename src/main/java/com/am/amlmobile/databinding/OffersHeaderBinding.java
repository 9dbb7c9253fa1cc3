/*
 * Binds a partner-details screen to a PartnerDetailsViewModel. Four LiveData values from the model
 * drive the visibility of the share buttons, page indicator and latest-offer card and the partner
 * name text, and back and share clicks reach the views through cached wrapper listeners. Setters
 * and LiveData change callbacks each set one bit in dirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits, recomputes only the values whose masks overlap
 * them, and then writes just those views. Each of the back and share listeners is applied to two
 * buttons at once.
 */
package com.am.amlmobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.am.R;
import com.am.amlmobile.pillars.partnerdetail.PartnerDetailsViewModel;

public class OffersHeaderBinding extends FragmentCommonPillarPartnerDetailsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 8–12 are located by view ID; slots 0–7 are found through their binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.app_bar_layout, 8);
    sViewsWithIds.put(R.id.view_pager, 9);
    sViewsWithIds.put(R.id.rl_header_gradient, 10);
    sViewsWithIds.put(R.id.rl_header, 11);
    sViewsWithIds.put(R.id.recycler_view, 12);
  }

  /**
   * Cached across passes so the back buttons keep the same wrapper object while the inner listener
   * changes; shareClickListener works the same way for the share buttons.
   */
  private OffersHeaderBinding.OffersBackClickListener backClickListener;

  private OffersHeaderBinding.OffersShareClickListener shareClickListener;

  /**
   * Bits 1, 2, 4 and 8 are the shareUrl, partnerName, isShowIndicator and hasLatestOffer LiveData,
   * 16 the back listener, 32 the share listener, 64 the view model and 128 a full rebind; 256 to
   * 8192 are set only on the local copy.
   */
  private long dirtyFlags = -1L;


  private final CoordinatorLayout rootLayout;


  private final CardView latestOfferCard;

  private final TextView partnerNameText;


  public OffersHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Clearing under the lock means a change arriving mid-pass sets new bits and triggers
      // another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    android.view.View.OnClickListener mOnBackClickListener = this.mOnBackClickListener;
    android.view.View.OnClickListener mOnShareClickListener = this.mOnShareClickListener;
    int viewModelShowShareVISIBLEViewModelIsShowIndicatorVISIBLEGONEViewModelIsHasLatestOfferVISIBLEGONE = 0;
    String viewModelPartnerNameGetValue = null;
    java.lang.Boolean viewModelIsShowIndicatorGetValue = null;
    java.lang.String viewModelShareUrlGetValue = null;
    boolean viewModelShareUrlIsEmpty = false;
    boolean viewModelIsShowIndicatorGetValueJavaLangObjectNull = false;
    LiveData<java.lang.String> viewModelShareUrl = null;
    LiveData<java.lang.Boolean> viewModelIsShowIndicator = null;
    int viewModelIsShowIndicatorGetValueViewVISIBLEVIEWGONE = 0;
    boolean viewModelHasLatestOfferGetValueJavaLangObjectNull = false;
    int viewModelIsHasLatestOfferVISIBLEGONEViewVISIBLEViewGONE = 0;
    // Read once so the whole pass uses one model even if setViewModel runs meanwhile.
    PartnerDetailsViewModel viewModel = mViewModel;
    java.lang.Boolean viewModelHasLatestOfferGetValue = null;
    LiveData<java.lang.String> viewModelPartnerName = null;
    LiveData<java.lang.Boolean> viewModelHasLatestOffer = null;
    OffersHeaderBinding.OffersBackClickListener oldMViewModelOnBackClickAndroidViewViewOnClickListener = null;
    OffersHeaderBinding.OffersShareClickListener oldMViewModelOnShareClickAndroidViewViewOnClickListener = null;


    // Mask 144 is the back bit plus a full rebind; a null listener leaves the local null, which
    // clears both back buttons' listeners.
    if ((dirtyFlags & 144) != 0 && mOnBackClickListener != null) {
      oldMViewModelOnBackClickAndroidViewViewOnClickListener = this.backClickListener;
      if (oldMViewModelOnBackClickAndroidViewViewOnClickListener == null) {
        oldMViewModelOnBackClickAndroidViewViewOnClickListener = new OffersHeaderBinding.OffersBackClickListener();
        this.backClickListener = oldMViewModelOnBackClickAndroidViewViewOnClickListener;
      }
      oldMViewModelOnBackClickAndroidViewViewOnClickListener = oldMViewModelOnBackClickAndroidViewViewOnClickListener.setListener(mOnBackClickListener);
    }

    // Mask 160 is the share bit plus a full rebind, handled the same way as the back listener.
    if ((dirtyFlags & 160) != 0 && mOnShareClickListener != null) {
      oldMViewModelOnShareClickAndroidViewViewOnClickListener = this.shareClickListener;
      if (oldMViewModelOnShareClickAndroidViewViewOnClickListener == null) {
        oldMViewModelOnShareClickAndroidViewViewOnClickListener = new OffersHeaderBinding.OffersShareClickListener();
        this.shareClickListener = oldMViewModelOnShareClickAndroidViewViewOnClickListener;
      }
      oldMViewModelOnShareClickAndroidViewViewOnClickListener = oldMViewModelOnShareClickAndroidViewViewOnClickListener.setListener(mOnShareClickListener);
    }

    // Mask 207 covers the four LiveData bits, the view model and a full rebind, so a pass caused
    // only by a click-listener setter skips all model reads.
    boolean flag5Else = (dirtyFlags & 207) != 0;
    if (flag5Else) {

      // Mask 193 is bits 1, 64 and 128; for example a shareUrl change sets bit 1, which enters
      // here, while 1 & 194 is 0 so the partner name is not re-read.
      boolean flag4Else = (dirtyFlags & 193) != 0;
      if (flag4Else) {
        if (viewModel != null) {
          // read viewModel.shareUrl
          viewModelShareUrl = viewModel.getShareUrl();
        }
        // Slot 0 links this LiveData to case 0 of onFieldChange, which sets bit 1 when its value
        // changes.
        updateLiveDataRegistration(0, viewModelShareUrl);


        if (viewModelShareUrl != null) {
          // read viewModel.shareUrl.getValue()
          viewModelShareUrlGetValue = viewModelShareUrl.getValue();
        }


        // read TextUtils.isEmpty(viewModel.shareUrl.getValue())
        viewModelShareUrlIsEmpty = TextUtils.isEmpty(viewModelShareUrlGetValue);
        // These branch bits go only into the local copy of the flags.
        if((dirtyFlags & 193) != 0) {
          if(viewModelShareUrlIsEmpty) {
              dirtyFlags |= 8192;
          }
          else {
              dirtyFlags |= 4096;
          }
        }


        // read TextUtils.isEmpty(viewModel.shareUrl.getValue()) ? View.GONE : View.VISIBLE
        viewModelShowShareVISIBLEViewModelIsShowIndicatorVISIBLEGONEViewModelIsHasLatestOfferVISIBLEGONE = ((viewModelShareUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      boolean flag5ElseIf = (dirtyFlags & 194) != 0;
      if (flag5ElseIf) {
        if (viewModel != null) {
          // read viewModel.partnerName
          viewModelPartnerName = viewModel.getPartnerName();
        }
        // Slot 1 links the partner-name LiveData to case 1 of onFieldChange.
        updateLiveDataRegistration(1, viewModelPartnerName);


        if (viewModelPartnerName != null) {
          // read viewModel.partnerName.getValue()
          viewModelPartnerNameGetValue = viewModelPartnerName.getValue();
        }
      }
      boolean flag5ElseIfElseIf0 = (dirtyFlags & 196) != 0;
      if (flag5ElseIfElseIf0) {
        if (viewModel != null) {
          // read viewModel.isShowIndicator
          viewModelIsShowIndicator = viewModel.isShowIndicator();
        }
        // Slot 2 links the indicator LiveData to case 2 of onFieldChange.
        updateLiveDataRegistration(2, viewModelIsShowIndicator);


        if (viewModelIsShowIndicator != null) {
          // read viewModel.isShowIndicator.getValue()
          viewModelIsShowIndicatorGetValue = viewModelIsShowIndicator.getValue();
        }


        // read ViewDataBinding.safeUnbox(viewModel.isShowIndicator.getValue())
        viewModelIsShowIndicatorGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelIsShowIndicatorGetValue);
        if((dirtyFlags & 196) != 0) {
          if(viewModelIsShowIndicatorGetValueJavaLangObjectNull) {
              dirtyFlags |= 2048;
          }
          else {
              dirtyFlags |= 1024;
          }
        }


        // read ViewDataBinding.safeUnbox(viewModel.isShowIndicator.getValue()) ? View.VISIBLE : View.GONE
        viewModelIsShowIndicatorGetValueViewVISIBLEVIEWGONE = ((viewModelIsShowIndicatorGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      boolean flag5ElseIfElseIfElseIf0 = (dirtyFlags & 200) != 0;
      if (flag5ElseIfElseIfElseIf0) {
        if (viewModel != null) {
          // read viewModel.hasLatestOffer
          viewModelHasLatestOffer = viewModel.getHasLatestOffer();
        }
        // Slot 3 links the latest-offer LiveData to case 3 of onFieldChange.
        updateLiveDataRegistration(3, viewModelHasLatestOffer);


        if (viewModelHasLatestOffer != null) {
          // read viewModel.hasLatestOffer.getValue()
          viewModelHasLatestOfferGetValue = viewModelHasLatestOffer.getValue();
        }


        // read ViewDataBinding.safeUnbox(viewModel.hasLatestOffer.getValue())
        viewModelHasLatestOfferGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelHasLatestOfferGetValue);
        if((dirtyFlags & 200) != 0) {
          if(viewModelHasLatestOfferGetValueJavaLangObjectNull) {
              dirtyFlags |= 512;
          }
          else {
              dirtyFlags |= 256;
          }
        }


        // read ViewDataBinding.safeUnbox(viewModel.hasLatestOffer.getValue()) ? View.VISIBLE : View.GONE
        viewModelIsHasLatestOfferVISIBLEGONEViewVISIBLEViewGONE = ((viewModelHasLatestOfferGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    if ((dirtyFlags & 200) != 0) {

      this.latestOfferCard.setVisibility(viewModelIsHasLatestOfferVISIBLEGONEViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 193) != 0) {

      // Both share buttons always get the same visibility computed from shareUrl.
      this.btnShare.setVisibility(viewModelShowShareVISIBLEViewModelIsShowIndicatorVISIBLEGONEViewModelIsHasLatestOfferVISIBLEGONE);
      this.btnShareLight.setVisibility(viewModelShowShareVISIBLEViewModelIsShowIndicatorVISIBLEGONEViewModelIsHasLatestOfferVISIBLEGONE);
    }
    if ((dirtyFlags & 196) != 0) {

      this.pageIndicator.setVisibility(viewModelIsShowIndicatorGetValueViewVISIBLEVIEWGONE);
    }
    if ((dirtyFlags & 194) != 0) {

      // A null model or null value passes null as the text.
      TextViewBindingAdapter.setText(this.partnerNameText, viewModelPartnerNameGetValue);
    }
    if ((dirtyFlags & 144) != 0) {

      // Both back buttons share one wrapper, so swapping the inner listener updates both.
      this.btnBack.setOnClickListener(oldMViewModelOnBackClickAndroidViewViewOnClickListener);
      this.btnBackLight.setOnClickListener(oldMViewModelOnBackClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 160) != 0) {

      this.btnShare.setOnClickListener(oldMViewModelOnShareClickAndroidViewViewOnClickListener);
      this.btnShareLight.setOnClickListener(oldMViewModelOnShareClickAndroidViewViewOnClickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 128 lies inside every mask in executeBindings, so the next pass rebinds every view.
      dirtyFlags = 128;
    }
    requestRebind();
  }

  private boolean onChangeViewModelShareUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelShareUrl, int fieldId) {
    // Only fieldId 0 marks the LiveData dirty; other ids return false and cause no rebind.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelPartnerName(androidx.lifecycle.LiveData<java.lang.String> ViewModelPartnerName, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelIsShowIndicator(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowIndicator, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelHasLatestOffer(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasLatestOffer, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 shareUrl, 1 partnerName, 2
    // isShowIndicator, 3 hasLatestOffer.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShareUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelPartnerName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelIsShowIndicator((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelHasLatestOffer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setOnBackClickListener(View.OnClickListener OnBackClickListener) {
    this.mOnBackClickListener = OnBackClickListener;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  @Override
  public void setOnShareClickListener(View.OnClickListener OnShareClickListener) {
    this.mOnShareClickListener = OnShareClickListener;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (44 == variableId) {
      setOnBackClickListener((android.view.View.OnClickListener) variable);
    }
    else if (22 == variableId) {
      setOnShareClickListener((android.view.View.OnClickListener) variable);
    }
    else if (28 == variableId) {
      setViewModel((PartnerDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(PartnerDetailsViewModel ViewModel) {
    // Bit 64 is in all four LiveData masks but not in 144 or 160, so a new model re-reads and
    // re-registers every LiveData without rebuilding the click wrappers.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  public static class OffersBackClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;

    /**
     * Returns null for a null listener so executeBindings never attaches an empty wrapper; onClick
     * then forwards to the stored listener.
     */
    public OffersBackClickListener setListener(android.view.View.OnClickListener listener) {
      this.listener = listener;
      return this.listener == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.listener.onClick(arg0);
    }
  }
  public static class OffersShareClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;

    public OffersShareClickListener setListener(android.view.View.OnClickListener listener) {
      this.listener = listener;
      return this.listener == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.listener.onClick(arg0);
    }
  }
  private OffersHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed LiveData slots, matching the four cases in onFieldChange;
    // indices 1 and 3–6 go to superclass fields, while 0, 2 and 7 are kept here.
    super(bindingComponent, root, 4
        , (com.google.android.material.appbar.AppBarLayout) bindings[8]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageButton) bindings[4]
        , (com.am.amlmobile.customwidgets.pageindicator.CirclePageIndicator) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[10]
        , (androidx.viewpager.widget.ViewPager) bindings[9]
        );
    this.btnBack.setTag(null);
    this.btnBackLight.setTag(null);
    this.btnShare.setTag(null);
    this.btnShareLight.setTag(null);
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.latestOfferCard = (androidx.cardview.widget.CardView) bindings[2];
    this.latestOfferCard.setTag(null);
    this.partnerNameText = (android.widget.TextView) bindings[7];
    this.partnerNameText.setTag(null);
    this.pageIndicator.setTag(null);
    setRootTag(root);
    // Runs after every view field is assigned and its tag cleared, so the first pass can write all
    // views.
    invalidateAll();
  }

}
