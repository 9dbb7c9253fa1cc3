/*
 * Binds a quick-link row: a name, an image loaded from a URL, an optional underline and a click
 * listener are pushed into four views found in the inflated layout. Each setter stores its value,
 * sets one bit in mDirtyFlags (name 0x1, image 0x2, underline 0x4, listener 0x8) and requests a
 * rebind. executeBindings later takes and clears the flags under the object's lock and updates
 * only the views whose bits are set. Bit 0x10 is the invalidate-all bit and is part of every mask
 * tested in executeBindings, so it forces a full refresh after construction.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.util.ViewLayoutUtils;

public class LinkRowBinding extends ItemMoreLandingQuickLinkBinding {

    public LinkRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the four tagged views of the layout into an array indexed 0 to 3,
        // and the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LinkRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means this binding reserves no observable slots, and onFieldChange accordingly
        // reports no change for any id.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.underline = (View) bindings[3];
        this.underline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, so any pending per-variable bits are folded into
            // the single 0x10 bit, which every mask below includes.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setIsShowUnderline(Boolean isShowUnderline) {
        this.mIsShowUnderline = isShowUnderline;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setName((String) variable);
        } else if (42 == variableId) {
            setImageUrl((String) variable);
        } else if (9 == variableId) {
            setIsShowUnderline((Boolean) variable);
        } else if (20 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

@Override
protected void executeBindings() {
        // The snapshot and reset happen together under the lock, so a setter running during this
        // pass marks the fresh flags and requests another rebind instead of being lost.
        long dirtyFlags = 0;
synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String imageUrl = mImageUrl;
        java.lang.Boolean isShowUnderline = mIsShowUnderline;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // a null flag counts as false
        boolean showUnderline = (dirtyFlags & 0x14L) != 0 && ViewDataBinding.safeUnbox(isShowUnderline);
        if ((dirtyFlags & 0x14L) != 0) {
        if(showUnderline){
        dirtyFlags |= 0x40L;
        }else{
        dirtyFlags |= 0x20L;
        }
        }
        int underlineVISIBLEUnderlineGONE = 0;

        OnClickListenerImpl onClickListenerImpl = null;
        // Example: after setOnClickListener alone the flags are 0x8, and 0x8 & 0x18 is nonzero.
        // Only the listener branch and the rootLayout update below run, and the name, image and
        // underline views are left untouched.
        if ((dirtyFlags & 0x18L) != 0) {
        if(onClickListener != null) {
        // One wrapper is created lazily and reused across passes, with only its target listener
        // swapped. A null listener leaves onClickListenerImpl null, so the row's click handler is
        // cleared.
        if (mOnClickListenerOnClickAndroidViewViewOnClickListenerImpl == null) {
        mOnClickListenerOnClickAndroidViewViewOnClickListenerImpl = new OnClickListenerImpl();
        }
        onClickListenerImpl = mOnClickListenerOnClickAndroidViewViewOnClickListenerImpl.setClickListener(onClickListener);
        }
        }
        if((dirtyFlags & 0x14L) != 0) {

        if(showUnderline) {
        underlineVISIBLEUnderlineGONE = View.VISIBLE;
        } else {
        underlineVISIBLEUnderlineGONE = View.GONE;
        }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.rootLayout.setOnClickListener(onClickListenerImpl);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewLayoutUtils.setImageUrl(imageView, imageUrl, ImageView.ScaleType.CENTER_INSIDE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.underline.setVisibility(underlineVISIBLEUnderlineGONE);
        }
        }
/**
 * Forwards clicks to the listener held in value. setClickListener returns null for a null
 * listener, so executeBindings never hands a view a wrapper whose target is null.
 */
public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setClickListener(android.view.View.OnClickListener value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onClick(arg0);
    }
}
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final ImageView imageView;
    private final TextView nameView;
    private final View underline;
    // variables
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListenerImpl;
    // dirty flag
    private  long mDirtyFlags = -1L;
}
