/*
 * The base of the wellness module's data bindings. Their layouts carry no binding expressions: each
 * binding finds its views by id, and its variables are set through its own setters (a click listener is
 * put on the view it belongs to at once), so there is nothing to execute later.
 */
package com.am.aspen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AspenDataBinding extends ViewDataBinding {

    protected AspenDataBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
