/*
 * Binds a RegionSelectionItem and a click listener to a region row made of a language icon, a
 * region title and a selected-state icon. Clicks on the whole row are forwarded to the listener.
 * Changes to the three observable fields and to the two variables OR bits into mDirtyFlags and
 * request a rebind; executeBindings clears those bits and updates only the matching views.
 */
package com.am.amlmobile.databinding;

import android.graphics.drawable.Drawable;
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

import com.am.amlmobile.morelanding.viewmodels.RegionSelectionItem;

public class RegionSelectorBinding extends RegionLanguageSettingItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all four bound views are found through mapBindings and held in
     * the fields below.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView3;
    private RegionSelectorClickListener clickListenerCache;
    /**
     * Bits: 0x1 title, 0x2 language icon, 0x4 selected icon, 0x8 listener, 0x10 view model, 0x20
     * full refresh. -1 keeps a rebind pending until invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public RegionSelectorBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private RegionSelectorBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // The 3 is the number of observable slots registered in executeBindings (0 to 2).
        super(bindingComponent, view, 3);
        this.mboundView0 = (LinearLayout) objectArray[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) objectArray[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) objectArray[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) objectArray[3];
        this.mboundView3.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask executeBindings tests, so each view is refreshed.
            this.mDirtyFlags = 32;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean bl = true;
        // Variable id 20 takes the click listener and 28 the view model; any other id returns
        // false.
        if (20 == n) {
            this.setOnClickListener((View.OnClickListener) object);
        } else {
            if (28 != n) {
                bl = false;
            } else {
                this.setViewModel((RegionSelectionItem) object);
            }
        }
        return bl;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            // Bit 0x8 appears only in mask 0x28, so only the row click wiring is redone.
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewModel(RegionSelectionItem regionSelectionItem) {
        this.mViewModel = regionSelectionItem;
        synchronized (this) {
            // 0x10 is in every model mask, so all three fields are read again and re-registered.
            this.mDirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        // Slot 2 is the selected icon, slot 1 the language icon; case 0 falls through to the title
        // handler.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeViewModelSelectedIcon((ObservableField) object, n2);
            }
            case 1: {
                return this.onChangeViewModelLanguageIcon((ObservableField) object, n2);
            }
            case 0:
        }
        return this.onChangeViewModelRegionTitle((ObservableField) object, n2);
    }

    private boolean onChangeViewModelRegionTitle(ObservableField<String> field, int n) {
        // Only field id 0, the whole-value change ObservableField reports, marks the title dirty;
        // returning true schedules a rebind.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLanguageIcon(ObservableField<Drawable> field, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedIcon(ObservableField<Drawable> field, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        Drawable drawable;
        Drawable drawable2;
        String string;
        long l2;
        // Copies and clears the flags under the lock, so updates arriving mid-pass trigger another
        // pass.
        synchronized (this) {
            l2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mOnClickListener;
        RegionSelectionItem regionSelectionItem = this.mViewModel;
        RegionSelectorClickListener regionSelectorClickListener = null;
        // With a null listener the local stays null and the row's click handler is cleared;
        // otherwise the cached wrapper is reused.
        if ((l2 & 0x28L) != 0L && onClickListener != null) {
            RegionSelectorClickListener regionSelectorClickListener2 = this.clickListenerCache;
            if (regionSelectorClickListener2 == null) {
                regionSelectorClickListener2 = new RegionSelectorClickListener();
                this.clickListenerCache = regionSelectorClickListener2;
            }
            regionSelectorClickListener = regionSelectorClickListener2.wrapListener(onClickListener);
        }
        // 0x37 is every bit except the listener's, so a listener-only change skips the model
        // reads.
        if ((0x37L & l2) != 0L) {
            if ((l2 & 0x31L) != 0L) {
                // A null view model gives a null title and unregisters slot 0.
                ObservableField<String> regionTitle = regionSelectionItem != null ? regionSelectionItem.getRegionTitle() : null;
                this.updateRegistration(0, regionTitle);
                string = regionTitle != null ? regionTitle.get() : null;
            } else {
                string = null;
            }
            if ((l2 & 0x32L) != 0L) {
                ObservableField<Drawable> languageIcon = regionSelectionItem != null ? regionSelectionItem.getLanguageIcon() : null;
                this.updateRegistration(1, languageIcon);
                drawable2 = languageIcon != null ? languageIcon.get() : null;
            } else {
                drawable2 = null;
            }
            if ((l2 & 0x34L) != 0L) {
                ObservableField<Drawable> selectedIcon = regionSelectionItem != null ? regionSelectionItem.getSelectedIcon() : null;
                this.updateRegistration(2, selectedIcon);
                drawable = selectedIcon != null ? selectedIcon.get() : null;
            } else {
                drawable = null;
            }
        } else {
            drawable2 = null;
            string = null;
            drawable = null;
        }
        if ((l2 & 0x28L) != 0L) {
            // The click goes on the root LinearLayout, making the whole row the tap target.
            this.mboundView0.setOnClickListener(regionSelectorClickListener);
        }
        if ((l2 & 0x32L) != 0L) {
            // A null drawable, from a null model or field, clears the language icon.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, drawable2);
        }
        if ((l2 & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, string);
        }
        if ((l2 & 0x34L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, drawable);
        }
    }

    // Reusable wrapper that forwards clicks to the currently bound listener.
    public static class RegionSelectorClickListener
            implements View.OnClickListener {
        private View.OnClickListener delegate;

        public RegionSelectorClickListener wrapListener(View.OnClickListener onClickListener) {
            // Stored before the null check, so the shared wrapper follows the latest listener;
            // null yields no wrapper.
            this.delegate = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Reads delegate at click time, so rewrapping redirects clicks without resetting the
            // view's listener.
            this.delegate.onClick(view);
        }
    }
}
