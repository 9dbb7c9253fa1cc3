/*
 * Wraps a base context so that on Android O and later its resources resolve in the locale stored
 * in app preferences, then applies Calligraphy's font wrapping on every version.
 */
package com.am.amlmobile;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import com.am.amlmobile.preferences.AppPreferences;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LocaleContextWrapper extends CalligraphyContextWrapper {

    /**
     * The superclass has no no-argument constructor, so this constructor must pass values to
     * super; instances are produced through the static wrap method instead.
     */
    protected LocaleContextWrapper() {
        super(null, 0);
    }

    public static ContextWrapper wrap(Context context) {
        Context currentContext = context;

        // Below API 26 the incoming context passes through unchanged, and only the Calligraphy
        // wrapping applies.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Configuration config = context.getResources().getConfiguration();
            config.setLocale(AppPreferences.getLocale(context).getLanguage().getLocale());
            currentContext = context.createConfigurationContext(config);
        }

        return CalligraphyContextWrapper.wrap(currentContext);
    }
}
