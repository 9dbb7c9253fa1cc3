/*
 * Turns an observable index and a list of count labels into the state of a counter: the label
 * shown, whether the add and minus icons take taps, and which drawable each icon shows. setIndex
 * and setCountStrList set dirty bits and request a rebind. A set on the observed index field comes
 * back through onFieldChange with the same bit. executeBindings takes and clears the bits under
 * the lock, then updates only the views those bits affect. Any change updates the count text and
 * the add icon, but the minus icon changes only for an index change or a full rebind.
 */
package com.jallenex.mobile.uicomponent.databinding;

import androidx.appcompat.content.res.AppCompatResources;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.CxSelector;
import com.jallenex.mobile.uicomponent.R;

import java.util.List;

public class CxSelectorBindingImpl extends CxSelectorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view ids are listed, so mapBindings finds the count text and both icons through their
        // binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;

    public CxSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CxSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: observed slot 0 is the index, registered in setIndex.
        super(bindingComponent, root, 1
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Removes the binding tags mapBindings read, so these views are not taken for bound views
        // again.
        this.ctvCount.setTag(null);
        this.ivAdd.setTag(null);
        this.ivMinus.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; 0x1 marks the index and 0x8 the label list.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.purchaseCallback == variableId) {
            setPurchaseCallback((CxSelector.CxPurchaseCallback) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else if (BR.index == variableId) {
            setIndex((androidx.databinding.ObservableField<Integer>) variable);
        }
        else if (BR.countStrList == variableId) {
            setCountStrList((java.util.List<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchaseCallback(@Nullable CxSelector.CxPurchaseCallback PurchaseCallback) {
        this.mPurchaseCallback = PurchaseCallback;
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
    }
    @Override
    public void setIndex(@Nullable ObservableField<Integer> Index) {
        // Moves the observation from the old field to the new one, so a later set on the field
        // notifies this binding as local field 0.
        updateRegistration(0, Index);
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own listeners that the index changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    @Override
    public void setCountStrList(@Nullable List<String> CountStrList) {
        // The list itself is not observed: changing its elements in place causes no rebind until
        // setCountStrList or invalidateAll is called again.
        this.mCountStrList = CountStrList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.countStrList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIndex((androidx.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndex(androidx.databinding.ObservableField<Integer> Index, int fieldId) {
        // ObservableField.set reports BR._all, so that id marks the index dirty; any other
        // property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change that lands during this pass
            // sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> index = mIndex;
        List<String> countStrList = mCountStrList;
        int indexValue = 0;
        int countStrListSize = 0;
        boolean hasIndex = false;
        boolean ivAddClickable = false;
        boolean ivMinusClickable = false;
        boolean countVisible = false;
        Drawable ivAddDrawable = null;
        Drawable ivMinusDrawable = null;

        // 0x19 is any of the index, list or full-rebind bits, and each of them changes the count
        // text and the add icon.
        if ((dirtyFlags & 0x19L) != 0) {
            // A null field and a null value both unbox to 0 through safeUnbox.
            Integer modelIndexInteger = (index != null) ? index.get() : null;
            if (countStrList != null) {
                countStrListSize = countStrList.size();
            }
            indexValue = ViewDataBinding.safeUnbox(modelIndexInteger);
            // With three labels lastIndex is 2: index 1 leaves add clickable, and index 2 makes it
            // unclickable and picks icon_add_disable. With no list lastIndex is -1, so add is
            // never clickable.
            int lastIndex = countStrListSize - 1;
            hasIndex = indexValue > -1;
            ivAddClickable = indexValue < lastIndex;
            boolean isLastIndex = indexValue == lastIndex;
            if((dirtyFlags & 0x19L) != 0) {
                // 0x1000 records that the index is non-negative; it is read below to decide
                // whether the label may be looked up.
                if(hasIndex) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                // 0x100 and 0x80 record isLastIndex; here only the add drawable choice uses that
                // result.
                if(isLastIndex) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            ivAddDrawable = AppCompatResources.getDrawable(ivAdd.getContext(),
                    isLastIndex ? R.drawable.icon_add_disable : R.drawable.icon_add_active);

            // 0x11 is the index or full-rebind bit, so a change to the list alone leaves the minus
            // icon as it was.
            if ((dirtyFlags & 0x11L) != 0) {
                // Minus is active for any index above 0, so index 0 or a negative index shows
                // icon_ancillary_minus_disable and ignores taps.
                ivMinusClickable = indexValue > 0;
                if((dirtyFlags & 0x11L) != 0) {
                    if(ivMinusClickable) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                ivMinusDrawable = ivMinusClickable ? AppCompatResources.getDrawable(ivMinus.getContext(), R.drawable.icon_minus_active)
                        : AppCompatResources.getDrawable(ivMinus.getContext(), R.drawable.icon_ancillary_minus_disable);
            }
        }
        // the count text is shown only for an index inside the list
        boolean indexInRange = (dirtyFlags & 0x1000L) != 0 && indexValue < countStrListSize;
        // The label is visible only when 0 <= index < list size. Index 2 with three labels shows
        // element 2, while index 3 or -1 shows an empty string.
        if ((dirtyFlags & 0x19L) != 0) {
            countVisible = hasIndex ? indexInRange : false;
            if((dirtyFlags & 0x19L) != 0) {
                if(countVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x40 is set only when countVisible holds, so get is called only with an index inside the
        // list.
        String countText = ((dirtyFlags & 0x40L) != 0 && countStrList != null) ? countStrList.get(indexValue) : null;
        if ((dirtyFlags & 0x19L) != 0) {
            if (!countVisible) {
                countText = "";
            }
        }
        else {
            // With no relevant bit the text stays null, but setText below is skipped in that case.
            countText = null;
        }
        if((dirtyFlags & 0x19L) != 0) {
            // An empty string clears the label whenever the index falls outside the list.
            TextViewBindingAdapter.setText(this.ctvCount, countText);
            this.ivAdd.setClickable(ivAddClickable);
            ImageViewBindingAdapter.setImageDrawable(this.ivAdd, ivAddDrawable);
        }
        if((dirtyFlags & 0x11L) != 0) {
            this.ivMinus.setClickable(ivMinusClickable);
            ImageViewBindingAdapter.setImageDrawable(this.ivMinus, ivMinusDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
