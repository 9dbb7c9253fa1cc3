/*
 * Declares the binding for a secondary publication card: it holds the card's SimpleDraweeView and
 * a bindable CardPublicationViewModel, and leaves setViewModel to the subclass that writes the
 * views. The static inflate and bind helpers pass the card layout resource to ViewDataBinding,
 * along with the default binding component unless one is given, and return the typed binding.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.ifepub.viewmodel.CardPublicationViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutCardPublicationSecondaryViewHolderBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView simpleDraweeView;

    /**
     * Kept here so getViewModel can return it; the subclass's setViewModel assigns it before
     * marking the bind dirty.
     */
    @Bindable
    protected CardPublicationViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the subclass
     * shown passes 9.
     */
    public LayoutCardPublicationSecondaryViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView simpleDraweeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.simpleDraweeView = simpleDraweeView;
    }

    public abstract void setViewModel(@Nullable CardPublicationViewModel viewModel);

    @Nullable
    public CardPublicationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutCardPublicationSecondaryViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCardPublicationSecondaryViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCardPublicationSecondaryViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCardPublicationSecondaryViewHolderBinding>inflateInternal(inflater, R.layout.layout_card_publication_secondary_view_holder, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutCardPublicationSecondaryViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no container's layout params are
        // applied to the root.
        return ViewDataBinding.<LayoutCardPublicationSecondaryViewHolderBinding>inflateInternal(inflater, R.layout.layout_card_publication_secondary_view_holder, null, false, component);
    }

    public static LayoutCardPublicationSecondaryViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCardPublicationSecondaryViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call returns an untyped binding for this layout id, which is cast here to
        // the card type.
        return (LayoutCardPublicationSecondaryViewHolderBinding)bind(component, view, R.layout.layout_card_publication_secondary_view_holder);
    }
}
