/*
 * Binds a restaurant partner card to a PartnerViewModel and two click listeners. The view model
 * exposes nine ObservableFields. Each time executeBindings reads one, it registers it under a
 * fixed local id from 0 to 8, and a later change to that field comes back through onFieldChange,
 * which sets the matching dirty bit and has a rebind scheduled. setViewModel, the listener setters
 * and invalidateAll raise their own bits. executeBindings takes and clears all bits under the
 * lock, recomputes only the affected values, then writes texts, image URLs, visibilities and
 * wrapped click listeners into the views.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.R;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.pillars.partnerdetail.PartnerViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

public class RestaurantItemBinding extends PillarPartnerDetailsHeaderBinding {

    /**
     * Lists the two views that have resource ids but no binding tag, so mapBindings places them at
     * indexes 12 and 13 of its array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Null because this layout pulls in no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private final FrameLayout rootLayout;
    private final ImageView partnerLogo;
    private final TextView partnerName;
    private final TextView restaurantNameView;
    private final TextView restaurantAddressView;
    private final TextView restaurantDistanceView;
    private final LinearLayout descriptionContainer;
    /**
     * Starts with all bits set. Bits 0x1 to 0x100 follow the nine observable fields in local-id
     * order (id i maps to bit 1 << i), 0x200 and 0x400 are the description and branch listeners,
     * 0x800 is the view model and 0x1000 is a full refresh.
     */
    private long dirtyFlags = -1;
    // variable handlers
    private DescriptionClickListener descriptionClickListener;
    private BranchClickListener branchClickListener;

    public RestaurantItemBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots; indexes 12 and 13 come from sViewsWithIds and the rest from the layout's
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.restaurantContainer, 12);
        sViewsWithIds.put(R.id.img_show_more, 13);
    }

    /**
     * ObservableField reports a set with field id 0, so only that id marks bit 0x1. Returning true
     * makes the superclass schedule a rebind, and any other id is ignored. The eight methods below
     * follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelIsShowRestaurant(ObservableField<Boolean> ViewModelIsShowRestaurant, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPartnerDescription(ObservableField<String> ViewModelPartnerDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPartnerLogoUrl(ObservableField<String> ViewModelPartnerLogoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPartnerName(ObservableField<String> ViewModelPartnerName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPartnerRegion(ObservableField<String> ViewModelPartnerRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRestaurantAddress(ObservableField<String> ViewModelRestaurantAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRestaurantBanner(ObservableField<String> ViewModelRestaurantBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRestaurantDistance(ObservableField<String> ViewModelRestaurantDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRestaurantName(ObservableField<String> ViewModelRestaurantName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The case numbers must match the first argument of each updateRegistration call in
     * executeBindings, because the unchecked casts rely on that pairing. Any id outside 0 to 8
     * returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsShowRestaurant((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelPartnerRegion((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelPartnerName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelRestaurantAddress((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelRestaurantName((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelPartnerLogoUrl((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelPartnerDescription((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelRestaurantBanner((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelRestaurantDistance((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a field change during this pass
        // raises a new bit and schedules another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener descriptionClick = mOnDescriptionClickListener;
        android.view.View.OnClickListener branchClick = mOnBranchClickListener;
        PartnerViewModel viewModel = mViewModel;

        int viewModelIsShowRestaurantViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPartnerRegion = null;
        java.lang.String viewModelPartnerName = null;
        boolean viewModelPartnerNameIsEmpty = false;
        int viewModelPartnerNameIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelRestaurantAddress = null;
        java.lang.String viewModelRestaurantName = null;
        java.lang.String viewModelPartnerLogoUrl = null;
        java.lang.String viewModelPartnerDescription = null;
        boolean viewModelPartnerDescriptionIsEmpty = false;
        int viewModelPartnerDescriptionIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelRestaurantBanner = null;
        java.lang.String viewModelRestaurantDistance = null;
        DescriptionClickListener descriptionClickListener2 = null;
        BranchClickListener branchClickListener2 = null;

        // 0x1200 pairs the description-listener bit with the full-refresh bit. A null listener
        // leaves descriptionClickListener2 null, which later clears the handlers on layoutShowMore
        // and tvDescription.
        if ((dirtyFlags & 0x1200L) != 0) {
            if (descriptionClick != null) {
                // the wrapper instance is reused across rebinds
                descriptionClickListener2 = ((descriptionClickListener == null) ? (descriptionClickListener = new DescriptionClickListener()) : descriptionClickListener).setListener(descriptionClick);
            }
        }
        // 0x1400 pairs the branch-listener bit with full refresh. A null listener likewise clears
        // the handler on nearbyRestaurantView.
        if ((dirtyFlags & 0x1400L) != 0) {
            if (branchClick != null) {
                // the wrapper instance is reused across rebinds
                branchClickListener2 = ((branchClickListener == null) ? (branchClickListener = new BranchClickListener()) : branchClickListener).setListener(branchClick);
            }
        }
        // 0x19ff is the union of every view-model section mask: the nine field bits, the
        // view-model bit 0x800 and the refresh bit 0x1000. Each inner mask adds 0x1800 to its
        // field's bit, so replacing the view model re-reads all nine fields, while a single field
        // change re-reads only its own.
        if ((dirtyFlags & 0x19ffL) != 0) {


            if ((dirtyFlags & 0x1801L) != 0) {
                // read ViewModel.isShowRestaurant()
                androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowRestaurant = null;
                if (viewModel != null) {
                    ViewModelIsShowRestaurant = viewModel.isShowRestaurant();
                }
                // Registering on every pass moves the listener to the current view model's field.
                // With a null view model the field is null, the registration for id 0 is dropped,
                // and the old model's field stops causing rebinds.
                updateRegistration(0, ViewModelIsShowRestaurant);

                // safeUnbox turns a missing field or a null value into false, so
                // nearbyRestaurantView is hidden unless the flag is true.
                boolean viewModelIsShowRestaurant = ViewDataBinding.safeUnbox(ViewModelIsShowRestaurant != null ? ViewModelIsShowRestaurant.get() : null);
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModelIsShowRestaurant) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                // read ViewModel.isShowRestaurant() ? View.VISIBLE : View.GONE
                viewModelIsShowRestaurantViewVISIBLEViewGONE = (viewModelIsShowRestaurant) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                // read ViewModel.partnerRegion
                androidx.databinding.ObservableField<java.lang.String> ViewModelPartnerRegion = null;
                if (viewModel != null) {
                    ViewModelPartnerRegion = viewModel.getPartnerRegion();
                }
                updateRegistration(1, ViewModelPartnerRegion);

                if (ViewModelPartnerRegion != null) {
                    viewModelPartnerRegion = ViewModelPartnerRegion.get();
                }
            }
            // TextUtils.isEmpty treats null and empty alike, so a missing view model, a null field
            // or an empty name all hide partnerName. Example: a name of "Cafe" gives VISIBLE,
            // while null gives GONE.
            if ((dirtyFlags & 0x1804L) != 0) {
                // read ViewModel.partnerName
                androidx.databinding.ObservableField<java.lang.String> ViewModelPartnerName = null;
                if (viewModel != null) {
                    ViewModelPartnerName = viewModel.getPartnerName();
                }
                updateRegistration(2, ViewModelPartnerName);

                if (ViewModelPartnerName != null) {
                    viewModelPartnerName = ViewModelPartnerName.get();
                }


                // read TextUtils.isEmpty(ViewModel.partnerName)
                viewModelPartnerNameIsEmpty = android.text.TextUtils.isEmpty(viewModelPartnerName);
                if ((dirtyFlags & 0x1804L) != 0) {
                    if ((viewModelPartnerNameIsEmpty)) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read TextUtils.isEmpty(ViewModel.partnerName) ? View.GONE : View.VISIBLE
                viewModelPartnerNameIsEmptyViewGONEViewVISIBLE = ((viewModelPartnerNameIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // read ViewModel.restaurantAddress
                androidx.databinding.ObservableField<java.lang.String> ViewModelRestaurantAddress = null;
                if (viewModel != null) {
                    ViewModelRestaurantAddress = viewModel.getRestaurantAddress();
                }
                updateRegistration(3, ViewModelRestaurantAddress);

                if (ViewModelRestaurantAddress != null) {
                    viewModelRestaurantAddress = ViewModelRestaurantAddress.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                // read ViewModel.restaurantName
                androidx.databinding.ObservableField<java.lang.String> ViewModelRestaurantName = null;
                if (viewModel != null) {
                    ViewModelRestaurantName = viewModel.getRestaurantName();
                }
                updateRegistration(4, ViewModelRestaurantName);

                if (ViewModelRestaurantName != null) {
                    viewModelRestaurantName = ViewModelRestaurantName.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                // read ViewModel.partnerLogoUrl
                androidx.databinding.ObservableField<java.lang.String> ViewModelPartnerLogoUrl = null;
                if (viewModel != null) {
                    ViewModelPartnerLogoUrl = viewModel.getPartnerLogoUrl();
                }
                updateRegistration(5, ViewModelPartnerLogoUrl);

                if (ViewModelPartnerLogoUrl != null) {
                    viewModelPartnerLogoUrl = ViewModelPartnerLogoUrl.get();
                }
            }
            // The same emptiness rule as the name applies, but here an empty or null description
            // hides the whole descriptionContainer, not just the text view.
            if ((dirtyFlags & 0x1840L) != 0) {
                // read ViewModel.partnerDescription
                androidx.databinding.ObservableField<java.lang.String> ViewModelPartnerDescription = null;
                if (viewModel != null) {
                    ViewModelPartnerDescription = viewModel.getPartnerDescription();
                }
                updateRegistration(6, ViewModelPartnerDescription);

                if (ViewModelPartnerDescription != null) {
                    viewModelPartnerDescription = ViewModelPartnerDescription.get();
                }


                // read TextUtils.isEmpty(ViewModel.partnerDescription)
                viewModelPartnerDescriptionIsEmpty = android.text.TextUtils.isEmpty(viewModelPartnerDescription);
                if ((dirtyFlags & 0x1840L) != 0) {
                    if ((viewModelPartnerDescriptionIsEmpty)) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }


                // read TextUtils.isEmpty(ViewModel.partnerDescription) ? View.GONE : View.VISIBLE
                viewModelPartnerDescriptionIsEmptyViewGONEViewVISIBLE = ((viewModelPartnerDescriptionIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // The banner URL is only passed on to the image loader below; no visibility depends on
            // it.
            if ((dirtyFlags & 0x1880L) != 0) {
                // read ViewModel.restaurantBanner
                androidx.databinding.ObservableField<java.lang.String> ViewModelRestaurantBanner = null;
                if (viewModel != null) {
                    ViewModelRestaurantBanner = viewModel.getRestaurantBanner();
                }
                updateRegistration(7, ViewModelRestaurantBanner);

                if (ViewModelRestaurantBanner != null) {
                    viewModelRestaurantBanner = ViewModelRestaurantBanner.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                // read ViewModel.restaurantDistance
                androidx.databinding.ObservableField<java.lang.String> ViewModelRestaurantDistance = null;
                if (viewModel != null) {
                    ViewModelRestaurantDistance = viewModel.getRestaurantDistance();
                }
                updateRegistration(8, ViewModelRestaurantDistance);

                if (ViewModelRestaurantDistance != null) {
                    viewModelRestaurantDistance = ViewModelRestaurantDistance.get();
                }
            }
        }
        // All view writes follow all reads, and any section whose bits are clear leaves its view
        // unchanged.
        if ((dirtyFlags & 0x1880L) != 0) {

            // The banner uses CENTER_CROP and the logo below uses FIT_CENTER. The URL is passed as
            // read, which is null when the view model or its field is missing.
            ViewLayoutUtils.setImageUrl(this.ivRestaurantBanner, viewModelRestaurantBanner, ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            // Both the show-more layout and the description text run the same description
            // listener.
            this.layoutShowMore.setOnClickListener(descriptionClickListener2);
            this.tvDescription.setOnClickListener(descriptionClickListener2);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            ViewLayoutUtils.setImageUrl(this.partnerLogo, viewModelPartnerLogoUrl, ImageView.ScaleType.FIT_CENTER);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Example: viewModel.getPartnerName().set("") leads to onFieldChange(2, field, 0),
            // which sets bit 0x4. The next pass runs only the 0x1804 sections, which set the text
            // to empty and make partnerName GONE.
            TextViewBindingAdapter.setText(this.partnerName, viewModelPartnerName);
            this.partnerName.setVisibility(viewModelPartnerNameIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            TextViewBindingAdapter.setText(this.restaurantNameView, viewModelRestaurantName);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            TextViewBindingAdapter.setText(this.restaurantAddressView, viewModelRestaurantAddress);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            TextViewBindingAdapter.setText(this.restaurantDistanceView, viewModelRestaurantDistance);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // setAmIconText still runs when the container has just been hidden, so the text is
            // already current if the description later becomes non-empty.
            this.descriptionContainer.setVisibility(viewModelPartnerDescriptionIsEmptyViewGONEViewVISIBLE);
            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.tvDescription, viewModelPartnerDescription, android.graphics.Typeface.NORMAL);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            // The listener and the visibility of nearbyRestaurantView sit under separate masks, so
            // a new branch listener does not re-evaluate visibility, and a change to
            // isShowRestaurant does not reattach the listener.
            this.nearbyRestaurantView.setOnClickListener(branchClickListener2);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.nearbyRestaurantView.setVisibility(viewModelIsShowRestaurantViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // The partner region goes into subtitleTextView with no visibility rule.
            TextViewBindingAdapter.setText(this.subtitleTextView, viewModelPartnerRegion);
        }
    }

    /**
     * Any set bit, including the full-refresh bit 0x1000, means some view still shows an old
     * value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x1000, which every section mask contains, so the next pass re-reads and
     * re-registers all nine fields and reapplies both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Bit 0x400 appears in no view-model mask, so this setter reattaches the wrapped listener to
     * nearbyRestaurantView without re-reading any field.
     */
    @Override
    public void setOnBranchClickListener(View.OnClickListener onBranchClickListener) {
        this.mOnBranchClickListener = onBranchClickListener;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Bit 0x200 reapplies the wrapped listener to layoutShowMore and tvDescription only.
     */
    @Override
    public void setOnDescriptionClickListener(View.OnClickListener onDescriptionClickListener) {
        this.mOnDescriptionClickListener = onDescriptionClickListener;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * Accepts only the three property ids that have setters here; any other id returns false. A
     * value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setOnDescriptionClickListener((View.OnClickListener) variable);
        } else if (16 == variableId) {
            setOnBranchClickListener((View.OnClickListener) variable);
        } else if (28 == variableId) {
            setViewModel((PartnerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x800 is in every view-model mask but in neither listener mask, so a new view model
     * re-reads and re-registers all nine fields without touching the click handlers. A null view
     * model makes every field read as null: texts become null and the partner name, description
     * container and nearby view are hidden.
     */
    @Override
    public void setViewModel(PartnerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Nine tells the superclass how many local observable ids to track, matching ids 0 to 8 in
     * onFieldChange. Seven views from fixed indexes go to the superclass, and the rest are kept in
     * this class's fields. Tags are cleared and the root linked before invalidateAll schedules the
     * first full pass.
     */
    private RestaurantItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (ImageView) bindings[13]
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[11]
                , (CardView) bindings[4]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[3]
                , (AmIconTextView) bindings[10]
        );
        this.ivRestaurantBanner.setTag(null);
        this.layoutShowMore.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.partnerLogo = (ImageView) bindings[1];
        this.partnerLogo.setTag(null);
        this.partnerName = (TextView) bindings[2];
        this.partnerName.setTag(null);
        this.restaurantNameView = (TextView) bindings[6];
        this.restaurantNameView.setTag(null);
        this.restaurantAddressView = (TextView) bindings[7];
        this.restaurantAddressView.setTag(null);
        this.restaurantDistanceView = (TextView) bindings[8];
        this.restaurantDistanceView.setTag(null);
        this.descriptionContainer = (LinearLayout) bindings[9];
        this.descriptionContainer.setTag(null);
        this.nearbyRestaurantView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Forwards clicks to a listener that can be swapped without creating a new wrapper
    public static class DescriptionClickListener implements android.view.View.OnClickListener {
        private View.OnClickListener listener;

        /**
         * A null listener returns null, so executeBindings clears the view's handler instead of
         * attaching this wrapper.
         */
        public DescriptionClickListener setListener(View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to the listener from the latest setListener call, so the same wrapper
            // instance serves every rebind.
            this.listener.onClick(arg0);
        }
    }

    // Forwards clicks to a listener that can be swapped without creating a new wrapper
    public static class BranchClickListener implements android.view.View.OnClickListener {
        private View.OnClickListener listener;

        /**
         * Same contract as the description wrapper: this comes back only for a non-null listener.
         */
        public BranchClickListener setListener(View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Runs whichever branch listener was set most recently.
            this.listener.onClick(arg0);
        }
    }
}
