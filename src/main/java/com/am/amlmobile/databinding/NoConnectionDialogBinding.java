/*
 * Holds the binding for the dialog_no_connection layout. Its arc background, content container,
 * reload icon, membership card, title and description texts, and yellow background are exposed as
 * final fields. There are also three click-listener slots, for close, reload and show-membership.
 * The static factories resolve the binding through ViewDataBinding with that layout id and cast
 * the result to this type. The listener setters are abstract, and the getters read protected
 * fields that this class never assigns, so they return null unless a subclass writes them.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.dinelanding.views.ArcBackgroundView;

public abstract class NoConnectionDialogBinding extends ViewDataBinding {

    public final ArcBackgroundView arcView;
    public final RelativeLayout contentView;
    public final ImageView ivReload;
    public final CardView showmembershipCard;
    public final TextView tvDescription;
    public final TextView tvTitle;
    public final RelativeLayout yellowBackgroundView;
    /**
     * Listener slots read back by the getters below; nothing in this class stores into them.
     */
    protected View.OnClickListener mOnCloseClickListener;
    protected View.OnClickListener mOnReloadClickListener;
    protected View.OnClickListener mOnShowMembershipClickListener;

    /**
     * The views arrive already located, and the constructor only stores them, with no null checks.
     */
    protected NoConnectionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ArcBackgroundView arcView, RelativeLayout contentView, ImageView ivReload, CardView showmembershipCard, TextView tvDescription, TextView tvTitle, RelativeLayout yellowBackgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arcView = arcView;
        this.contentView = contentView;
        this.ivReload = ivReload;
        this.showmembershipCard = showmembershipCard;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.yellowBackgroundView = yellowBackgroundView;
    }

    /**
     * With attachToRoot true the inflated dialog view is added to root; with false, root only
     * supplies layout params.
     */
    public static NoConnectionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant; passing null here behaves like having no default component set.
     */
    @Deprecated
    public static NoConnectionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                    Object component) {
        return (NoConnectionDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_no_connection, root, attachToRoot, component);
    }

    /**
     * Creates the dialog view detached, so the caller must attach it somewhere before it is shown.
     */
    public static NoConnectionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoConnectionDialogBinding inflate(LayoutInflater inflater, Object component) {
        return (NoConnectionDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_no_connection, null, false, component);
    }

    /**
     * The view must be the root of dialog_no_connection for the layout-id lookup to match.
     */
    public static NoConnectionDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoConnectionDialogBinding bind(View view, Object component) {
        return (NoConnectionDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_no_connection);
    }

    /**
     * Abstract, so whether the listener reaches a view and triggers a rebind depends on the
     * subclass.
     */
    public abstract void setOnCloseClickListener(View.OnClickListener onClickListener);

    public abstract void setOnReloadClickListener(View.OnClickListener onClickListener);

    public abstract void setOnShowMembershipClickListener(View.OnClickListener onClickListener);

    public View.OnClickListener getOnCloseClickListener() {
        return this.mOnCloseClickListener;
    }

    public View.OnClickListener getOnReloadClickListener() {
        return this.mOnReloadClickListener;
    }

    public View.OnClickListener getOnShowMembershipClickListener() {
        return this.mOnShowMembershipClickListener;
    }
}
