/*
 * Shows a swipeable pager of travel products and, for the page on screen, sets up the header's
 * website, email and phone buttons and the call-to-action bar below it. onCreate reads the
 * arguments written by newInstance, onCreateView binds the views, and onViewCreated attaches the
 * pager adapter, jumps to the starting page, logs a screen view and only then adds the page
 * listener. Contact details are not read from the list items themselves but looked up by each
 * item's id in the product map of the hosting TravelHomeActivity. A page change, or a
 * ContactHeaderEvent for the current page received between onStart and onStop, re-runs the button
 * and call-to-action updates.
 */
package com.am.amlmobile.pillars.travel;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.customwidgets.dialog.ContextDialog;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.events.ContactHeaderEvent;
import com.am.amlmobile.pillars.adapters.ContactListAdapter;
import com.am.amlmobile.pillars.common.models.ValueBundle;
import com.am.amlmobile.pillars.models.ContactInfo;
import com.am.amlmobile.pillars.travel.adatpers.ProductPagerAdapter;
import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.pillars.travel.models.TravelProduct;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.AppUtils;
import com.am.amlmobile.util.IntentUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every lookup casts getActivity() to TravelHomeActivity, so this fragment can only be hosted by
 * that activity.
 */
public class TravelProductDetailsPagerFragment extends BaseFragment {

    /**
     * Keys shared by newInstance and onCreate; the category key is a literal written in both
     * places, so the two must change together.
     */
    private static final String TRAVEL_PRODUCTS_BUNDLE = "travel_products";
    private static final String TRAVEL_PRODUCTS_CURRENT_POSITION_ARG = "travel_products_pager_current_pos";
    private static final String TRAVEL_PRODUCTS_PARTNER_ARGS = "travel_partner_details";
    private static final String IS_FEATURED = "IS_FEATURED";


    /**
     * View fields are filled by ButterKnife in onCreateView and set back to null on unbind in
     * onDestroyView, so they are only usable while the view exists.
     */
    @BindView(R.id.rl_header)
    RelativeLayout mRlHeader;

    @BindView(R.id.iv_btn_website)
    ImageView mIvBtnWebsite;

    @BindView(R.id.iv_btn_email)
    ImageView mIvBtnEmail;

    @BindView(R.id.iv_btn_phone)
    ImageView mIvBtnPhone;

    @BindView(R.id.iv_btn_share)
    ImageView mIvBtnShare;

    @BindView(R.id.rl_call_to_action)
    RelativeLayout mRlCallToAction;

    @BindView(R.id.tv_call_to_action)
    TextView mTvCallToAction;

    @BindView(R.id.vp_travel_product)
    ViewPager mVpTravelProduct;

    /**
     * Starting page index from the arguments; it is only read in onViewCreated and is not kept in
     * step with swipes, so the pager's getCurrentItem is the live index.
     */
    private int currentPosition;
    private boolean featured;

    /**
     * Items here supply the map key (getId) and the product sent to analytics; the displayed
     * contact data comes from the activity's map.
     */
    private ArrayList<TravelProduct> travelProductList;
    private Category category;
    private TravelPartner partner;

    /**
     * Held so onDestroyView can release the bindings; null when no view is bound.
     */
    private Unbinder unbinder;

    /**
     * The listener is added after setCurrentItem in onViewCreated, so the starting page is not
     * reported here and onViewCreated tracks it itself.
     */
    private void setupPageListener() {
        mVpTravelProduct.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Buttons and call-to-action are refreshed before the page view is logged; all
                // three read the same index, so the two updates act on the page just selected.
                updateContactButtons();
                updateCallToAction();
                trackPageView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The bar is shown at 50 dp only when the product is in the map, its contact type is not
     * "multiple", and both the call-to-action title and type are non-empty; every other case sets
     * height 0. Example: title "Book now" and type "Email" show the bar and a click emails
     * getCallToActionEmail; a type that matches none of website, email or phone shows the bar but
     * the click does nothing.
     */
    private void updateCallToAction() {
        int position = mVpTravelProduct.getCurrentItem();

        final TravelProduct product = (TravelProduct) ((TravelHomeActivity) this.getActivity()).getTravelProductMap().get(travelProductList.get(position).getId());

        if (product != null) {
            if (!product.getContactInfoType().equalsIgnoreCase("multiple")) {
                String title = getCallToActionText(position);
                String type = getCallToActionType(position);

                if (title != null && title.length() != 0 && type != null && type.length() != 0) {
                    // Visibility is controlled through the layout height rather than
                    // setVisibility, so height 0 is the hidden state.
                    mRlCallToAction.getLayoutParams().height = AndroidUtils.dpToPx(50);
                    mTvCallToAction.setText(title);

                    // Captured by the anonymous listener below; the comparisons ignore case, so
                    // "Website" and "WEBSITE" both match.
                    final String ctaType = type;

                    // Setting a new listener replaces the one from the previous page, so a click
                    // always acts on the product of the last update.
                    mRlCallToAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ctaType.equalsIgnoreCase("website")) {
                                IntentUtils.openUrlWithSso(getContext(), product.getCallToActionWebsite());
                                trackContactClick("Call-to-action (URL)");
                            } else if (ctaType.equalsIgnoreCase("email")) {
                                IntentUtils.sendEmail(getContext(), product.getCallToActionEmail());
                                trackContactClick("Call-to-action (Email)");
                            } else if (ctaType.equalsIgnoreCase("phone")) {
                                IntentUtils.dialPhone(getContext(), product.getCallToActionPhone());
                                trackContactClick("Call-to-action (Call)");
                            }
                        }
                    });
                } else {
                    mRlCallToAction.getLayoutParams().height = 0;
                }
            } else {
                mRlCallToAction.getLayoutParams().height = 0;
            }
        } else {
            mRlCallToAction.getLayoutParams().height = 0;
        }
    }

    /**
     * When the product is missing from the map nothing is changed, so the buttons keep whatever
     * state the previous page left. In "multiple" mode each contact channel becomes a list with
     * one entry per ContactInfo that has a non-empty value; otherwise the product's own single
     * website, email and phone are used.
     */
    private void updateContactButtons() {
        int position = mVpTravelProduct.getCurrentItem();

        final TravelProduct product = (TravelProduct) ((TravelHomeActivity)getActivity()).getTravelProductMap().get(travelProductList.get(position).getId());

        if (product != null) {

            if (product.getContactInfoType().equalsIgnoreCase("multiple")) {
                ArrayList<ContactInfo> infoList = product.getContactInfoList();

                ValueBundle itemValueBundle;
                ArrayList<ValueBundle> websiteList = new ArrayList<ValueBundle>();
                ArrayList<ValueBundle> emailList = new ArrayList<ValueBundle>();
                ArrayList<ValueBundle> phoneList = new ArrayList<ValueBundle>();

                // The count holds the contact action type: 0 website, 1 email, 2 phone
                for (ContactInfo info : infoList) {
                    if (info.getWebsite() != null && info.getWebsite().length() > 0) {
                        itemValueBundle = new ValueBundle();
                        // The region title is the row's main text and is also substituted for the
                        // placeholder in the localized subtitle, so every ContactInfo here needs a
                        // non-null region.
                        itemValueBundle.setPrimaryText(info.getRegion().getTitle());
                        itemValueBundle.setSecondaryText(getString(R.string.travel_product_contact_list_subtitle_website).replace("[location]", info.getRegion().getTitle()));
                        // The tertiary text carries the raw value that the single-entry path below
                        // uses directly as the link, address or number.
                        itemValueBundle.setTertiaryText(info.getWebsite());
                        itemValueBundle.setCount(0);

                        websiteList.add(itemValueBundle);
                    }

                    if (info.getEmail() != null && info.getEmail().length() > 0) {
                        itemValueBundle = new ValueBundle();
                        itemValueBundle.setPrimaryText(info.getRegion().getTitle());
                        itemValueBundle.setSecondaryText(getString(R.string.travel_product_contact_list_subtitle_email).replace("[email_address]", info.getEmail()));
                        itemValueBundle.setTertiaryText(info.getEmail());
                        itemValueBundle.setCount(1);

                        emailList.add(itemValueBundle);
                    }

                    if (info.getPhone() != null && info.getPhone().length() > 0) {
                        itemValueBundle = new ValueBundle();
                        itemValueBundle.setPrimaryText(info.getRegion().getTitle());
                        itemValueBundle.setSecondaryText(getString(R.string.travel_product_contact_list_subtitle_phone).replace("[phone_number]", info.getPhone()));
                        itemValueBundle.setTertiaryText(info.getPhone());
                        itemValueBundle.setCount(2);

                        phoneList.add(itemValueBundle);
                    }

                }

                // Zero entries hide the button, one entry behaves like a plain single button, and
                // two or more open a chooser. Example: two ContactInfo rows both with a website
                // and only one with an email give a website chooser, a direct email button and a
                // hidden phone button.
                if (websiteList.size() == 0) {
                    mIvBtnWebsite.setVisibility(View.GONE);
                } else if (websiteList.size() == 1) {
                    final String url = websiteList.get(0).getTertiaryText();

                    setWebsiteButton(url);
                } else {
                    setMultipleWebsiteAction(websiteList);
                }

                if (emailList.size() == 0) {
                    mIvBtnEmail.setVisibility(View.GONE);
                } else if (emailList.size() == 1) {
                    final String email = emailList.get(0).getTertiaryText();

                    setEmailButton(email);
                } else {
                    setMultipleEmailAction(emailList);
                }

                if (phoneList.size() == 0) {
                    mIvBtnPhone.setVisibility(View.GONE);
                } else if (phoneList.size() == 1) {
                    final String phone = phoneList.get(0).getTertiaryText();

                    setPhoneButton(phone);
                } else {
                    setMultiplePhoneAction(phoneList);
                }
            } else {
                // Each getter repeats the map lookup by the same id; a null or empty result hides
                // the matching button.
                String website = getWebsite(position);
                final String email = getEmail(position);
                final String phone = getPhone(position);

                setWebsiteButton(website);
                setEmailButton(email);
                setPhoneButton(phone);
            }
        }
    }

    /**
     * The button is made visible explicitly because an earlier page may have hidden it; null and
     * empty strings both hide it.
     */
    private void setEmailButton(final String email) {
        if (email != null && email.length() > 0) {
            mIvBtnEmail.setVisibility(View.VISIBLE);
            mIvBtnEmail.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    IntentUtils.sendEmail(getContext(), email);
                    trackContactClick("Contact Info (Email)");
                }
            });
        } else {
            mIvBtnEmail.setVisibility(View.GONE);
        }
    }

    /**
     * Same show-or-hide rule as the email button, dialing the number on click.
     */
    private void setPhoneButton(final String phone) {
        if (phone != null && phone.length() > 0) {
            mIvBtnPhone.setVisibility(View.VISIBLE);
            mIvBtnPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.dialPhone(getContext(), phone);
                    trackContactClick("Contact Info (Call)");
                }
            });
        } else {
            mIvBtnPhone.setVisibility(View.GONE);
        }
    }

    /**
     * Same show-or-hide rule, opening the address through IntentUtils.openUrlWithSso.
     */
    private void setWebsiteButton(final String website) {
        if (website != null && website.length() > 0) {
            mIvBtnWebsite.setVisibility(View.VISIBLE);
            mIvBtnWebsite.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    IntentUtils.openUrlWithSso(getContext(), website);
                    trackContactClick("Contact Info (URL)");
                }
            });
        } else {
            mIvBtnWebsite.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when the product id has no map entry, which updateCallToAction treats the same
     * as an empty title.
     */
    private String getCallToActionText(int position) {
        String productKey = travelProductList.get(position).getId();

        if (((TravelHomeActivity) getActivity()).getTravelProductMap().get(productKey) != null) {
            return ((TravelProduct) ((TravelHomeActivity) getActivity()).getTravelProductMap().get(productKey)).getCallToActionTitle();
        } else {
            return null;
        }
    }

    /**
     * Same lookup as getCallToActionText; null means no call-to-action.
     */
    private String getCallToActionType(int position) {
        String productKey = travelProductList.get(position).getId();

        if (((TravelHomeActivity) getActivity()).getTravelProductMap().get(productKey) != null) {
            return ((TravelProduct) ((TravelHomeActivity) getActivity()).getTravelProductMap().get(productKey)).getCallToActionType();
        } else {
            return null;
        }
    }

    /**
     * These three getters share one pattern: look up the current item's id in the activity map and
     * return the field, or null if the id is absent.
     */
    private String getWebsite(int position) {
        String productKey = travelProductList.get(position).getId();

        if (((TravelHomeActivity) getActivity()).getTravelProductMap().get(productKey) != null) {
            return ((TravelProduct) ((TravelHomeActivity) getActivity()).getTravelProductMap().get(productKey)).getWebsite();
        } else {
            return null;
        }
    }

    private String getPhone(int position) {
        String productKey = travelProductList.get(position).getId();

        if (((TravelHomeActivity)this.getActivity()).getTravelProductMap().get(productKey) != null) {
            return ((TravelProduct) ((TravelHomeActivity)this.getActivity()).getTravelProductMap().get(productKey)).getPhone();
        } else {
            return null;
        }
    }

    private String getEmail(int position) {
        String productKey = travelProductList.get(position).getId();

        if (((TravelHomeActivity)this.getActivity()).getTravelProductMap().get(productKey) != null) {
            return ((TravelProduct) ((TravelHomeActivity)this.getActivity()).getTravelProductMap().get(productKey)).getEmail();
        } else {
            return null;
        }
    }

    /**
     * Logs an event in category "Partner" with the category, partner, featured flag and the
     * product on the current page; the label names which button was tapped.
     */
    private void trackContactClick(final String eventLabel) {
        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forEvent(getContext());
        builder.setEventCategory("Partner");
        builder.setCategory(category);
        builder.setPartner(partner);
        builder.setFeaturedProduct(featured);
        builder.setTravelProduct (travelProductList.get(mVpTravelProduct.getCurrentItem()));
        builder.setEventLabel(eventLabel);
        AnalyticsTracker.getInstance().trackEvent(builder);
    }

    /**
     * Logs a screen view rather than an event, so no event category or label is set, and the
     * product comes from the given position rather than the pager.
     */
    private void trackPageView(int position) {
        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forScreen(getContext());
        builder.setCategory(category);
        builder.setFeaturedProduct(featured);
        builder.setTravelProduct (travelProductList.get(position));
        builder.setPartner(partner);

        AnalyticsTracker.getInstance().trackEvent(builder);
    }

    /**
     * onCreate reads these arguments without a null check, so the fragment has to be created here;
     * category, partner and the products travel as Parcelables.
     */
    public static TravelProductDetailsPagerFragment newInstance(ArrayList<TravelProduct> products, int position, Category category, boolean featured, TravelPartner partner) {
        TravelProductDetailsPagerFragment fragment = new TravelProductDetailsPagerFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(TRAVEL_PRODUCTS_BUNDLE, products);
        arguments.putInt(TRAVEL_PRODUCTS_CURRENT_POSITION_ARG, position);
        arguments.putParcelable("CATEGORY", category);
        arguments.putBoolean(IS_FEATURED, featured);
        arguments.putParcelable(TRAVEL_PRODUCTS_PARTNER_ARGS, partner);

        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Each click builds a fresh dialog and adapter, shown at the bottom of the screen; type code 0
     * matches the count set on website entries in updateContactButtons.
     */
    private void setMultipleWebsiteAction(final ArrayList<ValueBundle> itemValueBundles) {
        mIvBtnWebsite.setVisibility(View.VISIBLE);
        mIvBtnWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactListAdapter adapter;
                ContextDialog dialog = new ContextDialog(getActivity());

                adapter = new ContactListAdapter(getActivity(), false, 0, itemValueBundles);
                AppUtils.showCallToActionDialog(getActivity(),
                        dialog,
                        Gravity.BOTTOM,
                        adapter,
                        null,
                        null,
                        true,
                        getString(R.string.partnerdetails_text_website), itemValueBundles);

                trackContactClick("Multiple Contact Info (URL)");
            }
        });
    }

    /**
     * Same chooser as for websites, with type code 1 for email entries.
     */
    private void setMultipleEmailAction(final ArrayList<ValueBundle> itemValueBundles) {
        mIvBtnEmail.setVisibility(View.VISIBLE);
        mIvBtnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactListAdapter adapter;
                ContextDialog dialog = new ContextDialog(getActivity());

                adapter = new ContactListAdapter(getActivity(), false, 1, itemValueBundles);
                AppUtils.showCallToActionDialog(getActivity(),
                        dialog,
                        Gravity.BOTTOM,
                        adapter,
                        null,
                        null,
                        true,
                        getString(R.string.partnerdetails_text_email), itemValueBundles);

                trackContactClick("Multiple Contact Info (Email)");
            }
        });
    }

    /**
     * Same chooser as for websites, with type code 2 for phone entries.
     */
    private void setMultiplePhoneAction(final ArrayList<ValueBundle> itemValueBundles) {
        mIvBtnPhone.setVisibility(View.VISIBLE);
        mIvBtnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactListAdapter adapter;
                ContextDialog dialog = new ContextDialog(getActivity());

                adapter = new ContactListAdapter(getActivity(), false, 2, itemValueBundles);
                AppUtils.showCallToActionDialog(getActivity(),
                        dialog,
                        Gravity.BOTTOM,
                        adapter,
                        null,
                        null,
                        true,
                        getString(R.string.branchdetail_text_alert_allow), itemValueBundles);

                trackContactClick("Multiple Contact Info (Call)");
            }
        });
    }

    /**
     * Bound to the back icon by ButterKnife and passed on to the activity's own back handling.
     */
    @OnClick(R.id.iv_btn_back)
    public void onBackPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Arguments survive recreation, so this restores the same state whether the fragment is new or
     * rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        travelProductList = this.getArguments().getParcelableArrayList(TRAVEL_PRODUCTS_BUNDLE);
        currentPosition = this.getArguments().getInt(TRAVEL_PRODUCTS_CURRENT_POSITION_ARG);
        category = this.getArguments().getParcelable("CATEGORY");
        category = this.getArguments().getParcelable("CATEGORY");
        featured = this.getArguments().getBoolean(IS_FEATURED);
        partner = this.getArguments().getParcelable(TRAVEL_PRODUCTS_PARTNER_ARGS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_pillars_travel_product_details, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d("testing", "TravelProductDetailsFragment onDestroyView");
    }

    /**
     * Unbinding clears the view fields and the back listener; the reference is nulled so a second
     * call does not unbind twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Registration is paired with onStop, so ContactHeaderEvents sent while the fragment is
     * stopped are not delivered here.
     */
    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    /**
     * Runs on the main thread so it can touch views; events for any page other than the one on
     * screen are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTravelUpdateContactHeaderEvent(ContactHeaderEvent event) {
        if (event.position == mVpTravelProduct.getCurrentItem()) {
            updateContactButtons();
            updateCallToAction();
        }
    }

    /**
     * The adapter must be set before setCurrentItem, and the pages are given the child fragment
     * manager so they belong to this fragment.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ProductPagerAdapter adapter = new ProductPagerAdapter(getChildFragmentManager(), travelProductList);

        mVpTravelProduct.setAdapter(adapter);
        mVpTravelProduct.setCurrentItem(currentPosition);

        trackPageView(currentPosition);
        setupPageListener();
    }


}
