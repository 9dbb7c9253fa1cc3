/*
 * Backs one summary row of a stored travel document list, deriving the row's title, content,
 * remark and locale background from the category and name fields in the inherited
 * storedTDCommonInfo. Categories 4, 5 and 6 each get their own texts, while any other value or a
 * null category yields empty text. Row clicks and new-item display notify the expand listener and
 * then the view-select listener, except for category 6. Title clicks are first offered to the
 * enter-detail callback and otherwise toggle the list through the inherited expand/collapse
 * listener.
 */
package com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.viewholder.BindingViewHolder;

import java.io.Serializable;

/**
 * View model of a stored travel document summary item.
 * It holds the click listeners of the item
 * and the methods that style the item by its category.
 */
public class StoredTDSummaryViewModel
        extends StoredTDBaseViewModel
        implements Serializable {

    private static final long serialVersionUID = -2544803136430175149L;

    /**
     * Used only to resolve drawables in getLocaleTextViewDrawable; set once in the constructor.
     */
    private final Context mContext;

    public final ObservableField<Integer> storedSummaryItemType = new ObservableField<>();
    /**
     * These two texts are read only for category 6: the notice becomes the title in
     * getSummaryTitle and the remark is returned by getSummaryRemark.
     */
    public final ObservableField<String> storedTravelDocDisableNotice = new ObservableField<>();
    public final ObservableField<String> storedTravelDocDisableRemark = new ObservableField<>();

    private StoredTDDetailViewModel detailViewModel;
    private onSummaryItemExpandSelectListener mListener;
    private onSummaryItemSelectForViewListener mViewListener;
    private OnSummaryTitleClickEnterDetailCallback mCallback;

    /**
     * Mirrors the row's expansion as reported to onExpansionToggled; starts false.
     */
    public final ObservableField<Boolean> isTitleExpanded = new ObservableField<>(false);
    /**
     * Starts false and is cleared whenever the row expands; nothing in this class sets it to true.
     */
    public final ObservableField<Boolean> shouldDisplayErrorNotice = new ObservableField<>(false);

    public ObservableField<String> storedSummaryTitle = new ObservableField<>();

    public ObservableField<String> errorMessage = new ObservableField<>();

    //constructor
    public StoredTDSummaryViewModel(Context context) {
        this.mContext = context;
    }

    public StoredTDDetailViewModel getDetailViewModel() {
        return detailViewModel;
    }

    /**
     * Picks the rounded background for the locale label by category: 4 and 5 have their own
     * drawables, while 6 and any other value share one. A null category returns null, so no
     * background is shown.
     */
    public Drawable getLocaleTextViewDrawable() {
        final int drawableId;
        Integer category = storedTDCommonInfo.storedTDCategory.get();
        if (category != null) {
            switch (category) {
                case 4:
                    drawableId = R.drawable.sp_round_corner_locale_profile_bg;
                    break;
                case 5:
                    drawableId = R.drawable.sp_round_corner_locale_booking_bg;
                    break;
                case 6:
                    drawableId = R.drawable.sp_round_corner_locale_disable_bg;
                    break;
                default:
                    drawableId = R.drawable.sp_round_corner_locale_disable_bg;
                    break;
            }
        } else {
            return null;
        }
        return AppCompatResources.getDrawable(mContext, drawableId);
    }

    /**
     * Despite its name, returns the view-select listener set through
     * setOnSummaryItemSelectForViewListener, not the expand listener.
     */
    public onSummaryItemSelectForViewListener getOnSummaryItemExpandSelectListener() {
        return mViewListener;
    }

    /**
     * Categories 4 and 6 show family name, a space and given name, so "Lee" and "Ann" give "Lee
     * Ann". Category 5 shows the in-booking title text instead, and any other value or a null
     * category gives "". The name string is built before the switch even when it goes unused.
     */
    public String getSummaryContent() {
        String otherContent = storedTDCommonInfo.storedTDFamilyName.get() + " " + storedTDCommonInfo.storedTDGivenName.get();
        Integer category = storedTDCommonInfo.storedTDCategory.get();
        if (category != null) {
            switch (category) {
                case 4:
                    return otherContent;
                case 5:
                    return storedTDCommonInfo.storedTDInBookingTitleText.get();
                case 6:
                    return otherContent;
                default:
                    return "";
            }
        }
        return "";
    }

    public String getSummaryRemark() {
        Integer category = storedTDCommonInfo.storedTDCategory.get();
        if (category != null && category == 6) {
            return storedTravelDocDisableRemark.get();
        }
        return "";
    }

    /**
     * Category 4 joins type and nationality with " | ", so "Passport" and "HK" give "Passport |
     * HK". Category 6 shows the disable notice, and category 5, any other value or null give "".
     */
    public String getSummaryTitle() {
        Integer category = storedTDCommonInfo.storedTDCategory.get();
        if (category != null) {
            switch (category) {
                case 4:
                    return storedTDCommonInfo.storedTDType.get() + " | " + storedTDCommonInfo.storedTDNationality.get();
                case 5:
                    return "";
                case 6:
                    return storedTravelDocDisableNotice.get();
                default:
                    return "";
            }
        }
        return "";
    }

    /**
     * Expanding also hides the error notice; collapsing leaves the notice as it was and only
     * records the new state.
     */
    @Override
    public void onExpansionToggled(BindingViewHolder holder, int position, boolean isExpanded) {
        if (isExpanded) {
            shouldDisplayErrorNotice.set(false);
        }
        isTitleExpanded.set(isExpanded);
    }

    /**
     * Rows of category 6 or with no category ignore the click. Otherwise the expand listener runs
     * before the view-select listener, and either may be unset.
     */
    public void onStoredSummaryItemClick(View view) {
        Integer category = storedTDCommonInfo.storedTDCategory.get();
        if (category != null && category != 6) {
            if (mListener != null) {
                mListener.onSummaryItemExpand(this);
            }
            if (mViewListener != null) {
                mViewListener.onSummaryItemSelect(this);
            }
        }
    }

    /**
     * A callback returning true consumes the click and the list is left as is. Otherwise the
     * inherited isExpand flag picks collapse or expand, and without the inherited listener nothing
     * further happens.
     */
    public void onSummaryTitleClick(View view) {
        if (mCallback != null) {
            if (mCallback.onSummaryTitleClickEnterDetail()) {
                return;
            }
        }
        if (mItemListExpandCollapseListener != null) {
            if (isExpand.get()){
                mItemListExpandCollapseListener.onItemListCollapsed(this);
            } else {
                mItemListExpandCollapseListener.onItemListExpanded(this);
            }
        }
    }

    public void setCallback(OnSummaryTitleClickEnterDetailCallback callback) {
        this.mCallback = callback;
    }

    public void setDetailViewModel(StoredTDDetailViewModel detailViewModel) {
        this.detailViewModel = detailViewModel;
    }

    public void setOnSummaryItemExpandListener(onSummaryItemExpandSelectListener listener) {
        this.mListener = listener;
    }

    public void setOnSummaryItemSelectForViewListener(onSummaryItemSelectForViewListener listener) {
        this.mViewListener = listener;
    }

    /**
     * Same category guard and listener order as onStoredSummaryItemClick, but callable without a
     * clicked view.
     */
    public void showStoredSummaryNewItem() {
        Integer category = storedTDCommonInfo.storedTDCategory.get();
        if (category != null) {
            if (category != 6) {
                if (mListener != null) {
                    mListener.onSummaryItemExpand(this);
                }
                if (mViewListener != null) {
                    mViewListener.onSummaryItemSelect(this);
                }
            }
        }
    }

    public interface onSummaryItemExpandSelectListener {
        void onSummaryItemExpand(StoredTDSummaryViewModel clickedViewModel);
    }

    public interface onSummaryItemSelectForViewListener {
        void onSummaryItemSelect(StoredTDSummaryViewModel clickedViewModel);
    }

    /**
     * Returning true tells onSummaryTitleClick the click was handled, so it must not toggle the
     * list.
     */
    public interface OnSummaryTitleClickEnterDetailCallback {
        boolean onSummaryTitleClickEnterDetail();
    }
}
