/*
 * Binds a section-header card to a SectionHeaderViewModel. Its five observables drive the card's
 * elevation and side margins, the inner layout's background colour, the title's text, size and top
 * margin, and a divider's visibility. The view model is the only variable; executeBindings reads
 * each observable, registers a listener on it under a local field id from 0 to 4, and applies the
 * result. When an observable fires, onFieldChange maps its id to one dirty bit (0x1 to 0x10), so
 * the next pass updates only that property's views. Bit 0x20 marks a new view model and 0x40 a
 * full rebind; both are part of every property mask.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.pillars.offerdetail.SectionHeaderViewModel;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.util.ViewLayoutUtils;

public class IconCardBinding extends CommonPillarListSubtitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * mboundView0 is the card and mboundView1 its inner layout. mboundView2 shows the title, and
     * mboundView3 is hidden when the title is not inner.
     */
    private final CardView mboundView0;
    private final LinearLayout mboundView1;
    private final AmIconTextView mboundView2;
    private final View mboundView3;
    private long mDirtyFlags = -1L;

    public IconCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IconCardBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // 5 is the number of observable fields this binding tracks, matching local field ids 0 to
        // 4 in onFieldChange.
        super(bindingComponent, root, 5
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AmIconTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit 0x40, so the first pass reads and registers all five
        // observables.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SectionHeaderViewModel viewModel = this.mViewModel;
        // These defaults apply when the view model or an observable is null: false for booleans,
        // null for strings and 0 after safeUnbox.
        boolean javaLangBooleanViewModelInnerTitleGet = false;
        boolean viewModelHasCardBackgroundGet = false;
        String sizeDp = null;
        String marginDp = null;
        java.lang.String viewModelTitleGet = null;
        int viewModelTitleTextSizeSafeUnbox = 0;
        ObservableField<java.lang.Integer> viewModelTitleTextSize = null;
        java.lang.Integer viewModelTitleTextSizeGet = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        int innerTitleViewVISIBLEViewGONE = 0;
        java.lang.String innerTitleString = null;
        java.lang.Integer viewModelBackgroundColorGet = null;
        ObservableField<java.lang.Integer> viewModelBackgroundColor = null;
        int viewModelBackgroundColorSafeUnbox = 0;
        ObservableBoolean viewModelInnerTitle = null;
        ObservableBoolean viewModelHasCardBackground = null;

        // 0x7f covers any property bit, the view-model bit and the full-rebind bit; when it is 0,
        // nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is innerTitle (0x1), the view model (0x20) and a full rebind (0x40). A true
            // value gives a visible divider and a "10dp" title top margin. A false value, or a
            // null view model or observable, gives GONE and "30dp".
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.innerTitle
                viewModelInnerTitle = viewModel != null ? viewModel.isInnerTitle() : null;
                // Registering under local id 0 routes later changes of this observable through
                // onFieldChange to onChangeViewModelInnerTitle.
                updateRegistration(0, viewModelInnerTitle);


                if (viewModelInnerTitle != null) {
                    // read viewModel.innerTitle.get()
                    javaLangBooleanViewModelInnerTitleGet = viewModelInnerTitle.get();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (javaLangBooleanViewModelInnerTitleGet) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.innerTitle.get() ? View.VISIBLE : View.GONE
                innerTitleViewVISIBLEViewGONE = javaLangBooleanViewModelInnerTitleGet ? View.VISIBLE : View.GONE;
                // read viewModel.innerTitle.get() ? "10dp" : "30dp"
                innerTitleString = javaLangBooleanViewModelInnerTitleGet ? "10dp" : "30dp";
            }
            // 0x62 covers the title bit, the view model and a full rebind. The string read here is
            // passed on unchanged, null included, and its observable is registered under id 1.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0x64 covers the text size. safeUnbox turns a null Integer into 0, so a missing size
            // reaches setTextSize as 0.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleTextSize
                    viewModelTitleTextSize = viewModel.getTitleTextSize();
                }
                updateRegistration(2, viewModelTitleTextSize);


                if (viewModelTitleTextSize != null) {
                    // read viewModel.titleTextSize.get()
                    viewModelTitleTextSizeGet = viewModelTitleTextSize.get();
                }


                    // read safeUnbox(viewModel.titleTextSize.get())
                    viewModelTitleTextSizeSafeUnbox = ViewDataBinding.safeUnbox(viewModelTitleTextSizeGet);
            }
            // 0x68 covers the card background. A true value gives "2dp" elevation and "10dp" left
            // and right margins; false or null gives "0dp" for all three.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasCardBackground
                    viewModelHasCardBackground = viewModel.getHasCardBackground();
                }
                updateRegistration(3, viewModelHasCardBackground);


                if (viewModelHasCardBackground != null) {
                    // read viewModel.hasCardBackground.get()
                    viewModelHasCardBackgroundGet = viewModelHasCardBackground.get();
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModelHasCardBackgroundGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.hasCardBackground.get() ? "10dp" : "0dp"
                marginDp = viewModelHasCardBackgroundGet ? "10dp" : "0dp";
                // read viewModel.hasCardBackground.get() ? "2dp" : "0dp"
                sizeDp = viewModelHasCardBackgroundGet ? "2dp" : "0dp";
            }
            // 0x70 covers the background colour; a null colour unboxes to 0 before it reaches
            // setBackground.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }
                updateRegistration(4, viewModelBackgroundColor);


                if (viewModelBackgroundColor != null) {
                    // read viewModel.backgroundColor.get()
                    viewModelBackgroundColorGet = viewModelBackgroundColor.get();
                }


                    // read safeUnbox(viewModel.backgroundColor.get())
                    viewModelBackgroundColorSafeUnbox = ViewDataBinding.safeUnbox(viewModelBackgroundColorGet);
            }
        }
        // Each apply block uses the same mask as its read block, so views are touched only when
        // their values were recomputed above. Example: dirty 0x8 from hasCardBackground reaches
        // only this block, because 0x8 & 0x70, 0x8 & 0x61, 0x8 & 0x64 and 0x8 & 0x62 are all 0.
        if ((dirtyFlags & 0x68L) != 0) {

            ViewLayoutUtils.setCardElevation(this.mboundView0, sizeDp);
            ViewLayoutUtils.setLayoutMarginLeft(this.mboundView0, marginDp);
            ViewLayoutUtils.setLayoutMarginRight(this.mboundView0, marginDp);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            ViewLayoutUtils.setBackground(this.mboundView1, viewModelBackgroundColorSafeUnbox);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ViewLayoutUtils.setLayoutMarginTop(this.mboundView2, innerTitleString);
            this.mboundView3.setVisibility(innerTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ViewLayoutUtils.setTextSize(this.mboundView2, viewModelTitleTextSizeSafeUnbox);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            AmIconTextView.setAmIconText(this.mboundView2, viewModelTitleGet, 0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough to rebind everything, because every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the order of the updateRegistration calls in executeBindings; an unknown
        // id returns false and triggers nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelInnerTitle((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelTitleTextSize((ObservableField<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeViewModelHasCardBackground((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelBackgroundColor((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 28 is also the id setViewModel announces; any other id returns false.
        if (28 == variableId) {
            setViewModel((SectionHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SectionHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is part of all five property masks, so a new view model causes every observable
            // to be read and registered again on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    // field id 0 means the observable as a whole has changed
    private boolean onChangeViewModelInnerTitle(ObservableBoolean ViewModelInnerTitle, int fieldId) {
        // Only a whole-object change marks bit 0x1, and returning true lets the base class
        // schedule a rebind. Any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Marks the title bit 0x2, which reaches only the title text update.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleTextSize(ObservableField<java.lang.Integer> ViewModelTitleTextSize, int fieldId) {
        // Marks 0x4, which reaches only the text size update.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasCardBackground(ObservableBoolean ViewModelHasCardBackground, int fieldId) {
        // Marks 0x8, which reaches only the card's elevation and side margins.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBackgroundColor(ObservableField<java.lang.Integer> ViewModelBackgroundColor, int fieldId) {
        // Marks 0x10, which reaches only the inner layout's background.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
