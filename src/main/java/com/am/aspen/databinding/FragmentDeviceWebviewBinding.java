/*
 * The binding of layout fragment_device_webview: its views by id. A view binding: no mapper names this layout.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.am.aspen.R;

/**
 * Implements ViewBinding directly rather than AspenDataBinding, so it carries no binding
 * component. The constructor is private, so instances come only from inflate or bind.
 */
public final class FragmentDeviceWebviewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final android.widget.RelativeLayout rlContainer;

    @NonNull
    public final android.webkit.WebView wvContent;

    @NonNull
    public final android.widget.ImageView btnWebviewBack;

    @NonNull
    public final android.widget.ImageView btnWebviewClose;

    @NonNull
    public final android.widget.ImageView btnWebviewShare;

    /**
     * Every view is looked up once here from the given root. Later reads are plain field reads,
     * and a view swapped into the tree afterwards is not seen.
     */
    private FragmentDeviceWebviewBinding(@NonNull View root) {
        this.rootView = root;
        this.rlContainer = root.findViewById(R.id.rlContainer);
        this.wvContent = root.findViewById(R.id.wvContent);
        this.btnWebviewBack = root.findViewById(R.id.btnWebviewBack);
        this.btnWebviewClose = root.findViewById(R.id.btnWebviewClose);
        this.btnWebviewShare = root.findViewById(R.id.btnWebviewShare);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout's own root
        // instead of the parent, while the parent still supplies layout params. addView then
        // attaches it only when asked.
        View root = inflater.inflate(R.layout.fragment_device_webview, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceWebviewBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, without inflating again.
        return new FragmentDeviceWebviewBinding(view);
    }
}
