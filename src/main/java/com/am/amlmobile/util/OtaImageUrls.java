/*
 * Returns an image URL for a language and key from the OTA images map read from app preferences,
 * or an empty string when the map, language or key is missing.
 */
package com.am.amlmobile.util;

import android.content.Context;

import com.am.amlmobile.models.OTAImages;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.Map;

/**
 * Looks up OTA image URLs by language and key.
 */
public final class OtaImageUrls {
   private static Map<String, OTAImages> otaImagesMap;

   static {
      new OtaImageUrls();
   }

   private OtaImageUrls() {
   }

   public static final String getImageUrl(Context context, String language, String key) {
      // The map is read from preferences once and cached in the static field. If preferences
      // return null, the read is repeated on the next call.
      if (otaImagesMap == null) {
         otaImagesMap = AppPreferences.getOTAImagesMap(context);
      }

      Map<String, OTAImages> imagesMap = otaImagesMap;
      if (imagesMap != null) {
         OTAImages images = imagesMap.get(language);
         if (images != null) {
            String imageUrl = images.getImageUrl(key);
            if (imageUrl != null) {
               return imageUrl;
            }
         }
      }

      return "";
   }
}
