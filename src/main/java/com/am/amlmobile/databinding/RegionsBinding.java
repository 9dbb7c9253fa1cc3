/*
 * Binds a region and language settings layout that includes a title header binding, passing the
 * view model's title LiveData value and a back listener down to that header. Setting the back
 * listener or the view model marks a bit and requests a rebind. executeBindings then copies and
 * clears the mask, registers the title LiveData again, updates the header, and runs the header's
 * own pending bindings. The included header shares this binding's invalidation, pending check and
 * lifecycle owner.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.morelanding.viewmodels.RegionAndLanguageSettingsViewModel;

public class RegionsBinding extends RegionAndLanguageSettingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included header layout goes into slot 2 and sits inside the card at slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1
            , new String[] {"layout_title_shadow_header"}
            , new int[] {2}
            , new int[] {R.layout.layout_title_shadow_header});
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no binding expression, so it is found by id and placed in slot 3.
        sViewsWithIds.put(R.id.rv_regions, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;
    // 0x1: title live data, 0x2: back listener, 0x8: view model, 0x20: full rebind
    private long dirtyFlags = -1;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final LayoutTitleShadowHeaderBinding titleShadowHeader;

    public RegionsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RegionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the title LiveData handled in onFieldChange.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.titleShadowHeader = (LayoutTitleShadowHeaderBinding) bindings[2];
        // Links the header as a child binding of this one.
        setContainedBinding(this.titleShadowHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, because it is executed as part of this
        // binding.
        if (titleShadowHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // The header is invalidated too, so a full rebind refreshes it even when none of its
        // inputs from this binding changed.
        titleShadowHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setOnBackClickListener((View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setSettingsClickListener((View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((RegionAndLanguageSettingsViewModel) variable);
        }
        else if (55 == variableId) {
            setGetCXAppClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGetCXAppClickListener(@Nullable View.OnClickListener getCXAppClickListener) {
        this.mGetCXAppClickListener = getCXAppClickListener;
    }
    @Override
    public void setOnBackClickListener(@Nullable View.OnClickListener onBackClickListener) {
        this.mOnBackClickListener = onBackClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setSettingsClickListener(@Nullable View.OnClickListener settingsClickListener) {
        this.mSettingsClickListener = settingsClickListener;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so any LiveData it observes follows the same
        // lifecycle as this binding.
        titleShadowHeader.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(@Nullable RegionAndLanguageSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleLiveData((androidx.lifecycle.LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleLiveData(androidx.lifecycle.LiveData<String> ViewModelTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<java.lang.String> viewModelTitleLiveData = null;
        java.lang.String viewModelTitleLiveDataGetValue = null;
        RegionAndLanguageSettingsViewModel viewModel = mViewModel;
        android.view.View.OnClickListener onBackClickListener = mOnBackClickListener;

        // 0x29 is the title bit 0x1, the view model bit 0x8 or full rebind 0x20. A null view model
        // registers null and passes a null title to the header.
        if ((dirtyFlags & 0x29L) != 0) {


                if (viewModel != null) {
                    // read viewModel.titleLiveData
                    viewModelTitleLiveData = viewModel.getTitleLiveData();
                }
                updateLiveDataRegistration(0, viewModelTitleLiveData);


                if (viewModelTitleLiveData != null) {
                    // read viewModel.titleLiveData.getValue()
                    viewModelTitleLiveDataGetValue = viewModelTitleLiveData.getValue();
                }
        }
        // 0x22 is the back listener bit or the full-rebind bit.
        if ((dirtyFlags & 0x22L) != 0) {
                this.titleShadowHeader.setOnBackClickListener(onBackClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
                this.titleShadowHeader.setTitle(viewModelTitleLiveDataGetValue);
        }
        // Runs the header's pending bindings now, so its new title and back listener appear in the
        // same pass as this binding's changes.
        ViewDataBinding.executeBindingsOn(titleShadowHeader);
    }
}
