package com.am.amlmobile.util;

import android.widget.ImageView;

/**
 * The app's own binding adapters, called by the generated bindings (RefreshTokenBindingImpl sets
 * the social platform's icon through it).
 */
public class BindingAdapters {

    /** A resource id of 0 (no icon known yet) clears the image. */
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }
}
