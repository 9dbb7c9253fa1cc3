/*
 * Shows the hotel landing list: a header card, featured hotel groups and a partner list with a
 * side index, all driven by one HotelHomeAdapter. onCreate reads the category argument, shows a
 * loading dialog and records the screen event. onCreateView binds the views and attaches the
 * adapter. onViewCreated then starts the data request, whose result fills the adapter and builds
 * the index before the dialog is dismissed. Tapping a partner row posts a
 * HotelPartnerSelectedEvent on the default EventBus, so the listening activity opens the detail
 * page rather than this fragment.
 */
package com.am.amlmobile.pillars.hotel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.events.HotelPartnerSelectedEvent;
import com.am.amlmobile.models.Partner;
import com.am.amlmobile.pillars.IndexedListFragment;
import com.am.amlmobile.pillars.hotel.adapter.HotelHomeAdapter;
import com.am.amlmobile.pillars.hotel.models.HotelGroup;
import com.am.amlmobile.pillars.hotel.models.HotelHomeData;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import rx.Subscriber;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotelHomeFragment extends IndexedListFragment {
    /**
     * Set by getAppComponent().inject in onCreate, which runs before onViewCreated starts the
     * request that uses it.
     */
    MainApiService aemApiClient;
    @BindView(R.id.iv_back_dark)
    ImageView backImageView;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.cv_header)
    CardView cvHeader;
    @BindView(R.id.ll_index)
    LinearLayout indexLinearLayout;
    @BindView(R.id.lv_main)
    ListView mListViewMain;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Category category;
    private HotelHomeAdapter hotelAdapter;
    /**
     * Captured once in onCreate, so the request uses this language code even if the setting
     * changes while the fragment is alive.
     */
    private Language language;
    /**
     * Created and shown in onCreate, before any view exists, and dismissed by the request's
     * completion or error callback.
     */
    private LoadingDialog loadingDialog;
    private View rootView;
    private Unbinder unbinder;

    @Override
    protected ImageView getHeaderImage() {
        return this.backImageView;
    }

    @Override
    protected CardView getHeaderCard() {
        return this.cvHeader;
    }

    @Override
    protected ListView getListView() {
        return this.mListViewMain;
    }

    @Override
    protected LinearLayout getIndexContainer() {
        return this.indexLinearLayout;
    }

    /**
     * Both the index threshold and the header offset are read from the adapter on each call rather
     * than cached, so they follow whatever data the adapter holds at that moment.
     */
    @Override
    protected int getIndexThreshold() {
        return this.hotelAdapter.getHeaderCount();
    }

    @Override
    protected int getHeaderOffset() {
        return this.hotelAdapter.getPartnerOffset();
    }

    /**
     * Both back views call the activity's onBackPressed, so they take the same path as the system
     * Back key.
     */
    @OnClick({R.id.btn_back, R.id.iv_back_dark})
    public void onBackClick() {
        getActivity().onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
        this.language = AppPreferences.getCurrentLanguage(getContext());
        this.loadingDialog = new LoadingDialog(getActivity());
        this.loadingDialog.show();
        // The CATEGORY argument supplies the name that is given to the adapter here and used as
        // the title in onCreateView.
        this.category = getArguments().getParcelable("CATEGORY");
        this.hotelAdapter = new HotelHomeAdapter(getActivity(), this.category.getName());
        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forScreen(getActivity());
        builder.setCategory(this.category);
        builder.setScreenSuffix("_landingPage");
        // The landing-page event is sent once per fragment creation, while the state event in
        // onResume is sent on every resume.
        AnalyticsTracker.getInstance().trackEvent(builder);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_pillars_hotel_home, container, false);
        this.unbinder = ButterKnife.bind(this, this.rootView);
        // The adapter has existed since onCreate, so the list is attached while empty and fills
        // once the request's onNext refreshes it.
        this.mListViewMain.setAdapter(this.hotelAdapter);
        this.tvTitle.setText(this.category.getName());
        this.btnBack.setVisibility(View.VISIBLE);
        return this.rootView;
    }

    /**
     * The view fields are cleared and the unbinder released, so no views are held between
     * onDestroyView and a later onCreateView. The unbinder is nulled so it is never unbound twice,
     * which would throw IllegalStateException.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.mListViewMain = null;
        this.backImageView = null;
        this.cvHeader = null;
        this.indexLinearLayout = null;
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
    }

    @OnItemClick({R.id.lv_main})
    public void onListItemClick(int position) {
        // Rows before the partner offset are header and featured rows and are ignored. For
        // example, with an offset of 3, position 2 does nothing and position 3 is the first row
        // treated as a partner.
        if (position >= this.hotelAdapter.getPartnerOffset()) {
            Partner hotelPartner = (HotelPartner) this.hotelAdapter.getItem(position);
            // false marks the selection as not featured, and the activity passes that flag on to
            // the detail page.
            EventBus.getDefault().post(new HotelPartnerSelectedEvent(hotelPartner.getId(), false));
        }
    }

    public void onResume() {
        super.onResume();
        Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(), "hotel_home", "hotel_home", "hotel"));
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is started from a new thread, and its results come back through the
        // Subscriber that loadHotelHomeData passes to getHotelHomeData.
        new Thread(new Runnable() {
            public void run() {
                HotelHomeFragment.this.loadHotelHomeData();
            }
        }).start();
    }

    /**
     * Requests data in the selected language. onCompleted() and onError both dismiss the loading dialog.
     */
    private void loadHotelHomeData() {
        this.aemApiClient.getHotelHomeData(new Subscriber<HotelHomeData>() {
            public void onCompleted() {
                HotelHomeFragment.this.loadingDialog.dismiss();
            }

            public void onError(Throwable e) {
                HotelHomeFragment.this.loadingDialog.dismiss();
            }

            // Each emission replaces the adapter's partner list and featured sections and rebuilds
            // the index from the flat partner list. Only then does it call notifyDataSetChanged,
            // so the list redraws once with consistent data.
            public void onNext(HotelHomeData data) {
                List<HotelPartner> partnerListFlat = data.getBrands().getPartnerList();
                // Featured data arrives as two lists, random groups and top groups, and both are
                // handed to the adapter in one call.
                List<HotelGroup> randomHotelGroupList = data.getGroups().getRandomHotelGroups();
                List<HotelGroup> topHotelGroupList = data.getGroups().getTopHotelGroups();
                HotelHomeFragment.this.hotelAdapter.setPartnerList(partnerListFlat);
                HotelHomeFragment.this.hotelAdapter.setFeaturedHotelSectionData(randomHotelGroupList, topHotelGroupList);
                HotelHomeFragment.this.createIndex(partnerListFlat);
                HotelHomeFragment.this.drawIndex();
                HotelHomeFragment.this.hotelAdapter.notifyDataSetChanged();
            }
        }, this.language.getCode());
    }
}
