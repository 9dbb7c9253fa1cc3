/*
 * Binding for a titled grid section with no bound variables or observables. The constructor maps
 * the root LinearLayout plus the views with ids tvTitle and rvGrid and passes those two to the
 * parent, while the binding cycle only clears the dirty flag.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;

public class GridSectionBinding
  extends ViewSearchExploreBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;
  
  static
  {
    // These entries put the title at bindings index 1 and the grid at index 2, which the
    // constructor casts by position.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.rvGrid, 2);
  }
  
  public GridSectionBinding(DataBindingComponent bindingComponent, View view)
  {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }
  
  private GridSectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    // localFieldCount is 0 because nothing is observed.
    super(bindingComponent, view, 0, (RecyclerView)bindings[2], (TextView)bindings[1]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // Nothing is bound, so a pass only clears the bit set by invalidateAll.
      this.mDirtyFlags = 0L;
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
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Every variable id is accepted and ignored, so this never reports an unknown variable.
    return true;
  }
}
