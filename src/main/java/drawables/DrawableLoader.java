/*
 * Loads a drawable resource on every API level, vector drawables included (the directory server
 * logos of the 3-D Secure SDK's selection dialog).
 */
package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableLoader {

    private DrawableLoader() {
    }

    /** Null when the resource is not a drawable this device can load. */
    public static Drawable getDrawable(Context context, int resId) {
        try {
            return AppCompatResources.getDrawable(context, resId);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
