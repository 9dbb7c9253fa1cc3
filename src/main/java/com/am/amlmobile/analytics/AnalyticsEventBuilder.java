/*
 * Collects the objects that a screen or user action concerns and turns them into a Bundle of
 * analytics parameters. A builder comes from forEvent or forScreen, which fix the tracking type.
 * Setters then fill optional fields. toBundle resolves the event category, the event action or
 * screen name, and the ids for promotion, partner, branch, region, cities, cuisines and the hashed
 * member number. Each resolve method checks the tracking type first, so only values that fit that
 * type are produced. getParametersForAA reuses toBundle and keeps only its string values.
 */
package com.am.amlmobile.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.models.Partner;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.pillars.travel.models.TravelProduct;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.util.TextUtils2;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.HashMap;
import java.util.Set;

public class AnalyticsEventBuilder
{
    private Context context;
    private Region region;

    /**
     * Holds "track_event" or "track_screen" and is set only by the two factories. It is written as
     * tracking_type and decides which resolve methods produce values.
     */
    private String forScreen;
    private String screenSuffix;

    private String eventCategory;
    private String eventAction;
    private String eventLabel;
    private int eventValue;

    private String screenName;
    private Category category;
    private Partner partner;
    private Promotion promotion;
    private Branch branch;
    private TravelProduct travelProduct;

    private boolean featuredCard;
    private boolean featuredProduct;

    /**
     * Joined with commas in toBundle. The region's type decides whether they are sent as city ids
     * or subdistrict ids.
     */
    private String[] cityIds;
    private String[] cuisineIds;

    /**
     * Builder whose bundle carries event_category, event_action, event_label and event_value.
     */
    public static AnalyticsEventBuilder forEvent(Context context)
    {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
        builder.context = context;
        builder.forScreen = "track_event";
        return builder;
    }


    /**
     * Builder whose bundle carries event_category and screen_name in place of the event fields.
     */
    public static AnalyticsEventBuilder forScreen(Context context)
    {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
        builder.context = context;
        builder.forScreen = "track_screen";
        return builder;
    }

    public void setEventLabel(String eventLabel)
    {
        this.eventLabel = eventLabel;
    }

    public void setScreenName(String screenName)
    {
        this.screenName = screenName;
    }

    public void setScreenSuffix(String screenSuffix)
    {
        this.screenSuffix = screenSuffix;
    }


    /**
     * Runs toBundle and copies only String values. The int event_value is skipped, and so is any
     * key whose value was put as null, such as an unresolved event_action or screen_name.
     */
    public HashMap<String, String> getParametersForAA()
    {
        HashMap<String, String> params = new HashMap<>();

        Bundle fb = toBundle();
        Set<String> keys = fb.keySet();
        for (String key : keys)
        {
            Object value = fb.get(key);
            if (value instanceof String)
            {
                params.put(key, (String) value);
            }
        }

        return params;
    }

    /**
     * Precedence is an explicit eventAction, then the promotion's tracking name, then a name
     * joined from category, partner, featured flags and branch. The joined form needs a branch, a
     * partner or a featured flag, so a category alone gives null.
     */
    private String resolveEventAction()
    {
        if (forScreen != "track_event")
            return null;

        if (eventAction != null)
            return eventAction;

        if (promotion != null)
            return promotion.getTrackingName();

        if (branch != null || partner != null || featuredCard || featuredProduct)
        {
            String value = "";

            if (category != null)
                value += category.getTrackingName() + "_";

            if (partner != null)
                value += partner.getTrackingName() + "_";

            if (featuredCard)
                value += "featuredCard_";

            if (featuredProduct)
                value += "featuredProduct_";


            // A branch adds the first non-empty of its subdistrict and address, falling back to
            // its name. For example, category "dining", partner "abc" and subdistrict "central"
            // give "dining_abc_central".
            if (branch != null)
            {
                String subDistrict = branch.getSubdistrict();
                String address = branch.getAddress();
                if (subDistrict != null && !subDistrict.equals(""))
                    value += subDistrict + "_";
                else if (address != null && !address.equals(""))
                    value += address + "_";
                else
                    value += branch.getName() + "_";
            }

            // Every piece ends in "_", so trailing underscores are cut. A loop is used so that
            // doubled underscores, left when a piece itself ends in "_", are removed too.
            while (value.endsWith("_"))
            {
                value = value.substring(0, value.length() - 1);
            }

            return value;
        }

        return null;
    }

    /**
     * Precedence is the promotion, then the composed "category_" name, then the explicit
     * screenName. A screenName set together with a category, partner or branch is therefore
     * ignored.
     */
    private String resolveScreenName()
    {
        if (forScreen != "track_screen")
            return null;

        if (promotion != null)
        {
            // The suffix is appended with no separator. For example, tracking name "sale" with
            // suffix "Share" gives "promotion_saleShare".
            String value = "promotion_" + promotion.getTrackingName();

            if (screenSuffix != null)
                value += screenSuffix;

            return value;
        }

        if (category != null || branch != null || partner != null || featuredCard || featuredProduct)
        {
            String value = "category_";

            if (category != null)
                value += category.getTrackingName() + "_";

            if (partner != null)
                value += partner.getTrackingName() + "_";

            if (featuredCard)
                value += "featuredCard_";

            if (featuredProduct)
                value += "featuredProduct_";

            // A travel product's id takes the place of the branch part, so the branch is skipped
            // when both are set.
            if (travelProduct != null)
            {
                value += travelProduct.getId() + "_";
            }
            else if (branch != null)
            {
                String subDistrict = branch.getSubdistrict();
                String address = branch.getAddress();

                if (subDistrict != null && !subDistrict.equals(""))
                    value += subDistrict + "_";
                else if (address != null && !address.equals(""))
                    value += address + "_";
                else
                    value += branch.getName() + "_";
            }


            while (value.endsWith("_"))
            {
                value = value.substring(0, value.length() - 1);
            }

            // The suffix is added after the trailing underscores are trimmed. For example,
            // category "hotel" with featuredProduct and suffix "List" gives
            // "category_hotel_featuredProductList".
            if (screenSuffix != null)
                value += screenSuffix;

            return value;
        }

        if (screenName != null)
            return screenName;

        return null;
    }

    public void setCategory(Category category)
    {
        this.category = category;
    }

    public void setEventCategory(String eventCategory)
    {
        this.eventCategory = eventCategory;
    }

    public void setEventAction(String eventAction)
    {
         this.eventAction = eventAction;
    }

    public void setCityIds(String[] cityIds)
    {
        this.cityIds = cityIds;
    }

    /**
     * For screens, the first of promotion, branch and partner that is set picks a detail label.
     * For events, the caller's eventCategory is passed through. Every other case gives an empty
     * string rather than null, so event_category always holds a string.
     */
    private String resolveCategory()
    {
        if (forScreen == "track_screen")
        {
            if (promotion != null)
            {
                return "promotionDetail";
            }
            else if (branch != null)
            {
                return "branchDetail";
            }
            else if (partner != null)
            {
                return "partnerDetail";
            }
        }
        else if (forScreen == "track_event" && eventCategory != null)
        {
            return eventCategory;
        }

        return "";
    }

    public void setPromotion(Promotion promotion)
    {
        this.promotion = promotion;
    }

    public void setPartner(Partner partner)
    {
        this.partner = partner;
    }

    public void setTravelProduct(TravelProduct travelProduct)
    { this.travelProduct = travelProduct; }

    public void setFeaturedProduct(boolean featuredProduct)
    {
        this.featuredProduct = featuredProduct;
    }

    public void setBranch(Branch branch)
    {
        this.branch = branch;
    }

    public void setRegion(Region region)
    {
        this.region = region;
    }

    public void setCuisineIds(String[] cuisineIds)
    {
        this.cuisineIds = cuisineIds;
    }

    public Bundle toBundle()
    {
        Bundle fb = new Bundle();
        fb.putString("tracking_type", forScreen);

        //event_category
        {
            fb.putString("event_category", resolveCategory());
        }

        if (forScreen == "track_screen")
        {
            fb.putString("screen_name", resolveScreenName());
        }
        else if (forScreen == "track_event")
        {
            // Can be null when nothing resolves; the key is still put, holding null.
            fb.putString("event_action", resolveEventAction());

            if (eventLabel != null)
                fb.putString("event_label", eventLabel);

            fb.putInt("event_value", eventValue);
        }


        if (promotion != null)
        {
            fb.putString("promotion_id", promotion.getId());
        }

        if (partner != null)
        {
            fb.putString("partner_id", partner.getId());
        }

        // Without an explicit region, the stored current region is used and kept in the field, so
        // later calls on this builder reuse it.
        if (region == null)
            region = AppPreferences.getCurrentRegion(context);

        // Written before the branch block so that a branch whose region is a country can overwrite
        // this value.
        fb.putString("country_id", region.getCountryCode());

        if (branch != null)
        {
            fb.putString("branch_id", branch.getId());

            if ("country".equals(branch.getRegion().getType()))
            {
                fb.putString("country_id", branch.getRegion().getCode());
            }
            else if ("city".equals(branch.getRegion().getType()))
            {
                fb.putString("city_id", branch.getRegion().getCode());
            }
        }

        // Put after the branch block, so these joined ids replace a branch's city_id when the
        // region is a country. For example, {"1","2"} becomes "1,2".
        if (cityIds != null)
        {

            // A country-level region means the selected ids are cities; any other region type
            // sends them as subdistricts.
            if (region != null && "country".equals(region.getType()))
            {
                fb.putString("city_id", TextUtils.join(",", cityIds));
            }
            else
            {
                fb.putString("subdistrict_id", TextUtils.join(",", cityIds));
            }
            
        }

        if (cuisineIds != null)
        {
            fb.putString("cuisine_id", TextUtils.join(",", cuisineIds));
        }

        // Any failure while reading the profile or computing the digest just leaves member_id out.
        // Only the digest is put in the bundle, never the raw membership number.
        try
        {
            String memberId = AppPreferences.getProfile(context).getMembershipNumber();

            if (memberId != null && !memberId.isEmpty())
                fb.putString("member_id", TextUtils2.getSHA256Digest(memberId));
        }
        catch (Exception e)
        {
        }

        return fb;
    }

}
