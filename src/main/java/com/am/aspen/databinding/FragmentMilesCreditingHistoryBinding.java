/*
 * The binding of layout fragment_miles_crediting_history: its views by id, and the layout's variables. The layout carries the tag layout/fragment_miles_crediting_history_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Abstract; bind creates FragmentMilesCreditingHistoryBindingImpl, which only forwards its
 * constructor.
 */
public abstract class FragmentMilesCreditingHistoryBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.ImageView btnBack;

    /**
     * Only stored; this class never reads it to fill recyclerView.
     */
    @Nullable
    protected com.am.aspen.viewmodel.CreditingHistoryViewModel mViewModel;

    @Nullable
    protected android.view.View.OnClickListener mOnBackClickListener;

    /**
     * Protected, so code outside the package gets an instance through bind or the Impl subclass.
     */
    protected FragmentMilesCreditingHistoryBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rlContainer = root.findViewById(R.id.rlContainer);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.btnBack = root.findViewById(R.id.btnBack);
    }

    /**
     * Stores the model with no change to any view; getViewModel returns it as given, null
     * included.
     */
    public void setViewModel(@Nullable com.am.aspen.viewmodel.CreditingHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public com.am.aspen.viewmodel.CreditingHistoryViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Hands the listener to btnBack, where null clears click handling. The getter returns the
     * stored copy, and a missing btnBack is skipped.
     */
    public void setOnBackClickListener(@Nullable android.view.View.OnClickListener onBackClickListener) {
        this.mOnBackClickListener = onBackClickListener;
        if (this.btnBack != null) {
            this.btnBack.setOnClickListener(onBackClickListener);
        }
    }

    @Nullable
    public android.view.View.OnClickListener getOnBackClickListener() {
        return mOnBackClickListener;
    }

    /**
     * false for every id, so nothing set by variable id reaches the view model or the back
     * listener.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @NonNull
    public static FragmentMilesCreditingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMilesCreditingHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root; the parent is added to only
        // when attachToParent is true and it is non-null.
        View root = inflater.inflate(R.layout.fragment_miles_crediting_history, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMilesCreditingHistoryBinding bind(@NonNull View view) {
        // Builds the Impl subclass with a null binding component.
        return new FragmentMilesCreditingHistoryBindingImpl(null, view);
    }
}
