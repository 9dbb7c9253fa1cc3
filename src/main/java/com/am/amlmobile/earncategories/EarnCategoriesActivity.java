package com.am.amlmobile.earncategories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.commonlisting.activities.PartnerListingActivity;
import com.am.amlmobile.pillars.air.AirPartnerActivity;
import com.am.amlmobile.pillars.hotel.HotelActivity;
import com.am.amlmobile.promotion.home.apimodel.Category;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u0000$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u0000 \f2\u00020\u0001:\u0001\fB\u0005¢\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004J\u000e\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u0007J\u000e\u0010\b\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u0007J\u0012\u0010\t\u001a\u00020\u00042\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0014¨\u0006\r"},
   d2 = {"Lcom/am/amlmobile/earncategories/EarnCategoriesActivity;", "Lcom/am/amlmobile/AsiaMilesBaseActivity;", "()V", "navigateToAirPartner", "", "navigateToHotelActivity", "category", "Lcom/am/amlmobile/promotion/home/apimodel/Category;", "navigateToPartnerListing", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "app_playstoreRelease"},
   k = 1,
   mv = {1, 1, 15}
)
public final class EarnCategoriesActivity extends BaseActivity {
   public static final EarnCategoriesActivity.Companion companion = new EarnCategoriesActivity.Companion((DefaultConstructorMarker)null);

   public final void navigateToAirPartner() {
      AirPartnerActivity.Companion airPartnerCompanion = AirPartnerActivity.companion;
      Context applicationContext = this.getApplicationContext();
      Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
      airPartnerCompanion.startActivity(applicationContext);
   }

   public final void navigateToHotelActivity(Category category) {
      Intrinsics.checkParameterIsNotNull(category, "category");
      Intent intent = new Intent(this, HotelActivity.class);
      intent.putExtra("CATEGORY", category);
      this.startActivity(intent);
   }

   public final void navigateToPartnerListing(Category category) {
      Intrinsics.checkParameterIsNotNull(category, "category");
      Bundle bundle = new Bundle();
      bundle.putString("CATEGORY", category.getCode());
      PartnerListingActivity.Companion partnerListingCompanion = PartnerListingActivity.Companion;
      Context applicationContext = this.getApplicationContext();
      Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
      partnerListingCompanion.startActivity(applicationContext, bundle);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_base);
      EarnCategoriesFragment fragment = new EarnCategoriesFragment();
      this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_activity_content, fragment).commit();
   }

   public static final void startActivity(Context context) {
      companion.startActivity(context);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final void startActivity(Context context) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         context.startActivity(new Intent(context, EarnCategoriesActivity.class));
      }
   }
}
