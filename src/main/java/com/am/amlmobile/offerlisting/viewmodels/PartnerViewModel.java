/*
 * Backs one partner card for data binding: observable image and logo URLs, an image visibility
 * flag and card width and height. It also holds plain, non-observable values: the Partner model,
 * an item id and a clickable flag. setCardSize picks the card size; setModel only stores the
 * Partner, and the observable URLs are left for callers to set.
 */
package com.am.amlmobile.offerlisting.viewmodels;

import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.am.amlmobile.models.Partner;

public final class PartnerViewModel
{
    private ObservableField<String> imageUrl;
    private ObservableField<String> logoUrl;
    private ObservableBoolean isShowImage;
    /**
     * Despite the Dp names, these hold either a LayoutParams constant such as WRAP_CONTENT or
     * MATCH_PARENT, or a plain number set by setCardSize.
     */
    private ObservableInt itemHeightDp;
    private ObservableInt itemWidthDp;
    private Partner model;
    /**
     * Starts empty, not null, so getId always returns a string until setId is given null.
     */
    private String itemId = "";
    private boolean clickable = false;

    public PartnerViewModel()
    {
        imageUrl = new ObservableField<>();
        logoUrl = new ObservableField<>();
        isShowImage = new ObservableBoolean();
        itemHeightDp = new ObservableInt();
        itemWidthDp = new ObservableInt();

        imageUrl.set("");
        logoUrl.set("");
        isShowImage.set(false);
        // The defaults match the partner-page size, so calling setCardSize(true) changes nothing
        // on a new instance.
        itemHeightDp.set(ViewGroup.LayoutParams.WRAP_CONTENT);
        itemWidthDp.set(ViewGroup.LayoutParams.MATCH_PARENT);

    }

    // Full-width card on the partner page, otherwise a fixed-size card
    public final void setCardSize(boolean isPartnerPage)
    {
        if (isPartnerPage)
        {
            itemHeightDp.set(ViewGroup.LayoutParams.WRAP_CONTENT);
            itemWidthDp.set(ViewGroup.LayoutParams.MATCH_PARENT);
        } else
        {
            // The fixed size is 164 wide by 197 high, replacing the WRAP_CONTENT and MATCH_PARENT
            // defaults.
            itemWidthDp.set(164);
            itemHeightDp.set(197);
        }
    }


    /** Whether the card opens its partner when tapped (the partner list's cards do). */
    public final void setClickable(boolean clickable)
    {
        this.clickable = clickable;
    }

    public final boolean isClickable()
    {
        return clickable;
    }

    public final void setId(String idStr)
    {
        itemId = idStr;
    }

    public final ObservableInt getItemHeightDp()
    {
        return itemHeightDp;
    }

    public final ObservableInt getItemWidthDp()
    {
        return itemWidthDp;
    }

    public final ObservableField<String> getImageUrl()
    {
        return imageUrl;
    }

    public final ObservableBoolean isShowImage()
    {
        return isShowImage;
    }

    public final ObservableField<String> getLogoUrl()
    {
        return logoUrl;
    }

    public final Partner getModel()
    {
        return model;
    }

    public final String getId()
    {
        return itemId;
    }

    public final void setModel(Partner model)
    {
        // Only stores the reference; the image and logo observables are not updated from the model
        // here.
        this.model = model;
    }

}
