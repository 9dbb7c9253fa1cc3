/*
 * The binding of layout disconnect_google_fit: its views by id. The layout carries the tag layout/disconnect_google_fit_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Holds the five views of the disconnect screen, looked up once when the binding is made. It has
 * no variables or listeners of its own, so taps on btnNext, btnCancel and imgBack have to be wired
 * by whoever holds the binding.
 */
public class DisconnectGoogleFitBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final android.widget.ImageView imgDevice;

    @NonNull
    public final android.widget.TextView btnNext;

    @NonNull
    public final android.widget.TextView btnCancel;


    public DisconnectGoogleFitBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // findViewById searches root and everything under it, so root must be the view inflated
        // from disconnect_google_fit or one that contains all five ids.
        this.rootLayout = root.findViewById(R.id.rootLayout);
        this.imgBack = root.findViewById(R.id.imgBack);
        this.imgDevice = root.findViewById(R.id.imgDevice);
        this.btnNext = root.findViewById(R.id.btnNext);
        this.btnCancel = root.findViewById(R.id.btnCancel);
    }

    @NonNull
    public static DisconnectGoogleFitBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DisconnectGoogleFitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params that fit
        // parent's type without adding the view; adding happens at most once, just below.
        View root = inflater.inflate(R.layout.disconnect_google_fit, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisconnectGoogleFitBinding bind(@NonNull View view) {
        // Binds with a null binding component; each view field is read from view at this moment
        // and never refreshed.
        return new DisconnectGoogleFitBinding(null, view);
    }
}
