/*
 * Lays out a partner's other hotel partners as a three-column grid of square logo cells. The cell
 * size is fixed at construction from a third of the screen width, and each newly inflated cell,
 * its icon frame and its divider lines are sized to it. On every bind, updateBorderMargins shows
 * or hides the right and bottom dividers by the cell's row and column, so lines appear only
 * between cells. Tapping a cell posts a HotelPartnerSelectedEvent for the tapped partner and sends
 * a Partner analytics event labelled with the parent partner's name.
 */
package com.am.amlmobile.pillars.hotel.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.am.R;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.events.HotelPartnerSelectedEvent;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.util.AndroidUtils;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.EventBus;

public class HotelGroupGridAdapter extends ArrayAdapter<HotelPartner> {

    private LayoutInflater mInflater;
    private HotelPartner mHotelPartner;
    /**
     * Taken once in the constructor and used only by the last-row test, while getCount reads the
     * list on each call; the row logic assumes the list size does not change afterwards.
     */
    private int mOtherPartnerCount;
    private DisplayMetrics mDisplayMetrics;
    private int mCellSize;
    private Category mCategory;
    private Context mContext;


    public HotelGroupGridAdapter(Context context, HotelPartner partner, Category category) {
        // No backing array is used; getCount and getItem are overridden to read the partner's list
        // directly.
        super(context, 0);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mHotelPartner = partner;
        mCategory = category;
        mOtherPartnerCount = partner.getOtherHotelPartners().size();
        mDisplayMetrics = context.getResources().getDisplayMetrics();
        // A third of the screen width less 2 dp, in pixels. For example, 1080 px at density 3
        // gives 360 - 6 = 354 px. The cell adds the 2 dp back (356 px), while the icon frame and
        // the divider lengths use the 354 px value.
        mCellSize = (mDisplayMetrics.widthPixels / 3) - AndroidUtils.dpToPx(2);
    }

    @Override
    public int getCount() {
        return mHotelPartner.getOtherHotelPartners().size();
    }

    @Override
    public HotelPartner getItem(int position) {
        return mHotelPartner.getOtherHotelPartners().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final HotelPartner partner = getItem(position);
        GridCellHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_pillars_hotel_partner_details_hotel_group_grid_cell, parent, false);
            holder = new GridCellHolder();

            holder.iconView = (ImageView) convertView.findViewById(R.id.image_view_hotel_group_icon);

            holder.borderRightView = convertView.findViewById(R.id.view_border_right);
            holder.borderDownView = convertView.findViewById(R.id.view_border_down);

            holder.iconFrame = (RelativeLayout) convertView.findViewById(R.id.rl_hotel_icon_frame);
            holder.cellLayout = (RelativeLayout) convertView.findViewById(R.id.rl_cell);

            // The cast requires rl_cell to be the root of the cell layout, whose params come from
            // the AbsListView parent passed to inflate with attachToRoot false.
            AbsListView.LayoutParams cellLp = (AbsListView.LayoutParams) holder.cellLayout.getLayoutParams();
            cellLp.height = mCellSize + AndroidUtils.dpToPx(2);
            cellLp.width = mCellSize + AndroidUtils.dpToPx(2);
            holder.cellLayout.setLayoutParams(cellLp);

            // Attached once per inflated view, it reads the partner from the cell's tag, which
            // getView resets on every bind. Capturing the partner from this call instead would
            // keep the first partner after the view is recycled.
            holder.cellLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    HotelPartner clickedPartner = (HotelPartner) v.getTag(R.id.rl_cell);
                    EventBus.getDefault().post(new HotelPartnerSelectedEvent(clickedPartner.getId(), false));

                    AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forEvent(getContext());

                    eventBuilder.setEventCategory("Partner");
                    eventBuilder.setPartner(clickedPartner);
                    eventBuilder.setCategory(mCategory);
                    // The label uses the name of the partner whose grid this is, not the name of
                    // the tapped partner.
                    eventBuilder.setEventLabel("Related Brand \u2013 " + mHotelPartner.getName());

                    AnalyticsTracker.getInstance().trackEvent(eventBuilder);

                }
            });

            RelativeLayout.LayoutParams iconFrameLayoutParams = (RelativeLayout.LayoutParams) holder.iconFrame.getLayoutParams();
            iconFrameLayoutParams.width = iconFrameLayoutParams.height = mCellSize;
            holder.iconFrame.setLayoutParams(iconFrameLayoutParams);


            RelativeLayout.LayoutParams borderRightLayoutParams = (RelativeLayout.LayoutParams) holder.borderRightView.getLayoutParams();
            borderRightLayoutParams.height = mCellSize;
            holder.borderRightView.setLayoutParams(borderRightLayoutParams);

            RelativeLayout.LayoutParams borderDownLayoutParams = (RelativeLayout.LayoutParams) holder.borderDownView.getLayoutParams();
            borderDownLayoutParams.width = mCellSize;
            holder.borderDownView.setLayoutParams(borderDownLayoutParams);


            convertView.setTag(holder);
        } else {
            holder = (GridCellHolder) convertView.getTag();
        }

        final ImageView iconView = holder.iconView;


        // Both outcomes use CENTER_INSIDE so logos are not cropped; returning false lets Glide
        // apply the image or the error drawable. Loading into a recycled view replaces that view's
        // earlier request.
        Glide.with(mContext).load(partner.getLogoUrl()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                return false;
            }
        }).error(R.drawable.icn_image_unavailable).into(holder.iconView);

        // Keyed by R.id.rl_cell so it does not clash with the holder stored as the plain tag on
        // convertView.
        holder.cellLayout.setTag(R.id.rl_cell, partner);

        // Rerun on every bind, because a recycled view can land in a different row or column.
        updateBorderMargins(position, holder);

        return convertView;
    }

    /**
     * Column is position % 3. The bottom divider is hidden on the last row; otherwise it is inset
     * by 20 dp on each side that faces another cell. The right divider is hidden in the last
     * column, and is inset 20 dp at the top when a row lies above and at the bottom unless on the
     * last row. With 7 partners, position 4 (column 1, middle row) gets both dividers with all
     * four margins at 20 dp. Position 6 (column 0, last row) gets no bottom divider and a right
     * divider with top margin 20 dp and bottom margin 0.
     */
    private void updateBorderMargins(int position, GridCellHolder holder){
        int col = position % 3;
        int borderMargin = AndroidUtils.dpToPx(20);

        RelativeLayout.LayoutParams borderDownLayoutParams = (RelativeLayout.LayoutParams) holder.borderDownView.getLayoutParams();
        RelativeLayout.LayoutParams borderRightLayoutParams = (RelativeLayout.LayoutParams) holder.borderRightView.getLayoutParams();

        if (isLastRow(position)) {
            holder.borderDownView.setVisibility(View.GONE);
        } else {
            holder.borderDownView.setVisibility(View.VISIBLE);

            if (isFirstColumn(col)) {
                borderDownLayoutParams.leftMargin = 0;
                borderDownLayoutParams.rightMargin = borderMargin;
            } else if (isLastColumn(col)) {
                borderDownLayoutParams.leftMargin = borderMargin;
                borderDownLayoutParams.rightMargin = 0;
            } else {
                borderDownLayoutParams.leftMargin = borderMargin;
                borderDownLayoutParams.rightMargin = borderMargin;
            }
        }

        if (isLastColumn(col)) {
            holder.borderRightView.setVisibility(View.GONE);
        } else {
            holder.borderRightView.setVisibility(View.VISIBLE);

            if (hasRowAbove(position)) {
                borderRightLayoutParams.topMargin = borderMargin;
            } else {
                borderRightLayoutParams.topMargin = 0;
            }

            if (!isLastRow(position)) {
                borderRightLayoutParams.bottomMargin = borderMargin;
            } else {
                borderRightLayoutParams.bottomMargin = 0;
            }
        }
    }

    /**
     * The last row holds count % 3 items, or 3 when the count divides evenly. For example, 7
     * partners give 1 item, so positions ≥ 6 are last; 6 partners give 3, so positions ≥ 3 are
     * last.
     */
    private boolean isLastRow(int position) {
        int maxItemsInLastRow = mOtherPartnerCount % 3;
        maxItemsInLastRow = maxItemsInLastRow == 0 ? 3 : maxItemsInLastRow;

        return position >= mOtherPartnerCount - maxItemsInLastRow;
    }

    /**
     * True for every position past the first three, meaning any row except the top row.
     */
    private boolean hasRowAbove(int position) {
        int lastPositionOfRowAbove = position - 3;
        return lastPositionOfRowAbove >= 0;
    }

    private boolean isFirstColumn(int col) {
        return col == 0;
    }

    private boolean isLastColumn(int col) {

        return col == 2;
    }

    /**
     * Views are looked up once per inflated cell and kept as the convertView tag for reuse.
     */
    private class GridCellHolder {
        ImageView iconView;
        RelativeLayout iconFrame;
        View borderRightView;
        View borderDownView;
        RelativeLayout cellLayout;
    }
}
