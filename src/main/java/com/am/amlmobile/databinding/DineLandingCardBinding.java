/*
 * Connects the popup card layout to the views and click listeners that DialogPopUpBinding
 * declares. The public constructor gathers the layout's views into a 15-slot array, passes them to
 * the superclass and calls invalidateAll to schedule a first full pass. Each listener setter
 * stores its listener, sets one bit in dirtyFlags and requests a rebind. executeBindings later
 * takes and clears the flags under the object lock, and for each set bit wraps the listener in a
 * reused forwarding wrapper and attaches it to its view. setFragment only stores the fragment and
 * sets no bit.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.dinelanding.views.ArcBackgroundView;

public class DineLandingCardBinding extends DialogPopUpBinding {
  /**
   * Null because the layout has no included layouts, so mapBindings gets no include table.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Each entry maps a view id to its slot in the array that mapBindings fills. For example,
    // R.id.tv_title goes to bindings[9], which the private constructor passes on as a TextView. A
    // slot changed here must also change in those casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_card, 5);
    sViewsWithIds.put(R.id.yellow_background_view, 6);
    sViewsWithIds.put(R.id.im_cardIcon, 7);
    sViewsWithIds.put(R.id.arc_view, 8);
    sViewsWithIds.put(R.id.tv_title, 9);
    sViewsWithIds.put(R.id.tv_content, 10);
    sViewsWithIds.put(R.id.im_mainButtonIcon, 11);
    sViewsWithIds.put(R.id.tv_mainButton, 12);
    sViewsWithIds.put(R.id.im_outsideButtonIcon, 13);
    sViewsWithIds.put(R.id.tv_outsideButton, 14);
  }

  /**
   * One wrapper per button. Each is created on the first pass that finds a non-null listener and
   * is then reused, with only its delegate replaced.
   */
  private MainButtonClickListener mainButtonWrapper;
  private OutsideButtonClickListener outsideButtonWrapper;
  private TextButtonClickListener textButtonWrapper;
  private CloseClickListener closeClickListenerWrapper;
  // Bits: 0x1 text button, 0x4 close, 0x8 main button, 0x10 outside button, 0x20 rebind all
  private long dirtyFlags = -1L;

  public DineLandingCardBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root's hierarchy and fills 15 slots, indices 0 to 14, which the
    // private constructor then casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private DineLandingCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the superclass constructor's parameter order. The slot numbers must
    // agree with sViewsWithIds for slots 5 to 14; slots 0 to 4 are views that table does not list.
    super(bindingComponent, root, 0
        , (ArcBackgroundView) bindings[8]
        , (RelativeLayout) bindings[0]
        , (CardView) bindings[5]
        , (CardView) bindings[2]
        , (CardView) bindings[4]
        , (ImageView) bindings[7]
        , (ImageView) bindings[1]
        , (ImageView) bindings[11]
        , (ImageView) bindings[13]
        , (TextView) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[14]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        , (ConstraintLayout) bindings[6]
        );
    // Clears the tags on the views that receive bound listeners, so their tag slots are empty for
    // other use.
    this.contentView.setTag(null);
    this.cvMainButton.setTag(null);
    this.cvOutsideButton.setTag(null);
    this.imCloseButton.setTag(null);
    this.tvTextButton.setTag(null);
    // Tags the root with this binding so library lookups from the root view can find it.
    setRootTag(root);
    // dirtyFlags starts at -1 (every bit set). invalidateAll narrows it to 0x20, which every mask
    // in executeBindings contains, so the first pass sets all four click listeners, or clears them
    // if none was given.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock the setters and executeBindings use. The result stays
    // true from any setter call until the next executeBindings clears the flags.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 32 is 0x20, the rebind-all bit. Assigning it rather than OR-ing loses nothing, because
        // 0x20 alone makes every branch in executeBindings run.
        dirtyFlags = 32;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding observes no fields (the superclass is given a local field count of 0), so no
    // change notification ever marks it dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Routes a variable id to its setter. Any id not listed leaves variableSet false, so the
    // caller learns the variable does not belong to this layout.
    boolean variableSet = true;
      if (13 == variableId) {
        setOnTextButtonClickListener((android.view.View.OnClickListener) variable);
      }
      else if (52 == variableId) {
        setFragment((com.am.amlmobile.login.popup.PopupDialogFragment) variable);
      }
      else if (21 == variableId) {
        setOnCloseClickListener((android.view.View.OnClickListener) variable);
      }
      else if (34 == variableId) {
        setOnMainButtonClickListener((android.view.View.OnClickListener) variable);
      }
      else if (46 == variableId) {
        setOnOutsideButtonClickListener((android.view.View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public  void setFragment(com.am.amlmobile.login.popup.PopupDialogFragment Fragment) {
    // Only stores the fragment. No dirty bit is set and no rebind is requested, and
    // executeBindings never reads it.
    this.mFragment = Fragment;
  }
  @Override
  public  void setOnCloseClickListener(android.view.View.OnClickListener OnCloseClickListener) {
    this.mOnCloseClickListener = OnCloseClickListener;
    // The bit is set inside the lock so it cannot be lost while executeBindings is copying and
    // clearing the flags.
    synchronized(this) {
      dirtyFlags |= 0x4;
    }
    // Tells property observers of this binding that variable 21 changed, the same id that
    // setVariable routes to this setter.
    notifyPropertyChanged(21);
    // Only schedules executeBindings; the view keeps its old listener until that pass runs.
    super.requestRebind();
  }
  @Override
  public  void setOnMainButtonClickListener(android.view.View.OnClickListener OnMainButtonClickListener) {
    this.mOnMainButtonClickListener = OnMainButtonClickListener;
    synchronized(this) {
      // Bit 0x8 matches only the masks 0x28, so the next pass rebinds only the main button.
      dirtyFlags |= 0x8;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  @Override
  public  void setOnOutsideButtonClickListener(android.view.View.OnClickListener OnOutsideButtonClickListener) {
    this.mOnOutsideButtonClickListener = OnOutsideButtonClickListener;
    synchronized(this) {
      // Bit 0x10 matches only the masks 0x30, so only the outside button is rebound.
      dirtyFlags |= 0x10;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }
  @Override
  public  void setOnTextButtonClickListener(android.view.View.OnClickListener OnTextButtonClickListener) {
    this.mOnTextButtonClickListener = OnTextButtonClickListener;
    synchronized(this) {
      // Bit 0x1 matches only the masks 0x21, so only the text button is rebound.
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies the flags and resets them in one locked step. A setter that runs after this sets
      // its bit for the next pass instead of having it wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Reads the listener fields once into locals, so the whole pass uses one consistent set even
    // if a setter runs meanwhile.
    android.view.View.OnClickListener mOnTextButtonClickListener = this.mOnTextButtonClickListener;
    android.view.View.OnClickListener mOnCloseClickListener = this.mOnCloseClickListener;
    android.view.View.OnClickListener mOnMainButtonClickListener = this.mOnMainButtonClickListener;
    android.view.View.OnClickListener mOnOutsideButtonClickListener = this.mOnOutsideButtonClickListener;
    // Each wrapper local stays null unless its listener is non-null. That null reaches
    // setOnClickListener below and removes the view's click listener.
    MainButtonClickListener androidViewViewOnClickListenerMainButtonWra = null;
    OutsideButtonClickListener androidViewViewOnClickListenerOutsideBut = null;
    TextButtonClickListener androidViewViewOnClickListenerTextBut = null;
    CloseClickListener androidViewViewOnClickListenerCloseCl = null;

    // 0x21 is the text-button bit 0x1 plus the rebind-all bit 0x20. After only
    // setOnCloseClickListener, the flags are 0x4: 0x4 & 0x21 is 0, so this block is skipped, while
    // 0x4 & 0x24 is nonzero, so the close block runs.
    if ((dirtyFlags & 0x21L) != 0) {
        if (mOnTextButtonClickListener != null) {
          // Creates the wrapper once and caches it in the field; later passes reuse the same
          // object.
          if ((textButtonWrapper) == (null)) {
            androidViewViewOnClickListenerTextBut = textButtonWrapper = new TextButtonClickListener();
          }
          else {
            androidViewViewOnClickListenerTextBut = textButtonWrapper;
          }
          // Points the wrapper at the current listener. The return value is not used because this
          // line only runs with a non-null listener.
          androidViewViewOnClickListenerTextBut.setDelegate(mOnTextButtonClickListener);
        }
    }
    if ((dirtyFlags & 0x24L) != 0) {
        if (mOnCloseClickListener != null) {
          if ((closeClickListenerWrapper) == (null)) {
            androidViewViewOnClickListenerCloseCl = closeClickListenerWrapper = new CloseClickListener();
          }
          else {
            androidViewViewOnClickListenerCloseCl = closeClickListenerWrapper;
          }
          androidViewViewOnClickListenerCloseCl.setDelegate(mOnCloseClickListener);
        }
    }
    if ((dirtyFlags & 0x28L) != 0) {
        if (mOnMainButtonClickListener != null) {
          if ((mainButtonWrapper) == (null)) {
            androidViewViewOnClickListenerMainButtonWra = mainButtonWrapper = new MainButtonClickListener();
          }
          else {
            androidViewViewOnClickListenerMainButtonWra = mainButtonWrapper;
          }
          androidViewViewOnClickListenerMainButtonWra.setDelegate(mOnMainButtonClickListener);
        }
    }
    if ((dirtyFlags & 0x30L) != 0) {
        if (mOnOutsideButtonClickListener != null) {
          if ((outsideButtonWrapper) == (null)) {
            androidViewViewOnClickListenerOutsideBut = outsideButtonWrapper = new OutsideButtonClickListener();
          }
          else {
            androidViewViewOnClickListenerOutsideBut = outsideButtonWrapper;
          }
          androidViewViewOnClickListenerOutsideBut.setDelegate(mOnOutsideButtonClickListener);
        }
    }
    // Attaching runs as a separate step after every wrapper is prepared, and uses the same masks
    // as the blocks above so that each view is touched only when its bit or 0x20 is set.
    if ((dirtyFlags & 0x28L) != 0) {
        this.cvMainButton.setOnClickListener(androidViewViewOnClickListenerMainButtonWra);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        this.cvOutsideButton.setOnClickListener(androidViewViewOnClickListenerOutsideBut);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        this.imCloseButton.setOnClickListener(androidViewViewOnClickListenerCloseCl);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        this.tvTextButton.setOnClickListener(androidViewViewOnClickListenerTextBut);
    }
  }
  // Click wrappers that forward to the currently bound listener
  public static class TextButtonClickListener implements android.view.View.OnClickListener{
    /**
     * The listener that clicks are forwarded to, replaced on each pass through setDelegate.
     */
    private android.view.View.OnClickListener delegate;

    public TextButtonClickListener setDelegate( android.view.View.OnClickListener delegate) {
      this.delegate = delegate;
      // Returns this for a non-null delegate and null otherwise, so the result can be used
      // directly as a view's listener.
      return delegate == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the click unchanged. executeBindings attaches a wrapper to a view only after
      // giving it a non-null delegate.
      this.delegate.onClick(arg0); 
    }
  }
  /**
   * Same forwarding as TextButtonClickListener, used for the close image.
   */
  public static class CloseClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener delegate;

    public CloseClickListener setDelegate( android.view.View.OnClickListener delegate) {
      this.delegate = delegate;
      return delegate == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.delegate.onClick(arg0); 
    }
  }
  /**
   * Same forwarding, used for the main button card.
   */
  public static class MainButtonClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener delegate;

    public MainButtonClickListener setDelegate( android.view.View.OnClickListener delegate) {
      this.delegate = delegate;
      return delegate == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.delegate.onClick(arg0); 
    }
  }
  /**
   * Same forwarding, used for the outside button card.
   */
  public static class OutsideButtonClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener delegate;

    public OutsideButtonClickListener setDelegate( android.view.View.OnClickListener delegate) {
      this.delegate = delegate;
      return delegate == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.delegate.onClick(arg0); 
    }
  }
}
