/*
 * Binds a bottom-card layout by writing two click listeners, set through the setters or
 * setVariable, onto the close button and the card view. Each setter sets one bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * touches only the views whose bits are set. The close listener goes through a cached
 * CloseClickListener wrapper, while the card gets its listener directly.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public class BottomCardBinding extends DialogExpiringReminderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view IDs to slots in the bindings array; slots 0–2 are left out, so mapBindings finds
   * those views through their binding tags instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.yellow_background_view, 3);
    sViewsWithIds.put(R.id.imIcon, 4);
    sViewsWithIds.put(R.id.arc_view, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.tvDescription, 7);
    sViewsWithIds.put(R.id.tvButton, 8);
  }

  private BottomCardBinding.CloseClickListener closeClickListener;

  /**
   * Bit 1 marks the bottom-button listener, bit 2 the close listener and bit 4 a full rebind;
   * starting at -1 sets every bit until the constructor's invalidateAll replaces it with 4.
   */
  private long dirtyFlags = -1L;


  private final RelativeLayout rootLayout;


  private final ImageButton closeButton;

  private final CardView bottomCard;


  public BottomCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the bits under the lock means a setter that runs during this pass sets
    // fresh bits and schedules another pass, so its change is not lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    android.view.View.OnClickListener mOnBottomButtonClickListener = this.mOnBottomButtonClickListener;
    android.view.View.OnClickListener mOnCloseClickListener = this.mOnCloseClickListener;
    BottomCardBinding.CloseClickListener oldMViewModelOnCloseClickAndroidViewViewOnClickListener = null;

    // Mask 6 is the close bit plus the full-rebind bit, so the wrapper is refreshed when the close
    // listener changes or after invalidateAll.
    boolean flag0Else = (dirtyFlags & 6) != 0;
    if (flag0Else) {
      // With a null close listener this block is skipped and the local stays null, so the close
      // button's click listener is cleared.
      if (mOnCloseClickListener != null) {
        // reuse the cached wrapper listener
        oldMViewModelOnCloseClickAndroidViewViewOnClickListener = this.closeClickListener;
        if (oldMViewModelOnCloseClickAndroidViewViewOnClickListener == null) {
          oldMViewModelOnCloseClickAndroidViewViewOnClickListener = new BottomCardBinding.CloseClickListener();
          this.closeClickListener = oldMViewModelOnCloseClickAndroidViewViewOnClickListener;
        }
        oldMViewModelOnCloseClickAndroidViewViewOnClickListener = oldMViewModelOnCloseClickAndroidViewViewOnClickListener.setListener(mOnCloseClickListener);
      }
    }
    if ((dirtyFlags & 6) != 0) {

      this.closeButton.setOnClickListener(oldMViewModelOnCloseClickAndroidViewViewOnClickListener);
    }
    // Mask 5 is bit 1 plus bit 4; for example setOnCloseClickListener alone sets bit 2, and 2 & 5
    // is 0, so the card keeps its listener.
    if ((dirtyFlags & 5) != 0) {

      this.bottomCard.setOnClickListener(mOnBottomButtonClickListener);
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
      // Bit 4 lies inside both masks used by executeBindings, so the next pass rebinds both views.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes 0 as the observable field count, so no field change can request a
    // rebind.
    return false;
  }

  @Override
  public void setOnBottomButtonClickListener(View.OnClickListener OnBottomButtonClickListener) {
    this.mOnBottomButtonClickListener = OnBottomButtonClickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  public void setOnCloseClickListener(View.OnClickListener OnCloseClickListener) {
    this.mOnCloseClickListener = OnCloseClickListener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (23 == variableId) {
      setOnBottomButtonClickListener((android.view.View.OnClickListener) variable);
    }
    else if (21 == variableId) {
      setOnCloseClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Kept in closeClickListener and reused across passes, so the close button keeps one listener
   * object while the inner listener is swapped.
   */
  public static class CloseClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;

    public CloseClickListener setListener(android.view.View.OnClickListener listener) {
      this.listener = listener;
      return this.listener == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // listener is not null here because setListener returns null instead of this when given
      // null, and executeBindings attaches only what setListener returns.
      this.listener.onClick(arg0);
    }
  }
  /**
   * Indices 3–8 come from sViewsWithIds and go to the superclass; 0–2 are kept here and their tags
   * cleared once mapped, and invalidateAll runs only after every view field is assigned.
   */
  private BottomCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.am.amlmobile.customwidgets.ArcBackgroundView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (com.am.amlmobile.profile.view.AmIconTextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.closeButton = (android.widget.ImageButton) bindings[1];
    this.closeButton.setTag(null);
    this.bottomCard = (androidx.cardview.widget.CardView) bindings[2];
    this.bottomCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
