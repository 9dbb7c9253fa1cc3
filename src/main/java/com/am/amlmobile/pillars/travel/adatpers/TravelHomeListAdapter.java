/*
 * Feeds a RecyclerView in which row 0 is a featured-products pager, row 1 is a partners header,
 * and each later row is one travel partner. View types follow position alone, so the row count is
 * the partner count plus two and a partner's index is its position minus two. Partner rows show
 * the name, the subcategories joined with commas and a region line. They load the partner image
 * and logo with Glide, turning the matching "unavailable" overlay on or off as each load fails or
 * succeeds. A tap posts a TravelPartnerClickEvent carrying the partner id, which
 * TravelHomeActivity subscribes to.
 */
package com.am.amlmobile.pillars.travel.adatpers;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.events.TravelPartnerClickEvent;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.pillars.models.Subcategory;
import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.pillars.travel.models.TravelProduct;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TravelHomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Must be non-null, because getItemCount reads its size even when there are no partners.
   */
  private List<TravelPartner> mTravelPartnerList;
  private ArrayList<TravelProduct> mTravelProductList;

  private Context context;
  private String title;
  /**
   * Replaced with a new instance every time row 0 is bound; only the latest one is kept.
   */
  private FeaturedProductPagerAdapter featuredAdapter;

  public TravelHomeListAdapter(Context context, List<TravelPartner> mTravelPartnerList,
      ArrayList<TravelProduct> mTravelProductList, String title) {
    this.context = context;
    this.mTravelPartnerList = mTravelPartnerList;
    this.mTravelProductList = mTravelProductList;
    this.title = title;
  }

  public int getItemCount() {
    // For example, three partners give five rows, positions 0 to 4, with the partners at 2, 3 and
    // 4. An empty list still gives the two fixed rows.
    return mTravelPartnerList.size() + 2; // Inclusive of header view and partner heading view
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    int itemViewType = getItemViewType(position);
    // Type 1 is the partners header, whose text comes from its layout.
    if (itemViewType == 1) { // Do not do anything as header view has no data to populate
    } else if (itemViewType == 0) {

      // Setup the featured promotions list
      float density = context.getResources().getDisplayMetrics().density * 3;

      FeaturedPromotionsViewHolder featuredPromotionsViewHolder =
          (FeaturedPromotionsViewHolder) holder;
      featuredPromotionsViewHolder.mTvTitle.setText(title);

      // #4D000000 is black at alpha 0x4D, about 30% opacity. The same shadow goes on all three
      // labels.
      featuredPromotionsViewHolder.mTvTitle.setShadowLayer(density, 0, 0, Color.parseColor("#4D000000"));
      featuredPromotionsViewHolder.mTvSubtitle.setShadowLayer(density, 0, 0, Color.parseColor("#4D000000"));
      featuredPromotionsViewHolder.mTvFeatured.setShadowLayer(density, 0, 0, Color.parseColor("#4D000000"));

      // A fresh pager adapter over the whole product list is set on each bind, so the pager always
      // shows mTravelProductList as it currently is.
      featuredAdapter =
          new FeaturedProductPagerAdapter(context, mTravelProductList, true, null);
      featuredPromotionsViewHolder.mVpFeaturedPromotions.setAdapter(featuredAdapter);
      featuredAdapter.notifyDataSetChanged();
    } else if (itemViewType == 2) {

      // Subtracts the two fixed rows, so position 2 maps to partner 0.
      final TravelPartner partner = mTravelPartnerList.get(position - 2);

      PartnerListViewHolder partnerListViewHolder = (PartnerListViewHolder) holder;
      partnerListViewHolder.tvPartnerName.setText(partner.getName());

      String subcategoryString =  getSubcategoryText(partner);

      // When the partner has no subcategories the joined text is empty, and the line is hidden
      // instead of leaving a blank gap. It is set visible again in the other branch because the
      // view may be recycled from a hidden row.
      if(subcategoryString.length()<=0) {
        partnerListViewHolder.tvSubcategory.setVisibility(View.GONE);
      }
      else {
        partnerListViewHolder.tvSubcategory.setVisibility(View.VISIBLE);
        partnerListViewHolder.tvSubcategory.setText(subcategoryString);
      }

      // May be empty, as getRegionText shows, and the view stays visible either way.
      partnerListViewHolder.tvRegion.setText(getRegionText(partner));

      // Presence is checked on the image object, and then its URL is what gets loaded.
      if (partner.getPartnerImage() != null) {
        String imageUrl = partner.getPartnerImageUrl();

        // The listener only toggles the overlay. Returning false lets Glide go on to set the
        // loaded or failed result into ivPartner as usual.
        Glide.with(context)
            .load(imageUrl)

            .listener(new RequestListener<Drawable>() {
              @Override
              public boolean onLoadFailed(GlideException e, Object model,
                  Target<Drawable> target, boolean isFirstResource) {
                ((PartnerListViewHolder) holder).ivPartnerUnavailable.setVisibility(View.VISIBLE);

                return false;
              }

              @Override
              public boolean onResourceReady(Drawable resource,
                  Object model, Target<Drawable> target, DataSource dataSource,
                  boolean isFirstResource) {
                ((PartnerListViewHolder) holder).ivPartnerUnavailable.setVisibility(View.GONE);

                return false;
              }
            })
            .into(partnerListViewHolder.ivPartner);
      } else {
        // Clearing cancels any pending load and removes an image left over from a recycled row.
        // The overlay then marks the image as unavailable.
        Glide.with(context).clear(partnerListViewHolder.ivPartner);
        partnerListViewHolder.ivPartnerUnavailable.setVisibility(View.VISIBLE);
      }

      // Same pattern as the partner image, applied to the logo and its own overlay.
      if (partner.getLogoImage() != null) {
        String logoUrl = partner.getPartnerLogoUrl();

        Glide.with(context)
            .load(logoUrl)
            .listener(new RequestListener<Drawable>() {
              @Override
              public boolean onLoadFailed(GlideException e, Object model,
                  Target<Drawable> target, boolean isFirstResource) {
                ((PartnerListViewHolder) holder).ivLogoUnavailable.setVisibility(View.VISIBLE);

                return false;
              }

              @Override
              public boolean onResourceReady(Drawable resource,
                  Object model, Target<Drawable> target, DataSource dataSource,
                  boolean isFirstResource) {
                ((PartnerListViewHolder) holder).ivLogoUnavailable.setVisibility(View.GONE);

                return false;
              }
            })
            .into(partnerListViewHolder.ivLogo);
      } else {
        Glide.with(context).clear(partnerListViewHolder.ivLogo);
        partnerListViewHolder.ivLogoUnavailable.setVisibility(View.VISIBLE);
      }

      // A new listener is set on each bind and captures this row's partner, so a recycled row
      // posts the id it currently shows.
      partnerListViewHolder.rlPartnerItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          EventBus.getDefault().post(new TravelPartnerClickEvent(partner.getId()));
        }
      });
    }
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // Maps type 0 to the featured layout, 1 to the header and 2 to a partner item, and returns
    // null for any other type. getItemViewType only produces 0, 1 and 2.
    if (viewType != 0) {
      if (viewType != 1) {
        if (viewType == 2) {
          View view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_pillars_travel_home_partner_list_item, parent, false);
          return new PartnerListViewHolder(view);
        }
        return null;
      }
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_pillars_travel_home_partners_header, parent, false);
      return new PartnersHeaderViewHolder(view);
    }
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_pillars_travel_home_featured_products, parent, false);
    return new FeaturedPromotionsViewHolder(view);

  }

  /**
   * Builds the region line. A global partner shows the worldwide string, and a partner whose
   * region is hidden but is not global shows nothing. Otherwise, two or more regions show the
   * multiple-locations string, exactly one shows that region's title, and none leaves the text
   * empty.
   */
  private String getRegionText(TravelPartner partner) {
    String regionText = "";
    if(partner.isGlobal() || partner.isRegionHidden()) {
      if(partner.isGlobal()) {
        regionText += context.getString(R.string.travel_worldwide);
      }
    }
    else {
      if(partner.getRegions().size() > 1) {
        regionText += context.getString(R.string.travel_partner_multiple_locations);
      }
      else if(partner.getRegions().size() == 1) {
        // The list element is cast to Region to read its title.
        regionText += ((Region) partner.getRegions().get(0)).getTitle();
      }
    }

    return regionText;
  }

  /**
   * Joins subcategory names with ", " and adds no separator after the last one. For example, names
   * A and B give "A, B", a single name gives just that name, and an empty list gives "".
   */
  private String getSubcategoryText(TravelPartner partner) {
    List<Subcategory> subcategoryList = partner.getSubcategories();
    String subcategoryText = "";
    for(int i = 0; i < subcategoryList.size();i++) {
      subcategoryText += subcategoryList.get(i).getName();
      if(i != subcategoryList.size()-1) {
        subcategoryText += ", ";
      }
    }
    return subcategoryText;
  }

  /**
   * Position 0 is the featured pager, position 1 is the header, and every other position is a
   * partner row.
   */
  public int getItemViewType(int position) {
    if (position == 0) {
      return 0;

    }
    if (position == 1) {
      return 1;
    } else {
      return 2;
    }
  }

  /**
   * Row 0: background, title, subtitle and featured label above a ViewPager of products.
   * ButterKnife.bind fills the fields in the constructor, so they are ready before
   * onBindViewHolder runs.
   */
  public static class FeaturedPromotionsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_background)
    ImageView mIvBackground;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.tv_featured)
    TextView mTvFeatured;
    @BindView(R.id.vp_featured_products)
    ViewPager mVpFeaturedPromotions;

    public FeaturedPromotionsViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }
  }

  /**
   * Row 1, which is bound once when created and never filled with data.
   */
  public static class PartnersHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_partners_header)
    TextView mTvPartnersHeader;

    public PartnersHeaderViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }
  }

  /**
   * Contains the views for an individual partner
   */
  public static class PartnerListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_partner_item)
    RelativeLayout rlPartnerItem;
    @BindView(R.id.iv_partner)
    ImageView ivPartner;
    /**
     * ivPartnerUnavailable and ivLogoUnavailable are overlays shown when the matching image is
     * missing or fails to load, and hidden once it loads.
     */
    @BindView(R.id.iv_partner_unavailable)
    ImageView ivPartnerUnavailable;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_logo_unavailable)
    ImageView ivLogoUnavailable;
    @BindView(R.id.tv_partner_name)
    TextView tvPartnerName;
    @BindView(R.id.tv_subcategory)
    TextView tvSubcategory;
    @BindView(R.id.tv_region)
    TextView tvRegion;

    public PartnerListViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
