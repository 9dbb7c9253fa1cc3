/*
 * Binds an offer card to an OfferItemViewModel: eight observable fields of the view model (three
 * ints and five strings) feed a brand logo, an earn icon, an offer image, a tag label and two
 * icon-text views, and a click listener goes on the card root. mDirtyFlags holds one bit per
 * observable (0x1 to 0x80), then the listener (0x100), the view model (0x200) and invalidate-all
 * (0x400). Observable changes arrive through onFieldChange, which maps each local field id to its
 * bit, while the setters set their own bits, and every path ends in a rebind request.
 * executeBindings reads and re-registers only the observables whose bits are set, or all of them
 * when the view-model or invalidate-all bit is set, and writes only the matching views.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.offerlisting.viewmodels.OfferItemViewModel;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.util.ViewLayoutUtils;

public class OfferCardBinding extends ItemLandingOfferBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by resource id and stored at array slots 7 to 9. Slots 0 to 6
     * come from tagged views in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
    }

    // variables
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListenerImpl;
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    private final CardView mboundView0;
    private final TextView mboundView2;

    public OfferCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots are needed: the seven tagged views plus the three id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OfferCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots reserved in the base class, one for each local
        // field id 0 to 7 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8,
                (ImageView) bindings[3],
                (ImageView) bindings[5],
                (ImageView) bindings[1],
                (LinearLayout) bindings[9],
                (AmIconTextView) bindings[6],
                (AmIconTextView) bindings[4],
                (View) bindings[8],
                (View) bindings[7]);
        this.imageView2.setTag(null);
        this.ivEarn.setTag(null);
        this.ivOffer.setTag(null);
        // mboundView0 and mboundView2 are not passed to the base class and are held only here.
        // Slot 0 is the card root that takes the click listener, and slot 2 is the tag label whose
        // background, text and color come from three separate observables.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvOffer.setTag(null);
        this.tvOfferTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // field id 0 means the whole observable changed
    private boolean onChangeViewModelTypeTagBg(ObservableInt typeTagBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTypeTagNameColor(ObservableInt typeTagNameColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTypeLogo(ObservableInt typeLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelImageUrl(ObservableField<String> imageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEarnCriteria(ObservableField<String> earnCriteria, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTypeTagName(ObservableField<String> typeTagName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBrandLogoUrl(ObservableField<String> brandLogoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration in executeBindings, so cases
        // 0 to 7 must stay in step with those calls and with the bit order. The unchecked casts
        // rely on that pairing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTypeTagBg((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelTypeTagNameColor((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelTypeLogo((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelEarnCriteria((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelTypeTagName((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelBrandLogoUrl((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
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
            // Overwrites pending bits with 0x400, which sits in every mask tested by
            // executeBindings, so the next pass re-reads every observable and rewrites every view.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            // Bit 0x100 makes the next pass rebuild only the card's click wrapper, without
            // re-reading any view-model observable.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (28 == variableId) {
            setViewModel((OfferItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OfferItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x200 is in every observable mask, so replacing the view model re-reads all
            // eight fields and moves each registration to the new model's observables. A null
            // model registers null in every slot and leaves each value at its zero or null
            // default.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared in one locked step, so a change arriving mid-pass sets a bit
        // for the following pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        OfferItemViewModel viewModel = mViewModel;

        OnClickListenerImpl onClickListenerImpl = null;
        int typeTagBgGet = 0;
        int typeTagNameColorGet = 0;
        int typeLogoGet = 0;
        int ivEarnVisibility = 0;
        String imageUrlGet = null;
        String earnCriteriaGet = null;
        String titleGet = null;
        String typeTagNameGet = null;
        String brandLogoUrlGet = null;

        if ((dirtyFlags & 0x500L) != 0L && onClickListener != null) {
            if (mOnClickListenerOnClickAndroidViewViewOnClickListenerImpl == null) {
                mOnClickListenerOnClickAndroidViewViewOnClickListenerImpl = new OnClickListenerImpl();
            }
            onClickListenerImpl = mOnClickListenerOnClickAndroidViewViewOnClickListenerImpl.setClickListener(onClickListener);
        }
        // 0x6ff is the union of the eight observable masks below. Example: a title change alone
        // leaves 0x20, which passes this test but only the 0x620 block, so tvOfferTitle is the
        // only view rewritten.
        if ((dirtyFlags & 0x6ffL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableInt typeTagBg = null;
                if (viewModel != null) {
                    // read viewModel.typeTagBg
                    typeTagBg = viewModel.getTypeTagBg();
                }
                // updateRegistration runs even when the observable is null, so slot 0 stops
                // following the previous view model's field.
                updateRegistration(0, typeTagBg);
                if (typeTagBg != null) {
                    typeTagBgGet = typeTagBg.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableInt typeTagNameColor = null;
                if (viewModel != null) {
                    // read viewModel.typeTagNameColor
                    typeTagNameColor = viewModel.getTypeTagNameColor();
                }
                updateRegistration(1, typeTagNameColor);
                if (typeTagNameColor != null) {
                    typeTagNameColorGet = typeTagNameColor.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableInt typeLogo = null;
                if (viewModel != null) {
                    // read viewModel.typeLogo
                    typeLogo = viewModel.getTypeLogo();
                }
                updateRegistration(2, typeLogo);
                if (typeLogo != null) {
                    typeLogoGet = typeLogo.get();
                }
                // A null view model or a null typeLogo field also leaves typeLogoGet at 0, so
                // those cases hide ivEarn as well.
                boolean noTypeLogo = typeLogoGet == 0;
                dirtyFlags |= noTypeLogo ? 0x1000L : 0x800L;
                // the earn icon is hidden when there is no logo resource
                ivEarnVisibility = noTypeLogo ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableField<String> imageUrl = null;
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    imageUrl = viewModel.getImageUrl();
                }
                updateRegistration(3, imageUrl);
                if (imageUrl != null) {
                    imageUrlGet = imageUrl.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableField<String> earnCriteria = null;
                if (viewModel != null) {
                    // read viewModel.earnCriteria
                    earnCriteria = viewModel.getEarnCriteria();
                }
                updateRegistration(4, earnCriteria);
                if (earnCriteria != null) {
                    earnCriteriaGet = earnCriteria.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableField<String> title = null;
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
                updateRegistration(5, title);
                if (title != null) {
                    titleGet = title.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableField<String> typeTagName = null;
                if (viewModel != null) {
                    // read viewModel.typeTagName
                    typeTagName = viewModel.getTypeTagName();
                }
                updateRegistration(6, typeTagName);
                if (typeTagName != null) {
                    typeTagNameGet = typeTagName.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableField<String> brandLogoUrl = null;
                if (viewModel != null) {
                    // read viewModel.brandLogoUrl
                    brandLogoUrl = viewModel.getBrandLogoUrl();
                }
                updateRegistration(7, brandLogoUrl);
                if (brandLogoUrl != null) {
                    brandLogoUrlGet = brandLogoUrl.get();
                }
            }
        }
        // Each view write uses the same mask as its read above, so a view is written only in a
        // pass where its value was just read. Otherwise the default left in the local variable
        // would overwrite it.
        if ((dirtyFlags & 0x680L) != 0L) {
            ViewLayoutUtils.setImageUrl(this.imageView2, brandLogoUrlGet, ImageView.ScaleType.FIT_CENTER);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            ViewLayoutUtils.setImageViewResource(this.ivEarn, typeLogoGet);
            this.ivEarn.setVisibility(ivEarnVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            ViewLayoutUtils.setImageUrl(this.ivOffer, imageUrlGet, ImageView.ScaleType.CENTER_CROP);
        }
        // With a null listener onClickListenerImpl stays null, and the card root's click handler
        // is cleared.
        if ((dirtyFlags & 0x500L) != 0L) {
            this.mboundView0.setOnClickListener(onClickListenerImpl);
        }
        // mboundView2 is written under three separate bits, so a change to only its color leaves
        // its background and text as they were.
        if ((dirtyFlags & 0x601L) != 0L) {
            ViewLayoutUtils.setBackground(this.mboundView2, typeTagBgGet);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, typeTagNameGet);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            this.mboundView2.setTextColor(typeTagNameColorGet);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            AmIconTextView.setAmIconText(this.tvOffer, earnCriteriaGet, 0);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            AmIconTextView.setAmIconText(this.tvOfferTitle, titleGet, 0);
        }
    }

    /**
     * Wraps the current listener so the card keeps one click object across passes.
     * setClickListener returns null for a null target, so a wrapper without a target is never
     * installed.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl setClickListener(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
