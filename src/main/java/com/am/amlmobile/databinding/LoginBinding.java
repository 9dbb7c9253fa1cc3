/*
 * Maps the six views of a dialog layout onto superclass fields and binds no data to them: a title,
 * login and logout text views, a social login button set, a bar view and the container. The
 * constructor calls invalidateAll, and the first executeBindings only clears the single dirty bit.
 * After that pass, hasPendingBindings returns false until invalidateAll is called again.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.jallenex.cxauthsdk.view.SocialLoginButtonSet;

public class LoginBinding extends LayoutSessionExpireDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide which array entry each cast reads: title 1, bar 2, login button 3,
        // social set 4, logout 5, and the container is slot 0.
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.loginButton, 3);
        sViewsWithIds.put(R.id.social_login_button_set, 4);
        sViewsWithIds.put(R.id.tv_logout_button, 5);
        sViewsWithIds.put(R.id.view_yellow_bar, 2);
    }

    private long dirtyFlags = -1;

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Arguments are passed in the superclass constructor's parameter order, not in slot order,
        // so any change to that signature needs these casts reordered.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (LinearLayout) bindings[0]
                , (SocialLoginButtonSet) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (View) bindings[2]
        );
        // rlContainer is slot 0, the root; its tag is cleared once mapping has used it.
        this.rlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because nothing is tracked beyond the initial pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind pass; no view is written.
            dirtyFlags = 0;
        }
    }
}
