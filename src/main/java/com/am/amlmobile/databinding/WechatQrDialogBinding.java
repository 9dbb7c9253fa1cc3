/*
 * Declares the views and the two click-listener variables of the dialog_wechat_qr_code layout,
 * plus static helpers that bind an existing view or inflate the layout into a typed binding. The
 * setters are abstract, so a subclass stores the listener and schedules the rebind, and the
 * getters return whatever was last stored. Each helper without a component argument forwards to
 * its deprecated overload with DataBindingUtil's default component.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.morelanding.views.RoundCornerImageView;

public abstract class WechatQrDialogBinding extends ViewDataBinding {
    public final CardView cvBg;

    public final CardView cvSaveQr;

    public final RoundCornerImageView ivLogo;

    public final ImageView ivSaveQr;

    public final TextView tvSaveQr;

    public final TextView tvTitle;

    public final View yellowBackgroundView;

    protected View.OnClickListener mOnCloseClickListener;

    public View.OnClickListener getOnCloseClickListener() {
        return mOnCloseClickListener;
    }

    public abstract void setOnCloseClickListener(View.OnClickListener onCloseClickListener);

    protected View.OnClickListener mOnSaveClickListener;

    public View.OnClickListener getOnSaveClickListener() {
        return mOnSaveClickListener;
    }

    public abstract void setOnSaveClickListener(View.OnClickListener onSaveClickListener);

    /**
     * Only stores the views. Both listener fields stay null until a subclass setter runs.
     */
    protected WechatQrDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvBg, CardView cvSaveQr, RoundCornerImageView ivLogo, ImageView ivSaveQr, TextView tvSaveQr, TextView tvTitle, View yellowBackgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvBg = cvBg;
        this.cvSaveQr = cvSaveQr;
        this.ivLogo = ivLogo;
        this.ivSaveQr = ivSaveQr;
        this.tvSaveQr = tvSaveQr;
        this.tvTitle = tvTitle;
        this.yellowBackgroundView = yellowBackgroundView;

    }

    public static WechatQrDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static WechatQrDialogBinding bind(View view, Object component) {
        // The binding is looked up by the layout id dialog_wechat_qr_code, and the result is cast
        // to this type.
        return (WechatQrDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_wechat_qr_code);

    }

    public static WechatQrDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    public static WechatQrDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static WechatQrDialogBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent the inflated root is not attached, and no parent supplies layout params
        // for it.
        return (WechatQrDialogBinding) inflateInternal(inflater, R.layout.dialog_wechat_qr_code, null, false, component);

    }

    @Deprecated
    public static WechatQrDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (WechatQrDialogBinding) inflateInternal(inflater, R.layout.dialog_wechat_qr_code, root, attachToRoot, component);

    }
}
