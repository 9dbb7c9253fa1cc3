/*
 * Keeps the air partner detail screen's views in step with three bound variables: a view model, a
 * back-click listener and a share-click listener. The setters and the LiveData change callbacks
 * record what changed as bits in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits, reads only the values whose bits are set, and pushes them to the views. Five
 * LiveData values from the view model are observed under local field ids 0 to 4, one dirty bit
 * each, from 0x1 to 0x10. A click on the bottom button is forwarded through onClick(int, View) to
 * the view model held at click time.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.am.R;
import com.am.amlmobile.generated.callback.ClickCallback;
import com.am.amlmobile.pillars.air.viewmodel.AirPartnerDetailViewModel;

public class AirPartnerDetailBindingImpl extends AirPartnerDetailBinding implements ClickCallback.ClickCallbackListener {
  /**
   * No included layouts are mapped, so mapBindings receives null for this table.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 10 to 14 of the bindings array; mapBindings finds these views by id,
   * and it fills slots 0 to 9 from views that carry binding tags.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 10);
    sViewsWithIds.put(R.id.view_pager, 11);
    sViewsWithIds.put(R.id.recycler_view, 12);
    sViewsWithIds.put(R.id.rl_header_gradient, 13);
    sViewsWithIds.put(R.id.rl_header, 14);
  }

  // views
  private final RelativeLayout mboundView0;
  private final TextView mboundView2;
  private final CardView mboundView3;
  private final TextView mboundView9;
  /**
   * One reusable wrapper per binding, created on the first pass that sees a non-null back listener
   * and re-pointed on later passes.
   */
  private BackClickListener backListener;
  private ShareClickListener shareListener;

  // callback impls
  private final View.OnClickListener mCallback4;
  // dirty flag
  private  long dirtyFlags = -1L;

  public AirPartnerDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 15 is the length of the bindings array: slots 0 to 14, the highest slot used being 14.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private AirPartnerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observed local fields, ids 0 to 4, which onFieldChange and
    // updateLiveDataRegistration use; each cast takes a view from its fixed slot.
    super(bindingComponent, root, 5
        , (com.google.android.material.appbar.AppBarLayout) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.ImageButton) bindings[7]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.ImageButton) bindings[6]
        , (com.am.amlmobile.customwidgets.pageindicator.CirclePageIndicator) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[13]
        , (androidx.viewpager.widget.ViewPager) bindings[11]
        );
    // Clears the tags that mapBindings read on these views, so the binding markers are not left on
    // them.
    this.bottomButton.setTag(null);
    this.btnBack.setTag(null);
    this.btnBackLight.setTag(null);
    this.btnShare.setTag(null);
    this.btnShareLight.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.pageIndicator.setTag(null);
    // Attaches this binding to the root view so the root can later be resolved back to this
    // binding.
    setRootTag(root);
    // listeners
    mCallback4 = new ClickCallback(this, 1);
    // Schedules the first pass so the views reflect the initial state before any variable is set:
    // with no view model, all three flags unbox to false and their views start GONE.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means executeBindings still has work; every write to dirtyFlags happens under
    // this same lock.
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
        // Assigns instead of ORing: 0x100 alone is enough because every mask tested in
        // executeBindings includes it, so a full refresh updates every view and attaches the
        // bottom button listener.
        dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for an unknown id so the caller can tell that this layout has no such
    // variable; a value of the wrong type throws ClassCastException from the cast.
    if (com.am.BR.onBackClickListener == variableId) {
      setOnBackClickListener((android.view.View.OnClickListener) variable);
    } else if (com.am.BR.onShareClickListener == variableId) {
      setOnShareClickListener((android.view.View.OnClickListener) variable);
    } else if (com.am.BR.viewModel == variableId) {
      setViewModel((AirPartnerDetailViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case matches the index that executeBindings passes to updateLiveDataRegistration; any
    // other id reports the change as not handled.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHasBottomButton((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelIsShowIndicator((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelHasLatestOffer((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelBottomButtonTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
      case 4 :
        return onChangeViewModelAirlineName((androidx.lifecycle.LiveData<String>) object, fieldId);
    }
    return false;
  }
  // field id 0 is BR._all
  private boolean onChangeViewModelHasBottomButton(androidx.lifecycle.LiveData<Boolean> ViewModelHasBottomButton, int fieldId) {
    // Only a whole-value change sets the bit; a change to a single field id is ignored and returns
    // false.
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowIndicator(androidx.lifecycle.LiveData<Boolean> ViewModelIsShowIndicator, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasLatestOffer(androidx.lifecycle.LiveData<Boolean> ViewModelHasLatestOffer, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBottomButtonTitle(androidx.lifecycle.LiveData<String> ViewModelBottomButtonTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAirlineName(androidx.lifecycle.LiveData<String> ViewModelAirlineName, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setOnBackClickListener(@Nullable android.view.View.OnClickListener OnBackClickListener) {
    // Stores the listener, sets bit 0x20 so the next pass rewraps it for both back buttons,
    // notifies observers of this binding, and schedules the pass.
    this.mOnBackClickListener = OnBackClickListener;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(com.am.BR.onBackClickListener);
    super.requestRebind();
  }
  @Override
  public void setOnShareClickListener(@Nullable android.view.View.OnClickListener OnShareClickListener) {
    // Same sequence as the back listener, using bit 0x40 and the two share buttons.
    this.mOnShareClickListener = OnShareClickListener;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(com.am.BR.onShareClickListener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable AirPartnerDetailViewModel ViewModel) {
    // Bit 0x80 is part of every view model mask (0x181 to 0x190), so replacing the view model
    // rereads all five LiveData and moves their observers to the new instances.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(com.am.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a change that arrives during this
      // pass sets fresh bits and triggers another pass, so it is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The fields are read once into locals, so the whole pass works from one consistent set of
    // values.
    android.view.View.OnClickListener OnBackClickListener = mOnBackClickListener;
    android.view.View.OnClickListener OnShareClickListener = mOnShareClickListener;
    java.lang.String viewModelAirlineNameGet = null;
    boolean viewModelHasBottomButtonGet = false;
    LiveData<java.lang.Boolean> viewModelHasBottomButton = null;
    LiveData<java.lang.String> viewModelBottomButtonTitle = null;
    java.lang.String viewModelBottomButtonTitleGet = null;
    LiveData<java.lang.Boolean> viewModelIsShowIndicator = null;
    boolean viewModelHasLatestOfferGet = false;
    LiveData<java.lang.String> viewModelAirlineName = null;
    LiveData<java.lang.Boolean> viewModelHasLatestOffer = null;
    boolean viewModelIsShowIndicatorGet = false;
    AirPartnerDetailViewModel viewModel = mViewModel;
    ShareClickListener onShareClickListenerOnClick = null;
    BackClickListener onBackClickListenerOnClick = null;
    int viewModelHasLatestOfferViewGONE = 0;
    int viewModelIsShowIndicatorViewGONE = 0;
    int viewModelHasBottomButtonViewGONE = 0;

    // 0x120 is the back listener bit 0x20 plus the full-refresh bit 0x100; when the listener is
    // null, the local stays null and both back buttons receive a null click listener.
    if ((dirtyFlags & 0x120) != 0) {
      if( OnBackClickListener != null) {
        {
          // read OnBackClickListener == null ? null : OnBackClickListener::onClick
          if (backListener == null) {
            backListener = new BackClickListener();
          }
          // setListener returns the wrapper itself for a non-null value, so the same wrapper
          // object is installed again with its inner listener swapped.
          onBackClickListenerOnClick = backListener.setListener(OnBackClickListener);
        }
      }
    }
    if ((dirtyFlags & 0x140) != 0) {
      if( OnShareClickListener != null) {
        {
          // read OnShareClickListener == null ? null : OnShareClickListener::onClick
          if (shareListener == null) {
            shareListener = new ShareClickListener();
          }
          onShareClickListenerOnClick = shareListener.setListener(OnShareClickListener);
        }
      }
    }
    // 0x19f combines the five LiveData bits 0x1f, the view model bit 0x80 and 0x100; when none of
    // them is set, the view model is not touched at all.
    if ((dirtyFlags & 0x19fL) != 0) {


      if ((dirtyFlags & 0x181L) != 0) {
          // read viewModel.hasBottomButton
          viewModelHasBottomButton = viewModel != null ? viewModel.getHasBottomButton() : null;
          // Moves the observer for index 0 to this LiveData, or drops it when it is null, so later
          // value changes come back through onFieldChange case 0 as bit 0x1.
          updateLiveDataRegistration(0, viewModelHasBottomButton);


          // read ViewModel.hasBottomButton.getValue()
          viewModelHasBottomButtonGet = ViewDataBinding.safeUnbox(viewModelHasBottomButton != null ? viewModelHasBottomButton.getValue() : null);
        if((dirtyFlags & 0x181L) != 0) {
          if(viewModelHasBottomButtonGet) {
                dirtyFlags |= 0x4000L;
          }
          else {
                dirtyFlags |= 0x2000L;
          }
        }


          // read ViewModel.hasBottomButton.getValue() ? View.VISIBLE : View.GONE
          viewModelHasBottomButtonViewGONE = viewModelHasBottomButtonGet ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      if ((dirtyFlags & 0x182L) != 0) {
          // read viewModel.isShowIndicator
          viewModelIsShowIndicator = viewModel != null ? viewModel.isShowIndicator() : null;
          // Same pattern for index 1: a missing view model, a null LiveData or a null value all
          // unbox to false, which hides the page indicator.
          updateLiveDataRegistration(1, viewModelIsShowIndicator);


          // read ViewModel.isShowIndicator.getValue()
          viewModelIsShowIndicatorGet = ViewDataBinding.safeUnbox(viewModelIsShowIndicator != null ? viewModelIsShowIndicator.getValue() : null);
        if((dirtyFlags & 0x182L) != 0) {
          if(viewModelIsShowIndicatorGet) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }


          // read ViewModel.isShowIndicator.getValue() ? View.VISIBLE : View.GONE
          viewModelIsShowIndicatorViewGONE = viewModelIsShowIndicatorGet ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      if ((dirtyFlags & 0x184L) != 0) {
          // read viewModel.hasLatestOffer
          viewModelHasLatestOffer = viewModel != null ? viewModel.getHasLatestOffer() : null;
          // Index 2 drives the visibility of the mboundView3 card through bit 0x4.
          updateLiveDataRegistration(2, viewModelHasLatestOffer);


          // read ViewModel.hasLatestOffer.getValue()
          viewModelHasLatestOfferGet = ViewDataBinding.safeUnbox(viewModelHasLatestOffer != null ? viewModelHasLatestOffer.getValue() : null);
        if((dirtyFlags & 0x184L) != 0) {
          if(viewModelHasLatestOfferGet) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }


          // read ViewModel.hasLatestOffer.getValue() ? View.VISIBLE : View.GONE
          viewModelHasLatestOfferViewGONE = viewModelHasLatestOfferGet ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      if ((dirtyFlags & 0x188L) != 0) {
          // read viewModel.bottomButtonTitle
          viewModelBottomButtonTitle = viewModel != null ? viewModel.getBottomButtonTitle() : null;
          // Strings are not unboxed, so a missing view model or value leaves the title null, and
          // setText receives it as it is.
          updateLiveDataRegistration(3, viewModelBottomButtonTitle);


          // read ViewModel.bottomButtonTitle.getValue()
          viewModelBottomButtonTitleGet = viewModelBottomButtonTitle != null ? viewModelBottomButtonTitle.getValue() : null;
      }
      if ((dirtyFlags & 0x190L) != 0) {
          // read viewModel.airlineName
          viewModelAirlineName = viewModel != null ? viewModel.getAirlineName() : null;
          // Index 4 feeds the airline name into mboundView9 through bit 0x10.
          updateLiveDataRegistration(4, viewModelAirlineName);


          // read ViewModel.airlineName.getValue()
          viewModelAirlineNameGet = viewModelAirlineName != null ? viewModelAirlineName.getValue() : null;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x181L) != 0) {
      // Each view is written only when its own bits are set; for example, an airline name change
      // (0x10) rewrites mboundView9 alone and leaves the other views unchanged.
      this.bottomButton.setVisibility(viewModelHasBottomButtonViewGONE);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      // mCallback4 is fixed at construction, so it only needs attaching on a full refresh (0x100).
      this.bottomButton.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x120L) != 0) {
      // The regular and light back buttons share one listener, so both always behave the same way.
      this.btnBack.setOnClickListener((android.view.View.OnClickListener)onBackClickListenerOnClick);
      this.btnBackLight.setOnClickListener((android.view.View.OnClickListener)onBackClickListenerOnClick);
    }
    if ((dirtyFlags & 0x140L) != 0) {
      this.btnShare.setOnClickListener((android.view.View.OnClickListener)onShareClickListenerOnClick);
      this.btnShareLight.setOnClickListener((android.view.View.OnClickListener)onShareClickListenerOnClick);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, viewModelBottomButtonTitleGet);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      this.mboundView3.setVisibility(viewModelHasLatestOfferViewGONE);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView9, viewModelAirlineNameGet);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      this.pageIndicator.setVisibility(viewModelIsShowIndicatorViewGONE);
    }
  }
  // Listener Stub Implementations
  public static class BackClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;

    /**
     * Returning null for a null value lets executeBindings clear the buttons' listener instead of
     * installing a wrapper with nothing inside it.
     */
    public BackClickListener setListener(android.view.View.OnClickListener value) {
      this.listener = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to whichever listener the latest setListener call stored; executeBindings
      // installs the wrapper only while that listener is non-null.
      this.listener.onClick(arg0);
    }
  }
  public static class ShareClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;

    /**
     * Same contract as BackClickListener.setListener, used for the two share buttons.
     */
    public ShareClickListener setListener(android.view.View.OnClickListener value) {
      this.listener = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.listener.onClick(arg0);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    AirPartnerDetailViewModel viewModel = mViewModel;



    // The view model is read at click time, so after a swap the click goes to the new one, and
    // with none set the click does nothing; sourceId is not checked.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onBottomButtonClick();
    }
  }
}
