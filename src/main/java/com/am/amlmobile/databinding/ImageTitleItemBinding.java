/*
 * Binds a PartnerItemViewModel and a click listener to a list row made of a LinearLayout root, an
 * ImageView and an AmIconTextView. The image is loaded from imageUrl with FIT_CENTER scaling, the
 * text comes from title, and the whole row is clickable. Observable changes and setters OR bits
 * into mDirtyFlags under a lock on this: 0x1 image URL, 0x2 title, 0x4 listener, 0x8 view model,
 * 0x10 full invalidation. executeBindings snapshots and clears them, then writes only the views
 * whose masks match. The listener reaches the root through one reused wrapper.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.pillars.offerdetail.PartnerItemViewModel;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.util.ViewLayoutUtils;

public class ImageTitleItemBinding
  extends CommonPillarRelatedPartnersItemBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Created at the first pass with a non-null listener and then kept, so later passes only
   * retarget it.
   */
  private ImageTitleItemBinding.ItemClickListener mClickListenerWrapper;
  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;
  private final ImageView mboundView1;
  private final AmIconTextView mboundView2;
  
  public ImageTitleItemBinding(DataBindingComponent bindingComponent, View view)
  {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }
  
  private ImageTitleItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    // Two observable slots are tracked: imageUrl in slot 0 and title in slot 1.
    super(bindingComponent, view, 2);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((ImageView)bindings[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((AmIconTextView)bindings[2]);
    this.mboundView2.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  private boolean onChangeViewModelImageUrl(ObservableField<String> field, int fieldId)
  {
    // Only field id 0 marks the binding dirty; other ids return false without a rebind.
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
  
  private boolean onChangeViewModelTitle(ObservableField<String> field, int fieldId)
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
    // The slot number is the one that executeBindings gives to updateRegistration for each
    // observable.
    switch (localFieldId)
    {
    case 0: 
      return onChangeViewModelImageUrl((ObservableField)object, fieldId);
    case 1: 
      return onChangeViewModelTitle((ObservableField)object, fieldId);
    }
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Snapshot and clear under the lock, so a change that arrives during this pass sets bits for
      // the next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    View.OnClickListener onClickListener = this.mOnClickListener;
    PartnerItemViewModel viewModel = this.mViewModel;
    // 0x14 is the listener bit plus full invalidation, so a view model change leaves the click
    // wiring alone.
    long clickFlags = dirtyFlags & 0x14;
    // title starts as null, so paths that skip the title block still leave a defined value.
    String title = null;
    ImageTitleItemBinding.ItemClickListener itemClickListener;
    // A null listener skips wrapping, and the root's listener is cleared to null.
    if ((clickFlags != 0L) && (onClickListener != null))
    {
      ImageTitleItemBinding.ItemClickListener wrapper = this.mClickListenerWrapper;
      if (wrapper == null)
      {
        wrapper = new ImageTitleItemBinding.ItemClickListener();
        this.mClickListenerWrapper = wrapper;
      }
      itemClickListener = wrapper.wrap(onClickListener);
    }
    else
    {
      itemClickListener = null;
    }
    String imageUrl;
    if ((dirtyFlags & 0x1B) != 0L)
    {
      // Example: only the title changes, so dirtyFlags is 0x2. Then 0x2 & 0x19 is 0, so the image
      // is neither re-read nor reloaded, and 0x2 & 0x1A matches, so only the text is rewritten.
      if ((dirtyFlags & 0x19) != 0L)
      {
        ObservableField<String> imageUrlField;
        if (viewModel != null) {
          imageUrlField = viewModel.getImageUrl();
        } else {
          imageUrlField = null;
        }
        // Moves the slot 0 listener to the current model's imageUrl observable, or drops it when
        // there is none.
        updateRegistration(0, imageUrlField);
        if (imageUrlField != null) {
          imageUrl = imageUrlField.get();
        } else {
          imageUrl = null;
        }
      }
      else
      {
        imageUrl = null;
      }
      if ((dirtyFlags & 0x1A) != 0L)
      {
        ObservableField<String> titleField;
        if (viewModel != null) {
          titleField = viewModel.getTitle();
        } else {
          titleField = null;
        }
        updateRegistration(1, titleField);
        if (titleField != null) {
          title = titleField.get();
        }
      }
    }
    else
    {
      imageUrl = null;
    }
    if (clickFlags != 0L) {
      this.mboundView0.setOnClickListener(itemClickListener);
    }
    if ((dirtyFlags & 0x19) != 0L) {
      // A null URL is passed on when there is no view model or field.
      ViewLayoutUtils.setImageUrl(this.mboundView1, imageUrl, ImageView.ScaleType.FIT_CENTER);
    }
    if ((dirtyFlags & 0x1A) != 0L) {
      AmIconTextView.setAmIconText(this.mboundView2, title, 0);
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
      // 0x10 is in every mask tested in executeBindings.
      this.mDirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  public void setOnClickListener(View.OnClickListener listener)
  {
    this.mOnClickListener = listener;
    synchronized (this)
    {
      // 0x4 only reruns the click wiring; 20 is the same id that setVariable maps to this setter.
      this.mDirtyFlags |= 0x4;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // 20 is the click listener and 28 the view model; other ids return false, and a wrong type
    // fails the cast.
    if (20 == variableId)
    {
      setOnClickListener((View.OnClickListener)variable);
      return true;
    }
    if (28 == variableId)
    {
      setViewModel((PartnerItemViewModel)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(PartnerItemViewModel viewModel)
  {
    this.mViewModel = viewModel;
    synchronized (this)
    {
      // 0x8 is in 0x19 and 0x1A but not 0x14, so a new model reloads the image and title but
      // leaves the click wiring alone.
      this.mDirtyFlags |= 0x8;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  
  /**
   * Forwards row clicks to the listener stored by the latest wrap call.
   */
  public static class ItemClickListener
    implements View.OnClickListener
  {
    private View.OnClickListener value;
    
    @Override
    public void onClick(View view)
    {
      this.value.onClick(view);
    }
    
    public ImageTitleItemBinding.ItemClickListener wrap(View.OnClickListener listener)
    {
      this.value = listener;
      // Returning null for a null listener lets executeBindings clear the row's listener instead
      // of installing a wrapper with no target.
      if (listener == null) {
        return null;
      }
      return this;
    }
  }
}
