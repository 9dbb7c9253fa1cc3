/*
 * Binds one bottom-navigation item model to an icon, a selected icon and a title inside a
 * FrameLayout root. The constructor takes the views from the bindings array, clears their tags and
 * calls invalidateAll, which marks everything dirty and requests a rebind; setViewModel marks only
 * the model bit. executeBindings copies and clears dirtyFlags under the lock, reads the three
 * values from the model when either bit is set, and writes them to the views. With a null model
 * the icons get resource id 0 and the title gets null.
 */
package com.am.amlmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.am.R;

public class BottomNavItemBinding extends LayoutTabBarItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // yellow_circle_view is registered at index 4 so mapBindings puts it in bindings[4] for
        // the superclass; no value is ever bound to it.
        sViewsWithIds.put(R.id.yellow_circle_view, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the
     * constructor's invalidateAll narrows the flags to 0x2.
     */
    private long dirtyFlags = -1;

    public BottomNavItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 is the size of the bindings array: index 0 is the root and indices 1-4 are the icon,
        // selected icon, title and yellow circle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomNavItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are watched, so a change inside the model shows up only
        // after another setViewModel or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // The tags are cleared once mapBindings has used them to find these views.
        this.iconImageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedIconImageView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so 0x2 ("refresh everything") replaces the initial -1.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 is the only variable id routed to setViewModel, and the same id is passed to
        // notifyPropertyChanged there.
        if (28 == variableId) {
            setViewModel((com.am.amlmobile.view.ambottomnavigationview.model.BottomNavItemViewModel) variable);
        }
        else {
            // Returning false for any other id tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.am.amlmobile.view.ambottomnavigationview.model.BottomNavItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks a new model; the OR keeps any pending 0x2 bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen together under the lock, so a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelIconResId = 0;
        java.lang.String viewModelTitle = null;
        int viewModelSelectedIconResId = 0;
        com.am.amlmobile.view.ambottomnavigationview.model.BottomNavItemViewModel viewModel = mViewModel;

        // 0x3 covers both bits, so either one re-reads all three values; after setViewModel, 0x1 &
        // 0x3 = 0x1 passes this check.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the model is null the defaults of 0, null and 0 are kept and written to the
                // views below.
                if (viewModel != null) {
                    // read ViewModel.iconResId
                    viewModelIconResId = viewModel.getIconResId();
                    // read ViewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read ViewModel.selectedIconResId
                    viewModelSelectedIconResId = viewModel.getSelectedIconResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.am.amlmobile.util.ViewLayoutUtils.setImageViewResource(this.iconImageView, viewModelIconResId);
            com.am.amlmobile.util.ViewLayoutUtils.setImageViewResource(this.selectedIconImageView, viewModelSelectedIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelTitle);
        }
    }
}
