/*
 * Holds the app's Open Sans typefaces as static fields, which load fills from assets; they stay
 * null until it runs.
 */
package com.am.amlmobile.theme;

import android.content.Context;
import android.graphics.Typeface;

public class ThemeFonts {

	public static Typeface fontRegular, fontBold, fontSemibold, fontLight, fontItalic;

	/**
	 * Typeface.createFromAsset throws if a font file is missing from assets, so one missing file
	 * leaves the later fields unset.
	 */
	public static void load(Context context) {
		fontRegular = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf");
		fontBold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");
		fontSemibold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Semibold.ttf");
		fontLight = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Light.ttf");
		fontItalic = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Italic.ttf");
	}
}
