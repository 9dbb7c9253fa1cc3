/*
 * Binds one expiry-policy question-and-answer row to an ExpiryPolicyItemViewModel and an
 * OnReadMoreClickListener. executeBindings reads the question, answer and isExpanded observables;
 * isExpanded picks the answer's maximum line count and the read-more or read-less label. Three
 * ClickCallback objects are created once in the constructor and attached only on the initial pass.
 * Through onClick they route taps on the question, the answer and the read-more label to the
 * listener. Each setter or observable change ORs a bit into mDirtyFlags and requests a rebind, and
 * executeBindings takes and clears those bits before touching views.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.generated.callback.ClickCallback;
import com.am.amlmobile.profile.expirypolicylearnmore.ExpiryPolicyItemViewModel;
import com.am.amlmobile.profile.expirypolicylearnmore.OnReadMoreClickListener;
import com.am.amlmobile.profile.view.AmIconTextView;

public class ItemExpiryPolicyLearnMoreBindingImpl extends ItemExpiryPolicyLearnMoreBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final AmIconTextView mboundView1;
    /**
     * The ids given to these callbacks in the constructor are the cases onClick switches on: 1 for
     * the question view, 2 for the answer, 3 for the read-more label.
     */
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback15;

    // dirty flags:
    // 0x1: viewModel.question
    // 0x2: viewModel.isExpanded
    // 0x4: viewModel.answer
    // 0x8: listener
    // 0x10: viewModel
    // 0x20: initial binding
    // 0x40 - 0x200: branches on viewModel.isExpanded.get()
    private long mDirtyFlags = -1L;

    public ItemExpiryPolicyLearnMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the question view, the answer view and the read-more label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemExpiryPolicyLearnMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, local ids 0 to 2, hold question, isExpanded and answer.
        super(bindingComponent, root, 3, (com.am.amlmobile.profile.view.AmIconTextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AmIconTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAnswer.setTag(null);
        this.tvReadMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ClickCallback(this, 2);
        mCallback17 = new ClickCallback(this, 3);
        mCallback15 = new ClickCallback(this, 1);
        // The callbacks must exist before invalidateAll, because the pass it triggers attaches
        // them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask and is the only bit that attaches click listeners. They are
            // therefore set on the first pass and again only after another invalidateAll.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Listener and view model are the two accepted ids; any other id returns false.
        if (com.am.BR.listener == variableId) {
            setListener((OnReadMoreClickListener) variable);
        } else if (com.am.BR.viewModel == variableId) {
            setViewModel((ExpiryPolicyItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(OnReadMoreClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No check in executeBindings tests 0x8. onClick reads mListener when a tap arrives,
            // so a new listener takes effect without re-setting any view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.am.BR.listener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ExpiryPolicyItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in the question, isExpanded and answer masks, so a new view model re-reads
            // all three and moves their registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration. A true return makes the
        // library request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelQuestion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelIsExpanded((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelAnswer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a change arriving mid-pass leaves bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionGet = null;
        com.am.amlmobile.profile.expirypolicylearnmore.ExpiryPolicyItemViewModel viewModel = mViewModel;
        java.lang.String ViewModelDetailsEnabledTvReadMoreAndroidStringEpReadMoreViewModelDetailsEnabledTvReadMoreAndroidStringEpReadLess = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQuestion = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAnswerGet = null;
        androidx.databinding.ObservableBoolean viewModelIsExpanded = null;
        java.lang.String viewModelAnswerGetJavaLangObjectNull = null;
        boolean viewModelIsExpandedGet = false;
        int viewModelDetailsEnabledTvReadMoreExpiredAnswerToInt = 0;

        // 0x37 joins 0x20, 0x10 and the three observable bits. The listener bit 0x8 is left out
        // because no value read here depends on it.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 covers the initial pass, a new view model, or the question changing.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.question
                        viewModelQuestion = viewModel.question;
                    }
                    // Reads the public field directly. With no view model this registers null,
                    // dropping any listener on the old observable.
                    updateRegistration(0, viewModelQuestion);


                if (viewModelQuestion != null) {
                    // read viewModel.question.get()
                    questionGet = viewModelQuestion.get();
                }
            }
            // 0x32 covers the initial pass, a new view model, or isExpanded changing.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExpanded
                        viewModelIsExpanded = viewModel.isExpanded;
                    }
                    updateRegistration(1, viewModelIsExpanded);


                if (viewModelIsExpanded != null) {
                    // read viewModel.isExpanded.get()
                    viewModelIsExpandedGet = viewModelIsExpanded.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsExpandedGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isExpanded.get() ? Integer.MAX_VALUE : 3
                    viewModelDetailsEnabledTvReadMoreExpiredAnswerToInt = ((viewModelIsExpandedGet) ? (java.lang.Integer.MAX_VALUE) : (3));

                    // read viewModel.isExpanded.get() ? @string/ep_read_less : @string/ep_read_more
                    ViewModelDetailsEnabledTvReadMoreAndroidStringEpReadMoreViewModelDetailsEnabledTvReadMoreAndroidStringEpReadLess = ((viewModelIsExpandedGet) ? (tvReadMore.getResources().getString(R.string.ep_read_less)) : (tvReadMore.getResources().getString(R.string.ep_read_more)));
            }
            // 0x34 covers the initial pass, a new view model, or the answer changing.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.answer
                        viewModelAnswerGet = viewModel.answer;
                    }
                    updateRegistration(2, viewModelAnswerGet);


                if (viewModelAnswerGet != null) {
                    // read viewModel.answer.get()
                    viewModelAnswerGetJavaLangObjectNull = viewModelAnswerGet.get();
                }
            }
        }
        // The question text goes to the question view in slot 1; null is passed on when nothing
        // was read.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView1.setAmIconText(questionGet);
        }
        // The ClickCallback objects never change, so later passes leave them in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback15);
            this.tvAnswer.setOnClickListener(mCallback16);
            this.tvReadMore.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Example: isExpanded false or missing gives 3 lines and the ep_read_more label. True
            // gives Integer.MAX_VALUE lines, so the answer shows in full, and the ep_read_less
            // label.
            this.tvAnswer.setMaxLines(viewModelDetailsEnabledTvReadMoreExpiredAnswerToInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReadMore, ViewModelDetailsEnabledTvReadMoreAndroidStringEpReadMoreViewModelDetailsEnabledTvReadMoreAndroidStringEpReadLess);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The answer text is set under mask 0x34 only, independent of the max line count.
            this.tvAnswer.setAmIconText(viewModelAnswerGetJavaLangObjectNull);
        }
    }

    @Override
    public final void onClick(int __internalId, android.view.View callbackArg_0) {
        // All three ids make the same call, so the listener can tell which element was tapped only
        // through the View argument.
        switch(__internalId) {
            case 1:
            {
                // listener
                com.am.amlmobile.profile.expirypolicylearnmore.OnReadMoreClickListener listener = mListener;
                // viewModel
                com.am.amlmobile.profile.expirypolicylearnmore.ExpiryPolicyItemViewModel viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                // A tap with no listener set is ignored. The view model may still be null and is
                // passed on as is.
                if (listenerJavaLangObjectNull) {



                    listener.onReadMoreClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 2:
            {
                // listener
                com.am.amlmobile.profile.expirypolicylearnmore.OnReadMoreClickListener listener = mListener;
                // viewModel
                com.am.amlmobile.profile.expirypolicylearnmore.ExpiryPolicyItemViewModel viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onReadMoreClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 3:
            {
                // listener
                com.am.amlmobile.profile.expirypolicylearnmore.OnReadMoreClickListener listener = mListener;
                // viewModel
                com.am.amlmobile.profile.expirypolicylearnmore.ExpiryPolicyItemViewModel viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onReadMoreClick(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }

    // fieldId 0: every property of the observable changed
    private boolean onChangeViewModelQuestion(androidx.databinding.ObservableField<java.lang.String> ViewModelQuestion, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other property ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsExpanded(androidx.databinding.ObservableBoolean ViewModelIsExpanded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x2 makes the next pass recompute maxLines and the label.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAnswer(androidx.databinding.ObservableField<java.lang.String> ViewModelAnswer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x4 makes the next pass refresh only the answer text.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
}
