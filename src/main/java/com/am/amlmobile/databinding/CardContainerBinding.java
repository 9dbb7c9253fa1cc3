/*
 * Binds a CardPaddingViewModel to a three-view card layout. The CardView root gets elevation and
 * side margins from hasCardBackground, mboundView1 gets backgroundColor, and mboundView2 is shown
 * or hidden by hasBottomPadding. Each observable change and each setter ORs its own bit into
 * mDirtyFlags under a lock on this: 0x1 bottom padding, 0x2 card background, 0x4 background color,
 * 0x8 view model, 0x10 full invalidation. executeBindings takes and clears that mask, recomputes
 * only the values whose bits are set and re-registers the observables it reads. The masks 0x19,
 * 0x1A and 0x1C each join one observable's bit with the view-model and invalidation bits.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.pillars.offerdetail.CardPaddingViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

public class CardContainerBinding
  extends CommonPillarListPaddingBinding
{
  /**
   * Both are null because the layout has no included layouts and no id-only views, so the bindings
   * array holds just the three bound views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts with every bit set; invalidateAll in the constructor narrows it to 0x10.
   */
  private long mDirtyFlags = -1L;
  private final CardView mboundView0;
  private final View mboundView1;
  private final View mboundView2;
  
  public CardContainerBinding(DataBindingComponent bindingComponent, View view)
  {
    // With a count of 3, indices 0 to 2 of the returned array are the root CardView and the two
    // other bound views, which the private constructor casts by position.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }
  
  private CardContainerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    super(bindingComponent, view, 3);
    this.mboundView0 = ((CardView)bindings[0]);
    // Each view's tag is cleared once it has been picked out of the bindings array.
    this.mboundView0.setTag(null);
    this.mboundView1 = ((View)bindings[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((View)bindings[2]);
    this.mboundView2.setTag(null);
    setRootTag(view);
    // Marks everything dirty so the first executeBindings writes every view, even before a view
    // model is set.
    invalidateAll();
  }
  
  /**
   * Only field id 0 sets the bit; any other id returns false, so no rebind is requested.
   */
  private boolean onChangeViewModelBackgroundColor(ObservableField<Integer> field, int fieldId)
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
  
  private boolean onChangeViewModelHasBottomPadding(ObservableBoolean field, int fieldId)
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
  
  private boolean onChangeViewModelHasCardBackground(ObservableBoolean field, int fieldId)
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
    // localFieldId is the slot that executeBindings passes to updateRegistration: 0
    // hasBottomPadding, 1 hasCardBackground, 2 backgroundColor.
    switch (localFieldId)
    {
    case 0: 
      return onChangeViewModelHasBottomPadding((ObservableBoolean)object, fieldId);
    case 1: 
      return onChangeViewModelHasCardBackground((ObservableBoolean)object, fieldId);
    case 2: 
      return onChangeViewModelBackgroundColor((ObservableField)object, fieldId);
    }
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    // Snapshot and clear happen under the lock, so a change that arrives during binding sets fresh
    // bits for the next pass instead of being lost.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CardPaddingViewModel viewModel = this.mViewModel;
    int bottomPaddingVisibility;
    String cardElevation;
    String cardMargin;
    int backgroundColor;
    // 0x1F covers every input bit; when none is set, all values fall to defaults and no setter
    // below runs, because each is guarded by a subset of these bits.
    if ((dirtyFlags & 0x1F) != 0L)
    {
      long bottomPaddingFlags = dirtyFlags & 0x19;
      if (bottomPaddingFlags != 0L)
      {
        ObservableBoolean hasBottomPadding;
        if (viewModel != null) {
          hasBottomPadding = viewModel.getHasBottomPadding();
        } else {
          hasBottomPadding = null;
        }
        // Registering again on each pass moves the slot 0 listener to the current view model's
        // observable, or drops it when the model or field is null.
        updateRegistration(0, hasBottomPadding);
        boolean bottomPadding;
        if (hasBottomPadding != null) {
          bottomPadding = hasBottomPadding.get();
        } else {
          bottomPadding = false;
        }
        if (bottomPaddingFlags != 0L) {
          dirtyFlags |= bottomPadding ? 64L : 32L;
        }
        // A missing view model or field counts as false, so the padding view goes GONE (8); true
        // makes it VISIBLE (0).
        if (!bottomPadding) {
          bottomPaddingVisibility = 8;
        } else {
          bottomPaddingVisibility = 0;
        }
      }
      else
      {
        bottomPaddingVisibility = 0;
      }
      // Example: only hasCardBackground flips to true, so dirtyFlags is 0x2. Then 0x2 & 0x19 is 0,
      // 0x2 & 0x1A gives elevation "2dp" and margin "10dp", and 0x2 & 0x1C is 0, so only the card
      // block further down runs.
      long cardBackgroundFlags = dirtyFlags & 0x1A;
      if (cardBackgroundFlags != 0L)
      {
        ObservableBoolean hasCardBackground;
        if (viewModel != null) {
          hasCardBackground = viewModel.getHasCardBackground();
        } else {
          hasCardBackground = null;
        }
        updateRegistration(1, hasCardBackground);
        boolean cardBackground;
        if (hasCardBackground != null) {
          cardBackground = hasCardBackground.get();
        } else {
          cardBackground = false;
        }
        if (cardBackgroundFlags != 0L)
        {
          if (cardBackground) {
            dirtyFlags = dirtyFlags | 0x100 | 0x400;
          } else {
            dirtyFlags = dirtyFlags | 0x80 | 0x200;
          }
        }
        // without a card background the card is flat and has no side margins
        cardElevation = cardBackground ? "2dp" : "0dp";
        if (cardBackground) {
          cardMargin = "10dp";
        } else {
          cardMargin = "0dp";
        }
      }
      else
      {
        cardElevation = null;
        cardMargin = null;
      }
      if ((dirtyFlags & 0x1C) != 0L)
      {
        ObservableField<Integer> backgroundColorField;
        if (viewModel != null) {
          backgroundColorField = viewModel.getBackgroundColor();
        } else {
          backgroundColorField = null;
        }
        updateRegistration(2, backgroundColorField);
        // safeUnbox turns a null Integer into 0, whether it comes from no view model, no field or
        // an unset value.
        backgroundColor = ViewDataBinding.safeUnbox(backgroundColorField != null ? backgroundColorField.get() : null);
      }
      else
      {
        backgroundColor = 0;
      }
    }
    else
    {
      backgroundColor = 0;
      bottomPaddingVisibility = 0;
      cardElevation = null;
      cardMargin = null;
    }
    if ((dirtyFlags & 0x1A) != 0L)
    {
      ViewLayoutUtils.setCardElevation(this.mboundView0, cardElevation);
      // The same margin string is applied to both the left and right margins, so the card stays
      // horizontally centred.
      ViewLayoutUtils.setLayoutMarginLeft(this.mboundView0, cardMargin);
      ViewLayoutUtils.setLayoutMarginRight(this.mboundView0, cardMargin);
    }
    if ((dirtyFlags & 0x1C) != 0L) {
      ViewLayoutUtils.setBackground(this.mboundView1, backgroundColor);
    }
    if ((dirtyFlags & 0x19) != 0L) {
      this.mboundView2.setVisibility(bottomPaddingVisibility);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Stays true while any bit remains, including bits set after the last executeBindings
      // snapshot.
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
      // 0x10 alone is enough because every mask tested in executeBindings includes it.
      this.mDirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Variable id 28 is the only one accepted; a wrong type fails the cast, and any other id
    // returns false.
    if (28 == variableId)
    {
      setViewModel((CardPaddingViewModel)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(CardPaddingViewModel viewModel)
  {
    this.mViewModel = viewModel;
    synchronized (this)
    {
      // 0x8 is in all three masks, so a new model recomputes every value and moves all three
      // registrations to its observables.
      this.mDirtyFlags |= 0x8;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
}
