/*
 * Fills an earn-criteria card from a view model holding seven observables: five strings shown as
 * icon-text rows, a content text size, and a flag for the card background. setViewModel and the
 * per-field change handlers OR bits into dirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock. For each field whose mask matches, it re-reads the
 * observable, re-registers it and writes the views. Every field mask includes 0x80 (new model) and
 * 0x100 (full rebind), so replacing the model or calling invalidateAll refreshes every row and the
 * card styling.
 */
package com.am.amlmobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.pillars.offerdetail.earn.EarnCriteriaViewModel;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.util.ViewLayoutUtils;

public class RewardCardBinding extends LayoutCommonPillarEarnOfferDetailsEarnCriteriaItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id lookups are needed; the six views reach slots 0 to 5 through mapBindings alone, in
        // the order the constructor reads them.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final AmIconTextView earnDescriptionView;
    @NonNull
    private final AmIconTextView prefixView;
    @NonNull
    private final AmIconTextView contentView;
    @NonNull
    private final AmIconTextView suffixView;
    @NonNull
    private final AmIconTextView earnTextView;
    // bits: 0x1 prefix, 0x2 content, 0x4 contentTextSize, 0x8 earnDescription, 0x10 suffix,
    // 0x20 hasCardBackground, 0x40 earnText, 0x80 view model, 0x100 full rebind
    private long dirtyFlags = -1;

    public RewardCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RewardCardBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Seven observable local fields, matching localFieldId 0 to 6 in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 7

        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.earnTextView = (AmIconTextView) bindings[1];
        this.earnTextView.setTag(null);
        this.earnDescriptionView = (AmIconTextView) bindings[2];
        this.earnDescriptionView.setTag(null);
        this.prefixView = (AmIconTextView) bindings[3];
        this.prefixView.setTag(null);
        this.contentView = (AmIconTextView) bindings[4];
        this.contentView.setTag(null);
        this.suffixView = (AmIconTextView) bindings[5];
        this.suffixView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone reaches every block, because every field mask in executeBindings
            // contains it.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the same id that setViewModel reports through notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (28 == variableId) {
            setViewModel((EarnCriteriaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration, so case n must handle the
        // observable registered at n; each cast depends on that pairing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPrefix((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelContentTextSize((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelEarnDescription((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelSuffix((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelHasCardBackground((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelEarnText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPrefix(ObservableField<String> ViewModelPrefix, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the observable's own value changed; any other id returns false, so
            // no rebind is scheduled.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelContentTextSize(ObservableInt ViewModelContentTextSize, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelEarnDescription(ObservableField<String> ViewModelEarnDescription, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelSuffix(ObservableField<String> ViewModelSuffix, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same pattern as the string handlers: a change to the background flag raises 0x20, which only
     * the card-styling block (mask 0x1A0) reads.
     */
    private boolean onChangeViewModelHasCardBackground(ObservableBoolean ViewModelHasCardBackground, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelEarnText(ObservableField<String> ViewModelEarnText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable EarnCriteriaViewModel viewModel) {
        // Raising 0x80 hits every field mask, so each observable of the new model is read and
        // re-registered, and the registration on the old model's observable is replaced.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // A snapshot is taken and the field reset under the same lock, so a change that arrives
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null model, every observable stays null and every string stays null.
        // TextUtils.isEmpty(null) is true, so all five rows become GONE and the card gets "0dp"
        // values.
        EarnCriteriaViewModel viewModel = this.mViewModel;
        ObservableField<String> ViewModelPrefix = null;
        int ViewModelContentTextSize = 0;
        boolean hasCardBackground = false;
        int viewModelPrefixEmptyInt0VISIBLE1GONE = 0;
        int viewModelContentEmptyInt0VISIBLE1GONE = 0;
        String viewModelPrefixEmptyViewModelPrefixEtEmpty = null;
        boolean viewModelSuffixEmpty = false;
        ObservableField<String> ViewModelEarnDescription = null;
        String viewModelCardDp0Dp = null;
        ObservableField<String> ViewModelContent = null;
        boolean viewModelEarnTextEmpty = false;
        boolean viewModelPrefixEmpty = false;
        String viewModelSuffixEmptyViewModelSuffixEtEmpty = null;
        String viewModelContentEmptyViewModelContentEtEmpty = null;
        ObservableField<String> ViewModelSuffix = null;
        int viewModelSuffixEmptyInt0VISIBLE1GONE = 0;
        int viewModelEarnTextEmptyInt0VISIBLE1GONE = 0;
        String viewModelEarnTextEmptyViewModelEarnTextEtEmpty = null;
        boolean viewModelEarnDescriptionEmpty = false;
        ObservableBoolean ViewModelHasCardBackground = null;
        int viewModelEarnDescriptionEmptyInt0VISIBLE1GONE = 0;
        String viewModelEarnDescriptionEmptyViewModelEarnDescriptionEtEmpty = null;
        ObservableField<String> ViewModelEarnText1 = null;
        boolean viewModelContentEmpty = false;
        ObservableInt ViewModelContentTextSize1 = null;
        String viewModelCardDp020Dp = null;

        // 0x1FF covers the seven field bits plus 0x80 and 0x100; when none of them is set, the
        // whole read stage is skipped.
        if ((dirtyFlags & 0x1FF) != 0) {


            // 0x181 means a full rebind, a new model, or a prefix change.
            if ((dirtyFlags & 0x181) != 0) {
                if (viewModel != null) {
                    // read viewModel.prefix
                    ViewModelPrefix = viewModel.getPrefix();
                }
                // Registers the current prefix observable as local field 0, or drops the
                // registration when it is null, so later prefix edits come back through
                // onFieldChange case 0.
                updateRegistration(0, ViewModelPrefix);

                if (ViewModelPrefix != null) {
                    // read viewModel.prefix.get()
                    viewModelPrefixEmptyViewModelPrefixEtEmpty = ViewModelPrefix.get();
                }


                // read TextUtils.isEmpty(viewModel.prefix.get())
                viewModelPrefixEmpty = TextUtils.isEmpty(viewModelPrefixEmptyViewModelPrefixEtEmpty);
                if ((dirtyFlags & 0x181) != 0) {
                    if (viewModelPrefixEmpty) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }


                // read TextUtils.isEmpty(viewModel.prefix.get()) ? View.GONE : View.VISIBLE
                viewModelPrefixEmptyInt0VISIBLE1GONE = ((viewModelPrefixEmpty) ? (8) : (0));
            }
            // 0x186 joins the content bit (0x2) and the text-size bit (0x4), because both feed the
            // same setAmIconText call on the content view.
            if ((dirtyFlags & 0x186) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    ViewModelContent = viewModel.getContent();
                    // read viewModel.contentTextSize
                    ViewModelContentTextSize1 = viewModel.getContentTextSize();
                }
                updateRegistration(1, ViewModelContent);
                // The text size is local field 2, matching case 2 in onFieldChange.
                updateRegistration(2, ViewModelContentTextSize1);

                if (ViewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentEmptyViewModelContentEtEmpty = ViewModelContent.get();
                }
                if (ViewModelContentTextSize1 != null) {
                    // read viewModel.contentTextSize.get()
                    ViewModelContentTextSize = ViewModelContentTextSize1.get();
                }

                // Visibility depends only on the content string. A size-only change, with dirty
                // 0x4, matches 0x186 but not 0x182, so visibility stays as it was and only the
                // text call with the new size runs.
                if ((dirtyFlags & 0x182) != 0) {
                    // read TextUtils.isEmpty(viewModel.content.get())
                    viewModelContentEmpty = TextUtils.isEmpty(viewModelContentEmptyViewModelContentEtEmpty);
                    if (viewModelContentEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }


                    // read TextUtils.isEmpty(viewModel.content.get()) ? View.GONE : View.VISIBLE
                    viewModelContentEmptyInt0VISIBLE1GONE = ((viewModelContentEmpty) ? (8) : (0));
                }
            }
            // 0x188 means a full rebind, a new model, or an earn-description change.
            if ((dirtyFlags & 0x188) != 0) {
                if (viewModel != null) {
                    // read viewModel.earnDescription
                    ViewModelEarnDescription = viewModel.getEarnDescription();
                }
                updateRegistration(3, ViewModelEarnDescription);

                if (ViewModelEarnDescription != null) {
                    // read viewModel.earnDescription.get()
                    viewModelEarnDescriptionEmptyViewModelEarnDescriptionEtEmpty = ViewModelEarnDescription.get();
                }


                // read TextUtils.isEmpty(viewModel.earnDescription.get())
                viewModelEarnDescriptionEmpty = TextUtils.isEmpty(viewModelEarnDescriptionEmptyViewModelEarnDescriptionEtEmpty);
                if ((dirtyFlags & 0x188) != 0) {
                    if (viewModelEarnDescriptionEmpty) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }


                // read TextUtils.isEmpty(viewModel.earnDescription.get()) ? View.GONE : View.VISIBLE
                viewModelEarnDescriptionEmptyInt0VISIBLE1GONE = ((viewModelEarnDescriptionEmpty) ? (8) : (0));
            }
            // 0x190 means a full rebind, a new model, or a suffix change.
            if ((dirtyFlags & 0x190) != 0) {
                if (viewModel != null) {
                    // read viewModel.suffix
                    ViewModelSuffix = viewModel.getSuffix();
                }
                updateRegistration(4, ViewModelSuffix);

                if (ViewModelSuffix != null) {
                    // read viewModel.suffix.get()
                    viewModelSuffixEmptyViewModelSuffixEtEmpty = ViewModelSuffix.get();
                }


                // read TextUtils.isEmpty(viewModel.suffix.get())
                viewModelSuffixEmpty = TextUtils.isEmpty(viewModelSuffixEmptyViewModelSuffixEtEmpty);
                if ((dirtyFlags & 0x190) != 0) {
                    if (viewModelSuffixEmpty) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }


                // read TextUtils.isEmpty(viewModel.suffix.get()) ? View.GONE : View.VISIBLE
                viewModelSuffixEmptyInt0VISIBLE1GONE = ((viewModelSuffixEmpty) ? (8) : (0));
            }
            // 0x1A0 means a full rebind, a new model, or a change to hasCardBackground; a null
            // observable leaves the flag false.
            if ((dirtyFlags & 0x1A0) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasCardBackground
                    ViewModelHasCardBackground = viewModel.getHasCardBackground();
                }
                updateRegistration(5, ViewModelHasCardBackground);

                if (ViewModelHasCardBackground != null) {
                    // read viewModel.hasCardBackground.get()
                    hasCardBackground = ViewModelHasCardBackground.get();
                }
                if ((dirtyFlags & 0x1A0) != 0) {
                    if (hasCardBackground) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                    }
                }


                // read hasCardBackground ? "10dp" : "0dp"
                viewModelCardDp0Dp = ((hasCardBackground) ? ("10dp") : ("0dp"));
                // read hasCardBackground ? "2dp" : "0dp"
                viewModelCardDp020Dp = ((hasCardBackground) ? ("2dp") : ("0dp"));
            }
            // 0x1C0 means a full rebind, a new model, or an earn-text change.
            if ((dirtyFlags & 0x1C0) != 0) {
                if (viewModel != null) {
                    // read viewModel.earnText
                    ViewModelEarnText1 = viewModel.getEarnText();
                }
                updateRegistration(6, ViewModelEarnText1);

                if (ViewModelEarnText1 != null) {
                    // read viewModel.earnText.get()
                    viewModelEarnTextEmptyViewModelEarnTextEtEmpty = ViewModelEarnText1.get();
                }


                // read TextUtils.isEmpty(viewModel.earnText.get())
                viewModelEarnTextEmpty = TextUtils.isEmpty(viewModelEarnTextEmptyViewModelEarnTextEtEmpty);
                if ((dirtyFlags & 0x1C0) != 0) {
                    if (viewModelEarnTextEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                // read TextUtils.isEmpty(viewModel.earnText.get()) ? View.GONE : View.VISIBLE
                viewModelEarnTextEmptyInt0VISIBLE1GONE = ((viewModelEarnTextEmpty) ? (8) : (0));
            }
        }
        // The card values are dimension strings applied through ViewLayoutUtils. When
        // hasCardBackground is true, the card gets "2dp" elevation and "10dp" left and right
        // margins; when false, all three are "0dp".
        if ((dirtyFlags & 0x1A0) != 0) {

            ViewLayoutUtils.setCardElevation(this.cardView, viewModelCardDp020Dp);
            ViewLayoutUtils.setLayoutMarginLeft(this.cardView, viewModelCardDp0Dp);
            ViewLayoutUtils.setLayoutMarginRight(this.cardView, viewModelCardDp0Dp);
        }
        if ((dirtyFlags & 0x1C0) != 0) {

            // A null or empty earn text hides the row, yet the text call still runs with that
            // value, so the view never keeps stale text.
            this.earnTextView.setVisibility(viewModelEarnTextEmptyInt0VISIBLE1GONE);
            // Only the content row passes a text size from the model; this row and the other rows
            // pass 0.
            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.earnTextView, viewModelEarnTextEmptyViewModelEarnTextEtEmpty, 0);
        }
        if ((dirtyFlags & 0x188) != 0) {

            this.earnDescriptionView.setVisibility(viewModelEarnDescriptionEmptyInt0VISIBLE1GONE);
            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.earnDescriptionView, viewModelEarnDescriptionEmptyViewModelEarnDescriptionEtEmpty, 0);
        }
        if ((dirtyFlags & 0x181) != 0) {

            this.prefixView.setVisibility(viewModelPrefixEmptyInt0VISIBLE1GONE);
            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.prefixView, viewModelPrefixEmptyViewModelPrefixEtEmpty, 0);
        }
        // Content visibility is split from the text call so that a size-only change (0x4) does not
        // touch visibility.
        if ((dirtyFlags & 0x182) != 0) {

            this.contentView.setVisibility(viewModelContentEmptyInt0VISIBLE1GONE);
        }
        // Runs for a content change or a size change, since setAmIconText takes both the string
        // and the size.
        if ((dirtyFlags & 0x186) != 0) {

            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.contentView, viewModelContentEmptyViewModelContentEtEmpty, ViewModelContentTextSize);
        }
        if ((dirtyFlags & 0x190) != 0) {

            // Suffix row follows the same rule: an empty or null suffix hides it, and the text is
            // rewritten either way.
            this.suffixView.setVisibility(viewModelSuffixEmptyInt0VISIBLE1GONE);
            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.suffixView, viewModelSuffixEmptyViewModelSuffixEtEmpty, 0);
        }
    }
}
