package com.am.amlmobile.pillars.common.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.databinding.ActivityCommonPillarProductDetailsBinding;
import com.am.amlmobile.arch.Event;
import com.am.amlmobile.pillars.adapters.FragmentItemPagerAdapter;
import com.am.amlmobile.pillars.common.models.ValueBundle;
import com.am.amlmobile.pillars.partnerdetail2.ProductContactViewModel;
import com.am.amlmobile.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0014J\b\u0010\u000b\u001a\u00020\bH\u0002J\b\u0010\f\u001a\u00020\bH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\r"}, d2 = {"Lcom/am/amlmobile/pillars/common/activities/CommonPillarProductDetailsActivity;", "Lcom/am/amlmobile/AsiaMilesBaseActivity;", "()V", "adapter", "Lcom/am/amlmobile/pillars/common/adapters/FragmentItemPagerAdapter;", "viewModel", "Lcom/am/amlmobile/pillars/common/viewmodels/productviewmodels/ProductContactViewModel;", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "setupViewPager", "subscribe", "app_playstoreRelease"}, k = 1, mv = {1, 1, 15})
public final class CommonPillarProductDetailsActivity extends BaseActivity {
    private HashMap _$_findViewCache;
    private FragmentItemPagerAdapter adapter;
    private ProductContactViewModel viewModel;

    public static final FragmentItemPagerAdapter access$getAdapter$p(CommonPillarProductDetailsActivity $this) {
        FragmentItemPagerAdapter fragmentItemPagerAdapter = $this.adapter;
        if (fragmentItemPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        return fragmentItemPagerAdapter;
    }

    public static final ProductContactViewModel access$getViewModel$p(CommonPillarProductDetailsActivity $this) {
        ProductContactViewModel productContactViewModel = $this.viewModel;
        if (productContactViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return productContactViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCommonPillarProductDetailsBinding binding = (ActivityCommonPillarProductDetailsBinding) DataBindingUtil.setContentView(this, R.layout.activity_common_pillar_product_details);
        ViewModel viewModel = new ViewModelProvider(this).get(ProductContactViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026ityViewModel::class.java)");
        this.viewModel = (ProductContactViewModel) viewModel;
        ProductContactViewModel productContactViewModel = this.viewModel;
        if (productContactViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        productContactViewModel.setData(intent.getExtras());
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        productContactViewModel = this.viewModel;
        if (productContactViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        binding.setViewModel(productContactViewModel);
        binding.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommonPillarProductDetailsActivity.this.onBackPressed();
            }
        });
        binding.setLifecycleOwner(this);
        setupViewPager();
        subscribe();
        productContactViewModel = this.viewModel;
        if (productContactViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        productContactViewModel.reload();
    }

    private final void setupViewPager() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        this.adapter = new FragmentItemPagerAdapter(supportFragmentManager);
        FragmentItemPagerAdapter fragmentItemPagerAdapter = this.adapter;
        if (fragmentItemPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        fragmentItemPagerAdapter.setFragmentArguments(intent.getExtras());
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(com.am.amlmobile.R.id.view_pager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "view_pager");
        fragmentItemPagerAdapter = this.adapter;
        if (fragmentItemPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        viewPager.setAdapter(fragmentItemPagerAdapter);
        ((ViewPager) _$_findCachedViewById(com.am.amlmobile.R.id.view_pager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CommonPillarProductDetailsActivity.access$getViewModel$p(CommonPillarProductDetailsActivity.this).selectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        });
    }

    private final void subscribe() {
        ProductContactViewModel productContactViewModel = this.viewModel;
        if (productContactViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        productContactViewModel.getData().observe(this, new Observer<ArrayList<Object>>() {
            @Override
            public final void onChanged(ArrayList<Object> list) {
                if (list != null) {
                    CommonPillarProductDetailsActivity.access$getAdapter$p(CommonPillarProductDetailsActivity.this).setData(list);
                }
            }
        });
        productContactViewModel = this.viewModel;
        if (productContactViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        productContactViewModel.getInitialPosition().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer position) {
                if (position != null) {
                    ((ViewPager) CommonPillarProductDetailsActivity.this._$_findCachedViewById(com.am.amlmobile.R.id.view_pager))
                            .setCurrentItem(position.intValue(), false);
                }
            }
        });
        productContactViewModel = this.viewModel;
        if (productContactViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        productContactViewModel.getPhoneEvent().observe(this, new Observer<Event<? extends ArrayList<ValueBundle>>>() {
            @Override
            public final void onChanged(Event<? extends ArrayList<ValueBundle>> event) {
                ArrayList<ValueBundle> contentIfNotHandled;
                if (event != null) {
                    contentIfNotHandled = event.getContentIfNotHandled();
                } else {
                    contentIfNotHandled = null;
                }
                if (contentIfNotHandled != null) {
                    AppUtils.handleCallToAction(CommonPillarProductDetailsActivity.this, contentIfNotHandled, 2);
                }
            }
        });
        productContactViewModel = this.viewModel;
        if (productContactViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        productContactViewModel.getEmailEvent().observe(this, new Observer<Event<? extends ArrayList<ValueBundle>>>() {
            @Override
            public final void onChanged(Event<? extends ArrayList<ValueBundle>> event) {
                ArrayList<ValueBundle> contentIfNotHandled;
                if (event != null) {
                    contentIfNotHandled = event.getContentIfNotHandled();
                } else {
                    contentIfNotHandled = null;
                }
                if (contentIfNotHandled != null) {
                    AppUtils.handleCallToAction(CommonPillarProductDetailsActivity.this, contentIfNotHandled, 1);
                }
            }
        });
        productContactViewModel = this.viewModel;
        if (productContactViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        productContactViewModel.getWebsiteEvent().observe(this, new Observer<Event<? extends ArrayList<ValueBundle>>>() {
            @Override
            public final void onChanged(Event<? extends ArrayList<ValueBundle>> event) {
                ArrayList<ValueBundle> contentIfNotHandled;
                if (event != null) {
                    contentIfNotHandled = event.getContentIfNotHandled();
                } else {
                    contentIfNotHandled = null;
                }
                if (contentIfNotHandled != null) {
                    AppUtils.handleCallToAction(CommonPillarProductDetailsActivity.this, contentIfNotHandled, 0);
                }
            }
        });
        productContactViewModel = this.viewModel;
        if (productContactViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        productContactViewModel.getCallToActionEvent().observe(this, new Observer<Event<? extends ValueBundle>>() {
            @Override
            public final void onChanged(Event<? extends ValueBundle> event) {
                ValueBundle contentIfNotHandled;
                if (event != null) {
                    contentIfNotHandled = event.getContentIfNotHandled();
                } else {
                    contentIfNotHandled = null;
                }
                if (contentIfNotHandled != null) {
                    AppUtils.handleCallToAction(CommonPillarProductDetailsActivity.this,
                            CollectionsKt.arrayListOf(new ValueBundle[]{contentIfNotHandled}),
                            contentIfNotHandled.getCount());
                }
            }
        });
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
