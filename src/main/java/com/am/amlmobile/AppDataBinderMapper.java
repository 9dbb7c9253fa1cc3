/*
 * Turns an inflated view into its generated binding object, chosen by layout id, and translates
 * between view tags, layout ids and variable id names. getDataBinder maps the layout id through
 * layoutIdLookup to a dense internal id from 1 to 141 and requires the root view to carry a tag.
 * It then hands off to one of three bind methods according to which block of 50 the id falls in.
 * Each bind method compares the tag with the single string expected for that layout and either
 * constructs the paired binding class or throws. getLayoutId and convertBrIdToString only read two
 * static tables that are filled once at class initialization, and collectDependencies supplies one
 * further mapper.
 */
package com.am.amlmobile;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.databinding.ActivityContentBinding;
import com.am.amlmobile.databinding.ActivityBaseBindingImpl;
import com.am.amlmobile.databinding.ActivityNearMeBindingImpl;
import com.am.amlmobile.databinding.ActionBarBinding;
import com.am.amlmobile.databinding.ActionItemBinding;
import com.am.amlmobile.databinding.AirPartnerDetailBindingImpl;
import com.am.amlmobile.databinding.AirlineInfoBinding;
import com.am.amlmobile.databinding.AirPartnerListBindingImpl;
import com.am.amlmobile.databinding.AirPillarBinding;
import com.am.amlmobile.databinding.AirportInfoBinding;
import com.am.amlmobile.databinding.AirportSelectionBinding;
import com.am.amlmobile.databinding.AirlineEarnHeaderBinding;
import com.am.amlmobile.databinding.AirlineEarnItemBinding;
import com.am.amlmobile.databinding.AirlineEarnCabinClassBindingImpl;
import com.am.amlmobile.databinding.ArticleItemBinding;
import com.am.amlmobile.databinding.BackButtonBinding;
import com.am.amlmobile.databinding.BackTitleActivityBinding;
import com.am.amlmobile.databinding.BackTitleListBinding;
import com.am.amlmobile.databinding.BannerBinding;
import com.am.amlmobile.databinding.ViewAirPartnerListItemBindingImpl;
import com.am.amlmobile.databinding.BannerCardBinding;
import com.am.amlmobile.databinding.BannerItemBinding;
import com.am.amlmobile.databinding.BottomCardBinding;
import com.am.amlmobile.databinding.BottomNavItemBinding;
import com.am.amlmobile.databinding.BranchDetailBinding;
import com.am.amlmobile.databinding.CalculatorCardBinding;
import com.am.amlmobile.databinding.CampaignTimeBinding;
import com.am.amlmobile.databinding.CardButtonBinding;
import com.am.amlmobile.databinding.ItemIShopMoreCardBindingImpl;
import com.am.amlmobile.databinding.CardContainerBinding;
import com.am.amlmobile.databinding.CardItemBinding;
import com.am.amlmobile.databinding.CardTextBinding;
import com.am.amlmobile.databinding.CardsLandingBinding;
import com.am.amlmobile.databinding.CarouselBinding;
import com.am.amlmobile.databinding.CategoryListBinding;
import com.am.amlmobile.databinding.CallToActionBindingImpl;
import com.am.amlmobile.databinding.ContactActionsBindingImpl;
import com.am.amlmobile.databinding.ContentLandingBinding;
import com.am.amlmobile.databinding.CurrencyRangeBindingImpl;
import com.am.amlmobile.databinding.DetailHeaderBindingImpl;
import com.am.amlmobile.databinding.DineFilterHeaderBinding;
import com.am.amlmobile.databinding.DineLandingCardBinding;
import com.am.amlmobile.databinding.DineMembershipCardBinding;
import com.am.amlmobile.databinding.EarnAmountBinding;
import com.am.amlmobile.databinding.EarnProductItemBinding;
import com.am.amlmobile.databinding.EarnRedeemTabsBinding;
import com.am.amlmobile.databinding.EventCardBinding;
import com.am.amlmobile.databinding.ExpiryDateBinding;
import com.am.amlmobile.databinding.ExpiryPolicyDetailsBindingImpl;
import com.am.amlmobile.databinding.FragmentExpiryPolicyDetails1BindingImpl;
import com.am.amlmobile.databinding.ExpiryPolicyLearnMoreBindingImpl;
import com.am.amlmobile.databinding.ItemExpiryPolicyLearnMoreBindingImpl;
import com.am.amlmobile.databinding.FareClassBinding;
import com.am.amlmobile.databinding.FilterHeaderBinding;
import com.am.amlmobile.databinding.FlightSummaryBinding;
import com.am.amlmobile.databinding.GridSectionBinding;
import com.am.amlmobile.databinding.HowToEarnItemBinding;
import com.am.amlmobile.databinding.IconCardBinding;
import com.am.amlmobile.databinding.IconNameRowBinding;
import com.am.amlmobile.databinding.IconRowBinding;
import com.am.amlmobile.databinding.ImageBinding;
import com.am.amlmobile.databinding.ImageCardBinding;
import com.am.amlmobile.databinding.ImageFrameBinding;
import com.am.amlmobile.databinding.ImageTitleItemBinding;
import com.am.amlmobile.databinding.LandingBinding;
import com.am.amlmobile.databinding.LandingFragmentBinding;
import com.am.amlmobile.databinding.LandingMilesBinding;
import com.am.amlmobile.databinding.LandingPageBinding;
import com.am.amlmobile.databinding.LandingScreenBinding;
import com.am.amlmobile.databinding.LandingSectionBinding;
import com.am.amlmobile.databinding.LinkRowBinding;
import com.am.amlmobile.databinding.ListHeaderBinding;
import com.am.amlmobile.databinding.LogoBinding;
import com.am.amlmobile.databinding.LogoCardBinding;
import com.am.amlmobile.databinding.LoginBinding;
import com.am.amlmobile.databinding.FragmentSocialLoginLinkingBindingImpl;
import com.am.amlmobile.databinding.LoginFormBinding;
import com.am.amlmobile.databinding.RefreshTokenBindingImpl;
import com.am.amlmobile.databinding.MenuItemBinding;
import com.am.amlmobile.databinding.MilesBarBinding;
import com.am.amlmobile.databinding.MilesProgressBinding;
import com.am.amlmobile.databinding.NavigationBarBinding;
import com.am.amlmobile.databinding.NavigationBarLayoutBinding;
import com.am.amlmobile.databinding.NavigationLayoutBinding;
import com.am.amlmobile.databinding.OfferCardBinding;
import com.am.amlmobile.databinding.OfferItemBinding;
import com.am.amlmobile.databinding.ItemLandingOfferSectionBindingImpl;
import com.am.amlmobile.databinding.OffersFragmentBinding;
import com.am.amlmobile.databinding.OffersHeaderBinding;
import com.am.amlmobile.databinding.PageHeaderBinding;
import com.am.amlmobile.databinding.PartnerCardBinding;
import com.am.amlmobile.databinding.CommonPillarRelatedPartnerBindingImpl;
import com.am.amlmobile.databinding.PillarSearchTagListBinding;
import com.am.amlmobile.databinding.PrefixContentCardBinding;
import com.am.amlmobile.databinding.ProductCardBinding;
import com.am.amlmobile.databinding.CommonPillarListOtherHighlightBindingImpl;
import com.am.amlmobile.databinding.ProductCardBindingImpl;
import com.am.amlmobile.databinding.ProfileBottomButtonBinding;
import com.am.amlmobile.databinding.ProfileHeaderBinding;
import com.am.amlmobile.databinding.PromoCardBinding;
import com.am.amlmobile.databinding.PromotionItemBinding;
import com.am.amlmobile.databinding.QuickLinksBinding;
import com.am.amlmobile.databinding.RegionSelectorBinding;
import com.am.amlmobile.databinding.RegionsBinding;
import com.am.amlmobile.databinding.RemarkCardBinding;
import com.am.amlmobile.databinding.ResultListBinding;
import com.am.amlmobile.databinding.RestaurantItemBinding;
import com.am.amlmobile.databinding.RewardCardBinding;
import com.am.amlmobile.databinding.ItemShopLandingNewFeaturesBindingImpl;
import com.am.amlmobile.databinding.RewardDetailBinding;
import com.am.amlmobile.databinding.SaveQrBinding;
import com.am.amlmobile.databinding.SearchBarBinding;
import com.am.amlmobile.databinding.SearchBarBindingImpl;
import com.am.amlmobile.databinding.SearchCategoryBinding;
import com.am.amlmobile.databinding.SearchExploreBinding;
import com.am.amlmobile.databinding.SearchFullResultBinding;
import com.am.amlmobile.databinding.SectionHeaderBinding;
import com.am.amlmobile.databinding.SectionNameBinding;
import com.am.amlmobile.databinding.SectionTitleBinding;
import com.am.amlmobile.databinding.ViewSearchFullResultSectionBindingImpl;
import com.am.amlmobile.databinding.SettingsRowBinding;
import com.am.amlmobile.databinding.ItemSettingsV2ItemBindingImpl;
import com.am.amlmobile.databinding.SettingsTitleBinding;
import com.am.amlmobile.databinding.SpendingItemBinding;
import com.am.amlmobile.databinding.SwitchItemBinding;
import com.am.amlmobile.databinding.TagBindingImpl;
import com.am.amlmobile.databinding.TagHeaderBinding;
import com.am.amlmobile.databinding.ThumbnailItemBinding;
import com.am.amlmobile.databinding.TitleBinding;
import com.am.amlmobile.databinding.TitleCardBinding;
import com.am.amlmobile.databinding.LayoutCommonPillarListNotesBindingImpl;
import com.am.amlmobile.databinding.TitleLineBinding;
import com.am.amlmobile.databinding.TitleTextBinding;
import com.am.amlmobile.databinding.DiningPartnerDetailSubtitleBindingImpl;
import com.am.amlmobile.databinding.ViewSearchResultFooterBindingImpl;
import com.am.amlmobile.databinding.LandingOfferFilterItemBindingImpl;
import com.am.amlmobile.databinding.TitleViewBinding;
import com.am.amlmobile.databinding.ViewPagerBinding;
import com.am.amlmobile.databinding.YellowBannerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields, so every instance behaves the same. All lookup state lives in
 * static tables that are filled when the class is initialized, before any method here can run, and
 * no method here writes to them afterwards. Each public method overrides the library's mapper
 * contract. The three private bind methods are reached only through the single-view getDataBinder.
 */
public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {

  /**
   * Maps each layout id to the internal id that the bind methods switch on. Internal ids start at
   * 1 because SparseIntArray.get returns 0 for a key that was never put, and getDataBinder treats
   * 0 as a layout this mapper does not know. If a layout id were put twice, only the last internal
   * id would be kept. The number passed to the constructor is only an initial capacity, and the
   * array grows as more entries are put.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(139);

  /**
   * Internal ids run from 1 to 141 with no gaps, and their values, not their names, choose the
   * bind method. getDataBinder computes (id - 1) / 50, so ids 1 to 50 go to bindFirstGroup, 51 to
   * 100 go to bindSecondGroup and 101 to 150 go to bindThirdGroup. If a constant is renumbered
   * into another block, its case must move to that block's method. Otherwise the layout falls into
   * that group's default and getDataBinder returns null for it.
   */
  private static final int LAYOUT_ACTIVITYALERTMESSAGELIST = 1;

  private static final int LAYOUT_ACTIVITYBASE = 2;

  private static final int LAYOUT_ACTIVITYCOMMONPILLARPRODUCTDETAILS = 3;

  private static final int LAYOUT_ACTIVITYNEARME = 4;

  private static final int LAYOUT_ACTIVITYPROFILE = 5;

  private static final int LAYOUT_ACTIVITYTABBAR = 6;

  private static final int LAYOUT_DIALOGEXPIRINGREMINDER = 7;

  private static final int LAYOUT_DIALOGNOCONNECTION = 8;

  private static final int LAYOUT_DIALOGPLUSNOTIFICATIONCONTENT = 9;

  private static final int LAYOUT_DIALOGPOPUP = 10;

  private static final int LAYOUT_DIALOGWECHATQRCODE = 11;

  private static final int LAYOUT_FRAGMENTAIRPARTNERDETAIL = 12;

  private static final int LAYOUT_FRAGMENTAIRPARTNERLIST = 13;

  private static final int LAYOUT_FRAGMENTAIRLINEEARNCALCULATORAIRLINESELECTION = 14;

  private static final int LAYOUT_FRAGMENTAIRLINEEARNCALCULATORCABINCLASSSELECTION = 15;

  private static final int LAYOUT_FRAGMENTAIRLINEEARNCALCULATORFLIGHTSELECTION = 16;

  private static final int LAYOUT_FRAGMENTCALLTOACTION = 17;

  private static final int LAYOUT_FRAGMENTCOMMONPILLAREARNOFFERDETAILS = 18;

  private static final int LAYOUT_FRAGMENTCOMMONPILLAREXTRASERVICESDETAILS = 19;

  private static final int LAYOUT_FRAGMENTCOMMONPILLARPARTNERDETAILS = 20;

  private static final int LAYOUT_FRAGMENTCOMMONPILLARPRODUCTDETAILS = 21;

  private static final int LAYOUT_FRAGMENTCOMMONPILLARRELATEDPARTNERS = 22;

  private static final int LAYOUT_FRAGMENTDINELANDING = 23;

  private static final int LAYOUT_FRAGMENTDININGPARTNERDETAIL = 24;

  private static final int LAYOUT_FRAGMENTDININGPARTNERDETAILALLBRANCHES = 25;

  private static final int LAYOUT_FRAGMENTDININGPARTNERDETAILBRANCHDETAIL = 26;

  /**
   * The trailing 0 is part of the layout name fragment_expiry_policy_details_0, not a variant
   * number. The tag checked for id 27 is therefore the layout name plus the usual _0, giving a
   * string that ends in _0_0. It differs from the id 28 tag in that one digit only.
   */
  private static final int LAYOUT_FRAGMENTEXPIRYPOLICYDETAILS0 = 27;

  private static final int LAYOUT_FRAGMENTEXPIRYPOLICYDETAILS1 = 28;

  private static final int LAYOUT_FRAGMENTEXPIRYPOLICYLEARNMORE = 29;

  private static final int LAYOUT_FRAGMENTGRABANDFLY = 30;

  private static final int LAYOUT_FRAGMENTMELANDING = 31;

  private static final int LAYOUT_FRAGMENTMORELANDING = 32;

  private static final int LAYOUT_FRAGMENTNATIVELOGIN = 33;

  private static final int LAYOUT_FRAGMENTOFFERLISTING = 34;

  private static final int LAYOUT_FRAGMENTOFFERSLANDING = 35;

  private static final int LAYOUT_FRAGMENTPARTNERLIST = 36;

  private static final int LAYOUT_FRAGMENTREFRESHTOKEN = 37;

  private static final int LAYOUT_FRAGMENTREGIONANDLANGUAGESETTING = 38;

  private static final int LAYOUT_FRAGMENTREWARDSLANDING = 39;

  private static final int LAYOUT_FRAGMENTSEARCHLANDING = 40;

  private static final int LAYOUT_FRAGMENTSEARCHLANDINGEXPLORE = 41;

  private static final int LAYOUT_FRAGMENTSEARCHLANDINGFULLRESULT = 42;

  private static final int LAYOUT_FRAGMENTSEARCHLANDINGQUICKRESULT = 43;

  private static final int LAYOUT_FRAGMENTSETTINGSV2 = 44;

  private static final int LAYOUT_FRAGMENTSHOPLANDING = 45;

  private static final int LAYOUT_FRAGMENTSOCIALLOGINLINKING = 46;

  private static final int LAYOUT_FRAGMENTTOOLTIP = 47;

  /**
   * Ids 1 to 48 run through the activity_, dialog_ and fragment_ layouts in name order. The
   * exception is activity_maintenance, which is numbered 140. All 48 fall in the first block,
   * because (48 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTTRAVELLANDING = 48;

  private static final int LAYOUT_ITEMAECAIRLINELIST = 49;

  /**
   * Id 50 is the last id of the first block: (50 - 1) / 50 = 0. For that reason
   * item_aec_airport_list is the final case of bindFirstGroup, even though the header row that
   * goes with it is numbered 51.
   */
  private static final int LAYOUT_ITEMAECAIRPORTLIST = 50;

  private static final int LAYOUT_ITEMAECAIRPORTLISTHEADER = 51;

  private static final int LAYOUT_ITEMAECCABINCLASS = 52;

  private static final int LAYOUT_ITEMAECFARECLASS = 53;

  private static final int LAYOUT_ITEMAIRPARTNERDETAILSREDEEMLIST = 54;

  private static final int LAYOUT_ITEMCALLTOACTION = 55;

  private static final int LAYOUT_ITEMEXPIRYPOLICYDETAILS = 56;

  private static final int LAYOUT_ITEMEXPIRYPOLICYLEARNMORE = 57;

  private static final int LAYOUT_ITEMGRABANDFLYMORECARD = 58;

  private static final int LAYOUT_ITEMIREDEEMMORECARD = 59;

  private static final int LAYOUT_ITEMISHOPMORECARD = 60;

  private static final int LAYOUT_ITEMLANDINGIREDEEMPICKS = 61;

  private static final int LAYOUT_ITEMLANDINGOFFER = 62;

  private static final int LAYOUT_ITEMLANDINGOFFERFILTER = 63;

  private static final int LAYOUT_ITEMLANDINGOFFERSECTION = 64;

  private static final int LAYOUT_ITEMLANDINGPOPULARAREA = 65;

  private static final int LAYOUT_ITEMLANDINGSECTION = 66;

  private static final int LAYOUT_ITEMLANDINGSECTIONWITHLOCATION = 67;

  private static final int LAYOUT_ITEMLANDINGSMARTER = 68;

  private static final int LAYOUT_ITEMLISTLOADING = 69;

  private static final int LAYOUT_ITEMMELANDINGCAMPAIGNANNOUNCEMENT = 70;

  private static final int LAYOUT_ITEMMELANDINGCAMPAIGNPROGRESS = 71;

  private static final int LAYOUT_ITEMMELANDINGCAMPAIGNSKELETON = 72;

  private static final int LAYOUT_ITEMMELANDINGCAMPAIGNSUMMARY = 73;

  private static final int LAYOUT_ITEMMORELANDING = 74;

  private static final int LAYOUT_ITEMMORELANDINGQUICKLINK = 75;

  private static final int LAYOUT_ITEMPARTNER = 76;

  private static final int LAYOUT_ITEMPARTNERDINE = 77;

  private static final int LAYOUT_ITEMREGIONANDLANGUAGESETTING = 78;

  private static final int LAYOUT_ITEMREGIONANDLANGUAGESETTINGDESCRIPTION = 79;

  private static final int LAYOUT_ITEMREGIONANDLANGUAGESETTINGHEADER = 80;

  private static final int LAYOUT_ITEMSETTINGSV2HEADER = 81;

  private static final int LAYOUT_ITEMSETTINGSV2ITEM = 82;

  private static final int LAYOUT_ITEMSETTINGSV2ITEMARROW = 83;

  private static final int LAYOUT_ITEMSETTINGSV2ITEMSWITCH = 84;

  private static final int LAYOUT_ITEMSETTINGSV2VERSION = 85;

  private static final int LAYOUT_ITEMSHOPLANDINGNEWFEATURES = 86;

  private static final int LAYOUT_ITEMSHOPLANDINGPOPULARPARTNERS = 87;

  private static final int LAYOUT_ITEMTRAVELLANDINGGRABANDFLY = 88;

  private static final int LAYOUT_ITEMTRAVELLANDINGREDEEM = 89;

  /**
   * Ids 90 to 100 are layout_ files that still fall in the second block, and the layout_ names
   * continue from 101 in the third block. The layout_ prefix alone does not tell which bind method
   * holds a case; only the number decides.
   */
  private static final int LAYOUT_LAYOUTAIRPARTNERDETAILSEARNREDEEM = 90;

  private static final int LAYOUT_LAYOUTAIRPARTNERDETAILSHEADER = 91;

  private static final int LAYOUT_LAYOUTAIRPARTNERDETAILSWHATYOUCANEARN = 92;

  private static final int LAYOUT_LAYOUTBACKTITLEHEADER = 93;

  private static final int LAYOUT_LAYOUTBACKTITLEHEADERWITHFILTER = 94;

  private static final int LAYOUT_LAYOUTCAMPAIGNPROGRESSVIEW = 95;

  private static final int LAYOUT_LAYOUTCOMMONPILLAREAROFFERBANNERITEM = 96;

  private static final int LAYOUT_LAYOUTCOMMONPILLAREAROFFERDETAILSEARNCRITERIAITEM = 97;

  private static final int LAYOUT_LAYOUTCOMMONPILLAREAROFFERDETAILSEARNCRITERIAREMARK = 98;

  private static final int LAYOUT_LAYOUTCOMMONPILLAREAROFFERHEADER = 99;

  /**
   * Id 100 closes the second block, since (100 - 1) / 50 = 1. That is why
   * layout_common_pillar_list_claim_missing_miles is the last case of bindSecondGroup, while the
   * next constant, 101, opens bindThirdGroup.
   */
  private static final int LAYOUT_LAYOUTCOMMONPILLARLISTCLAIMMISSINGMILES = 100;

  private static final int LAYOUT_LAYOUTCOMMONPILLARLISTNOTES = 101;

  private static final int LAYOUT_LAYOUTCOMMONPILLARLISTOTHERHIGHLIGHT = 102;

  private static final int LAYOUT_LAYOUTCOMMONPILLARLISTPADDING = 103;

  private static final int LAYOUT_LAYOUTCOMMONPILLARLISTRELATEDPARTNER = 104;

  private static final int LAYOUT_LAYOUTCOMMONPILLARLISTSUBTITLE = 105;

  private static final int LAYOUT_LAYOUTCOMMONPILLARPARTNERDETAILSHEADER = 106;

  private static final int LAYOUT_LAYOUTCOMMONPILLARPARTNERDETAILSPRODUCTITEM = 107;

  private static final int LAYOUT_LAYOUTCOMMONPILLARPARTNERDETAILSPRODUCTSECTION = 108;

  private static final int LAYOUT_LAYOUTCOMMONPILLARPARTNERDETAILSPROMOTIONITEM = 109;

  private static final int LAYOUT_LAYOUTCOMMONPILLARPARTNERDETAILSPROMOTIONSECTION = 110;

  private static final int LAYOUT_LAYOUTCOMMONPILLARPRODUCTDETAILSEARNCRITERIA = 111;

  private static final int LAYOUT_LAYOUTCOMMONPILLARPRODUCTDETAILSEARNCRITERIAITEM = 112;

  private static final int LAYOUT_LAYOUTCOMMONPILLARPRODUCTDETAILSHEADER = 113;

  private static final int LAYOUT_LAYOUTCOMMONPILLARPRODUCTDETAILSHOWTOEARN = 114;

  private static final int LAYOUT_LAYOUTCOMMONPILLARPRODUCTDETAILSSPENDINGREQUIREMENTS = 115;

  private static final int LAYOUT_LAYOUTCOMMONPILLARRELATEDPARTNERSITEM = 116;

  private static final int LAYOUT_LAYOUTCOMMONPILLARTITLEWITHLINE = 117;

  private static final int LAYOUT_LAYOUTDINELANDINGHEADER = 118;

  private static final int LAYOUT_LAYOUTDININGONLINEPARTNEREARNCRITERIAITEM = 119;

  private static final int LAYOUT_LAYOUTDININGPARTNERDETAILSEEALLITEM = 120;

  private static final int LAYOUT_LAYOUTDININGPARTNERDETAILSUBTITLE = 121;

  private static final int LAYOUT_LAYOUTLANDINGMILESHEADER = 122;

  private static final int LAYOUT_LAYOUTSESSIONEXPIREDIALOG = 123;

  private static final int LAYOUT_LAYOUTTABBAR = 124;

  private static final int LAYOUT_LAYOUTTABBARITEM = 125;

  private static final int LAYOUT_LAYOUTTITLESHADOWHEADER = 126;

  /**
   * The view_ layouts start at 127. Ids 127 to 139, and the two numbered after them, all compute
   * (id - 1) / 50 = 2 and are bound in bindThirdGroup.
   */
  private static final int LAYOUT_VIEWAIRPARTNERLISTITEM = 127;

  private static final int LAYOUT_VIEWSEARCHBAR = 128;

  private static final int LAYOUT_VIEWSEARCHEXPLORE = 129;

  private static final int LAYOUT_VIEWSEARCHEXPLOREITEM = 130;

  private static final int LAYOUT_VIEWSEARCHFULLRESULTCATEGORY = 131;

  private static final int LAYOUT_VIEWSEARCHFULLRESULTCATEGORYITEM = 132;

  private static final int LAYOUT_VIEWSEARCHFULLRESULTCATEGORYSECTION = 133;

  private static final int LAYOUT_VIEWSEARCHFULLRESULTSECTION = 134;

  private static final int LAYOUT_VIEWSEARCHRESULTFOOTER = 135;

  private static final int LAYOUT_VIEWSEARCHRESULTITEM = 136;

  private static final int LAYOUT_VIEWSEARCHRESULTSECTION = 137;

  private static final int LAYOUT_VIEWSEARCHTAG = 138;

  private static final int LAYOUT_VIEWSEARCHTAGITEM = 139;

  // The maintenance screen's and the tutorial view's layouts, whose cases stood only in the second
  // app mapper (com.am.amlmobile.DataBinderMapperImpl), which is not built.
  private static final int LAYOUT_ACTIVITYMAINTENANCE = 140;

  /**
   * 141 is the highest internal id. The third block accepts ids up to 150, so ids 142 to 150 would
   * still route to bindThirdGroup. Id 151 would give (151 - 1) / 50 = 3, for which getDataBinder
   * has no case, so it would return null.
   */
  private static final int LAYOUT_VIEWLSTUTORIAL = 141;

  static {
    // Runs once, when the class is initialized. Each put links a layout id to one of the internal
    // ids declared above, and the order of the puts has no effect on lookups. Every internal id
    // that has a case in a bind method needs a put here, or getDataBinder can never reach that
    // case. Two puts with the same layout id would keep only the later one.
    layoutIdLookup.put(com.am.R.layout.activity_alert_message_list, LAYOUT_ACTIVITYALERTMESSAGELIST);
    layoutIdLookup.put(com.am.R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    layoutIdLookup.put(com.am.R.layout.activity_common_pillar_product_details, LAYOUT_ACTIVITYCOMMONPILLARPRODUCTDETAILS);
    layoutIdLookup.put(com.am.R.layout.activity_near_me, LAYOUT_ACTIVITYNEARME);
    layoutIdLookup.put(com.am.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    layoutIdLookup.put(com.am.R.layout.activity_tab_bar, LAYOUT_ACTIVITYTABBAR);
    layoutIdLookup.put(com.am.R.layout.dialog_expiring_reminder, LAYOUT_DIALOGEXPIRINGREMINDER);
    layoutIdLookup.put(com.am.R.layout.dialog_no_connection, LAYOUT_DIALOGNOCONNECTION);
    layoutIdLookup.put(com.am.R.layout.dialog_plus_notification_content, LAYOUT_DIALOGPLUSNOTIFICATIONCONTENT);
    layoutIdLookup.put(com.am.R.layout.dialog_pop_up, LAYOUT_DIALOGPOPUP);
    layoutIdLookup.put(com.am.R.layout.dialog_wechat_qr_code, LAYOUT_DIALOGWECHATQRCODE);
    layoutIdLookup.put(com.am.R.layout.fragment_air_partner_detail, LAYOUT_FRAGMENTAIRPARTNERDETAIL);
    layoutIdLookup.put(com.am.R.layout.fragment_air_partner_list, LAYOUT_FRAGMENTAIRPARTNERLIST);
    layoutIdLookup.put(com.am.R.layout.fragment_airline_earn_calculator_airline_selection, LAYOUT_FRAGMENTAIRLINEEARNCALCULATORAIRLINESELECTION);
    layoutIdLookup.put(com.am.R.layout.fragment_airline_earn_calculator_cabin_class_selection, LAYOUT_FRAGMENTAIRLINEEARNCALCULATORCABINCLASSSELECTION);
    layoutIdLookup.put(com.am.R.layout.fragment_airline_earn_calculator_flight_selection, LAYOUT_FRAGMENTAIRLINEEARNCALCULATORFLIGHTSELECTION);
    layoutIdLookup.put(com.am.R.layout.fragment_call_to_action, LAYOUT_FRAGMENTCALLTOACTION);
    layoutIdLookup.put(com.am.R.layout.fragment_common_pillar_earn_offer_details, LAYOUT_FRAGMENTCOMMONPILLAREARNOFFERDETAILS);
    layoutIdLookup.put(com.am.R.layout.fragment_common_pillar_extra_services_details, LAYOUT_FRAGMENTCOMMONPILLAREXTRASERVICESDETAILS);
    layoutIdLookup.put(com.am.R.layout.fragment_common_pillar_partner_details, LAYOUT_FRAGMENTCOMMONPILLARPARTNERDETAILS);
    layoutIdLookup.put(com.am.R.layout.fragment_common_pillar_product_details, LAYOUT_FRAGMENTCOMMONPILLARPRODUCTDETAILS);
    layoutIdLookup.put(com.am.R.layout.fragment_common_pillar_related_partners, LAYOUT_FRAGMENTCOMMONPILLARRELATEDPARTNERS);
    layoutIdLookup.put(com.am.R.layout.fragment_dine_landing, LAYOUT_FRAGMENTDINELANDING);
    layoutIdLookup.put(com.am.R.layout.fragment_dining_partner_detail, LAYOUT_FRAGMENTDININGPARTNERDETAIL);
    layoutIdLookup.put(com.am.R.layout.fragment_dining_partner_detail_all_branches, LAYOUT_FRAGMENTDININGPARTNERDETAILALLBRANCHES);
    layoutIdLookup.put(com.am.R.layout.fragment_dining_partner_detail_branch_detail, LAYOUT_FRAGMENTDININGPARTNERDETAILBRANCHDETAIL);
    // The _0 and _1 expiry policy layouts get separate entries, ids 27 and 28. Both fall in the
    // first block, where they are told apart by internal id and again by their tag strings.
    layoutIdLookup.put(com.am.R.layout.fragment_expiry_policy_details_0, LAYOUT_FRAGMENTEXPIRYPOLICYDETAILS0);
    layoutIdLookup.put(com.am.R.layout.fragment_expiry_policy_details_1, LAYOUT_FRAGMENTEXPIRYPOLICYDETAILS1);
    layoutIdLookup.put(com.am.R.layout.fragment_expiry_policy_learn_more, LAYOUT_FRAGMENTEXPIRYPOLICYLEARNMORE);
    layoutIdLookup.put(com.am.R.layout.fragment_grab_and_fly, LAYOUT_FRAGMENTGRABANDFLY);
    layoutIdLookup.put(com.am.R.layout.fragment_me_landing, LAYOUT_FRAGMENTMELANDING);
    layoutIdLookup.put(com.am.R.layout.fragment_more_landing, LAYOUT_FRAGMENTMORELANDING);
    layoutIdLookup.put(com.am.R.layout.fragment_native_login, LAYOUT_FRAGMENTNATIVELOGIN);
    layoutIdLookup.put(com.am.R.layout.fragment_offer_listing, LAYOUT_FRAGMENTOFFERLISTING);
    layoutIdLookup.put(com.am.R.layout.fragment_offers_landing, LAYOUT_FRAGMENTOFFERSLANDING);
    layoutIdLookup.put(com.am.R.layout.fragment_partner_list, LAYOUT_FRAGMENTPARTNERLIST);
    layoutIdLookup.put(com.am.R.layout.fragment_refresh_token, LAYOUT_FRAGMENTREFRESHTOKEN);
    layoutIdLookup.put(com.am.R.layout.fragment_region_and_language_setting, LAYOUT_FRAGMENTREGIONANDLANGUAGESETTING);
    layoutIdLookup.put(com.am.R.layout.fragment_rewards_landing, LAYOUT_FRAGMENTREWARDSLANDING);
    layoutIdLookup.put(com.am.R.layout.fragment_search_landing, LAYOUT_FRAGMENTSEARCHLANDING);
    layoutIdLookup.put(com.am.R.layout.fragment_search_landing_explore, LAYOUT_FRAGMENTSEARCHLANDINGEXPLORE);
    layoutIdLookup.put(com.am.R.layout.fragment_search_landing_full_result, LAYOUT_FRAGMENTSEARCHLANDINGFULLRESULT);
    layoutIdLookup.put(com.am.R.layout.fragment_search_landing_quick_result, LAYOUT_FRAGMENTSEARCHLANDINGQUICKRESULT);
    layoutIdLookup.put(com.am.R.layout.fragment_settings_v2, LAYOUT_FRAGMENTSETTINGSV2);
    layoutIdLookup.put(com.am.R.layout.fragment_shop_landing, LAYOUT_FRAGMENTSHOPLANDING);
    layoutIdLookup.put(com.am.R.layout.fragment_social_login_linking, LAYOUT_FRAGMENTSOCIALLOGINLINKING);
    layoutIdLookup.put(com.am.R.layout.fragment_tool_tip, LAYOUT_FRAGMENTTOOLTIP);
    layoutIdLookup.put(com.am.R.layout.fragment_travel_landing, LAYOUT_FRAGMENTTRAVELLANDING);
    layoutIdLookup.put(com.am.R.layout.item_aec_airline_list, LAYOUT_ITEMAECAIRLINELIST);
    layoutIdLookup.put(com.am.R.layout.item_aec_airport_list, LAYOUT_ITEMAECAIRPORTLIST);
    layoutIdLookup.put(com.am.R.layout.item_aec_airport_list_header, LAYOUT_ITEMAECAIRPORTLISTHEADER);
    layoutIdLookup.put(com.am.R.layout.item_aec_cabin_class, LAYOUT_ITEMAECCABINCLASS);
    layoutIdLookup.put(com.am.R.layout.item_aec_fare_class, LAYOUT_ITEMAECFARECLASS);
    layoutIdLookup.put(com.am.R.layout.item_air_partner_details_redeem_list, LAYOUT_ITEMAIRPARTNERDETAILSREDEEMLIST);
    layoutIdLookup.put(com.am.R.layout.item_call_to_action, LAYOUT_ITEMCALLTOACTION);
    layoutIdLookup.put(com.am.R.layout.item_expiry_policy_details, LAYOUT_ITEMEXPIRYPOLICYDETAILS);
    layoutIdLookup.put(com.am.R.layout.item_expiry_policy_learn_more, LAYOUT_ITEMEXPIRYPOLICYLEARNMORE);
    layoutIdLookup.put(com.am.R.layout.item_grab_and_fly_more_card, LAYOUT_ITEMGRABANDFLYMORECARD);
    layoutIdLookup.put(com.am.R.layout.item_i_redeem_more_card, LAYOUT_ITEMIREDEEMMORECARD);
    layoutIdLookup.put(com.am.R.layout.item_i_shop_more_card, LAYOUT_ITEMISHOPMORECARD);
    layoutIdLookup.put(com.am.R.layout.item_landing_i_redeem_picks, LAYOUT_ITEMLANDINGIREDEEMPICKS);
    layoutIdLookup.put(com.am.R.layout.item_landing_offer, LAYOUT_ITEMLANDINGOFFER);
    layoutIdLookup.put(com.am.R.layout.item_landing_offer_filter, LAYOUT_ITEMLANDINGOFFERFILTER);
    layoutIdLookup.put(com.am.R.layout.item_landing_offer_section, LAYOUT_ITEMLANDINGOFFERSECTION);
    layoutIdLookup.put(com.am.R.layout.item_landing_popular_area, LAYOUT_ITEMLANDINGPOPULARAREA);
    layoutIdLookup.put(com.am.R.layout.item_landing_section, LAYOUT_ITEMLANDINGSECTION);
    layoutIdLookup.put(com.am.R.layout.item_landing_section_with_location, LAYOUT_ITEMLANDINGSECTIONWITHLOCATION);
    layoutIdLookup.put(com.am.R.layout.item_landing_smarter, LAYOUT_ITEMLANDINGSMARTER);
    layoutIdLookup.put(com.am.R.layout.item_list_loading, LAYOUT_ITEMLISTLOADING);
    layoutIdLookup.put(com.am.R.layout.item_me_landing_campaign_announcement, LAYOUT_ITEMMELANDINGCAMPAIGNANNOUNCEMENT);
    layoutIdLookup.put(com.am.R.layout.item_me_landing_campaign_progress, LAYOUT_ITEMMELANDINGCAMPAIGNPROGRESS);
    layoutIdLookup.put(com.am.R.layout.item_me_landing_campaign_skeleton, LAYOUT_ITEMMELANDINGCAMPAIGNSKELETON);
    layoutIdLookup.put(com.am.R.layout.item_me_landing_campaign_summary, LAYOUT_ITEMMELANDINGCAMPAIGNSUMMARY);
    layoutIdLookup.put(com.am.R.layout.item_more_landing, LAYOUT_ITEMMORELANDING);
    layoutIdLookup.put(com.am.R.layout.item_more_landing_quick_link, LAYOUT_ITEMMORELANDINGQUICKLINK);
    layoutIdLookup.put(com.am.R.layout.item_partner, LAYOUT_ITEMPARTNER);
    layoutIdLookup.put(com.am.R.layout.item_partner_dine, LAYOUT_ITEMPARTNERDINE);
    layoutIdLookup.put(com.am.R.layout.item_region_and_language_setting, LAYOUT_ITEMREGIONANDLANGUAGESETTING);
    layoutIdLookup.put(com.am.R.layout.item_region_and_language_setting_description, LAYOUT_ITEMREGIONANDLANGUAGESETTINGDESCRIPTION);
    layoutIdLookup.put(com.am.R.layout.item_region_and_language_setting_header, LAYOUT_ITEMREGIONANDLANGUAGESETTINGHEADER);
    layoutIdLookup.put(com.am.R.layout.item_settings_v2_header, LAYOUT_ITEMSETTINGSV2HEADER);
    layoutIdLookup.put(com.am.R.layout.item_settings_v2_item, LAYOUT_ITEMSETTINGSV2ITEM);
    layoutIdLookup.put(com.am.R.layout.item_settings_v2_item_arrow, LAYOUT_ITEMSETTINGSV2ITEMARROW);
    layoutIdLookup.put(com.am.R.layout.item_settings_v2_item_switch, LAYOUT_ITEMSETTINGSV2ITEMSWITCH);
    layoutIdLookup.put(com.am.R.layout.item_settings_v2_version, LAYOUT_ITEMSETTINGSV2VERSION);
    layoutIdLookup.put(com.am.R.layout.item_shop_landing_new_features, LAYOUT_ITEMSHOPLANDINGNEWFEATURES);
    layoutIdLookup.put(com.am.R.layout.item_shop_landing_popular_partners, LAYOUT_ITEMSHOPLANDINGPOPULARPARTNERS);
    layoutIdLookup.put(com.am.R.layout.item_travel_landing_grab_and_fly, LAYOUT_ITEMTRAVELLANDINGGRABANDFLY);
    layoutIdLookup.put(com.am.R.layout.item_travel_landing_redeem, LAYOUT_ITEMTRAVELLANDINGREDEEM);
    layoutIdLookup.put(com.am.R.layout.layout_air_partner_details_earn_redeem, LAYOUT_LAYOUTAIRPARTNERDETAILSEARNREDEEM);
    layoutIdLookup.put(com.am.R.layout.layout_air_partner_details_header, LAYOUT_LAYOUTAIRPARTNERDETAILSHEADER);
    layoutIdLookup.put(com.am.R.layout.layout_air_partner_details_what_you_can_earn, LAYOUT_LAYOUTAIRPARTNERDETAILSWHATYOUCANEARN);
    layoutIdLookup.put(com.am.R.layout.layout_back_title_header, LAYOUT_LAYOUTBACKTITLEHEADER);
    layoutIdLookup.put(com.am.R.layout.layout_back_title_header_with_filter, LAYOUT_LAYOUTBACKTITLEHEADERWITHFILTER);
    layoutIdLookup.put(com.am.R.layout.layout_campaign_progress_view, LAYOUT_LAYOUTCAMPAIGNPROGRESSVIEW);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_earn_offer_banner_item, LAYOUT_LAYOUTCOMMONPILLAREAROFFERBANNERITEM);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_earn_offer_details_earn_criteria_item, LAYOUT_LAYOUTCOMMONPILLAREAROFFERDETAILSEARNCRITERIAITEM);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_earn_offer_details_earn_criteria_remark, LAYOUT_LAYOUTCOMMONPILLAREAROFFERDETAILSEARNCRITERIAREMARK);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_earn_offer_header, LAYOUT_LAYOUTCOMMONPILLAREAROFFERHEADER);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_list_claim_missing_miles, LAYOUT_LAYOUTCOMMONPILLARLISTCLAIMMISSINGMILES);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_list_notes, LAYOUT_LAYOUTCOMMONPILLARLISTNOTES);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_list_other_highlight, LAYOUT_LAYOUTCOMMONPILLARLISTOTHERHIGHLIGHT);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_list_padding, LAYOUT_LAYOUTCOMMONPILLARLISTPADDING);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_list_related_partner, LAYOUT_LAYOUTCOMMONPILLARLISTRELATEDPARTNER);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_list_subtitle, LAYOUT_LAYOUTCOMMONPILLARLISTSUBTITLE);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_partner_details_header, LAYOUT_LAYOUTCOMMONPILLARPARTNERDETAILSHEADER);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_partner_details_product_item, LAYOUT_LAYOUTCOMMONPILLARPARTNERDETAILSPRODUCTITEM);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_partner_details_product_section, LAYOUT_LAYOUTCOMMONPILLARPARTNERDETAILSPRODUCTSECTION);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_partner_details_promotion_item, LAYOUT_LAYOUTCOMMONPILLARPARTNERDETAILSPROMOTIONITEM);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_partner_details_promotion_section, LAYOUT_LAYOUTCOMMONPILLARPARTNERDETAILSPROMOTIONSECTION);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_product_details_earn_criteria, LAYOUT_LAYOUTCOMMONPILLARPRODUCTDETAILSEARNCRITERIA);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_product_details_earn_criteria_item, LAYOUT_LAYOUTCOMMONPILLARPRODUCTDETAILSEARNCRITERIAITEM);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_product_details_header, LAYOUT_LAYOUTCOMMONPILLARPRODUCTDETAILSHEADER);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_product_details_how_to_earn, LAYOUT_LAYOUTCOMMONPILLARPRODUCTDETAILSHOWTOEARN);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_product_details_spending_requirements, LAYOUT_LAYOUTCOMMONPILLARPRODUCTDETAILSSPENDINGREQUIREMENTS);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_related_partners_item, LAYOUT_LAYOUTCOMMONPILLARRELATEDPARTNERSITEM);
    layoutIdLookup.put(com.am.R.layout.layout_common_pillar_title_with_line, LAYOUT_LAYOUTCOMMONPILLARTITLEWITHLINE);
    layoutIdLookup.put(com.am.R.layout.layout_dine_landing_header, LAYOUT_LAYOUTDINELANDINGHEADER);
    layoutIdLookup.put(com.am.R.layout.layout_dining_online_partner_earn_criteria_item, LAYOUT_LAYOUTDININGONLINEPARTNEREARNCRITERIAITEM);
    layoutIdLookup.put(com.am.R.layout.layout_dining_partner_detail_see_all_item, LAYOUT_LAYOUTDININGPARTNERDETAILSEEALLITEM);
    layoutIdLookup.put(com.am.R.layout.layout_dining_partner_detail_subtitle, LAYOUT_LAYOUTDININGPARTNERDETAILSUBTITLE);
    layoutIdLookup.put(com.am.R.layout.layout_landing_miles_header, LAYOUT_LAYOUTLANDINGMILESHEADER);
    layoutIdLookup.put(com.am.R.layout.layout_session_expire_dialog, LAYOUT_LAYOUTSESSIONEXPIREDIALOG);
    layoutIdLookup.put(com.am.R.layout.layout_tab_bar, LAYOUT_LAYOUTTABBAR);
    layoutIdLookup.put(com.am.R.layout.layout_tab_bar_item, LAYOUT_LAYOUTTABBARITEM);
    layoutIdLookup.put(com.am.R.layout.layout_title_shadow_header, LAYOUT_LAYOUTTITLESHADOWHEADER);
    layoutIdLookup.put(com.am.R.layout.view_air_partner_list_item, LAYOUT_VIEWAIRPARTNERLISTITEM);
    layoutIdLookup.put(com.am.R.layout.view_search_bar, LAYOUT_VIEWSEARCHBAR);
    layoutIdLookup.put(com.am.R.layout.view_search_explore, LAYOUT_VIEWSEARCHEXPLORE);
    layoutIdLookup.put(com.am.R.layout.view_search_explore_item, LAYOUT_VIEWSEARCHEXPLOREITEM);
    layoutIdLookup.put(com.am.R.layout.view_search_full_result_category, LAYOUT_VIEWSEARCHFULLRESULTCATEGORY);
    layoutIdLookup.put(com.am.R.layout.view_search_full_result_category_item, LAYOUT_VIEWSEARCHFULLRESULTCATEGORYITEM);
    layoutIdLookup.put(com.am.R.layout.view_search_full_result_category_section, LAYOUT_VIEWSEARCHFULLRESULTCATEGORYSECTION);
    layoutIdLookup.put(com.am.R.layout.view_search_full_result_section, LAYOUT_VIEWSEARCHFULLRESULTSECTION);
    layoutIdLookup.put(com.am.R.layout.view_search_result_footer, LAYOUT_VIEWSEARCHRESULTFOOTER);
    layoutIdLookup.put(com.am.R.layout.view_search_result_item, LAYOUT_VIEWSEARCHRESULTITEM);
    layoutIdLookup.put(com.am.R.layout.view_search_result_section, LAYOUT_VIEWSEARCHRESULTSECTION);
    layoutIdLookup.put(com.am.R.layout.view_search_tag, LAYOUT_VIEWSEARCHTAG);
    layoutIdLookup.put(com.am.R.layout.view_search_tag_item, LAYOUT_VIEWSEARCHTAGITEM);
    // The last two entries use ids 140 and 141. Both route to bindThirdGroup, where their cases
    // come after view_search_tag_item.
    layoutIdLookup.put(com.am.R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    layoutIdLookup.put(com.am.R.layout.view_ls_tutorial, LAYOUT_VIEWLSTUTORIAL);
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts exactly one tag string, and on a match
   * constructs that layout's binding from the given component and root view. The tag is compared
   * by calling equals on the literal, so a tag of any other type fails the match. A mismatched tag
   * throws IllegalArgumentException, naming the layout and echoing the tag that was received. Ids
   * outside this block reach the default and return null.
   */
  private final ViewDataBinding bindFirstGroup(androidx.databinding.DataBindingComponent component,
      android.view.View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: an activity_alert_message_list view whose root carries the tag
      // layout/activity_alert_message_list_0 passes the check below. The same view carrying any
      // other tag, such as layout/activity_base_0, skips the return and reaches the throw.
      case  LAYOUT_ACTIVITYALERTMESSAGELIST: {
        if ("layout/activity_alert_message_list_0".equals(tag)) {
          // Binding class names do not follow the layout names. The pairing in each case must be
          // kept exactly as written. ActivityContentBinding, ActivityBaseBindingImpl and
          // ActivityNearMeBindingImpl are three distinct classes, each built for one layout.
          return new ActivityContentBinding(component, view);
        }
        // The message contains both the layout name and the tag received. A view tagged for one
        // layout but passed with another layout's id is therefore reported here with the other
        // layout's tag. The exception is unchecked and propagates out of getDataBinder, so the
        // caller gets no binding.
        throw new IllegalArgumentException("The tag for activity_alert_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASE: {
        if ("layout/activity_base_0".equals(tag)) {
          return new ActivityBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      // For activity_common_pillar_product_details this builds ContactActionsBindingImpl. The
      // constructor receives the component and root view exactly as getDataBinder received them,
      // and the new object goes straight back to that caller.
      case  LAYOUT_ACTIVITYCOMMONPILLARPRODUCTDETAILS: {
        if ("layout/activity_common_pillar_product_details_0".equals(tag)) {
          return new ContactActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_pillar_product_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEARME: {
        if ("layout/activity_near_me_0".equals(tag)) {
          return new ActivityNearMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_near_me is invalid. Received: " + tag);
      }
      // activity_profile is paired with BackTitleActivityBinding. Each layout's tag appears in
      // three places that must be kept identical by hand: the literal here, the key in
      // LayoutIdTagKeys, and the layout name in the error message.
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new BackTitleActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      // activity_tab_bar builds NavigationBarBinding, while layout_tab_bar in the third group
      // builds NavigationLayoutBinding. The two tab bar layouts do not share a binding class.
      case  LAYOUT_ACTIVITYTABBAR: {
        if ("layout/activity_tab_bar_0".equals(tag)) {
          return new NavigationBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
      }
      // The dialog layouts take ids 7 to 11, all below 51, so all five are handled in this method.
      // The next four cases follow the same check-then-construct pattern with their own tag
      // literals.
      case  LAYOUT_DIALOGEXPIRINGREMINDER: {
        if ("layout/dialog_expiring_reminder_0".equals(tag)) {
          return new BottomCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_expiring_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOCONNECTION: {
        if ("layout/dialog_no_connection_0".equals(tag)) {
          return new DineMembershipCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPLUSNOTIFICATIONCONTENT: {
        if ("layout/dialog_plus_notification_content_0".equals(tag)) {
          return new ArticleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_plus_notification_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOPUP: {
        if ("layout/dialog_pop_up_0".equals(tag)) {
          return new DineLandingCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWECHATQRCODE: {
        if ("layout/dialog_wechat_qr_code_0".equals(tag)) {
          return new SaveQrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wechat_qr_code is invalid. Received: " + tag);
      }
      // AirPartnerDetailBindingImpl, and AirPartnerListBindingImpl in the next case, carry the
      // Impl suffix, while many classes constructed here do not. Each case constructs exactly the
      // class it names, so the suffix matters when editing an import or a constructor call.
      case  LAYOUT_FRAGMENTAIRPARTNERDETAIL: {
        if ("layout/fragment_air_partner_detail_0".equals(tag)) {
          return new AirPartnerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_air_partner_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIRPARTNERLIST: {
        if ("layout/fragment_air_partner_list_0".equals(tag)) {
          return new AirPartnerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_air_partner_list is invalid. Received: " + tag);
      }
      // The airline earn calculator fragments are ids 14, 15 and 16. In that order they build
      // AirlineEarnHeaderBinding, AirlineEarnCabinClassBindingImpl and AirportSelectionBinding.
      // The cabin class and fare class items for the same calculator are ids 52 and 53 in
      // bindSecondGroup.
      case  LAYOUT_FRAGMENTAIRLINEEARNCALCULATORAIRLINESELECTION: {
        if ("layout/fragment_airline_earn_calculator_airline_selection_0".equals(tag)) {
          return new AirlineEarnHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_airline_earn_calculator_airline_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIRLINEEARNCALCULATORCABINCLASSSELECTION: {
        if ("layout/fragment_airline_earn_calculator_cabin_class_selection_0".equals(tag)) {
          return new AirlineEarnCabinClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_airline_earn_calculator_cabin_class_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIRLINEEARNCALCULATORFLIGHTSELECTION: {
        if ("layout/fragment_airline_earn_calculator_flight_selection_0".equals(tag)) {
          return new AirportSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_airline_earn_calculator_flight_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLTOACTION: {
        if ("layout/fragment_call_to_action_0".equals(tag)) {
          return new CallToActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_to_action is invalid. Received: " + tag);
      }
      // The common pillar fragments, ids 18 to 22, build ProfileBottomButtonBinding,
      // ProfileHeaderBinding, OffersHeaderBinding, PillarSearchTagListBinding and
      // ListHeaderBinding. The common pillar layout_ files are ids 96 to 117. Ids 96 to 100 are
      // bound in the second group and ids 101 to 117 in the third.
      case  LAYOUT_FRAGMENTCOMMONPILLAREARNOFFERDETAILS: {
        if ("layout/fragment_common_pillar_earn_offer_details_0".equals(tag)) {
          return new ProfileBottomButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_pillar_earn_offer_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONPILLAREXTRASERVICESDETAILS: {
        if ("layout/fragment_common_pillar_extra_services_details_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_pillar_extra_services_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONPILLARPARTNERDETAILS: {
        if ("layout/fragment_common_pillar_partner_details_0".equals(tag)) {
          return new OffersHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_pillar_partner_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONPILLARPRODUCTDETAILS: {
        if ("layout/fragment_common_pillar_product_details_0".equals(tag)) {
          return new PillarSearchTagListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_pillar_product_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONPILLARRELATEDPARTNERS: {
        if ("layout/fragment_common_pillar_related_partners_0".equals(tag)) {
          return new ListHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_pillar_related_partners is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDINELANDING: {
        if ("layout/fragment_dine_landing_0".equals(tag)) {
          return new LandingScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dine_landing is invalid. Received: " + tag);
      }
      // The dining partner detail fragments, ids 24 to 26, build PageHeaderBinding,
      // NavigationBarLayoutBinding and BranchDetailBinding. The see-all item and subtitle layouts
      // for dining partner detail are ids 120 and 121 in bindThirdGroup.
      case  LAYOUT_FRAGMENTDININGPARTNERDETAIL: {
        if ("layout/fragment_dining_partner_detail_0".equals(tag)) {
          return new PageHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dining_partner_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDININGPARTNERDETAILALLBRANCHES: {
        if ("layout/fragment_dining_partner_detail_all_branches_0".equals(tag)) {
          return new NavigationBarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dining_partner_detail_all_branches is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDININGPARTNERDETAILBRANCHDETAIL: {
        if ("layout/fragment_dining_partner_detail_branch_detail_0".equals(tag)) {
          return new BranchDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dining_partner_detail_branch_detail is invalid. Received: " + tag);
      }
      // A match needs the exact string with the doubled suffix. A tag that ends in a single _0
      // after details matches neither this case nor the next one and is thrown back.
      // LayoutIdTagKeys maps the same _0_0 string to this layout.
      case  LAYOUT_FRAGMENTEXPIRYPOLICYDETAILS0: {
        if ("layout/fragment_expiry_policy_details_0_0".equals(tag)) {
          return new ExpiryPolicyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expiry_policy_details_0 is invalid. Received: " + tag);
      }
      // This is a different layout from the one above despite the similar names. Its tag is the
      // name plus "_0", ending in "_1_0", and it builds FragmentExpiryPolicyDetails1BindingImpl,
      // not ExpiryPolicyDetailsBindingImpl.
      case  LAYOUT_FRAGMENTEXPIRYPOLICYDETAILS1: {
        if ("layout/fragment_expiry_policy_details_1_0".equals(tag)) {
          return new FragmentExpiryPolicyDetails1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expiry_policy_details_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPIRYPOLICYLEARNMORE: {
        if ("layout/fragment_expiry_policy_learn_more_0".equals(tag)) {
          // ExpiryPolicyLearnMoreBindingImpl belongs to this fragment layout. The item layout with
          // a similar name builds ItemExpiryPolicyLearnMoreBindingImpl in the second group.
          return new ExpiryPolicyLearnMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expiry_policy_learn_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRABANDFLY: {
        if ("layout/fragment_grab_and_fly_0".equals(tag)) {
          return new FlightSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grab_and_fly is invalid. Received: " + tag);
      }
      // fragment_me_landing builds LandingPageBinding. The other landing fragments in this block
      // build their own classes: LandingScreenBinding for dine, QuickLinksBinding for more,
      // ContentLandingBinding for offers, LandingFragmentBinding for rewards, LandingMilesBinding
      // for shop and CardsLandingBinding for travel. No two landing fragments share a class.
      case  LAYOUT_FRAGMENTMELANDING: {
        if ("layout/fragment_me_landing_0".equals(tag)) {
          return new LandingPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORELANDING: {
        if ("layout/fragment_more_landing_0".equals(tag)) {
          return new QuickLinksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNATIVELOGIN: {
        if ("layout/fragment_native_login_0".equals(tag)) {
          // LoginFormBinding and RefreshTokenBindingImpl, used for fragment_refresh_token, are
          // distinct classes. Each case constructs only its own.
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_native_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFERLISTING: {
        if ("layout/fragment_offer_listing_0".equals(tag)) {
          return new OffersFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFERSLANDING: {
        if ("layout/fragment_offers_landing_0".equals(tag)) {
          return new ContentLandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offers_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARTNERLIST: {
        if ("layout/fragment_partner_list_0".equals(tag)) {
          return new DineFilterHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partner_list is invalid. Received: " + tag);
      }
      // fragment_refresh_token has id 37 and builds RefreshTokenBindingImpl. Like every case here,
      // it is reached only after getDataBinder has rejected a null tag, so tag is never null at
      // this point when called through getDataBinder.
      case  LAYOUT_FRAGMENTREFRESHTOKEN: {
        if ("layout/fragment_refresh_token_0".equals(tag)) {
          return new RefreshTokenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refresh_token is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGIONANDLANGUAGESETTING: {
        if ("layout/fragment_region_and_language_setting_0".equals(tag)) {
          return new RegionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_region_and_language_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDSLANDING: {
        if ("layout/fragment_rewards_landing_0".equals(tag)) {
          return new LandingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards_landing is invalid. Received: " + tag);
      }
      // fragment_search_landing builds SearchBarBinding. That is an imported class separate from
      // SearchBarBindingImpl, which view_search_bar builds in bindThirdGroup. Each of the two is
      // constructed in only one case.
      case  LAYOUT_FRAGMENTSEARCHLANDING: {
        if ("layout/fragment_search_landing_0".equals(tag)) {
          return new SearchBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHLANDINGEXPLORE: {
        if ("layout/fragment_search_landing_explore_0".equals(tag)) {
          return new SearchExploreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_landing_explore is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHLANDINGFULLRESULT: {
        if ("layout/fragment_search_landing_full_result_0".equals(tag)) {
          return new SearchFullResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_landing_full_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHLANDINGQUICKRESULT: {
        if ("layout/fragment_search_landing_quick_result_0".equals(tag)) {
          return new ResultListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_landing_quick_result is invalid. Received: " + tag);
      }
      // fragment_settings_v2, id 44, builds BackTitleListBinding here. The five item_settings_v2
      // layouts are ids 81 to 85, so their cases are all in bindSecondGroup.
      case  LAYOUT_FRAGMENTSETTINGSV2: {
        if ("layout/fragment_settings_v2_0".equals(tag)) {
          return new BackTitleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPLANDING: {
        if ("layout/fragment_shop_landing_0".equals(tag)) {
          return new LandingMilesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOCIALLOGINLINKING: {
        if ("layout/fragment_social_login_linking_0".equals(tag)) {
          // FragmentSocialLoginLinkingBindingImpl is built here. LoginBinding belongs to
          // layout_session_expire_dialog in the third group.
          return new FragmentSocialLoginLinkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_login_linking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOLTIP: {
        if ("layout/fragment_tool_tip_0".equals(tag)) {
          return new BackButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tool_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRAVELLANDING: {
        if ("layout/fragment_travel_landing_0".equals(tag)) {
          return new CardsLandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_travel_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAECAIRLINELIST: {
        if ("layout/item_aec_airline_list_0".equals(tag)) {
          return new IconNameRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_aec_airline_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAECAIRPORTLIST: {
        if ("layout/item_aec_airport_list_0".equals(tag)) {
          return new AirportInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_aec_airport_list is invalid. Received: " + tag);
      }
      // getDataBinder sends only ids 1 to 50 here, and each of them has a case above, so this
      // default is not reached through getDataBinder. A direct call with any other id gets null
      // instead of an exception.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles internal ids 51 to 100, the same way bindFirstGroup does: one tag literal per case,
   * construction on a match, IllegalArgumentException on a mismatch, and null from the default for
   * ids outside this block.
   */
  private final ViewDataBinding bindSecondGroup(androidx.databinding.DataBindingComponent component,
      android.view.View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the lowest id for which (id - 1) / 50 = 1. So the airport list header is handled
      // here, while its list row, id 50, is in bindFirstGroup. Moving either constant across the
      // 50/51 boundary means moving its case too.
      case  LAYOUT_ITEMAECAIRPORTLISTHEADER: {
        if ("layout/item_aec_airport_list_header_0".equals(tag)) {
          return new SectionNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_aec_airport_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAECCABINCLASS: {
        if ("layout/item_aec_cabin_class_0".equals(tag)) {
          return new AirlineEarnItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_aec_cabin_class is invalid. Received: " + tag);
      }
      // item_aec_fare_class, id 53, builds FareClassBinding. It sits beside the cabin class item,
      // id 52, which builds AirlineEarnItemBinding. The calculator fragments that pair with these
      // items are in the first group.
      case  LAYOUT_ITEMAECFARECLASS: {
        if ("layout/item_aec_fare_class_0".equals(tag)) {
          return new FareClassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_aec_fare_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAIRPARTNERDETAILSREDEEMLIST: {
        if ("layout/item_air_partner_details_redeem_list_0".equals(tag)) {
          return new AirPillarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_air_partner_details_redeem_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALLTOACTION: {
        if ("layout/item_call_to_action_0".equals(tag)) {
          return new ActionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_to_action is invalid. Received: " + tag);
      }
      // item_expiry_policy_details builds ExpiryDateBinding. This is a different class from the
      // ExpiryPolicyDetailsBindingImpl that fragment_expiry_policy_details_0 builds in the first
      // group.
      case  LAYOUT_ITEMEXPIRYPOLICYDETAILS: {
        if ("layout/item_expiry_policy_details_0".equals(tag)) {
          return new ExpiryDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expiry_policy_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPIRYPOLICYLEARNMORE: {
        if ("layout/item_expiry_policy_learn_more_0".equals(tag)) {
          return new ItemExpiryPolicyLearnMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expiry_policy_learn_more is invalid. Received: " + tag);
      }
      // Three layouts with grab_and_fly in the name, ids 30, 58 and 88, build
      // FlightSummaryBinding, YellowBannerBinding and SpendingItemBinding. Ids 58 and 88 are both
      // in this group; id 30 is bound in bindFirstGroup.
      case  LAYOUT_ITEMGRABANDFLYMORECARD: {
        if ("layout/item_grab_and_fly_more_card_0".equals(tag)) {
          return new YellowBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grab_and_fly_more_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIREDEEMMORECARD: {
        if ("layout/item_i_redeem_more_card_0".equals(tag)) {
          // CardButtonBinding is built here, and ItemIShopMoreCardBindingImpl in the next case. They
          // are two distinct classes for two layouts.
          return new CardButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_i_redeem_more_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMISHOPMORECARD: {
        if ("layout/item_i_shop_more_card_0".equals(tag)) {
          return new ItemIShopMoreCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_i_shop_more_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANDINGIREDEEMPICKS: {
        if ("layout/item_landing_i_redeem_picks_0".equals(tag)) {
          // ProductCardBinding, CommonPillarListOtherHighlightBindingImpl and ProductCardBindingImpl
          // are three separate classes. They are built for item_landing_i_redeem_picks,
          // layout_common_pillar_list_other_highlight and
          // layout_common_pillar_product_details_header respectively.
          return new ProductCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_landing_i_redeem_picks is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANDINGOFFER: {
        if ("layout/item_landing_offer_0".equals(tag)) {
          return new OfferCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_landing_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANDINGOFFERFILTER: {
        if ("layout/item_landing_offer_filter_0".equals(tag)) {
          // TitleTextBinding, DiningPartnerDetailSubtitleBindingImpl, ViewSearchResultFooterBindingImpl
          // and LandingOfferFilterItemBindingImpl are four distinct classes spread over four layouts,
          // and this one takes LandingOfferFilterItemBindingImpl.
          return new LandingOfferFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_landing_offer_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANDINGOFFERSECTION: {
        if ("layout/item_landing_offer_section_0".equals(tag)) {
          // ItemLandingOfferSectionBindingImpl is built here. OfferItemBinding belongs to
          // item_me_landing_campaign_summary.
          return new ItemLandingOfferSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_landing_offer_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANDINGPOPULARAREA: {
        if ("layout/item_landing_popular_area_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_landing_popular_area is invalid. Received: " + tag);
      }
      // item_landing_section builds LandingSectionBinding, and item_landing_section_with_location
      // in the next case builds LandingBinding. The two section layouts do not share a class even
      // though one name extends the other.
      case  LAYOUT_ITEMLANDINGSECTION: {
        if ("layout/item_landing_section_0".equals(tag)) {
          return new LandingSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_landing_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANDINGSECTIONWITHLOCATION: {
        if ("layout/item_landing_section_with_location_0".equals(tag)) {
          return new LandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_landing_section_with_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANDINGSMARTER: {
        if ("layout/item_landing_smarter_0".equals(tag)) {
          return new PromoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_landing_smarter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTLOADING: {
        if ("layout/item_list_loading_0".equals(tag)) {
          return new LogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_loading is invalid. Received: " + tag);
      }
      // The four item_me_landing_campaign layouts, ids 70 to 73, build EventCardBinding,
      // CampaignTimeBinding, ImageFrameBinding and OfferItemBinding.
      // layout_campaign_progress_view, id 95, builds MilesProgressBinding further down in this
      // method.
      case  LAYOUT_ITEMMELANDINGCAMPAIGNANNOUNCEMENT: {
        if ("layout/item_me_landing_campaign_announcement_0".equals(tag)) {
          return new EventCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me_landing_campaign_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMELANDINGCAMPAIGNPROGRESS: {
        if ("layout/item_me_landing_campaign_progress_0".equals(tag)) {
          return new CampaignTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me_landing_campaign_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMELANDINGCAMPAIGNSKELETON: {
        if ("layout/item_me_landing_campaign_skeleton_0".equals(tag)) {
          return new ImageFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me_landing_campaign_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMELANDINGCAMPAIGNSUMMARY: {
        if ("layout/item_me_landing_campaign_summary_0".equals(tag)) {
          return new OfferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me_landing_campaign_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMORELANDING: {
        if ("layout/item_more_landing_0".equals(tag)) {
          return new MenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMORELANDINGQUICKLINK: {
        if ("layout/item_more_landing_quick_link_0".equals(tag)) {
          return new LinkRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_landing_quick_link is invalid. Received: " + tag);
      }
      // item_partner builds BannerCardBinding, and item_partner_dine in the next case builds
      // BannerItemBinding. These are two layouts, ids 76 and 77, with two distinct classes.
      case  LAYOUT_ITEMPARTNER: {
        if ("layout/item_partner_0".equals(tag)) {
          return new BannerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_partner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARTNERDINE: {
        if ("layout/item_partner_dine_0".equals(tag)) {
          return new BannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_partner_dine is invalid. Received: " + tag);
      }
      // The region and language items are ids 78 to 80 and build RegionSelectorBinding,
      // TitleTextBinding and TitleBinding. The fragment that goes with them, id 38, builds
      // RegionsBinding in the first group.
      case  LAYOUT_ITEMREGIONANDLANGUAGESETTING: {
        if ("layout/item_region_and_language_setting_0".equals(tag)) {
          return new RegionSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_region_and_language_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGIONANDLANGUAGESETTINGDESCRIPTION: {
        if ("layout/item_region_and_language_setting_description_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_region_and_language_setting_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGIONANDLANGUAGESETTINGHEADER: {
        if ("layout/item_region_and_language_setting_header_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_region_and_language_setting_header is invalid. Received: " + tag);
      }
      // First of the five item_settings_v2 layouts. Ids 81 to 85 fall together between 51 and 100,
      // so header, item, arrow, switch and version rows are all handled in this one method.
      case  LAYOUT_ITEMSETTINGSV2HEADER: {
        if ("layout/item_settings_v2_header_0".equals(tag)) {
          return new SectionTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_v2_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGSV2ITEM: {
        if ("layout/item_settings_v2_item_0".equals(tag)) {
          // The plain settings item builds ItemSettingsV2ItemBindingImpl, while the arrow variant
          // below builds SettingsRowBinding.
          return new ItemSettingsV2ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_v2_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGSV2ITEMARROW: {
        if ("layout/item_settings_v2_item_arrow_0".equals(tag)) {
          return new SettingsRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_v2_item_arrow is invalid. Received: " + tag);
      }
      // item_settings_v2_item_switch builds SwitchItemBinding, and item_settings_v2_version in the
      // next case builds SettingsTitleBinding. Neither shares a class with the plain or arrow
      // settings rows above.
      case  LAYOUT_ITEMSETTINGSV2ITEMSWITCH: {
        if ("layout/item_settings_v2_item_switch_0".equals(tag)) {
          return new SwitchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_v2_item_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGSV2VERSION: {
        if ("layout/item_settings_v2_version_0".equals(tag)) {
          return new SettingsTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_v2_version is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPLANDINGNEWFEATURES: {
        if ("layout/item_shop_landing_new_features_0".equals(tag)) {
          // ItemShopLandingNewFeaturesBindingImpl is built here. RewardCardBinding belongs to the
          // earn-criteria item layout further down.
          return new ItemShopLandingNewFeaturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_landing_new_features is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPLANDINGPOPULARPARTNERS: {
        if ("layout/item_shop_landing_popular_partners_0".equals(tag)) {
          // PartnerCardBinding is built here. CommonPillarRelatedPartnerBindingImpl belongs to
          // layout_common_pillar_list_related_partner in the third group.
          return new PartnerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_landing_popular_partners is invalid. Received: " + tag);
      }
      // The travel landing items, ids 88 and 89, build SpendingItemBinding and LogoCardBinding.
      // The travel landing fragment itself, id 48, builds CardsLandingBinding in bindFirstGroup.
      case  LAYOUT_ITEMTRAVELLANDINGGRABANDFLY: {
        if ("layout/item_travel_landing_grab_and_fly_0".equals(tag)) {
          return new SpendingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel_landing_grab_and_fly is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAVELLANDINGREDEEM: {
        if ("layout/item_travel_landing_redeem_0".equals(tag)) {
          return new LogoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel_landing_redeem is invalid. Received: " + tag);
      }
      // The air partner details sections, ids 90 to 92, build EarnRedeemTabsBinding,
      // AirlineInfoBinding and CalculatorCardBinding. The redeem list item, id 54, is also in this
      // group, while view_air_partner_list_item, id 127, is in the third.
      case  LAYOUT_LAYOUTAIRPARTNERDETAILSEARNREDEEM: {
        if ("layout/layout_air_partner_details_earn_redeem_0".equals(tag)) {
          return new EarnRedeemTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_air_partner_details_earn_redeem is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAIRPARTNERDETAILSHEADER: {
        if ("layout/layout_air_partner_details_header_0".equals(tag)) {
          return new AirlineInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_air_partner_details_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAIRPARTNERDETAILSWHATYOUCANEARN: {
        if ("layout/layout_air_partner_details_what_you_can_earn_0".equals(tag)) {
          return new CalculatorCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_air_partner_details_what_you_can_earn is invalid. Received: " + tag);
      }
      // layout_back_title_header builds ActionBarBinding, and the with_filter variant in the next
      // case builds FilterHeaderBinding. The two header layouts, ids 93 and 94, need separate tags
      // and separate classes.
      case  LAYOUT_LAYOUTBACKTITLEHEADER: {
        if ("layout/layout_back_title_header_0".equals(tag)) {
          return new ActionBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_back_title_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBACKTITLEHEADERWITHFILTER: {
        if ("layout/layout_back_title_header_with_filter_0".equals(tag)) {
          return new FilterHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_back_title_header_with_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCAMPAIGNPROGRESSVIEW: {
        if ("layout/layout_campaign_progress_view_0".equals(tag)) {
          return new MilesProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_campaign_progress_view is invalid. Received: " + tag);
      }
      // The earn offer banner, criteria item, criteria remark and header layouts take ids 96 to 99
      // and build ImageBinding, RewardCardBinding, RemarkCardBinding and RewardDetailBinding. All
      // four fall in this group because (99 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTCOMMONPILLAREAROFFERBANNERITEM: {
        if ("layout/layout_common_pillar_earn_offer_banner_item_0".equals(tag)) {
          return new ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_earn_offer_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPILLAREAROFFERDETAILSEARNCRITERIAITEM: {
        if ("layout/layout_common_pillar_earn_offer_details_earn_criteria_item_0".equals(tag)) {
          return new RewardCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_earn_offer_details_earn_criteria_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPILLAREAROFFERDETAILSEARNCRITERIAREMARK: {
        if ("layout/layout_common_pillar_earn_offer_details_earn_criteria_remark_0".equals(tag)) {
          return new RemarkCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_earn_offer_details_earn_criteria_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPILLAREAROFFERHEADER: {
        if ("layout/layout_common_pillar_earn_offer_header_0".equals(tag)) {
          return new RewardDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_earn_offer_header is invalid. Received: " + tag);
      }
      // Id 100 is the last id this method owns. The next common pillar layout, id 101, is already
      // routed to bindThirdGroup.
      case  LAYOUT_LAYOUTCOMMONPILLARLISTCLAIMMISSINGMILES: {
        if ("layout/layout_common_pillar_list_claim_missing_miles_0".equals(tag)) {
          return new IconRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_list_claim_missing_miles is invalid. Received: " + tag);
      }
      // As in bindFirstGroup, each id from 51 to 100 has a case above. This default therefore
      // returns null only for ids passed in directly from outside that range.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles internal ids 101 to 141 with the same tag-then-construct pattern. getDataBinder would
   * also route ids 142 to 150 here, but none are registered, so nothing reaches the default
   * through it. The last two cases name their classes in full because those classes are not among
   * the imports.
   */
  private final ViewDataBinding bindThirdGroup(androidx.databinding.DataBindingComponent component,
      android.view.View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101 is the first id with (101 - 1) / 50 = 2. The rest of the common pillar layout_
      // files, up to id 117, follow here.
      case  LAYOUT_LAYOUTCOMMONPILLARLISTNOTES: {
        if ("layout/layout_common_pillar_list_notes_0".equals(tag)) {
          // LayoutCommonPillarListNotesBindingImpl is built here. TitleCardBinding belongs to
          // layout_dining_partner_detail_see_all_item below.
          return new LayoutCommonPillarListNotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_list_notes is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPILLARLISTOTHERHIGHLIGHT: {
        if ("layout/layout_common_pillar_list_other_highlight_0".equals(tag)) {
          return new CommonPillarListOtherHighlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_list_other_highlight is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPILLARLISTPADDING: {
        if ("layout/layout_common_pillar_list_padding_0".equals(tag)) {
          return new CardContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_list_padding is invalid. Received: " + tag);
      }
      // Three related-partner layouts have separate cases. The fragment, id 22, builds
      // ListHeaderBinding; this list entry, id 104, builds CommonPillarRelatedPartnerBindingImpl;
      // and the item, id 116, builds ImageTitleItemBinding.
      case  LAYOUT_LAYOUTCOMMONPILLARLISTRELATEDPARTNER: {
        if ("layout/layout_common_pillar_list_related_partner_0".equals(tag)) {
          return new CommonPillarRelatedPartnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_list_related_partner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPILLARLISTSUBTITLE: {
        if ("layout/layout_common_pillar_list_subtitle_0".equals(tag)) {
          return new IconCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_list_subtitle is invalid. Received: " + tag);
      }
      // The partner details header, product item, product section, promotion item and promotion
      // section layouts, ids 106 to 110, build RestaurantItemBinding, EarnProductItemBinding,
      // ViewPagerBinding, PromotionItemBinding and CarouselBinding.
      case  LAYOUT_LAYOUTCOMMONPILLARPARTNERDETAILSHEADER: {
        if ("layout/layout_common_pillar_partner_details_header_0".equals(tag)) {
          return new RestaurantItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_partner_details_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPILLARPARTNERDETAILSPRODUCTITEM: {
        if ("layout/layout_common_pillar_partner_details_product_item_0".equals(tag)) {
          return new EarnProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_partner_details_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPILLARPARTNERDETAILSPRODUCTSECTION: {
        if ("layout/layout_common_pillar_partner_details_product_section_0".equals(tag)) {
          return new ViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_partner_details_product_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPILLARPARTNERDETAILSPROMOTIONITEM: {
        if ("layout/layout_common_pillar_partner_details_promotion_item_0".equals(tag)) {
          return new PromotionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_partner_details_promotion_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPILLARPARTNERDETAILSPROMOTIONSECTION: {
        if ("layout/layout_common_pillar_partner_details_promotion_section_0".equals(tag)) {
          return new CarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_partner_details_promotion_section is invalid. Received: " + tag);
      }
      // The product details earn criteria, criteria item, header, how-to-earn and spending
      // requirements layouts, ids 111 to 115, build PrefixContentCardBinding, EarnAmountBinding,
      // ProductCardBindingImpl, HowToEarnItemBinding and CurrencyRangeBindingImpl.
      case  LAYOUT_LAYOUTCOMMONPILLARPRODUCTDETAILSEARNCRITERIA: {
        if ("layout/layout_common_pillar_product_details_earn_criteria_0".equals(tag)) {
          return new PrefixContentCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_product_details_earn_criteria is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPILLARPRODUCTDETAILSEARNCRITERIAITEM: {
        if ("layout/layout_common_pillar_product_details_earn_criteria_item_0".equals(tag)) {
          return new EarnAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_product_details_earn_criteria_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPILLARPRODUCTDETAILSHEADER: {
        if ("layout/layout_common_pillar_product_details_header_0".equals(tag)) {
          return new ProductCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_product_details_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPILLARPRODUCTDETAILSHOWTOEARN: {
        if ("layout/layout_common_pillar_product_details_how_to_earn_0".equals(tag)) {
          return new HowToEarnItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_product_details_how_to_earn is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPILLARPRODUCTDETAILSSPENDINGREQUIREMENTS: {
        if ("layout/layout_common_pillar_product_details_spending_requirements_0".equals(tag)) {
          return new CurrencyRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_product_details_spending_requirements is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPILLARRELATEDPARTNERSITEM: {
        if ("layout/layout_common_pillar_related_partners_item_0".equals(tag)) {
          return new ImageTitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_related_partners_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPILLARTITLEWITHLINE: {
        if ("layout/layout_common_pillar_title_with_line_0".equals(tag)) {
          return new TitleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_pillar_title_with_line is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDINELANDINGHEADER: {
        if ("layout/layout_dine_landing_header_0".equals(tag)) {
          // BannerBinding serves layout_dine_landing_header. ViewAirPartnerListItemBindingImpl serves
          // view_air_partner_list_item. These are different classes.
          return new BannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dine_landing_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDININGONLINEPARTNEREARNCRITERIAITEM: {
        if ("layout/layout_dining_online_partner_earn_criteria_item_0".equals(tag)) {
          return new CardTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dining_online_partner_earn_criteria_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDININGPARTNERDETAILSEEALLITEM: {
        if ("layout/layout_dining_partner_detail_see_all_item_0".equals(tag)) {
          return new TitleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dining_partner_detail_see_all_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDININGPARTNERDETAILSUBTITLE: {
        if ("layout/layout_dining_partner_detail_subtitle_0".equals(tag)) {
          return new DiningPartnerDetailSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dining_partner_detail_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLANDINGMILESHEADER: {
        if ("layout/layout_landing_miles_header_0".equals(tag)) {
          return new MilesBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_landing_miles_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSESSIONEXPIREDIALOG: {
        if ("layout/layout_session_expire_dialog_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_session_expire_dialog is invalid. Received: " + tag);
      }
      // layout_tab_bar builds NavigationLayoutBinding, and layout_tab_bar_item in the next case
      // builds BottomNavItemBinding. These are ids 124 and 125, both in this group.
      case  LAYOUT_LAYOUTTABBAR: {
        if ("layout/layout_tab_bar_0".equals(tag)) {
          return new NavigationLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTABBARITEM: {
        if ("layout/layout_tab_bar_item_0".equals(tag)) {
          return new BottomNavItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_bar_item is invalid. Received: " + tag);
      }
      // layout_title_shadow_header builds DetailHeaderBindingImpl. That class is constructed only
      // in this case.
      case  LAYOUT_LAYOUTTITLESHADOWHEADER: {
        if ("layout/layout_title_shadow_header_0".equals(tag)) {
          return new DetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_shadow_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAIRPARTNERLISTITEM: {
        if ("layout/view_air_partner_list_item_0".equals(tag)) {
          return new ViewAirPartnerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_air_partner_list_item is invalid. Received: " + tag);
      }
      // view_search_bar builds SearchBarBindingImpl. fragment_search_landing, in the first group,
      // builds the separate SearchBarBinding, so each search bar class has one layout.
      case  LAYOUT_VIEWSEARCHBAR: {
        if ("layout/view_search_bar_0".equals(tag)) {
          return new SearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_bar is invalid. Received: " + tag);
      }
      // The explore layouts, ids 129 and 130, build GridSectionBinding and CardItemBinding. The
      // explore fragment, id 41, builds SearchExploreBinding in bindFirstGroup.
      case  LAYOUT_VIEWSEARCHEXPLORE: {
        if ("layout/view_search_explore_0".equals(tag)) {
          return new GridSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_explore is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHEXPLOREITEM: {
        if ("layout/view_search_explore_item_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_explore_item is invalid. Received: " + tag);
      }
      // The full result category, category item and category section layouts, ids 131 to 133,
      // build CategoryListBinding, TitleLineBinding and SearchCategoryBinding.
      case  LAYOUT_VIEWSEARCHFULLRESULTCATEGORY: {
        if ("layout/view_search_full_result_category_0".equals(tag)) {
          return new CategoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_full_result_category is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHFULLRESULTCATEGORYITEM: {
        if ("layout/view_search_full_result_category_item_0".equals(tag)) {
          return new TitleLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_full_result_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHFULLRESULTCATEGORYSECTION: {
        if ("layout/view_search_full_result_category_section_0".equals(tag)) {
          return new SearchCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_full_result_category_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHFULLRESULTSECTION: {
        if ("layout/view_search_full_result_section_0".equals(tag)) {
          // ViewSearchFullResultSectionBindingImpl is built here. SectionTitleBinding belongs to
          // item_settings_v2_header in the second group.
          return new ViewSearchFullResultSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_full_result_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHRESULTFOOTER: {
        if ("layout/view_search_result_footer_0".equals(tag)) {
          return new ViewSearchResultFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_footer is invalid. Received: " + tag);
      }
      // The search result item and section layouts, ids 136 and 137, build ThumbnailItemBinding
      // and SectionHeaderBinding. The footer above builds ViewSearchResultFooterBindingImpl.
      case  LAYOUT_VIEWSEARCHRESULTITEM: {
        if ("layout/view_search_result_item_0".equals(tag)) {
          return new ThumbnailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHRESULTSECTION: {
        if ("layout/view_search_result_section_0".equals(tag)) {
          return new SectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_section is invalid. Received: " + tag);
      }
      // view_search_tag builds TagHeaderBinding, and view_search_tag_item in the next case builds
      // TagBindingImpl. Id 139 is the last of the view_ layouts numbered in sequence.
      case  LAYOUT_VIEWSEARCHTAG: {
        if ("layout/view_search_tag_0".equals(tag)) {
          return new TagHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHTAGITEM: {
        if ("layout/view_search_tag_item_0".equals(tag)) {
          return new TagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_tag_item is invalid. Received: " + tag);
      }
      // Id 140 reaches this method because (140 - 1) / 50 = 2. The binding class is written with
      // its full package name since it is not imported at the top of the file.
      case  LAYOUT_ACTIVITYMAINTENANCE: {
        if ("layout/activity_maintenance_0".equals(tag)) {
          return new com.am.amlmobile.databinding.ActivityMaintenanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
      }
      // Id 141, the highest registered id, is the last case. Like id 140, it uses a fully
      // qualified class name and the usual layout/ prefix and _0 suffix in its tag.
      case  LAYOUT_VIEWLSTUTORIAL: {
        if ("layout/view_ls_tutorial_0".equals(tag)) {
          return new com.am.amlmobile.databinding.ViewLsTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ls_tutorial is invalid. Received: " + tag);
      }
      // Returns null for ids outside 101 to 141. The tag is not checked on this path.
      default: {
        return null;
      }
    }
  }

  /**
   * Returns a new one-element list on every call, holding a fresh instance of the base adapters
   * mapper from the data binding library. Nothing in this class delegates to that mapper itself;
   * it is only handed back to the caller.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies(
  ) {
    // The 1 is an initial capacity matching the single mapper added next. An ArrayList grows if
    // more are added, so it is not a limit.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for a single root view. Example for fragment_refresh_token: layoutIdLookup
   * gives 37, the tag is checked for null, and (37 - 1) / 50 = 0 selects bindFirstGroup. That
   * method compares the tag with layout/fragment_refresh_token_0 before building
   * RefreshTokenBindingImpl. A layout id this mapper never registered yields null without the view
   * being touched.
   */
  @Override
  public ViewDataBinding getDataBinder(
      androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // For an unregistered layout id, SparseIntArray.get returns its default of 0, which is why no
    // internal id is 0.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Only positive internal ids go on. A result of 0 skips the tag read and the dispatch and
    // falls through to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each bind method compares the same object that
      // the null check below has already checked.
      final Object tag = view.getTag();
      // A null tag is rejected before any bind method runs, with a plain RuntimeException. A wrong
      // non-null tag instead raises IllegalArgumentException inside the bind method, so callers
      // see a different exception type for each of the two failures.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per binder method
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50. For example, id 27 for fragment_expiry_policy_details_0 gives (27 - 1) / 50
        // = 0.
        case 0: {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100. For example, id 100 gives (100 - 1) / 50 = 1, while id 101 already gives
        // 2.
        case 1: {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150. For example, id 141 for view_ls_tutorial gives (141 - 1) / 50 = 2. No
        // registered id gives a larger quotient, so no further case is reached while ids stay at
        // or below 150.
        case 2: {
          return bindThirdGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layout ids. It would also be reached if a registered id produced a
    // quotient above 2. Returning null tells the caller that this mapper has no binding for the
    // layout.
    return null;
  }

  /**
   * Overload that takes an array of views instead of a single root. It looks up the layout id in
   * the same table and checks only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(
      androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    // A null or empty array returns null before the layout lookup, so views[0] below is never read
    // from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table, and the same rule that 0 means absent, as the single-view overload.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is examined; tags on views[1] onward are not read. A null tag there
      // throws the same RuntimeException as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a full tag string, such as layout/activity_base_0, to the layout id registered for it in
   * LayoutIdTagKeys. A null or unknown tag returns 0 instead of throwing, so callers can test the
   * result against 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early for null, so a null tag never reaches the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // The lookup is exact and case-sensitive. The tag must include the layout/ prefix and the _0
    // suffix: layout/view_search_tag_0 is found, but view_search_tag is not.
    Integer tmpVal = LayoutIdTagKeys.sKeys.get(tag);
    // The Integer is unboxed only when it is present. A missing key yields 0 instead of a
    // NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric id to its name in BrIdKeys; for example, 15 gives model and 0 gives _all. Ids
   * outside 0 to 55 give null, because SparseArray.get returns null for a key that was never put.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = BrIdKeys.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Lookup table from the ids that convertBrIdToString receives to their names. The ids run from 0
   * to 55 without gaps, and each name is returned exactly as it is stored here.
   */
  private static class BrIdKeys {
    /**
     * The 57 is an initial capacity for SparseArray. It neither limits nor predicts which ids
     * exist.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(57);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onQRCodeClickListener");
      sKeys.put(2, "onShowReumeComponentFromClaimMissingMiles");
      sKeys.put(3, "airlineEarnCalculatorClickListener");
      sKeys.put(4, "iconSrc");
      sKeys.put(5, "onBarcodeClickListener");
      sKeys.put(6, "onFareClassDescriptionClickListener");
      sKeys.put(7, "listener");
      sKeys.put(8, "unreadCount");
      sKeys.put(9, "isShowUnderline");
      sKeys.put(10, "headerSearchListener");
      sKeys.put(11, "educationBannerImageUrl");
      sKeys.put(12, "searchDestinationClickListener");
      sKeys.put(13, "onTextButtonClickListener");
      sKeys.put(14, "searchClickListener");
      sKeys.put(15, "model");
      sKeys.put(16, "onBranchClickListener");
      sKeys.put(17, "onEmailClickListener");
      sKeys.put(18, "onSearchClickListener");
      sKeys.put(19, "onReloadClickListener");
      sKeys.put(20, "onClickListener");
      sKeys.put(21, "onCloseClickListener");
      sKeys.put(22, "onShareClickListener");
      sKeys.put(23, "onBottomButtonClickListener");
      sKeys.put(24, "isShowBack");
      sKeys.put(25, "milesAmount");
      sKeys.put(26, "subtitle");
      sKeys.put(27, "name");
      sKeys.put(28, "viewModel");
      sKeys.put(29, "settingsClickListener");
      sKeys.put(30, "onClickeRedeemTab");
      sKeys.put(31, "onClickeEarnTab");
      sKeys.put(32, "headerEmailListener");
      sKeys.put(33, "isShowShare");
      sKeys.put(34, "onMainButtonClickListener");
      sKeys.put(35, "activityViewModel");
      sKeys.put(36, "headerMilesListener");
      sKeys.put(37, "title");
      sKeys.put(38, "isShowClose");
      sKeys.put(39, "onCheckedChangeListener");
      sKeys.put(40, "onItemClickListener");
      sKeys.put(41, "isDarkTheme");
      sKeys.put(42, "imageUrl");
      sKeys.put(43, "onShowMembershipClickListener");
      sKeys.put(44, "onBackClickListener");
      sKeys.put(45, "regionClickListener");
      sKeys.put(46, "onOutsideButtonClickListener");
      sKeys.put(47, "onClickCalculatorListener");
      sKeys.put(48, "onDescriptionClickListener");
      sKeys.put(49, "onSaveClickListener");
      sKeys.put(50, "FAFClickListener");
      sKeys.put(51, "onMilesClickListener");
      sKeys.put(52, "fragment");
      sKeys.put(53, "partnerListClickListener");
      sKeys.put(54, "onDineFileterClieckListener");
      // 55 is the highest id, so convertBrIdToString returns null for 56 and for every id above
      // it.
      sKeys.put(55, "getCXAppClickListener");
    }
  }

  /**
   * Maps each full tag string to its layout id, for getLayoutId. Its keys repeat, one for one, the
   * literals tested in the three bind methods. Its values are the same layout ids used as keys in
   * layoutIdLookup. A new layout therefore needs an entry in both tables and a case in the bind
   * method for its block.
   */
  private static class LayoutIdTagKeys {
    /**
     * The 139 is an initial capacity. HashMap resizes as entries are put, so it does not cap the
     * number of tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(139);

    static {
      // Each key is layout/ plus the layout name plus _0. That is the same form the root view's
      // tag must have for getDataBinder to bind it.
      sKeys.put("layout/activity_alert_message_list_0", com.am.R.layout.activity_alert_message_list);
      sKeys.put("layout/activity_base_0", com.am.R.layout.activity_base);
      sKeys.put("layout/activity_common_pillar_product_details_0", com.am.R.layout.activity_common_pillar_product_details);
      sKeys.put("layout/activity_near_me_0", com.am.R.layout.activity_near_me);
      sKeys.put("layout/activity_profile_0", com.am.R.layout.activity_profile);
      sKeys.put("layout/activity_tab_bar_0", com.am.R.layout.activity_tab_bar);
      sKeys.put("layout/dialog_expiring_reminder_0", com.am.R.layout.dialog_expiring_reminder);
      sKeys.put("layout/dialog_no_connection_0", com.am.R.layout.dialog_no_connection);
      sKeys.put("layout/dialog_plus_notification_content_0", com.am.R.layout.dialog_plus_notification_content);
      sKeys.put("layout/dialog_pop_up_0", com.am.R.layout.dialog_pop_up);
      sKeys.put("layout/dialog_wechat_qr_code_0", com.am.R.layout.dialog_wechat_qr_code);
      sKeys.put("layout/fragment_air_partner_detail_0", com.am.R.layout.fragment_air_partner_detail);
      sKeys.put("layout/fragment_air_partner_list_0", com.am.R.layout.fragment_air_partner_list);
      sKeys.put("layout/fragment_airline_earn_calculator_airline_selection_0", com.am.R.layout.fragment_airline_earn_calculator_airline_selection);
      sKeys.put("layout/fragment_airline_earn_calculator_cabin_class_selection_0", com.am.R.layout.fragment_airline_earn_calculator_cabin_class_selection);
      sKeys.put("layout/fragment_airline_earn_calculator_flight_selection_0", com.am.R.layout.fragment_airline_earn_calculator_flight_selection);
      sKeys.put("layout/fragment_call_to_action_0", com.am.R.layout.fragment_call_to_action);
      sKeys.put("layout/fragment_common_pillar_earn_offer_details_0", com.am.R.layout.fragment_common_pillar_earn_offer_details);
      sKeys.put("layout/fragment_common_pillar_extra_services_details_0", com.am.R.layout.fragment_common_pillar_extra_services_details);
      sKeys.put("layout/fragment_common_pillar_partner_details_0", com.am.R.layout.fragment_common_pillar_partner_details);
      sKeys.put("layout/fragment_common_pillar_product_details_0", com.am.R.layout.fragment_common_pillar_product_details);
      sKeys.put("layout/fragment_common_pillar_related_partners_0", com.am.R.layout.fragment_common_pillar_related_partners);
      sKeys.put("layout/fragment_dine_landing_0", com.am.R.layout.fragment_dine_landing);
      sKeys.put("layout/fragment_dining_partner_detail_0", com.am.R.layout.fragment_dining_partner_detail);
      sKeys.put("layout/fragment_dining_partner_detail_all_branches_0", com.am.R.layout.fragment_dining_partner_detail_all_branches);
      sKeys.put("layout/fragment_dining_partner_detail_branch_detail_0", com.am.R.layout.fragment_dining_partner_detail_branch_detail);
      // These two keys differ only in the digit before the final _0. They map to two distinct
      // layouts, whose internal ids are 27 and 28.
      sKeys.put("layout/fragment_expiry_policy_details_0_0", com.am.R.layout.fragment_expiry_policy_details_0);
      sKeys.put("layout/fragment_expiry_policy_details_1_0", com.am.R.layout.fragment_expiry_policy_details_1);
      sKeys.put("layout/fragment_expiry_policy_learn_more_0", com.am.R.layout.fragment_expiry_policy_learn_more);
      sKeys.put("layout/fragment_grab_and_fly_0", com.am.R.layout.fragment_grab_and_fly);
      sKeys.put("layout/fragment_me_landing_0", com.am.R.layout.fragment_me_landing);
      sKeys.put("layout/fragment_more_landing_0", com.am.R.layout.fragment_more_landing);
      sKeys.put("layout/fragment_native_login_0", com.am.R.layout.fragment_native_login);
      sKeys.put("layout/fragment_offer_listing_0", com.am.R.layout.fragment_offer_listing);
      sKeys.put("layout/fragment_offers_landing_0", com.am.R.layout.fragment_offers_landing);
      sKeys.put("layout/fragment_partner_list_0", com.am.R.layout.fragment_partner_list);
      sKeys.put("layout/fragment_refresh_token_0", com.am.R.layout.fragment_refresh_token);
      sKeys.put("layout/fragment_region_and_language_setting_0", com.am.R.layout.fragment_region_and_language_setting);
      sKeys.put("layout/fragment_rewards_landing_0", com.am.R.layout.fragment_rewards_landing);
      sKeys.put("layout/fragment_search_landing_0", com.am.R.layout.fragment_search_landing);
      sKeys.put("layout/fragment_search_landing_explore_0", com.am.R.layout.fragment_search_landing_explore);
      sKeys.put("layout/fragment_search_landing_full_result_0", com.am.R.layout.fragment_search_landing_full_result);
      sKeys.put("layout/fragment_search_landing_quick_result_0", com.am.R.layout.fragment_search_landing_quick_result);
      sKeys.put("layout/fragment_settings_v2_0", com.am.R.layout.fragment_settings_v2);
      sKeys.put("layout/fragment_shop_landing_0", com.am.R.layout.fragment_shop_landing);
      sKeys.put("layout/fragment_social_login_linking_0", com.am.R.layout.fragment_social_login_linking);
      sKeys.put("layout/fragment_tool_tip_0", com.am.R.layout.fragment_tool_tip);
      sKeys.put("layout/fragment_travel_landing_0", com.am.R.layout.fragment_travel_landing);
      sKeys.put("layout/item_aec_airline_list_0", com.am.R.layout.item_aec_airline_list);
      sKeys.put("layout/item_aec_airport_list_0", com.am.R.layout.item_aec_airport_list);
      sKeys.put("layout/item_aec_airport_list_header_0", com.am.R.layout.item_aec_airport_list_header);
      sKeys.put("layout/item_aec_cabin_class_0", com.am.R.layout.item_aec_cabin_class);
      sKeys.put("layout/item_aec_fare_class_0", com.am.R.layout.item_aec_fare_class);
      sKeys.put("layout/item_air_partner_details_redeem_list_0", com.am.R.layout.item_air_partner_details_redeem_list);
      sKeys.put("layout/item_call_to_action_0", com.am.R.layout.item_call_to_action);
      sKeys.put("layout/item_expiry_policy_details_0", com.am.R.layout.item_expiry_policy_details);
      sKeys.put("layout/item_expiry_policy_learn_more_0", com.am.R.layout.item_expiry_policy_learn_more);
      sKeys.put("layout/item_grab_and_fly_more_card_0", com.am.R.layout.item_grab_and_fly_more_card);
      sKeys.put("layout/item_i_redeem_more_card_0", com.am.R.layout.item_i_redeem_more_card);
      sKeys.put("layout/item_i_shop_more_card_0", com.am.R.layout.item_i_shop_more_card);
      sKeys.put("layout/item_landing_i_redeem_picks_0", com.am.R.layout.item_landing_i_redeem_picks);
      sKeys.put("layout/item_landing_offer_0", com.am.R.layout.item_landing_offer);
      sKeys.put("layout/item_landing_offer_filter_0", com.am.R.layout.item_landing_offer_filter);
      sKeys.put("layout/item_landing_offer_section_0", com.am.R.layout.item_landing_offer_section);
      sKeys.put("layout/item_landing_popular_area_0", com.am.R.layout.item_landing_popular_area);
      sKeys.put("layout/item_landing_section_0", com.am.R.layout.item_landing_section);
      sKeys.put("layout/item_landing_section_with_location_0", com.am.R.layout.item_landing_section_with_location);
      sKeys.put("layout/item_landing_smarter_0", com.am.R.layout.item_landing_smarter);
      sKeys.put("layout/item_list_loading_0", com.am.R.layout.item_list_loading);
      sKeys.put("layout/item_me_landing_campaign_announcement_0", com.am.R.layout.item_me_landing_campaign_announcement);
      sKeys.put("layout/item_me_landing_campaign_progress_0", com.am.R.layout.item_me_landing_campaign_progress);
      sKeys.put("layout/item_me_landing_campaign_skeleton_0", com.am.R.layout.item_me_landing_campaign_skeleton);
      sKeys.put("layout/item_me_landing_campaign_summary_0", com.am.R.layout.item_me_landing_campaign_summary);
      sKeys.put("layout/item_more_landing_0", com.am.R.layout.item_more_landing);
      sKeys.put("layout/item_more_landing_quick_link_0", com.am.R.layout.item_more_landing_quick_link);
      sKeys.put("layout/item_partner_0", com.am.R.layout.item_partner);
      sKeys.put("layout/item_partner_dine_0", com.am.R.layout.item_partner_dine);
      sKeys.put("layout/item_region_and_language_setting_0", com.am.R.layout.item_region_and_language_setting);
      sKeys.put("layout/item_region_and_language_setting_description_0", com.am.R.layout.item_region_and_language_setting_description);
      sKeys.put("layout/item_region_and_language_setting_header_0", com.am.R.layout.item_region_and_language_setting_header);
      sKeys.put("layout/item_settings_v2_header_0", com.am.R.layout.item_settings_v2_header);
      sKeys.put("layout/item_settings_v2_item_0", com.am.R.layout.item_settings_v2_item);
      sKeys.put("layout/item_settings_v2_item_arrow_0", com.am.R.layout.item_settings_v2_item_arrow);
      sKeys.put("layout/item_settings_v2_item_switch_0", com.am.R.layout.item_settings_v2_item_switch);
      sKeys.put("layout/item_settings_v2_version_0", com.am.R.layout.item_settings_v2_version);
      sKeys.put("layout/item_shop_landing_new_features_0", com.am.R.layout.item_shop_landing_new_features);
      sKeys.put("layout/item_shop_landing_popular_partners_0", com.am.R.layout.item_shop_landing_popular_partners);
      sKeys.put("layout/item_travel_landing_grab_and_fly_0", com.am.R.layout.item_travel_landing_grab_and_fly);
      sKeys.put("layout/item_travel_landing_redeem_0", com.am.R.layout.item_travel_landing_redeem);
      sKeys.put("layout/layout_air_partner_details_earn_redeem_0", com.am.R.layout.layout_air_partner_details_earn_redeem);
      sKeys.put("layout/layout_air_partner_details_header_0", com.am.R.layout.layout_air_partner_details_header);
      sKeys.put("layout/layout_air_partner_details_what_you_can_earn_0", com.am.R.layout.layout_air_partner_details_what_you_can_earn);
      sKeys.put("layout/layout_back_title_header_0", com.am.R.layout.layout_back_title_header);
      sKeys.put("layout/layout_back_title_header_with_filter_0", com.am.R.layout.layout_back_title_header_with_filter);
      sKeys.put("layout/layout_campaign_progress_view_0", com.am.R.layout.layout_campaign_progress_view);
      sKeys.put("layout/layout_common_pillar_earn_offer_banner_item_0", com.am.R.layout.layout_common_pillar_earn_offer_banner_item);
      sKeys.put("layout/layout_common_pillar_earn_offer_details_earn_criteria_item_0", com.am.R.layout.layout_common_pillar_earn_offer_details_earn_criteria_item);
      sKeys.put("layout/layout_common_pillar_earn_offer_details_earn_criteria_remark_0", com.am.R.layout.layout_common_pillar_earn_offer_details_earn_criteria_remark);
      sKeys.put("layout/layout_common_pillar_earn_offer_header_0", com.am.R.layout.layout_common_pillar_earn_offer_header);
      sKeys.put("layout/layout_common_pillar_list_claim_missing_miles_0", com.am.R.layout.layout_common_pillar_list_claim_missing_miles);
      sKeys.put("layout/layout_common_pillar_list_notes_0", com.am.R.layout.layout_common_pillar_list_notes);
      sKeys.put("layout/layout_common_pillar_list_other_highlight_0", com.am.R.layout.layout_common_pillar_list_other_highlight);
      sKeys.put("layout/layout_common_pillar_list_padding_0", com.am.R.layout.layout_common_pillar_list_padding);
      sKeys.put("layout/layout_common_pillar_list_related_partner_0", com.am.R.layout.layout_common_pillar_list_related_partner);
      sKeys.put("layout/layout_common_pillar_list_subtitle_0", com.am.R.layout.layout_common_pillar_list_subtitle);
      sKeys.put("layout/layout_common_pillar_partner_details_header_0", com.am.R.layout.layout_common_pillar_partner_details_header);
      sKeys.put("layout/layout_common_pillar_partner_details_product_item_0", com.am.R.layout.layout_common_pillar_partner_details_product_item);
      sKeys.put("layout/layout_common_pillar_partner_details_product_section_0", com.am.R.layout.layout_common_pillar_partner_details_product_section);
      sKeys.put("layout/layout_common_pillar_partner_details_promotion_item_0", com.am.R.layout.layout_common_pillar_partner_details_promotion_item);
      sKeys.put("layout/layout_common_pillar_partner_details_promotion_section_0", com.am.R.layout.layout_common_pillar_partner_details_promotion_section);
      sKeys.put("layout/layout_common_pillar_product_details_earn_criteria_0", com.am.R.layout.layout_common_pillar_product_details_earn_criteria);
      sKeys.put("layout/layout_common_pillar_product_details_earn_criteria_item_0", com.am.R.layout.layout_common_pillar_product_details_earn_criteria_item);
      sKeys.put("layout/layout_common_pillar_product_details_header_0", com.am.R.layout.layout_common_pillar_product_details_header);
      sKeys.put("layout/layout_common_pillar_product_details_how_to_earn_0", com.am.R.layout.layout_common_pillar_product_details_how_to_earn);
      sKeys.put("layout/layout_common_pillar_product_details_spending_requirements_0", com.am.R.layout.layout_common_pillar_product_details_spending_requirements);
      sKeys.put("layout/layout_common_pillar_related_partners_item_0", com.am.R.layout.layout_common_pillar_related_partners_item);
      sKeys.put("layout/layout_common_pillar_title_with_line_0", com.am.R.layout.layout_common_pillar_title_with_line);
      sKeys.put("layout/layout_dine_landing_header_0", com.am.R.layout.layout_dine_landing_header);
      sKeys.put("layout/layout_dining_online_partner_earn_criteria_item_0", com.am.R.layout.layout_dining_online_partner_earn_criteria_item);
      sKeys.put("layout/layout_dining_partner_detail_see_all_item_0", com.am.R.layout.layout_dining_partner_detail_see_all_item);
      sKeys.put("layout/layout_dining_partner_detail_subtitle_0", com.am.R.layout.layout_dining_partner_detail_subtitle);
      sKeys.put("layout/layout_landing_miles_header_0", com.am.R.layout.layout_landing_miles_header);
      sKeys.put("layout/layout_session_expire_dialog_0", com.am.R.layout.layout_session_expire_dialog);
      sKeys.put("layout/layout_tab_bar_0", com.am.R.layout.layout_tab_bar);
      sKeys.put("layout/layout_tab_bar_item_0", com.am.R.layout.layout_tab_bar_item);
      sKeys.put("layout/layout_title_shadow_header_0", com.am.R.layout.layout_title_shadow_header);
      sKeys.put("layout/view_air_partner_list_item_0", com.am.R.layout.view_air_partner_list_item);
      sKeys.put("layout/view_search_bar_0", com.am.R.layout.view_search_bar);
      sKeys.put("layout/view_search_explore_0", com.am.R.layout.view_search_explore);
      sKeys.put("layout/view_search_explore_item_0", com.am.R.layout.view_search_explore_item);
      sKeys.put("layout/view_search_full_result_category_0", com.am.R.layout.view_search_full_result_category);
      sKeys.put("layout/view_search_full_result_category_item_0", com.am.R.layout.view_search_full_result_category_item);
      sKeys.put("layout/view_search_full_result_category_section_0", com.am.R.layout.view_search_full_result_category_section);
      sKeys.put("layout/view_search_full_result_section_0", com.am.R.layout.view_search_full_result_section);
      sKeys.put("layout/view_search_result_footer_0", com.am.R.layout.view_search_result_footer);
      sKeys.put("layout/view_search_result_item_0", com.am.R.layout.view_search_result_item);
      sKeys.put("layout/view_search_result_section_0", com.am.R.layout.view_search_result_section);
      sKeys.put("layout/view_search_tag_0", com.am.R.layout.view_search_tag);
      sKeys.put("layout/view_search_tag_item_0", com.am.R.layout.view_search_tag_item);
      // The last two keys map to layout ids that layoutIdLookup pairs with internal ids 140 and
      // 141, so both getLayoutId and getDataBinder resolve these two layouts.
      sKeys.put("layout/activity_maintenance_0", com.am.R.layout.activity_maintenance);
      sKeys.put("layout/view_ls_tutorial_0", com.am.R.layout.view_ls_tutorial);
    }
  }
}
