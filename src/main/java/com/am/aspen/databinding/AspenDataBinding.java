/*
 * The base of the wellness module's data bindings. Their layouts carry no binding expressions: each
 * binding finds its views by id, and its variables are set through its own setters (a click listener is
 * put on the view it belongs to at once), so there is nothing to execute later. A view model's LiveData
 * is handed to show() with the view that shows it, and is observed through the binding's lifecycle owner,
 * whether the owner is set before or after the view model.
 */
package com.am.aspen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AspenDataBinding extends ViewDataBinding {

    protected AspenDataBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    /** Each view that shows a value, with the LiveData that it shows. */
    private final Map<Observer<?>, LiveData<?>> shown = new LinkedHashMap<>();

    /** Shows each value of data through view, from now on while the lifecycle owner is started. */
    protected <T> void show(@Nullable LiveData<T> data, @NonNull Observer<? super T> view) {
        if (data == null) {
            return;
        }
        shown.put(view, data);
        if (getLifecycleOwner() != null) {
            data.observe(getLifecycleOwner(), view);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        for (Map.Entry<Observer<?>, LiveData<?>> entry : shown.entrySet()) {
            LiveData data = entry.getValue();
            data.removeObserver((Observer) entry.getKey());
            if (lifecycleOwner != null) {
                data.observe(lifecycleOwner, (Observer) entry.getKey());
            }
        }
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
