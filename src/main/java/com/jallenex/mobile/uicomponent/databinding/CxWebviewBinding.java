/*
 * Holds typed references to the views of the cx_webview layout, found once so callers skip
 * repeated id lookups. An instance comes from inflate, which adds the layout's views to a given
 * parent and binds against that parent, or from bind, which takes an existing view tree. bind
 * finds all twenty view fields before the private constructor runs, so a built instance never
 * holds a null view; if a lookup comes back empty, bind throws instead. getRoot hands back the
 * view the lookups ran against.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

/**
 * Final, and built only through the private constructor, so bind is the one place that decides
 * whether a view tree is complete enough to wrap.
 */
public final class CxWebviewBinding implements ViewBinding {
    /**
     * The view the id lookups ran against. After inflate it is the parent passed in, not a view
     * from the layout, which is why it is typed as a plain View.
     */
    @NonNull
    private final View rootView;

    /**
     * Found by R.id.clControllerButtons, the first lookup in bind, so its absence is reported
     * before any other missing view.
     */
    @NonNull
    public final ConstraintLayout clControllerButtons;

    /**
     * Cast to LinearLayout in bind; a view with this id but another class fails the cast with
     * ClassCastException, not with the missing-view error.
     */
    @NonNull
    public final LinearLayout fontScalePanel;

    /**
     * One of several ImageView fields; each is cast to ImageView in bind, so a view of any other
     * class under that id fails the cast.
     */
    @NonNull
    public final ImageView ivCxWebViewBack;

    @NonNull
    public final ImageView ivCxWebViewFontScale;

    @NonNull
    public final ImageView ivCxWebViewForward;

    @NonNull
    public final ImageView ivCxWebViewOpenExternal;

    @NonNull
    public final ImageView ivCxWebViewRefresh;

    /**
     * Checked only after all five ImageView lookups that come before it have succeeded.
     */
    @NonNull
    public final ImageView ivErrorIcon;

    /**
     * Cast to ConstraintLayout in bind, whatever its name prefix suggests.
     */
    @NonNull
    public final ConstraintLayout llCxWebViewRoot;

    @NonNull
    public final LinearLayout llErrorPlaceHolder;

    /**
     * Cast to SwipeRefreshLayout, so the layout's view under this id must be that class or a
     * subclass of it.
     */
    @NonNull
    public final SwipeRefreshLayout srlCxWebViewActivity;

    /**
     * Each CustomTextView field is cast to that project class in bind; a plain TextView under the
     * same id would fail the cast.
     */
    @NonNull
    public final CustomTextView tvErrorMsg;

    @NonNull
    public final CustomTextView tvRefreshMsg;

    @NonNull
    public final CustomTextView tvTextZoom;

    /**
     * The one field typed as plain View, so bind accepts any view class under this id.
     */
    @NonNull
    public final View vControllerBarDivider;

    /**
     * Cast to LottieAnimationView, so a view of that class must be under this id.
     */
    @NonNull
    public final LottieAnimationView vLoadingPlaceholder;

    @NonNull
    public final ImageView vZoomIn;

    @NonNull
    public final ImageView vZoomOut;

    @NonNull
    public final RelativeLayout webViewContainer;

    /**
     * Found by the last lookup in bind; reaching it means the other nineteen were all found.
     */
    @NonNull
    public final WebView wvCxWebViewActivity;

    /**
     * Only stores the references. All null checks and casts happen in bind, its only caller in
     * this class.
     */
    private CxWebviewBinding(
            @NonNull View rootView,
            @NonNull ConstraintLayout clControllerButtons,
            @NonNull LinearLayout fontScalePanel,
            @NonNull ImageView ivCxWebViewBack,
            @NonNull ImageView ivCxWebViewFontScale,
            @NonNull ImageView ivCxWebViewForward,
            @NonNull ImageView ivCxWebViewOpenExternal,
            @NonNull ImageView ivCxWebViewRefresh,
            @NonNull ImageView ivErrorIcon,
            @NonNull ConstraintLayout llCxWebViewRoot,
            @NonNull LinearLayout llErrorPlaceHolder,
            @NonNull SwipeRefreshLayout srlCxWebViewActivity,
            @NonNull CustomTextView tvErrorMsg,
            @NonNull CustomTextView tvRefreshMsg,
            @NonNull CustomTextView tvTextZoom,
            @NonNull View vControllerBarDivider,
            @NonNull LottieAnimationView vLoadingPlaceholder,
            @NonNull ImageView vZoomIn,
            @NonNull ImageView vZoomOut,
            @NonNull RelativeLayout webViewContainer,
            @NonNull WebView wvCxWebViewActivity
    ) {
        this.rootView = rootView;
        this.clControllerButtons = clControllerButtons;
        this.fontScalePanel = fontScalePanel;
        this.ivCxWebViewBack = ivCxWebViewBack;
        this.ivCxWebViewFontScale = ivCxWebViewFontScale;
        this.ivCxWebViewForward = ivCxWebViewForward;
        this.ivCxWebViewOpenExternal = ivCxWebViewOpenExternal;
        this.ivCxWebViewRefresh = ivCxWebViewRefresh;
        this.ivErrorIcon = ivErrorIcon;
        this.llCxWebViewRoot = llCxWebViewRoot;
        this.llErrorPlaceHolder = llErrorPlaceHolder;
        this.srlCxWebViewActivity = srlCxWebViewActivity;
        this.tvErrorMsg = tvErrorMsg;
        this.tvRefreshMsg = tvRefreshMsg;
        this.tvTextZoom = tvTextZoom;
        this.vControllerBarDivider = vControllerBarDivider;
        this.vLoadingPlaceholder = vLoadingPlaceholder;
        this.vZoomIn = vZoomIn;
        this.vZoomOut = vZoomOut;
        this.webViewContainer = webViewContainer;
        this.wvCxWebViewActivity = wvCxWebViewActivity;
    }

    /**
     * Returns the view bind received. For an instance from inflate this is the parent, which may
     * hold other children besides this layout's views.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static CxWebviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Checked up front so a null parent fails with a NullPointerException whose message is
        // "parent", rather than failing later inside bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument LayoutInflater.inflate attaches the new views to
        // parent. Its return value is not needed because the lookups start from parent.
        inflater.inflate(R.layout.cx_webview, parent);
        // Binds against parent, so every id is searched under parent and getRoot later returns
        // parent.
        return bind(parent);
    }

    /**
     * Looks up the twenty views in a fixed order, each nested inside the success of the one
     * before, and builds the binding only when all are found. The shared id variable always holds
     * the id of the latest lookup, so when a lookup returns null, control falls out of the nesting
     * with id still naming that view.
     */
    public static CxWebviewBinding bind(@NonNull View rootView) {
        // Declared outside the nesting so the failure path at the end can read the id of the
        // lookup that failed.
        int id;
        id = R.id.clControllerButtons;
        // Each lookup follows the same pattern: set id, search under rootView, cast, and go deeper
        // only on a non-null result.
        ConstraintLayout clControllerButtons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clControllerButtons != null) {
            id = R.id.fontScalePanel;
            LinearLayout fontScalePanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fontScalePanel != null) {
                id = R.id.ivCxWebViewBack;
                ImageView ivCxWebViewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivCxWebViewBack != null) {
                    id = R.id.ivCxWebViewFontScale;
                    ImageView ivCxWebViewFontScale = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivCxWebViewFontScale != null) {
                        id = R.id.ivCxWebViewForward;
                        ImageView ivCxWebViewForward = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivCxWebViewForward != null) {
                            id = R.id.ivCxWebViewOpenExternal;
                            ImageView ivCxWebViewOpenExternal = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivCxWebViewOpenExternal != null) {
                                id = R.id.ivCxWebViewRefresh;
                                ImageView ivCxWebViewRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivCxWebViewRefresh != null) {
                                    id = R.id.ivErrorIcon;
                                    ImageView ivErrorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivErrorIcon != null) {
                                        id = R.id.llCxWebViewRoot;
                                        ConstraintLayout llCxWebViewRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (llCxWebViewRoot != null) {
                                            id = R.id.llErrorPlaceHolder;
                                            LinearLayout llErrorPlaceHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (llErrorPlaceHolder != null) {
                                                id = R.id.srlCxWebViewActivity;
                                                SwipeRefreshLayout srlCxWebViewActivity = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (srlCxWebViewActivity != null) {
                                                    id = R.id.tvErrorMsg;
                                                    CustomTextView tvErrorMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvErrorMsg != null) {
                                                        id = R.id.tvRefreshMsg;
                                                        CustomTextView tvRefreshMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvRefreshMsg != null) {
                                                            id = R.id.tvTextZoom;
                                                            CustomTextView tvTextZoom = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvTextZoom != null) {
                                                                id = R.id.vControllerBarDivider;
                                                                // The only lookup without a cast, matching the plain
                                                                // View field type.
                                                                View vControllerBarDivider = ViewBindings.findChildViewById(rootView, id);
                                                                if (vControllerBarDivider != null) {
                                                                    id = R.id.vLoadingPlaceholder;
                                                                    LottieAnimationView vLoadingPlaceholder = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (vLoadingPlaceholder != null) {
                                                                        id = R.id.vZoomIn;
                                                                        ImageView vZoomIn = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (vZoomIn != null) {
                                                                            id = R.id.vZoomOut;
                                                                            ImageView vZoomOut = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (vZoomOut != null) {
                                                                                id = R.id.webViewContainer;
                                                                                RelativeLayout webViewContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (webViewContainer != null) {
                                                                                    id = R.id.wvCxWebViewActivity;
                                                                                    WebView wvCxWebViewActivity = (WebView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (wvCxWebViewActivity != null) {
                                                                                        // Reached only when none of the twenty lookups
                                                                                        // returned null. The arguments follow the
                                                                                        // constructor's parameter order, which must match
                                                                                        // field for field.
                                                                                        return new CxWebviewBinding(
                                                                                                rootView,
                                                                                                clControllerButtons,
                                                                                                fontScalePanel,
                                                                                                ivCxWebViewBack,
                                                                                                ivCxWebViewFontScale,
                                                                                                ivCxWebViewForward,
                                                                                                ivCxWebViewOpenExternal,
                                                                                                ivCxWebViewRefresh,
                                                                                                ivErrorIcon,
                                                                                                llCxWebViewRoot,
                                                                                                llErrorPlaceHolder,
                                                                                                srlCxWebViewActivity,
                                                                                                tvErrorMsg,
                                                                                                tvRefreshMsg,
                                                                                                tvTextZoom,
                                                                                                vControllerBarDivider,
                                                                                                vLoadingPlaceholder,
                                                                                                vZoomIn,
                                                                                                vZoomOut,
                                                                                                webViewContainer,
                                                                                                wvCxWebViewActivity);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then names that view. Example: if every
        // view exists except tvTextZoom, the chain stops at tvTextZoom's check, id equals
        // R.id.tvTextZoom, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, with the message naming the view in the
        // package:type/entry form that getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
