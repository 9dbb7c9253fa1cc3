/*
 * Binds one campaign announcement card to a CampaignAnnouncementItemViewModel. Six observables on
 * the view model (show-join flag, time text, announcement, image URL, title and join button title)
 * feed an image view, three text views, the title view and a card whose visibility they toggle.
 * Setting the view model, or any observed value changing, ORs a bit into mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * mask matches. Bits 0x1 to 0x20 track the six observables in onFieldChange order, 0x40 tracks the
 * view model reference and 0x80 a full refresh from invalidateAll, so every mask also includes
 * 0xc0.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.melanding.viewmodels.CampaignAnnouncementItemViewModel;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.util.ViewLayoutUtils;

public class EventCardBinding extends ItemMeLandingCampaignAnnouncementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reachable only by id go into slots 7, 8 and 9 of the bindings array. mapBindings fills
     * the remaining slots 0 to 6 from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_container, 7);
        sViewsWithIds.put(R.id.time_layout, 8);
        sViewsWithIds.put(R.id.time_image_view, 9);
    }

    private final FrameLayout mboundView0;
    private final AmIconTextView mboundView2;
    private final TextView mboundView3;
    private final CardView mboundView4;
    private final TextView mboundView5;
    /**
     * Starts at -1 (every bit set), but the constructor's call to invalidateAll narrows it to 0x80
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public EventCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9, which covers the highest slot (9) used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EventCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can register, local ids 0 to 5 in
        // onFieldChange. Slots 6, 7, 9, 8 and 1 go to the parent's view fields.
        super(bindingComponent, root, 6, (ImageView) bindings[6], (RelativeLayout) bindings[7], (ImageView) bindings[9], (LinearLayout) bindings[8], (AmIconTextView) bindings[1]);
        // Clearing the tags removes the markers mapBindings matched on, so each view's tag is free
        // for other use.
        this.imageView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AmIconTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTittle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x80 left by construction, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x80 is part of every mask tested in executeBindings, so
            // this bit alone forces all six views to refresh.
            mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this variable id is accepted. Any other id returns false, so the caller can tell
        // this layout has no such variable.
        if (28 == variableId) {
            setViewModel((CampaignAnnouncementItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CampaignAnnouncementItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x40 is in every mask, so a new view model re-reads all six observables and moves
            // each registration to the new ones.
            mDirtyFlags |= 0x40L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. A true return
        // makes the library request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowJoinButton((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelAnnouncement((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelJoinButtonTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a change that arrives while views are being set
            // adds bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowJoinButtonViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTimeTextGet = null;
        java.lang.String viewModelAnnouncementGet = null;
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeText = null;
        java.lang.String viewModelJoinButtonTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAnnouncement = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.am.amlmobile.melanding.viewmodels.CampaignAnnouncementItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelJoinButtonTitle = null;
        androidx.databinding.ObservableBoolean viewModelShowJoinButton = null;
        boolean viewModelShowJoinButtonGet = false;

        // 0xff covers bits 0x1 to 0x80. If none is set, no value is read and every view check
        // below fails too.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 = 0x80 | 0x40 | 0x1: a full refresh, a new view model, or the show-join flag
            // changing.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showJoinButton
                        viewModelShowJoinButton = viewModel.getShowJoinButton();
                    }
                    // Moves the slot-0 listener onto the current observable. With no view model
                    // this passes null, which drops the old listener, and the flag then reads as
                    // false.
                    updateRegistration(0, viewModelShowJoinButton);


                if (viewModelShowJoinButton != null) {
                    // read viewModel.showJoinButton.get()
                    viewModelShowJoinButtonGet = viewModelShowJoinButton.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelShowJoinButtonGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.showJoinButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowJoinButtonViewVISIBLEViewGONE = ((viewModelShowJoinButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc2 = full refresh, new view model or timeText changed (bit 0x2); that observable
            // is registered in slot 1.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeText
                        viewModelTimeText = viewModel.getTimeText();
                    }
                    updateRegistration(1, viewModelTimeText);


                if (viewModelTimeText != null) {
                    // read viewModel.timeText.get()
                    viewModelTimeTextGet = viewModelTimeText.get();
                }
            }
            // 0xc4 is the announcement mask; that observable is registered in slot 2.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.announcement
                        viewModelAnnouncement = viewModel.getAnnouncement();
                    }
                    updateRegistration(2, viewModelAnnouncement);


                if (viewModelAnnouncement != null) {
                    // read viewModel.announcement.get()
                    viewModelAnnouncementGet = viewModelAnnouncement.get();
                }
            }
            // 0xc8 is the image URL mask; that observable is registered in slot 3.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
                    updateRegistration(3, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            // 0xd0 is the title mask; that observable is registered in slot 4.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(4, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0xe0 is the join button title mask; that observable is registered in slot 5.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.joinButtonTitle
                        viewModelJoinButtonTitle = viewModel.getJoinButtonTitle();
                    }
                    updateRegistration(5, viewModelJoinButtonTitle);


                if (viewModelJoinButtonTitle != null) {
                    // read viewModel.joinButtonTitle.get()
                    viewModelJoinButtonTitleGet = viewModelJoinButtonTitle.get();
                }
            }
        }
        // View updates reuse the masks used for reading, so a view is set only when its value was
        // re-read. For example, a change to imageUrl alone sets 0x8, matches only 0xc8 and 0xff,
        // and just the image reloads.
        if ((dirtyFlags & 0xc8L) != 0) {

            // A null URL is passed on when there is no view model or no imageUrl observable.
            ViewLayoutUtils.setImageUrl(this.imageView, viewModelImageUrlGet, ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            AmIconTextView.setAmIconText(this.mboundView2, viewModelAnnouncementGet, 0);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Example: showJoinButton true gives VISIBLE. False, a null observable or no view
            // model gives GONE, which also removes the card from the layout.
            this.mboundView4.setVisibility(viewModelShowJoinButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The join button label goes into slot 5; null when nothing was read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelJoinButtonTitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The title goes into the parent's tvTittle view from slot 1.
            AmIconTextView.setAmIconText(this.tvTittle, viewModelTitleGet, 0);
        }
    }

    // fieldId 0: every property of the observable changed
    private boolean onChangeViewModelShowJoinButton(androidx.databinding.ObservableBoolean ViewModelShowJoinButton, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other property id returns false and triggers
        // no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x1 pairs with mask 0xc1, so only the card's visibility is
                        // recomputed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x2 pairs with mask 0xc2, refreshing only the time text.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAnnouncement(androidx.databinding.ObservableField<java.lang.String> ViewModelAnnouncement, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x4 pairs with mask 0xc4, refreshing only the announcement view.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x8 pairs with mask 0xc8, reloading only the image.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x10 pairs with mask 0xd0, refreshing only the title.
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelJoinButtonTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelJoinButtonTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x20 pairs with mask 0xe0, refreshing only the join button label.
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
}
