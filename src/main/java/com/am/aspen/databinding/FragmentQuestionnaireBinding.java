/*
 * The binding of layout fragment_questionnaire: its views by id, and the layout's variables. The layout carries the tag layout/fragment_questionnaire_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Holds the questionnaire screen's views and two layout variables. The views are looked up once,
 * by id, when the binding is built. Every instance comes from inflate or bind, and both end in the
 * constructor.
 */
public class FragmentQuestionnaireBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.LinearLayout llContainer;

    @NonNull
    public final com.am.aspen.view.AspenProgressBarView progressBar;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNext;

    @NonNull
    public final android.widget.ImageView btnBack;

    /**
     * Last value passed to setViewModel. Only getViewModel reads it, so setting it updates no
     * view.
     */
    @Nullable
    protected com.am.aspen.viewmodel.QuestionnaireViewModel mViewModel;

    /**
     * Kept so getListener can hand it back. The click handling itself sits on btnBack once
     * setListener has run.
     */
    @Nullable
    protected android.view.View.OnClickListener mListener;

    /**
     * Each findViewById searches the tree under root. An id the layout does not contain gives null
     * here, which is why setListener tests btnBack before using it.
     */
    public FragmentQuestionnaireBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.llContainer = root.findViewById(R.id.llContainer);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.btnNext = root.findViewById(R.id.btnNext);
        this.btnBack = root.findViewById(R.id.btnBack);
    }

    public void setViewModel(@Nullable com.am.aspen.viewmodel.QuestionnaireViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public com.am.aspen.viewmodel.QuestionnaireViewModel getViewModel() {
        return mViewModel;
    }

    public void setListener(@Nullable android.view.View.OnClickListener listener) {
        this.mListener = listener;
        // This check lets a binding over a view without btnBack still store the listener. Passing
        // null clears btnBack's click listener.
        if (this.btnBack != null) {
            this.btnBack.setOnClickListener(listener);
        }
    }

    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so nothing can be set through this generic path; callers
        // must use setViewModel and setListener.
        return false;
    }

    @NonNull
    public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach. The root then gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // the parent. A non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_questionnaire, parent, false);
        // When attachToParent is true but parent is null, the view comes back unattached instead
        // of failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionnaireBinding bind(@NonNull View view) {
        // bind and both inflate paths pass a null binding component.
        return new FragmentQuestionnaireBinding(null, view);
    }
}
