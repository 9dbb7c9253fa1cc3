/*
 * The binding of layout fragment_personal_challenge_detail: its views by id, and the layout's variables. The layout carries the tag layout/fragment_personal_challenge_detail_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Concrete, unlike the two abstract bindings here, so bind constructs this class directly.
 */
public class FragmentPersonalChallengeDetailBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.FrameLayout flContainer;

    @NonNull
    public final com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView tvProgress;

    @NonNull
    public final android.widget.TextView btnJoin;

    @NonNull
    public final android.widget.TextView tvDeviceList;

    @NonNull
    public final android.widget.ImageView btnBack;

    @NonNull
    public final android.widget.TextView btnCancel;

    /**
     * Stored for getViewModel only. tvProgress, btnJoin and tvDeviceList get no text or listener
     * from this class.
     */
    @Nullable
    protected com.am.aspen.viewmodel.PersonalChallengeViewModel mViewModel;

    /**
     * Backs getBackClickListener; the same object is set on btnBack.
     */
    @Nullable
    protected android.view.View.OnClickListener mBackClickListener;

    @Nullable
    protected android.view.View.OnClickListener mCancelClickListener;

    /**
     * Component to the superclass first, then six lookups, one per view field.
     */
    public FragmentPersonalChallengeDetailBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.flContainer = root.findViewById(R.id.flContainer);
        this.tvProgress = root.findViewById(R.id.tvProgress);
        this.btnJoin = root.findViewById(R.id.btnJoin);
        this.tvDeviceList = root.findViewById(R.id.tvDeviceList);
        this.btnBack = root.findViewById(R.id.btnBack);
        this.btnCancel = root.findViewById(R.id.btnCancel);
    }

    /**
     * Only stores the model; view contents stay as the layout left them.
     */
    public void setViewModel(@Nullable com.am.aspen.viewmodel.PersonalChallengeViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public com.am.aspen.viewmodel.PersonalChallengeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Wires btnBack; a null listener clears its click handling, and a missing btnBack is skipped.
     */
    public void setBackClickListener(@Nullable android.view.View.OnClickListener backClickListener) {
        this.mBackClickListener = backClickListener;
        if (this.btnBack != null) {
            this.btnBack.setOnClickListener(backClickListener);
        }
    }

    @Nullable
    public android.view.View.OnClickListener getBackClickListener() {
        return mBackClickListener;
    }

    /**
     * Same for btnCancel. btnJoin has no matching setter in this class, so any listener for it
     * goes on the field directly.
     */
    public void setCancelClickListener(@Nullable android.view.View.OnClickListener cancelClickListener) {
        this.mCancelClickListener = cancelClickListener;
        if (this.btnCancel != null) {
            this.btnCancel.setOnClickListener(cancelClickListener);
        }
    }

    @Nullable
    public android.view.View.OnClickListener getCancelClickListener() {
        return mCancelClickListener;
    }

    /**
     * false for every id; the view model and both listeners take effect only through the typed
     * setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @NonNull
    public static FragmentPersonalChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalChallengeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind receives the layout root; addView runs only when attachToParent
        // is true and a parent exists.
        View root = inflater.inflate(R.layout.fragment_personal_challenge_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalChallengeDetailBinding bind(@NonNull View view) {
        // Builds this class with a null binding component.
        return new FragmentPersonalChallengeDetailBinding(null, view);
    }
}
