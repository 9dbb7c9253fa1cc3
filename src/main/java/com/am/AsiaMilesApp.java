/*
 * Applies the app's display language at startup and keeps it applied. onCreate picks a locale from
 * the saved "userLang" preference or from the system language, then stores it in the locale field.
 * onConfigurationChanged reads that field to put the same locale back on later configuration
 * changes. onCreate also sets the static instance that getInstance returns.
 */
package com.am;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

public class AsiaMilesApp extends Application
{
   /**
    * Stays null when onCreate keeps the system language, and onConfigurationChanged then leaves
    * the configuration untouched.
    */
   private Locale   locale = null;
   /**
    * Assigned in onCreate, so getInstance returns null until the application has been created.
    */
   private static AsiaMilesApp singleton;

   public static AsiaMilesApp getInstance()
   {
      return singleton;
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig)
   {
      super.onConfigurationChanged(newConfig);
      if(locale != null)
      {         
         Locale.setDefault(locale);
         // Works on a copy of newConfig with the chosen locale written in, so a configuration
         // change does not switch the resources back to the system language.
         Configuration config = new Configuration(newConfig);
         config.locale = locale;
         getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
      }
   }

   @Override
   public void onCreate()
   {
      super.onCreate();

      singleton = this;
      
      SharedPreferences settings = getSharedPreferences("Preference", Context.MODE_PRIVATE);
      Configuration config = getBaseContext().getResources().getConfiguration();

      // 0 means no saved choice, and 1 to 5 select the cases of the switch below.
      int userLang = settings.getInt("userLang", 0);
      String currentLanguage = getResources().getConfiguration().locale.toString();
      
      // Without a saved choice, a supported system language is kept; otherwise fall back
      if (userLang == 0 && !(currentLanguage.equals("en") || currentLanguage.equals("zh_TW") || currentLanguage.equals("zh_CN") || currentLanguage.equals("ja") || currentLanguage.equals("ko")))
      {
         // For example, a system locale of "zh_HK" gives 2 (Traditional Chinese), and "fr_FR"
         // gives 1 (English). A supported value such as "ja" leaves userLang at 0, so the block
         // below is skipped and the system locale stays.
         if(currentLanguage.equals("zh") || currentLanguage.equals("zh_HK"))
         {
            userLang = 2;  
         }
         else
         {
            userLang = 1;
         }
      }
      
      if (userLang > 0)
      {
         switch (userLang)
         {
         case 1:
            config.locale = Locale.ENGLISH;
            break;
         case 2:
            config.locale = Locale.TRADITIONAL_CHINESE;
            break;
         case 3:
            config.locale = Locale.CHINA;
            break;
         case 4:
            config.locale = Locale.JAPANESE;
            break;
         case 5:
            config.locale = Locale.KOREAN;
            break;
         // A stored value above 5 keeps the current configuration locale, but that locale is still
         // recorded and re-applied.
         default:
            break;
         }

         locale = config.locale;
         Locale.setDefault(config.locale);
         getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
      }
   }
}
