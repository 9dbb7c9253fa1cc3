/*
 * Holds the theme colors as static ints read from color resources. load must run with a context
 * before any reader, such as BonusMilesProgressView, uses the fields; until then each field is 0,
 * which is transparent black.
 */
package com.am.amlmobile.theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.am.R;

public class ThemeColors {

	public static int colorPrimaryDark, colorPrimaryDark90, colorPrimaryDark80, colorPrimaryDark60, colorPrimaryDark50, colorPrimaryDark30, colorPrimaryDark25,
	colorPrimaryDark15, colorPrimaryDark10, colorPrimaryWhite, colorPrimaryYellow;

	/**
	 * Each call reads every color again for the given context, so the values follow that context's
	 * resources and configuration.
	 */
	public static void load(Context context) {
		colorPrimaryDark = ContextCompat.getColor(context, R.color.colorPrimaryDark);
		colorPrimaryDark90 = ContextCompat.getColor(context, R.color.colorPrimaryDark90);
		colorPrimaryDark80 = ContextCompat.getColor(context, R.color.colorPrimaryDark80);
		ContextCompat.getColor(context, R.color.colorPrimaryDark70);
		colorPrimaryDark60 = ContextCompat.getColor(context, R.color.colorPrimaryDark60);
		colorPrimaryDark50 = ContextCompat.getColor(context, R.color.colorPrimaryDark50);
		ContextCompat.getColor(context, R.color.colorPrimaryDark40);
		colorPrimaryDark30 = ContextCompat.getColor(context, R.color.colorPrimaryDark30);
		colorPrimaryDark25 = ContextCompat.getColor(context, R.color.colorPrimaryDark25);
		ContextCompat.getColor(context, R.color.colorPrimaryDark20);
		colorPrimaryDark15 = ContextCompat.getColor(context, R.color.colorPrimaryDark15);
		colorPrimaryDark10 = ContextCompat.getColor(context, R.color.colorPrimaryDark10);
		ContextCompat.getColor(context, R.color.colorPrimaryDark5);
		ContextCompat.getColor(context, R.color.colorPrimaryDark3);
		colorPrimaryWhite = ContextCompat.getColor(context, R.color.colorPrimaryWhite);
		colorPrimaryYellow = ContextCompat.getColor(context, R.color.colorPrimaryYellow);
		ContextCompat.getColor(context, R.color.colorPrimaryOrange);
	}
}
