/*
 * Shows the member name and ID passed as extras by CardActivity when its card image is tapped.
 * Tapping this card image closes the screen and returns to the previous one.
 */
package com.am;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class CardLandscapeActivity extends Activity
{

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_card_landscape);
      
      ((TextView) findViewById(R.id.landing_card_mnames)).setText(getIntent().getStringExtra("memberName"));
      ((TextView) findViewById(R.id.landing_card_mid)).setText(getIntent().getStringExtra("memberID"));
      
      findViewById(R.id.card_landing_image).setOnClickListener(new View.OnClickListener()
      {
         
         @Override
         public void onClick(View v)
         {
            finish();
         }
         
      });
   }

   
}
