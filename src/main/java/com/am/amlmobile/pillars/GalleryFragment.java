/*
 * Shows a list of image URLs as a swipeable full-screen pager with a "current / total" counter.
 * The list and starting page travel through the fragment arguments: newInstance writes the list as
 * JSON, and onCreate parses it back into mImageUrlList before onViewCreated reads it.
 * onViewCreated builds the adapter, jumps to the starting page and listens for page changes. Each
 * page change updates the counter and posts the new position on the default EventBus. Views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.am.amlmobile.pillars;

import com.orhanobut.logger.Logger;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.customwidgets.HackyViewPager;
import com.am.amlmobile.customwidgets.photoview.PhotoView;
import com.am.amlmobile.events.FullScreenGalleryPageEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image gallery whose page index is kept in currentPage and published to EventBus
 * subscribers whenever the user swipes.
 */
public class GalleryFragment extends BaseFragment
{
    @BindView(R.id.vp_Gallery)
    public HackyViewPager mVpGallery;

    @BindView(R.id.tv_num)
    public TextView mTvNum;

    /**
     * Set by ButterKnife.bind in onCreateView and nulled after unbinding, so unbind runs at most
     * once per view.
     */
    private Unbinder unbinder;
    private GalleryPagerAdapter pagerAdapter;
    private String imageListJson;
    /**
     * Zero-based page index; it starts from the argument and then follows onPageSelected.
     */
    private int currentPage;

    private Gson gson = new Gson();
    private List<String> mImageUrlList = new ArrayList<>();

    @OnClick(R.id.btn_back)
    public void onBack()
    {
        // The back button does the same as the system back key, so the host activity decides what
        // closing the gallery means.
        getActivity().onBackPressed();
    }

    public static GalleryFragment newInstance(List<String> imageUrlList, int currPage)
    {
        GalleryFragment fragment = new GalleryFragment();
        Bundle bundle = new Bundle();
        // The list is stored as a JSON string under "gallery_image_list", and onCreate reads it
        // back with a matching TypeToken.
        bundle.putString("gallery_image_list", new Gson().toJson(imageUrlList));
        bundle.putInt("gallery_current_page", currPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);
        // Without arguments the JSON is an empty string and the start page is 0.
        imageListJson = (getArguments() != null) ? getArguments().getString("gallery_image_list") : "";
        currentPage = (getArguments() != null) ? getArguments().getInt("gallery_current_page") : 0;
        // The anonymous TypeToken subclass keeps the generic List<String> type, so Gson builds a
        // list of strings rather than a raw list.
        Type listType = new TypeToken<List<String>>()
        {
        }.getType();
        mImageUrlList = gson.fromJson(imageListJson, listType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        com.orhanobut.logger.Logger.d("onDestroyView");
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (unbinder != null)
        {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The counter is one-based: page index 2 in a list of 5 shows "3 / 5".
        mTvNum.setText((currentPage + 1) + " / " + mImageUrlList.size());
        pagerAdapter = new GalleryPagerAdapter(mImageUrlList);
        mVpGallery.setAdapter(pagerAdapter);
        // The start page is set before the listener is added, so this jump does not post a page
        // event.
        mVpGallery.setCurrentItem(currentPage);
        mVpGallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                currentPage = position;
                mTvNum.setText((position + 1) + " / " + mImageUrlList.size());
                // Subscribers receive the zero-based position, not the one-based number shown in
                // the counter.
                EventBus.getDefault().post(new FullScreenGalleryPageEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    /**
     * Builds one page per URL, each with a zoomable PhotoView and a fallback image that appears
     * only if Glide fails to load that URL.
     */
    private class GalleryPagerAdapter extends PagerAdapter
    {
        private ArrayList<String> urlList;

        public GalleryPagerAdapter(List<String> list)
        {
            // The cast relies on the list being an ArrayList; the list Gson creates for a List
            // type is one.
            urlList = (ArrayList<String>) list;
        }

        @Override
        public int getCount()
        {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View pageView, Object pageObject)
        {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return pageView == pageObject;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {

            container.removeView((View) object);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {

            // The page is inflated without a parent and attached to the container explicitly
            // below.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_gallery, null);
            PhotoView ivv = (PhotoView) view.findViewById(R.id.iv_bg);
            final ImageView ivUnavailable = (ImageView) view.findViewById(R.id.iv_bg_unavailable);
            // If the list is empty getCount is 0, so the pager never asks for a page and this
            // guard is never false in practice.
            if (urlList.size() > 0)
            {
                String url = urlList.get(position);
                Glide.with(getActivity()).load(url).listener(new RequestListener<Drawable>()
                {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                    {
                        ivUnavailable.setVisibility(View.VISIBLE);


                        // Returning false lets Glide go on with its normal handling of the target
                        // after the fallback image is shown.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                    {
                        // The fallback is hidden on success so a page view never shows both
                        // images.
                        ivUnavailable.setVisibility(View.GONE);
                        return false;
                    }
                }).into(ivv);
            }
            container.addView(view);

            return view;
        }

    }
}
