/*
 * Binds the activity view model's navigation item list to the bottom navigation view inside a
 * RelativeLayout root. Setting the view model, or a change in the observed LiveData, sets bits in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings then takes and clears
 * those bits in one locked step, re-registers the LiveData in slot 0 and pushes its current list
 * to the view. The view model field, the bottom navigation view and the content layout belong to
 * the TabBarBinding parent.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.am.R;
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel;
import com.am.amlmobile.navigation.views.LandingContainerLayout;
import com.am.amlmobile.view.ambottomnavigationview.AMBottomNavigationView;
import com.am.amlmobile.view.ambottomnavigationview.model.BottomNavItemViewModel;

import java.util.ArrayList;

public class NavigationBarBinding extends TabBarBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills; only content_layout is listed
     * here, at slot 2.
     */
    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private final RelativeLayout mboundView0;
    // bit 0: navigationItems, bit 1: viewModel, bit 2: invalidate all
    private long mDirtyFlags;

    public NavigationBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 3 entries, which the private
        // constructor casts by index: 0 is the root layout, 1 the bottom navigation view, 2 the
        // content layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NavigationBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks; slot 0 holds the navigation
        // items LiveData.
        super(bindingComponent, root, 1, (AMBottomNavigationView)bindings[1], (LandingContainerLayout)bindings[2]);
        mDirtyFlags = -1L;
        amBottomNavigationView.setTag(null);
        mboundView0 = (RelativeLayout)bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 with 4, the invalidate-all bit, so the first
        // executeBindings pushes the items whatever else is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 28 is handled, and its value is cast to ActivityViewModel, so another type under
        // that id throws ClassCastException; any other id returns false and changes nothing.
        if (28 == variableId) {
            setViewModel((ActivityViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivityViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 (value 2) marks a new view model; the write is locked because executeBindings
            // reads and clears the flags under the same lock.
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeViewModelNavigationItems(
                        (androidx.lifecycle.LiveData<ArrayList<BottomNavItemViewModel>>)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelNavigationItems(androidx.lifecycle.LiveData<ArrayList<BottomNavItemViewModel>> ViewModelNavigationItems, int fieldId) {
        // Only fieldId 0 marks bit 0; returning true tells the base class the change needs a
        // rebind, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        LiveData<ArrayList<BottomNavItemViewModel>> navigationItems = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ActivityViewModel viewModel = mViewModel;
        ArrayList<BottomNavItemViewModel> viewModelNavigationItemsGet = null;
        // Mask 7 covers bits 0-2, so a new view model, a new list value or invalidateAll each lead
        // here; for example setViewModel leaves the flags at 2, and 2 & 7 = 2.
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                navigationItems = viewModel.getNavigationItems();
            }

            // Called even when navigationItems is null, so slot 0 drops the previous view model's
            // LiveData; with no view model or no value, a null list reaches the view below.
            updateLiveDataRegistration(0, navigationItems);
            if (navigationItems != null) {
                viewModelNavigationItemsGet = navigationItems.getValue();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            amBottomNavigationView.setNavigationItems(viewModelNavigationItemsGet);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 2);
    }
}
