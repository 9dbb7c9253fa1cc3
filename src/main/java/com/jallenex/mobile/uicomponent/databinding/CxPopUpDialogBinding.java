/*
 * Data-binding base class for the cx_pop_up_dialog layout. It holds four views and a bindable
 * CXDialog variable, and leaves setDialog abstract. An instance returned by inflate or bind is
 * therefore of a subclass that implements it. The static overloads all lead to ViewDataBinding
 * inflateInternal or bind, using the default binding component unless one is passed in.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXDialog;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public abstract class CxPopUpDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btNegative;

    @NonNull
    public final AppCompatButton btPositive;

    @NonNull
    public final CustomTextView tvContent;

    @NonNull
    public final View vDivision;

    @Bindable
    protected CXDialog mDialog;

    /**
     * _localFieldCount goes to the ViewDataBinding constructor together with the root and the
     * component; the four views are only stored here.
     */
    public CxPopUpDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                @NonNull AppCompatButton btNegative, @NonNull AppCompatButton btPositive, @NonNull CustomTextView tvContent,
                                @NonNull View vDivision) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNegative = btNegative;
        this.btPositive = btPositive;
        this.tvContent = tvContent;
        this.vDivision = vDivision;
    }

    public abstract void setDialog(@Nullable CXDialog _dialog);

    @Nullable
    public CXDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static CxPopUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component from DataBindingUtil, and through the overload it calls, a
        // null parent and no attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CxPopUpDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CxPopUpDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal does the attaching itself according to attachToRoot, unlike the
        // view-binding classes that add to the parent by hand.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cx_pop_up_dialog, root, attachToRoot,
                _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static CxPopUpDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cx_pop_up_dialog, null, false,
                _bindingComponent);
    }

    @NonNull
    public static CxPopUpDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CxPopUpDialogBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast relies on ViewDataBinding.bind returning a binding for the cx_pop_up_dialog
        // layout, whose class is a subclass of this one.
        return (CxPopUpDialogBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.cx_pop_up_dialog);
    }
}
