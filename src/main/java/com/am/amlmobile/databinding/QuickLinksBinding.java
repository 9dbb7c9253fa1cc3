/*
 * Binds a QuickLinksViewModel and four click listeners to a scrolling screen made of a title text,
 * a container that hides when the quick-links list is empty, a RecyclerView and four included item
 * rows. Setters and LiveData change callbacks only set bits in dirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-registers observers
 * on whatever LiveData the view model now returns, and writes only the affected values to the
 * views. Each included row is a child binding that gets its lifecycle owner, invalidation, pending
 * check and binding pass from this class.
 */
package com.am.amlmobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.morelanding.viewmodels.QuickLinkItem;
import com.am.amlmobile.morelanding.viewmodels.QuickLinksViewModel;

import java.util.ArrayList;

/**
 * The view-model and listener fields read in executeBindings are inherited from
 * FragmentMoreLandingBinding, since this class declares none of them.
 */
public class QuickLinksBinding extends FragmentMoreLandingBinding {

    /**
     * Sets up nine binding slots; setIncludes at index 1 places the four item_more_landing rows
     * inside the LinearLayout in slot 1, and their child bindings go into slots 4 to 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Only the RecyclerView is found by id; it goes into slot 8 and is handed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Row fed by the region name, region icon and region click listener.
     */
    @Nullable
    private final ItemMoreLandingBinding mboundView1;
    /**
     * Row fed by the settings name and settings listener, with a fixed settings icon.
     */
    @Nullable
    private final ItemMoreLandingBinding mboundView2;
    /**
     * Row fed by the partner-list name and listener, with a fixed partners icon.
     */
    @Nullable
    private final ItemMoreLandingBinding mboundView3;
    /**
     * Row fed by the get-CX-app name and listener, with a fixed icon.
     */
    @Nullable
    private final ItemMoreLandingBinding mboundView4;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1_v;
    @NonNull
    private final LinearLayout quickLinksContainer;
    @NonNull
    private final TextView quickLinksNameText;
    // Bits 0x1-0x40 track the view-model LiveData, 0x80-0x800 the variables, 0x1000 a full rebind.
    private long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        QuickLinksBinding.includedLayouts.setIncludes(1, new String[]{"item_more_landing", "item_more_landing", "item_more_landing", "item_more_landing"}, new int[]{4, 5, 6, 7}, new int[]{R.layout.item_more_landing, R.layout.item_more_landing, R.layout.item_more_landing, R.layout.item_more_landing});
        (sViewsWithIds = new SparseIntArray()).put(R.id.rv_quickLinks, 8);
    }

    /**
     * Maps the root's view tree into the nine-slot array that the private constructor unpacks by
     * index.
     */
    public QuickLinksBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, QuickLinksBinding.includedLayouts, QuickLinksBinding.sViewsWithIds));
    }

    private QuickLinksBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The 7 is the count of LiveData observer slots, 0 to 6, which updateLiveDataRegistration
        // and onFieldChange use.
        super(bindingComponent, root, 7, (RecyclerView) bindings[8]);
        this.dirtyFlags = -1L;
        this.mboundView0 = (NestedScrollView) bindings[0];
        // The tags that the mapping step uses to find views are cleared once each view is held in
        // a field.
        this.mboundView0.setTag(null);
        this.mboundView1_v = (LinearLayout) bindings[1];
        this.mboundView1_v.setTag(null);
        this.mboundView1 = (ItemMoreLandingBinding) bindings[4];
        // Registering each row as a contained binding lets it be driven as a child of this
        // binding.
        this.setContainedBinding(this.mboundView1);
        this.mboundView2 = (ItemMoreLandingBinding) bindings[5];
        this.setContainedBinding(this.mboundView2);
        this.mboundView3 = (ItemMoreLandingBinding) bindings[6];
        this.setContainedBinding(this.mboundView3);
        this.mboundView4 = (ItemMoreLandingBinding) bindings[7];
        this.setContainedBinding(this.mboundView4);
        this.quickLinksContainer = (LinearLayout) bindings[2];
        this.quickLinksContainer.setTag(null);
        this.quickLinksNameText = (TextView) bindings[3];
        this.quickLinksNameText.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 above with the full-rebind bit and schedules the first pass, so every
        // view gets a value before it is shown.
        this.invalidateAll();
    }

    /**
     * Only change id 0 marks the row dirty; any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModelGetCXAppNameLiveData(final LiveData<String> viewModelGetCXAppNameLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPartnerListLiveData(final LiveData<String> viewModelPartnerListLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelQuickLinksLiveData(final LiveData<ArrayList<QuickLinkItem>> viewModelQuickLinksLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelQuickLinksNameLiveData(final LiveData<String> viewModelQuickLinksNameLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelRegionIconSrcLiveData(final LiveData<Drawable> viewModelRegionIconSrcLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelRegionNameLiveData(final LiveData<String> viewModelRegionNameLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSettingsNameLiveData(final LiveData<String> viewModelSettingsNameLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * n is the observer slot given to updateLiveDataRegistration, and n2 is the change id. Slots 0
     * to 3 set bits 0x1 to 0x8 in order, slot 4 sets 0x10 for the region name and slot 5 sets 0x20
     * for the region icon.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModelQuickLinksNameLiveData((LiveData<String>) o, n2);
            }
            case 1: {
                return this.onChangeViewModelGetCXAppNameLiveData((LiveData<String>) o, n2);
            }
            case 2: {
                return this.onChangeViewModelPartnerListLiveData((LiveData<String>) o, n2);
            }
            case 3: {
                return this.onChangeViewModelQuickLinksLiveData((LiveData<ArrayList<QuickLinkItem>>) o, n2);
            }
            case 4: {
                return this.onChangeViewModelRegionNameLiveData((LiveData<String>) o, n2);
            }
            case 5: {
                return this.onChangeViewModelRegionIconSrcLiveData((LiveData<Drawable>) o, n2);
            }
            case 6: {
                return this.onChangeViewModelSettingsNameLiveData((LiveData<String>) o, n2);
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared together under the lock, so a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Variables are read once into locals so that the whole pass uses one consistent set of
        // values.
        final View.OnClickListener getCXAppClickListener = this.mGetCXAppClickListener;
        final View.OnClickListener partnerListClickListener = this.mPartnerListClickListener;
        final View.OnClickListener regionClickListener = this.mRegionClickListener;
        final View.OnClickListener settingsClickListener = this.mSettingsClickListener;
        final QuickLinksViewModel mViewModel = this.mViewModel;
        String settingsName = null;
        String quickLinksName;
        String getCXAppName;
        String partnerListName;
        int visibility;
        String regionName;
        Drawable regionIconSrc;
        // 6271 is 0x187F: the seven LiveData bits plus 0x800 for the view model and 0x1000 for a
        // full rebind. If only listener bits are set, no LiveData is touched.
        if ((6271L & dirtyFlags) != 0x0L) {
            // Each LiveData is read again if its own bit, the view-model bit or the full-rebind
            // bit is set. For example, a new view model sets 0x800, so 0x1801 matches.
            if ((dirtyFlags & 0x1801L) != 0x0L) {
                // With no view model, the LiveData and its value are both null, and the title is
                // cleared.
                final LiveData<String> quickLinksNameLiveData = mViewModel != null ? mViewModel.getQuickLinksNameLiveData() : null;
                // Points slot 0's observer at the LiveData the current view model returns, so a
                // replaced view model stops feeding this view.
                this.updateLiveDataRegistration(0, quickLinksNameLiveData);
                quickLinksName = quickLinksNameLiveData != null ? quickLinksNameLiveData.getValue() : null;
            } else {
                quickLinksName = null;
            }
            if ((dirtyFlags & 0x1802L) != 0x0L) {
                final LiveData<String> getCXAppNameLiveData = mViewModel != null ? mViewModel.getGetCXAppNameLiveData() : null;
                this.updateLiveDataRegistration(1, getCXAppNameLiveData);
                getCXAppName = getCXAppNameLiveData != null ? getCXAppNameLiveData.getValue() : null;
            } else {
                getCXAppName = null;
            }
            if ((dirtyFlags & 0x1804L) != 0x0L) {
                final LiveData<String> partnerListLiveData = mViewModel != null ? mViewModel.getPartnerListLiveData() : null;
                this.updateLiveDataRegistration(2, partnerListLiveData);
                partnerListName = partnerListLiveData != null ? partnerListLiveData.getValue() : null;
            } else {
                partnerListName = null;
            }
            final long quickLinksDirty = dirtyFlags & 0x1808L;
            if (quickLinksDirty != 0x0L) {
                final LiveData<ArrayList<QuickLinkItem>> quickLinksLiveData = mViewModel != null ? mViewModel.getQuickLinksLiveData() : null;
                this.updateLiveDataRegistration(3, quickLinksLiveData);
                final ArrayList<QuickLinkItem> quickLinks = quickLinksLiveData != null ? quickLinksLiveData.getValue() : null;
                // A null list counts as size 0, so both null and an empty list hide the container
                // with GONE; a list of three items gives VISIBLE.
                final boolean quickLinksEmpty = (quickLinks != null ? quickLinks.size() : 0) == 0;
                if (quickLinksDirty != 0x0L) {
                    dirtyFlags |= quickLinksEmpty ? 16384L : 8192L;
                }
                visibility = quickLinksEmpty ? View.GONE : View.VISIBLE;
            } else {
                // This default is never written to the view, because the container's visibility is
                // set only under the same 0x1808 mask that computes it.
                visibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x1810L) != 0x0L) {
                final LiveData<String> regionNameLiveData = mViewModel != null ? mViewModel.getRegionNameLiveData() : null;
                this.updateLiveDataRegistration(4, regionNameLiveData);
                regionName = regionNameLiveData != null ? regionNameLiveData.getValue() : null;
            } else {
                regionName = null;
            }
            if ((dirtyFlags & 0x1820L) != 0x0L) {
                final LiveData<Drawable> regionIconSrcLiveData = mViewModel != null ? mViewModel.getRegionIconSrcLiveData() : null;
                this.updateLiveDataRegistration(5, regionIconSrcLiveData);
                regionIconSrc = regionIconSrcLiveData != null ? regionIconSrcLiveData.getValue() : null;
            } else {
                regionIconSrc = null;
            }
            if ((dirtyFlags & 0x1840L) != 0x0L) {
                final LiveData<String> settingsNameLiveData = mViewModel != null ? mViewModel.getSettingsNameLiveData() : null;
                this.updateLiveDataRegistration(6, settingsNameLiveData);
                // When the LiveData is null, settingsName keeps the null it was given at
                // declaration.
                if (settingsNameLiveData != null) {
                    settingsName = settingsNameLiveData.getValue();
                }
            }
        } else {
            // No LiveData bit, view-model bit or full-rebind bit is set, and every view write that
            // uses these locals is gated on one of those bits, so these defaults never reach a
            // view.
            regionIconSrc = null;
            settingsName = null;
            quickLinksName = null;
            partnerListName = null;
            getCXAppName = null;
            regionName = null;
            visibility = View.VISIBLE;
        }
        // Only the first row's icon comes from LiveData; the other three icons are fixed.
        if ((dirtyFlags & 0x1820L) != 0x0L) {
            this.mboundView1.setIconSrc(regionIconSrc);
        }
        // Fixed values are applied only on a full rebind: static icons for rows 2 to 4, with
        // underlines on the first two rows and none on the last two.
        if ((dirtyFlags & 0x1000L) != 0x0L) {
            this.mboundView1.setIsShowUnderline(true);
            this.mboundView2.setIconSrc(ViewDataBinding.getDrawableFromResource(this.getRoot(), R.drawable.settings));
            this.mboundView2.setIsShowUnderline(true);
            this.mboundView3.setIconSrc(ViewDataBinding.getDrawableFromResource(this.getRoot(), R.drawable.quicklink_partners));
            this.mboundView3.setIsShowUnderline(false);
            this.mboundView4.setIconSrc(ViewDataBinding.getDrawableFromResource(this.getRoot(), R.drawable.cx));
            this.mboundView4.setIsShowUnderline(false);
        }
        if ((dirtyFlags & 0x1810L) != 0x0L) {
            this.mboundView1.setName(regionName);
        }
        // A listener is bound only when its setter's bit or a full rebind is set; 0x200 comes from
        // setRegionClickListener.
        if ((dirtyFlags & 0x1200L) != 0x0L) {
            this.mboundView1.setOnClickListener(regionClickListener);
        }
        if ((dirtyFlags & 0x1840L) != 0x0L) {
            this.mboundView2.setName(settingsName);
        }
        if ((dirtyFlags & 0x1400L) != 0x0L) {
            this.mboundView2.setOnClickListener(settingsClickListener);
        }
        if ((dirtyFlags & 0x1804L) != 0x0L) {
            this.mboundView3.setName(partnerListName);
        }
        if ((dirtyFlags & 0x1100L) != 0x0L) {
            this.mboundView3.setOnClickListener(partnerListClickListener);
        }
        if ((dirtyFlags & 0x1802L) != 0x0L) {
            this.mboundView4.setName(getCXAppName);
        }
        if ((dirtyFlags & 0x1080L) != 0x0L) {
            this.mboundView4.setOnClickListener(getCXAppClickListener);
        }
        // The visibility computed from the list size is applied only when the list, the view model
        // or the full rebind is dirty.
        if ((dirtyFlags & 0x1808L) != 0x0L) {
            this.quickLinksContainer.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x1801L) != 0x0L) {
            TextViewBindingAdapter.setText(this.quickLinksNameText, quickLinksName);
        }
        // The child rows run their own pending bindings now, so values set on them above appear in
        // the same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
        ViewDataBinding.executeBindingsOn(this.mboundView2);
        ViewDataBinding.executeBindingsOn(this.mboundView3);
        ViewDataBinding.executeBindingsOn(this.mboundView4);
    }

    /**
     * Reports pending work if this binding has any dirty bit, and otherwise if any of the four
     * rows does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        return this.mboundView1.hasPendingBindings() || this.mboundView2.hasPendingBindings() || this.mboundView3.hasPendingBindings() || this.mboundView4.hasPendingBindings();
    }

    /**
     * Assigns 0x1000 instead of OR-ing it in; every mask in executeBindings includes that bit, so
     * the next pass rewrites every view and re-registers all seven LiveData.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4096L;
        }
        this.mboundView1.invalidateAll();
        this.mboundView2.invalidateAll();
        this.mboundView3.invalidateAll();
        this.mboundView4.invalidateAll();
        this.requestRebind();
    }

    /**
     * Stores the listener, marks bit 0x80 and announces property 55, the same id that setVariable
     * routes here.
     */
    @Override
    public void setGetCXAppClickListener(@Nullable final View.OnClickListener mGetCXAppClickListener) {
        this.mGetCXAppClickListener = mGetCXAppClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the four rows so that their LiveData observation follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Marks bit 0x100, which gates only the partner-list row's listener.
     */
    @Override
    public void setPartnerListClickListener(@Nullable final View.OnClickListener mPartnerListClickListener) {
        this.mPartnerListClickListener = mPartnerListClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Marks bit 0x200, which gates only the region row's listener.
     */
    @Override
    public void setRegionClickListener(@Nullable final View.OnClickListener mRegionClickListener) {
        this.mRegionClickListener = mRegionClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Marks bit 0x400, which gates only the settings row's listener.
     */
    @Override
    public void setSettingsClickListener(@Nullable final View.OnClickListener mSettingsClickListener) {
        this.mSettingsClickListener = mSettingsClickListener;
        synchronized (this) {
            dirtyFlags |= 0x400;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Routes a variable id to its setter and returns false for unknown ids. A value of the wrong
     * type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (55 == n) {
            this.setGetCXAppClickListener((View.OnClickListener) o);
        }
        else if (53 == n) {
            this.setPartnerListClickListener((View.OnClickListener) o);
        }
        else if (45 == n) {
            this.setRegionClickListener((View.OnClickListener) o);
        }
        else if (29 == n) {
            this.setSettingsClickListener((View.OnClickListener) o);
        }
        else if (28 == n) {
            this.setViewModel((QuickLinksViewModel) o);
        }
        else {
            b = false;
        }
        return b;
    }

    /**
     * Marks bit 0x800, which every LiveData mask includes, so the next pass reads and re-registers
     * all seven LiveData from the new view model, or clears them all if it is null.
     */
    @Override
    public void setViewModel(@Nullable final QuickLinksViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }
}
