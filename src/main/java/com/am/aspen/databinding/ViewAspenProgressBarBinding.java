/*
 * The binding of layout view_aspen_progress_bar: its views by id. The layout carries the tag layout/view_aspen_progress_bar_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

public class ViewAspenProgressBarBinding extends AspenDataBinding {

    /**
     * Only this container is exposed; other views in the layout, if any, are not reachable through
     * fields.
     */
    @NonNull
    public final android.widget.LinearLayout llContainer;


    public ViewAspenProgressBarBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // With a single lookup, a root lacking llContainer leaves the field null rather than
        // failing.
        super(bindingComponent, root);
        this.llContainer = root.findViewById(R.id.llContainer);
    }

    @NonNull
    public static ViewAspenProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAspenProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the inflated root, not parent, depends on passing false here even when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_aspen_progress_bar, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAspenProgressBarBinding bind(@NonNull View view) {
        return new ViewAspenProgressBarBinding(null, view);
    }
}
