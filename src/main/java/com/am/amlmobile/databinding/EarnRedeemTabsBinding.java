/*
 * Binds an AirSearchViewModel and two click listeners to a strip of earn and redeem tabs, each a
 * clickable layout with an icon, a title TextView and an underline view. The selectedType string
 * decides which tab shows its active icon and a visible underline, while earnTabTitle and
 * redeemTabTitle supply the texts. Observable changes and setters OR bits into mDirtyFlags under a
 * lock on this: 0x1 earn title, 0x2 selected type, 0x4 redeem title, 0x8 earn listener, 0x10
 * redeem listener, 0x20 view model, 0x40 full invalidation. executeBindings snapshots and clears
 * them, then writes only the views whose inputs changed. Clicks reach each tab through a reused
 * wrapper that forwards to the current listener.
 */
package com.am.amlmobile.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.R;
import com.am.amlmobile.pillars.air.viewmodel.AirSearchViewModel;

public class EarnRedeemTabsBinding
  extends AirPartnerDetailsEarnRedeemBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;
  private final LinearLayout mboundView1;
  /**
   * Each tab has one wrapper, created lazily and kept, so a rebind swaps its target listener
   * instead of allocating a new one.
   */
  private EarnRedeemTabsBinding.EarnClickListener mboundView1mOnClickEarnTabAndroidViewViewOnClickListener;
  private final ImageView mboundView2;
  private final View mboundView4;
  private final LinearLayout mboundView5;
  private EarnRedeemTabsBinding.RedeemClickListener mboundView5mOnClickRedeemTabAndroidViewViewOnClickListener;
  private final ImageView mboundView6;
  private final View mboundView8;
  
  public EarnRedeemTabsBinding(DataBindingComponent bindingComponent, View view)
  {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
  }
  
  private EarnRedeemTabsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    // Three observable slots are tracked; bindings 3 and 7 are the title TextViews handed to the
    // parent as tvEarn and tvRedeem.
    super(bindingComponent, view, 3, (TextView)bindings[3], (TextView)bindings[7]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((LinearLayout)bindings[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((ImageView)bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView4 = ((View)bindings[4]);
    this.mboundView4.setTag(null);
    this.mboundView5 = ((LinearLayout)bindings[5]);
    this.mboundView5.setTag(null);
    this.mboundView6 = ((ImageView)bindings[6]);
    this.mboundView6.setTag(null);
    this.mboundView8 = ((View)bindings[8]);
    this.mboundView8.setTag(null);
    this.tvEarn.setTag(null);
    this.tvRedeem.setTag(null);
    setRootTag(view);
    // Sets 0x40 so the first pass fills every view.
    invalidateAll();
  }
  
  private boolean onChangeViewModelEarnTabTitle(ObservableField<CharSequence> field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelRedeemTabTitle(ObservableField<CharSequence> field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }
  
  /**
   * As in the other handlers, only field id 0 marks the binding dirty.
   */
  private boolean onChangeViewModelSelectedType(ObservableField<String> field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Slot 0 is earnTabTitle, slot 1 selectedType and slot 2 redeemTabTitle, matching the
    // updateRegistration calls in executeBindings.
    switch (localFieldId)
    {
    case 0: 
      return onChangeViewModelEarnTabTitle((ObservableField)object, fieldId);
    case 1: 
      return onChangeViewModelSelectedType((ObservableField)object, fieldId);
    case 2: 
      return onChangeViewModelRedeemTabTitle((ObservableField)object, fieldId);
    }
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    View.OnClickListener earnTabListener = this.mOnClickeEarnTab;
    View.OnClickListener redeemTabListener = this.mOnClickeRedeemTab;
    AirSearchViewModel viewModel = this.mViewModel;
    EarnClickListener earnClickListener;
    // 0x48 is the earn-listener bit plus full invalidation, so a view model change alone does not
    // rewire clicks. A null listener skips wrapping and clears the tab's click listener.
    if (((dirtyFlags & 0x48) != 0L) && (earnTabListener != null))
    {
      EarnClickListener earnWrapper = this.mboundView1mOnClickEarnTabAndroidViewViewOnClickListener;
      if (earnWrapper == null)
      {
        earnWrapper = new EarnClickListener();
        this.mboundView1mOnClickEarnTabAndroidViewViewOnClickListener = earnWrapper;
      }
      // wrap returns the same wrapper instance, which now forwards to earnTabListener.
      earnClickListener = earnWrapper.wrap(earnTabListener);
    }
    else
    {
      earnClickListener = null;
    }
    RedeemClickListener redeemClickListener;
    if (((dirtyFlags & 0x50) != 0L) && (redeemTabListener != null))
    {
      RedeemClickListener redeemWrapper = this.mboundView5mOnClickRedeemTabAndroidViewViewOnClickListener;
      if (redeemWrapper == null)
      {
        redeemWrapper = new RedeemClickListener();
        this.mboundView5mOnClickRedeemTabAndroidViewViewOnClickListener = redeemWrapper;
      }
      redeemClickListener = redeemWrapper.wrap(redeemTabListener);
    }
    else
    {
      redeemClickListener = null;
    }
    CharSequence earnTitle;
    Drawable earnDrawable;
    Drawable redeemDrawable;
    int redeemIndicatorVisibility;
    CharSequence redeemTitle;
    int earnIndicatorVisibility;
    // 0x67 joins the three observable bits with the view-model and invalidation bits, so a change
    // to a listener alone (0x8 or 0x10) skips all title and tab-state work.
    if ((dirtyFlags & 0x67) != 0L)
    {
      if ((dirtyFlags & 0x61) != 0L)
      {
        ObservableField<CharSequence> earnTabTitle;
        if (viewModel != null) {
          earnTabTitle = viewModel.getEarnTabTitle();
        } else {
          earnTabTitle = null;
        }
        updateRegistration(0, earnTabTitle);
        if (earnTabTitle != null) {
          earnTitle = earnTabTitle.get();
        } else {
          earnTitle = null;
        }
      }
      else
      {
        earnTitle = null;
      }
      long selectedTypeFlags = dirtyFlags & 0x62;
      if (selectedTypeFlags != 0L)
      {
        ObservableField<String> selectedType;
        if (viewModel != null) {
          selectedType = viewModel.getSelectedType();
        } else {
          selectedType = null;
        }
        // Moves the slot 1 listener to the current selectedType observable, or drops it when the
        // model or field is null.
        updateRegistration(1, selectedType);
        String type;
        if (selectedType != null) {
          type = selectedType.get();
        } else {
          type = null;
        }
        // TextUtils.equals accepts null, and only the exact strings "earn" and "redeem" match. Any
        // other value, including a missing model, leaves both icons inactive and both underlines
        // INVISIBLE. Example: "redeem" gives earn_inactive with mboundView4 INVISIBLE (4) and
        // redeem_active with mboundView8 VISIBLE (0).
        boolean isEarn = TextUtils.equals(type, "earn");
        boolean isRedeem = TextUtils.equals(type, "redeem");
        if (selectedTypeFlags != 0L)
        {
          if (isEarn) {
            dirtyFlags = dirtyFlags | 0x100 | 0x400;
          } else {
            dirtyFlags = dirtyFlags | 0x80 | 0x200;
          }
        }
        if ((dirtyFlags & 0x62) != 0L)
        {
          if (isRedeem) {
            dirtyFlags = dirtyFlags | 0x1000 | 0x4000;
          } else {
            dirtyFlags = dirtyFlags | 0x800 | 0x2000;
          }
        }
        // the underline of the selected tab is shown, the other one is kept invisible
        earnIndicatorVisibility = isEarn ? 0 : 4;
        if (isEarn) {
          // Each drawable is looked up through its icon view every time the selected type is
          // rebound.
          earnDrawable = ViewDataBinding.getDrawableFromResource(this.mboundView2, R.drawable.earn_active);
        } else {
          earnDrawable = ViewDataBinding.getDrawableFromResource(this.mboundView2, R.drawable.earn_inactive);
        }
        if (isRedeem) {
          redeemDrawable = ViewDataBinding.getDrawableFromResource(this.mboundView6, R.drawable.redeem_active);
        } else {
          redeemDrawable = ViewDataBinding.getDrawableFromResource(this.mboundView6, R.drawable.redeem_inactive);
        }
        redeemIndicatorVisibility = isRedeem ? 0 : 4;
      }
      else
      {
        redeemDrawable = null;
        // These defaults are never written, because the view block that would use them is guarded
        // by the same 0x62 mask that was just found clear.
        redeemIndicatorVisibility = 0;
        earnDrawable = null;
        earnIndicatorVisibility = 0;
      }
      if ((dirtyFlags & 0x64) != 0L)
      {
        ObservableField<CharSequence> redeemTabTitle;
        if (viewModel != null) {
          redeemTabTitle = viewModel.getRedeemTabTitle();
        } else {
          redeemTabTitle = null;
        }
        updateRegistration(2, redeemTabTitle);
        if (redeemTabTitle != null) {
          redeemTitle = redeemTabTitle.get();
        } else {
          redeemTitle = null;
        }
      }
      else
      {
        redeemTitle = null;
      }
    }
    else
    {
      earnIndicatorVisibility = 0;
      redeemDrawable = null;
      redeemTitle = null;
      earnTitle = null;
      redeemIndicatorVisibility = 0;
      earnDrawable = null;
    }
    if ((dirtyFlags & 0x48) != 0L) {
      // This uses the same 0x48 guard as the wrapping step, so a null from that step really clears
      // the listener.
      this.mboundView1.setOnClickListener(earnClickListener);
    }
    if ((dirtyFlags & 0x62) != 0L)
    {
      // Both tabs' icons and underlines are written together under 0x62, so one selectedType
      // update always leaves the two tabs consistent.
      ImageViewBindingAdapter.setImageDrawable(this.mboundView2, earnDrawable);
      this.mboundView4.setVisibility(earnIndicatorVisibility);
      ImageViewBindingAdapter.setImageDrawable(this.mboundView6, redeemDrawable);
      this.mboundView8.setVisibility(redeemIndicatorVisibility);
    }
    if ((dirtyFlags & 0x50) != 0L) {
      this.mboundView5.setOnClickListener(redeemClickListener);
    }
    if ((dirtyFlags & 0x61) != 0L) {
      // When there is no view model or field, earnTitle is null and is passed on unchanged.
      TextViewBindingAdapter.setText(this.tvEarn, earnTitle);
    }
    if ((dirtyFlags & 0x64) != 0L) {
      TextViewBindingAdapter.setText(this.tvRedeem, redeemTitle);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x40 appears in every mask tested, so this one bit refreshes every view and listener.
      this.mDirtyFlags = 64L;
    }
    requestRebind();
  }
  
  @Override
  public void setOnClickeEarnTab(View.OnClickListener listener)
  {
    this.mOnClickeEarnTab = listener;
    synchronized (this)
    {
      // Only the earn tab's click wiring reruns; 31 is also the id that setVariable maps to this
      // setter.
      this.mDirtyFlags |= 0x8;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  
  @Override
  public void setOnClickeRedeemTab(View.OnClickListener listener)
  {
    this.mOnClickeRedeemTab = listener;
    synchronized (this)
    {
      // Only the redeem tab's click wiring reruns, under mask 0x50; id 30 matches setVariable.
      this.mDirtyFlags |= 0x10;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // 31 is the earn listener, 30 the redeem listener and 28 the view model; any other id returns
    // false, and a wrong type fails the cast.
    if (31 == variableId)
    {
      setOnClickeEarnTab((View.OnClickListener)variable);
      return true;
    }
    if (30 == variableId)
    {
      setOnClickeRedeemTab((View.OnClickListener)variable);
      return true;
    }
    if (28 == variableId)
    {
      setViewModel((AirSearchViewModel)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(AirSearchViewModel viewModel)
  {
    this.mViewModel = viewModel;
    synchronized (this)
    {
      // 0x20 lies inside 0x61, 0x62 and 0x64 but not 0x48 or 0x50, so a new model refreshes titles
      // and tab state but leaves the click listeners alone.
      this.mDirtyFlags |= 0x20;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  
  /**
   * Forwards clicks to whatever listener the latest wrap call stored.
   */
  public static class EarnClickListener
    implements View.OnClickListener
  {
    private View.OnClickListener value;
    
    @Override
    public void onClick(View view)
    {
      this.value.onClick(view);
    }
    
    public EarnRedeemTabsBinding.EarnClickListener wrap(View.OnClickListener listener)
    {
      this.value = listener;
      // Returning null for a null listener lets the caller clear the view's listener instead of
      // installing a wrapper with no target.
      if (listener == null) {
        return null;
      }
      return this;
    }
  }
  
  public static class RedeemClickListener
    implements View.OnClickListener
  {
    private View.OnClickListener value;
    
    @Override
    public void onClick(View view)
    {
      this.value.onClick(view);
    }
    
    public EarnRedeemTabsBinding.RedeemClickListener wrap(View.OnClickListener listener)
    {
      this.value = listener;
      if (listener == null) {
        return null;
      }
      return this;
    }
  }
}
