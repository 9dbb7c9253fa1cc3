/*
 * Binds the near-me activity layout: a root RelativeLayout that holds an included back-title
 * header binding and a content frame. The view model's title LiveData and a back-click listener
 * are pushed into the header binding, which is then executed from this binding's own
 * executeBindings. Setters and observer callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits and updates only the header
 * properties whose masks match. The lifecycle owner is passed on to the header, so both bindings
 * observe LiveData with the same owner.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.am.R;
import com.am.amlmobile.nearme.viewmodel.NearbyTitleViewModel;

public class ActivityNearMeBindingImpl extends ActivityNearMeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // There are three binding slots: slot 0, the root, includes layout_back_title_header, and
        // the binding for that include lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_back_title_header"}, new int[]{1}, new int[]{R.layout.layout_back_title_header});
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The content frame has an id but no expressions, so it is found by id and stored in slot
        // 2, which the constructor hands to the base class.
        sViewsWithIds.put(R.id.fl_activity_content, 2);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityNearMeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 3-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityNearMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the header binding and slot 1 is
        // the title LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[2]
                , (BackTitleHeaderBinding) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit, so the first executeBindings pushes every header
        // property, including showBack.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included header can have its own pending work even when this binding's flags are
        // clear, so both are checked.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because every mask in executeBindings contains 0x10, so
            // this one bit triggers every update.
            dirtyFlags = 0x10L;
        }
        // The header is invalidated as well, so it redraws everything when this binding forwards
        // execution to it.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.am.BR.onBackClickListener == variableId) {
            setOnBackClickListener((View.OnClickListener) variable);
        } else if (com.am.BR.viewModel == variableId) {
            setViewModel((NearbyTitleViewModel) variable);
        } else {
            // Any variable id this layout does not declare is rejected with false, and nothing is
            // stored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnBackClickListener(@Nullable View.OnClickListener OnBackClickListener) {
        mOnBackClickListener = OnBackClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.am.BR.onBackClickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NearbyTitleViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    private boolean onChangeHeader(BackTitleHeaderBinding header, int fieldId) {
        // Field id 0 is the included binding's whole-object change notification; it sets bit 0x1,
        // which makes hasPendingBindings report true.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<String> ViewModelTitle, int fieldId) {
        // A LiveData value change arrives with fieldId 0; bit 0x2 makes the next pass re-read the
        // title.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((BackTitleHeaderBinding) object, fieldId);
            case 1:
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during the pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        View.OnClickListener onBackClickListener = mOnBackClickListener;
        NearbyTitleViewModel viewModel = mViewModel;

        java.lang.String viewModelTitleGet = null;
        LiveData<String> viewModelTitle = null;

        // 0x1a means full rebind, view model or title changed. Example: setViewModel followed by a
        // title change gives 0x8|0x2 = 0xa. That passes this test but not the 0x14 listener test,
        // so only the title is pushed again.
        if ((dirtyFlags & 0x1aL) != 0) {

            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Registering again on each pass moves the observer to whichever LiveData the current
            // view model returns; with a null view model, null is registered.
            updateLiveDataRegistration(1, viewModelTitle);

            // A null view model or LiveData leaves the title null, and that null is still passed
            // to the header.
            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleGet = viewModelTitle.getValue();
            }
        }
        // 0x14 means full rebind or listener changed.
        if ((dirtyFlags & 0x14L) != 0) {
            this.header.setOnBackClickListener(onBackClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.header.setTitle(viewModelTitleGet);
        }
        // The back-button flag is a constant, so it is set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.header.setShowBack(true);
        }
        // Runs the included binding's pending work now, so the header shows these values in the
        // same pass.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so that LiveData bound inside the header is observed with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }
    // dirty bits: 0x1 header, 0x2 viewModel.title, 0x4 onBackClickListener, 0x8 viewModel, 0x10 full rebind
    private long dirtyFlags = 0xffffffffffffffffL;
}
