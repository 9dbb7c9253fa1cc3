/*
 * Binds an offer-detail layout to an OfferDetailViewModel, whose fourteen ObservableFields feed
 * its titles, period texts, date remarks, earn text, description and logo, and to a click listener
 * shared by two views. Setters and field-change callbacks only raise bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, re-reads and
 * re-registers only the fields whose bits are set, and writes only the matching views. The period
 * 2 and period 3 layouts are hidden whenever their text is null or empty.
 */
package com.am.amlmobile.databinding;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.R;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.pillars.offerdetail.earn.OfferDetailViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

public class RewardDetailBinding extends LayoutCommonPillarEarnOfferHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These three ids have no binding expression of their own, so mapBindings finds them by id
        // and puts them in slots 19–21. The base class needs them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.miles_image_view, 19);
        sViewsWithIds.put(R.id.period1_layout, 20);
        sViewsWithIds.put(R.id.img_show_more, 21);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final AmIconTextView mboundView2;
    @NonNull
    private final AmIconTextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;
    public RewardDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 22 slots: indexes 0–18 are the tagged views with expressions, and 19–21 come from the id
        // table above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }
    private RewardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the count of local observable ids (0–13), matching the updateRegistration calls
        // and the onFieldChange cases. The remaining arguments are slot views the base class keeps
        // as named fields.
        super(bindingComponent, root, 14
                , (Button) bindings[17]
                , (AmIconTextView) bindings[3]
                , (ImageView) bindings[21]
                , (FrameLayout) bindings[18]
                , (ImageView) bindings[19]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[12]
                , (AmIconTextView) bindings[16]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
        );
        // Clears the tags that mapBindings used to locate each bound view.
        this.btnDescriptionMask.setTag(null);
        this.earnTextView.setTag(null);
        this.layoutShowMore.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (AmIconTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (AmIconTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.partnerImageView.setTag(null);
        this.period2Layout.setTag(null);
        this.period3Layout.setTag(null);
        this.tvDescription.setTag(null);
        this.tvPeriodText1.setTag(null);
        this.tvPeriodText2.setTag(null);
        setRootTag(root);
        // Replaces the field initializer's -1L with only the full-refresh bit 0x10000, so the
        // first pass reads every field and sets every view.
        invalidateAll();
    }
    /**
     * Bit layout: 0x1–0x2000 are one bit per observable id 0–13 (for example id 5, title, is
     * 0x20), 0x4000 is the click listener, 0x8000 is the view model, and 0x10000 means full
     * refresh. Bits 0x20000–0x100000 are only ever set on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
                // Taking and clearing inside the lock means a change raised while views are being
                // written sets a fresh bit for the next pass instead of being wiped by this one.
                flags = dirtyFlags;
                dirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter running mid-pass cannot switch
        // them between the read and the write phase.
        View.OnClickListener onDescriptionClickListener = mOnDescriptionClickListener;
        OfferDetailViewModel viewModel = mViewModel;
        DescriptionClickListener descriptionClickListenerValue = null;
        String viewModelPeriodText1Get = null;
        String viewModelPeriodText3Get = null;
        int period3Visibility = 0;
        Spanned viewModelPeriodDateRemarks1Get = null;
        String viewModelPeriodTitle2Get = null;
        String viewModelEarnCriteriaGet = null;
        String viewModelTitleGet = null;
        String viewModelDescriptionGet = null;
        String viewModelPeriodText2Get = null;
        int period2Visibility = 0;
        String viewModelLogoUrlGet = null;
        Spanned viewModelPeriodDateRemarks2Get = null;
        Spanned viewModelPeriodDateRemarks3Get = null;
        String viewModelPeriodTitle3Get = null;
        String viewModelPeriodTitle1Get = null;
        String viewModelEarnTextGet = null;

        // 0x14000 is the listener bit plus full refresh. With a null listener the wrapper is left
        // alone and the value stays null, so both clickable views lose their listener at the write
        // step.
        if ((flags & 0x14000L) != 0 && onDescriptionClickListener != null) {
            // reuse one wrapper for both clickable views
            if (descriptionClickListener == null) {
                descriptionClickListener = new DescriptionClickListener();
            }
            // setListener returns the wrapper itself for a non-null listener, so both views
            // receive the same instance.
            descriptionClickListenerValue = descriptionClickListener.setListener(onDescriptionClickListener);
        }
        // 0x1bfff is the union of all fourteen field bits with the view-model and full-refresh
        // bits. Each inner mask is one field bit plus 0x18000, so a new view model or a full
        // refresh re-reads every field; for example 0x18001 = 0x10000 | 0x8000 | 0x1.
        if ((flags & 0x1bfffL) != 0) {
            if ((flags & 0x18001L) != 0) {
                ObservableField<String> viewModelPeriodText1 = null;
                if (viewModel != null) {
                    // read viewModel.periodText1
                    viewModelPeriodText1 = viewModel.getPeriodText1();
                }
                // Called even when the field is null, so the listener held for id 0 moves off the
                // previous view model's field. A later change on this field reaches
                // onChangeViewModelPeriodText1, which sets 0x1.
                updateRegistration(0, viewModelPeriodText1);
                // With a null view model the text stays null, which clears tvPeriodText1 when it
                // is written.
                if (viewModelPeriodText1 != null) {
                    // read viewModel.periodText1.get()
                    viewModelPeriodText1Get = viewModelPeriodText1.get();
                }
            }
            if ((flags & 0x18002L) != 0) {
                ObservableField<String> viewModelPeriodText3 = null;
                if (viewModel != null) {
                    // read viewModel.periodText3
                    viewModelPeriodText3 = viewModel.getPeriodText3();
                }
                updateRegistration(1, viewModelPeriodText3);
                if (viewModelPeriodText3 != null) {
                    // read viewModel.periodText3.get()
                    viewModelPeriodText3Get = viewModelPeriodText3.get();
                }

                // read TextUtils.isEmpty(viewModel.periodText3.get())
                boolean viewModelPeriodText3Empty = TextUtils.isEmpty(viewModelPeriodText3Get);
                // These branch bits go only into the local flags and are discarded when the method
                // returns.
                if((flags & 0x18002L) != 0) {
                    if(viewModelPeriodText3Empty) {
                            flags |= 0x40000L;
                    }
                    else {
                            flags |= 0x20000L;
                    }
                }

                // read (TextUtils.isEmpty(viewModel.periodText3.get())) ? View.GONE : View.VISIBLE
                period3Visibility = ((viewModelPeriodText3Empty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((flags & 0x18004L) != 0) {
                ObservableField<Spanned> viewModelPeriodDateRemarks1 = null;
                if (viewModel != null) {
                    // read viewModel.periodDateRemarks1
                    viewModelPeriodDateRemarks1 = viewModel.getPeriodDateRemarks1();
                }
                updateRegistration(2, viewModelPeriodDateRemarks1);
                if (viewModelPeriodDateRemarks1 != null) {
                    // read viewModel.periodDateRemarks1.get()
                    viewModelPeriodDateRemarks1Get = viewModelPeriodDateRemarks1.get();
                }
            }
            if ((flags & 0x18008L) != 0) {
                ObservableField<String> viewModelPeriodTitle2 = null;
                if (viewModel != null) {
                    // read viewModel.periodTitle2
                    viewModelPeriodTitle2 = viewModel.getPeriodTitle2();
                }
                updateRegistration(3, viewModelPeriodTitle2);
                if (viewModelPeriodTitle2 != null) {
                    // read viewModel.periodTitle2.get()
                    viewModelPeriodTitle2Get = viewModelPeriodTitle2.get();
                }
            }
            if ((flags & 0x18010L) != 0) {
                ObservableField<String> viewModelEarnCriteria = null;
                if (viewModel != null) {
                    // read viewModel.earnCriteria
                    viewModelEarnCriteria = viewModel.getEarnCriteria();
                }
                updateRegistration(4, viewModelEarnCriteria);
                if (viewModelEarnCriteria != null) {
                    // read viewModel.earnCriteria.get()
                    viewModelEarnCriteriaGet = viewModelEarnCriteria.get();
                }
            }
            if ((flags & 0x18020L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(5, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((flags & 0x18040L) != 0) {
                ObservableField<String> viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(6, viewModelDescription);
                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            if ((flags & 0x18080L) != 0) {
                ObservableField<String> viewModelPeriodText2 = null;
                if (viewModel != null) {
                    // read viewModel.periodText2
                    viewModelPeriodText2 = viewModel.getPeriodText2();
                }
                updateRegistration(7, viewModelPeriodText2);
                if (viewModelPeriodText2 != null) {
                    // read viewModel.periodText2.get()
                    viewModelPeriodText2Get = viewModelPeriodText2.get();
                }

                // read TextUtils.isEmpty(viewModel.periodText2.get())
                boolean viewModelPeriodText2Empty = TextUtils.isEmpty(viewModelPeriodText2Get);
                if((flags & 0x18080L) != 0) {
                    if(viewModelPeriodText2Empty) {
                            flags |= 0x100000L;
                    }
                    else {
                            flags |= 0x80000L;
                    }
                }

                // read (TextUtils.isEmpty(viewModel.periodText2.get())) ? View.GONE : View.VISIBLE
                period2Visibility = ((viewModelPeriodText2Empty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((flags & 0x18100L) != 0) {
                ObservableField<String> viewModelLogoUrl = null;
                if (viewModel != null) {
                    // read viewModel.logoUrl
                    viewModelLogoUrl = viewModel.getLogoUrl();
                }
                updateRegistration(8, viewModelLogoUrl);
                if (viewModelLogoUrl != null) {
                    // read viewModel.logoUrl.get()
                    viewModelLogoUrlGet = viewModelLogoUrl.get();
                }
            }
            if ((flags & 0x18200L) != 0) {
                ObservableField<Spanned> viewModelPeriodDateRemarks2 = null;
                if (viewModel != null) {
                    // read viewModel.periodDateRemarks2
                    viewModelPeriodDateRemarks2 = viewModel.getPeriodDateRemarks2();
                }
                updateRegistration(9, viewModelPeriodDateRemarks2);
                if (viewModelPeriodDateRemarks2 != null) {
                    // read viewModel.periodDateRemarks2.get()
                    viewModelPeriodDateRemarks2Get = viewModelPeriodDateRemarks2.get();
                }
            }
            if ((flags & 0x18400L) != 0) {
                ObservableField<Spanned> viewModelPeriodDateRemarks3 = null;
                if (viewModel != null) {
                    // read viewModel.periodDateRemarks3
                    viewModelPeriodDateRemarks3 = viewModel.getPeriodDateRemarks3();
                }
                updateRegistration(10, viewModelPeriodDateRemarks3);
                if (viewModelPeriodDateRemarks3 != null) {
                    // read viewModel.periodDateRemarks3.get()
                    viewModelPeriodDateRemarks3Get = viewModelPeriodDateRemarks3.get();
                }
            }
            if ((flags & 0x18800L) != 0) {
                ObservableField<String> viewModelPeriodTitle3 = null;
                if (viewModel != null) {
                    // read viewModel.periodTitle3
                    viewModelPeriodTitle3 = viewModel.getPeriodTitle3();
                }
                updateRegistration(11, viewModelPeriodTitle3);
                if (viewModelPeriodTitle3 != null) {
                    // read viewModel.periodTitle3.get()
                    viewModelPeriodTitle3Get = viewModelPeriodTitle3.get();
                }
            }
            // 0x19000 = 0x10000 | 0x8000 | 0x1000, the periodTitle1 bit for id 12.
            if ((flags & 0x19000L) != 0) {
                ObservableField<String> viewModelPeriodTitle1 = null;
                if (viewModel != null) {
                    // read viewModel.periodTitle1
                    viewModelPeriodTitle1 = viewModel.getPeriodTitle1();
                }
                updateRegistration(12, viewModelPeriodTitle1);
                if (viewModelPeriodTitle1 != null) {
                    // read viewModel.periodTitle1.get()
                    viewModelPeriodTitle1Get = viewModelPeriodTitle1.get();
                }
            }
            // 0x1a000 = 0x10000 | 0x8000 | 0x2000, the earnText bit for id 13.
            if ((flags & 0x1a000L) != 0) {
                ObservableField<String> viewModelEarnText = null;
                if (viewModel != null) {
                    // read viewModel.earnText
                    viewModelEarnText = viewModel.getEarnText();
                }
                updateRegistration(13, viewModelEarnText);
                if (viewModelEarnText != null) {
                    // read viewModel.earnText.get()
                    viewModelEarnTextGet = viewModelEarnText.get();
                }
            }
        }
        // Each write runs only when its group's mask matched above. If only description changed
        // (0x40), every other block is skipped, so the null locals of skipped groups never reach
        // their views.
        if ((flags & 0x14000L) != 0) {
            this.btnDescriptionMask.setOnClickListener(descriptionClickListenerValue);
            this.layoutShowMore.setOnClickListener(descriptionClickListenerValue);
        }
        if ((flags & 0x1a000L) != 0) {
            AmIconTextView.setAmIconText(this.earnTextView, viewModelEarnTextGet, 0);
        }
        if ((flags & 0x18200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelPeriodDateRemarks2Get);
        }
        if ((flags & 0x18800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelPeriodTitle3Get);
        }
        if ((flags & 0x18002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelPeriodText3Get);
            // Text and visibility for period 3 come from the same read, so they always change
            // together.
            this.period3Layout.setVisibility(period3Visibility);
        }
        if ((flags & 0x18400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, viewModelPeriodDateRemarks3Get);
        }
        if ((flags & 0x18020L) != 0) {
            AmIconTextView.setAmIconText(this.mboundView2, viewModelTitleGet, 0);
        }
        if ((flags & 0x18010L) != 0) {
            AmIconTextView.setAmIconText(this.mboundView4, viewModelEarnCriteriaGet, 0);
        }
        if ((flags & 0x19000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelPeriodTitle1Get);
        }
        if ((flags & 0x18004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelPeriodDateRemarks1Get);
        }
        if ((flags & 0x18008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelPeriodTitle2Get);
        }
        if ((flags & 0x18100L) != 0) {
            // The logo URL, possibly null, goes to ViewLayoutUtils with FIT_CENTER scaling.
            ViewLayoutUtils.setImageUrl(this.partnerImageView, viewModelLogoUrlGet, ImageView.ScaleType.FIT_CENTER);
        }
        if ((flags & 0x18080L) != 0) {
            // Visibility is set before the text, both from the same periodText2 read.
            this.period2Layout.setVisibility(period2Visibility);
            TextViewBindingAdapter.setText(this.tvPeriodText2, viewModelPeriodText2Get);
        }
        if ((flags & 0x18040L) != 0) {
            AmIconTextView.setAmIconText(this.tvDescription, viewModelDescriptionGet, 0);
        }
        if ((flags & 0x18001L) != 0) {
            TextViewBindingAdapter.setText(this.tvPeriodText1, viewModelPeriodText1Get);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the full-refresh bit from invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because the full-refresh bit already makes every group run
            // on the next pass.
            dirtyFlags = 0x10000L;
        }
        requestRebind();
    }
    //region Setter
    @Override
    public void setOnDescriptionClickListener(@Nullable View.OnClickListener OnDescriptionClickListener) {
        // Stores the listener, raises 0x4000 so the next pass re-points the shared wrapper, and
        // notifies with 48, the same id setVariable matches for this variable.
        this.mOnDescriptionClickListener = OnDescriptionClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OfferDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8000 falls inside every field mask, so the next pass re-reads all fourteen fields
            // from the new model and moves each registration onto its observables.
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 28 and 48 are the same ids the setters pass to notifyPropertyChanged. Any other id
            // returns false and changes nothing.
            if (28 == variableId) {
                setViewModel((OfferDetailViewModel) variable);
            }
            else if (48 == variableId) {
                setOnDescriptionClickListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }
    //endregion

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration, and id n maps to bit 1
        // << n. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPeriodText1((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPeriodText3((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPeriodDateRemarks1((ObservableField<Spanned>) object, fieldId);
            case 3 :
                return onChangeViewModelPeriodTitle2((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelEarnCriteria((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelPeriodText2((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelLogoUrl((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelPeriodDateRemarks2((ObservableField<Spanned>) object, fieldId);
            case 10 :
                return onChangeViewModelPeriodDateRemarks3((ObservableField<Spanned>) object, fieldId);
            case 11 :
                return onChangeViewModelPeriodTitle3((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelPeriodTitle1((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelEarnText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPeriodText1(ObservableField<String> ViewModelPeriodText1, int fieldId) {
        // ObservableField.set notifies with field id 0, the whole-object change. Other ids are
        // ignored, and returning true lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodText3(ObservableField<String> ViewModelPeriodText3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodDateRemarks1(ObservableField<Spanned> ViewModelPeriodDateRemarks1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodText2(ObservableField<String> ViewModelPeriodText2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits follow the registration id, not the order of these methods: id 9 here sets 0x200, while
     * logoUrl (id 8) below sets 0x100.
     */
    private boolean onChangeViewModelPeriodDateRemarks2(ObservableField<Spanned> ViewModelPeriodDateRemarks2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoUrl(ObservableField<String> ViewModelLogoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEarnCriteria(ObservableField<String> ViewModelEarnCriteria, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodDateRemarks3(ObservableField<Spanned> ViewModelPeriodDateRemarks3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodTitle1(ObservableField<String> ViewModelPeriodTitle1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodTitle3(ObservableField<String> ViewModelPeriodTitle3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * id 13 maps to 0x2000, the highest field bit, just below the listener bit 0x4000.
     */
    private boolean onChangeViewModelEarnText(ObservableField<String> ViewModelEarnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodTitle2(ObservableField<String> ViewModelPeriodTitle2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A single instance, held in the field at the end of the class, is re-pointed on each pass
     * that handles the listener bit. Both clickable views therefore share one object whose target
     * can change without re-creating it.
     */
    public static class DescriptionClickListener implements View.OnClickListener{
        private View.OnClickListener delegate;

        public DescriptionClickListener setListener(View.OnClickListener value) {
            this.delegate = value;
            // Returning null for a null listener lets the binding pass null straight to
            // setOnClickListener and clear the click handling.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // In this binding setListener is only called with a non-null listener, so the delegate
            // is set before any view receives the wrapper.
            this.delegate.onClick(arg0);
        }
    }

    /**
     * Created on the first pass that has a non-null listener and reused on every later pass.
     */
    private DescriptionClickListener descriptionClickListener;
}
