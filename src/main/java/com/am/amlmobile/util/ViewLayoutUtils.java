/*
 * Static view helpers for margins, sizes, card elevation, text size, backgrounds and images. Float
 * margin overloads take pixel values and cast them to int. String overloads strip a two-character
 * suffix, parse an integer and convert dp to pixels via AndroidUtils. setHeight and setWidth treat
 * -1 and -2 as match-parent and wrap-content. Images load through Glide, with an error drawable
 * shown on failure.
 */
package com.am.amlmobile.util;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.am.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Static helpers for view margins, sizes, backgrounds and images.
 */
public class ViewLayoutUtils {

    /**
     * The value is used as pixels and truncated by the cast: 12.9 becomes 12. Nothing happens
     * unless the params are MarginLayoutParams, and the other three margins are kept. The params
     * object is changed in place, with no setLayoutParams call.
     */
    public static void setLayoutMarginLeft(final View view, final float leftMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams viewLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            viewLayoutParams.setMargins((int)leftMargin, viewLayoutParams.topMargin, viewLayoutParams.rightMargin, viewLayoutParams.bottomMargin);
        }
    }

    /**
     * Same as the left version but for the right margin, which is truncated to whole pixels.
     */
    public static void setLayoutMarginRight(final View view, final float rightMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams viewLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            viewLayoutParams.setMargins(viewLayoutParams.leftMargin, viewLayoutParams.topMargin,(int)rightMargin,  viewLayoutParams.bottomMargin);
        }
    }

    /**
     * Same pattern for the bottom margin.
     */
    public static void setLayoutMarginBottom(final View view, final float bottomMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams viewLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            viewLayoutParams.setMargins(viewLayoutParams.leftMargin, viewLayoutParams.topMargin, viewLayoutParams.rightMargin, (int)bottomMargin);
        }
    }

    /**
     * Same pattern for the top margin.
     */
    public static void setLayoutMarginTop(final View view, final float topMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams viewLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            viewLayoutParams.setMargins(viewLayoutParams.leftMargin, (int)topMargin, viewLayoutParams.rightMargin, viewLayoutParams.bottomMargin);
        }
    }

    public static void setCardElevation(final CardView cardView, final String elevation) {
        // The last two characters are dropped before parsing: "4dp" becomes 4.0, which is then
        // converted from dp to pixels. A string shorter than two characters throws.
        float elevationFloat = Float.valueOf(elevation.substring(0, elevation.length() - 2));
        float dp = AndroidUtils.dpToPixelsFloat(elevationFloat);
        cardView.setCardElevation(dp);
    }

    public static void setTextSize(final TextView textView, final int textSize) {
        // The size is in sp, so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public static void setHeight(@NonNull final View view, final float height) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // -1 and -2 equal MATCH_PARENT and WRAP_CONTENT. Any other value is treated as dp,
        // converted and truncated: 48 becomes (int) dpToPixelsFloat(48). The comparison is exact,
        // so -1.5 counts as dp.
        if (height == -1) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (height == -2) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = (int) AndroidUtils.dpToPixelsFloat(height);
        }

        // setLayoutParams applies the change and requests a new layout.
        view.setLayoutParams(layoutParams);
    }

    public static void setWidth(@NonNull final View view, final float width) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Same sentinel handling as setHeight, applied to the width.
        if (width == -1) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (width == -2) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.width = (int) AndroidUtils.dpToPixelsFloat(width);
        }

        view.setLayoutParams(layoutParams);
    }


    public static void setLayoutMarginLeft(@NonNull final View view, final String leftMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            // A null string sets the margin to 0. "16dp" parses to 16 and is converted with
            // dpToPx. A decimal such as "1.5dp" makes Integer.valueOf throw.
            int leftValue = 0;
            if (leftMargin != null) {
                int leftMarginInt = Integer.valueOf(leftMargin.substring(0, leftMargin.length() - 2));
                leftValue = AndroidUtils.dpToPx(leftMarginInt);
            }
            final ViewGroup.MarginLayoutParams viewLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            viewLayoutParams.setMargins(leftValue, viewLayoutParams.topMargin, viewLayoutParams.rightMargin, viewLayoutParams.bottomMargin);
        }
    }

    /**
     * Same parsing as the String left-margin overload, for the right margin.
     */
    public static void setLayoutMarginRight(@NonNull final View view, final String rightMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            int rightValue = 0;
            if (rightMargin != null) {
                int rightMarginInt = Integer.valueOf(rightMargin.substring(0, rightMargin.length() - 2));
                rightValue = AndroidUtils.dpToPx(rightMarginInt);
            }
            final ViewGroup.MarginLayoutParams viewLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            viewLayoutParams.setMargins(viewLayoutParams.leftMargin, viewLayoutParams.topMargin, rightValue, viewLayoutParams.bottomMargin);
        }
    }

    /**
     * Same parsing for the bottom margin, where null sets it to 0.
     */
    public static void setLayoutMarginBottom(@NonNull final View view, final String bottomMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            int bottomValue = 0;
            if (bottomMargin != null) {
                int bottomMarginInt = Integer.valueOf(bottomMargin.substring(0, bottomMargin.length() - 2));
                bottomValue = AndroidUtils.dpToPx(bottomMarginInt);
            }
            final ViewGroup.MarginLayoutParams viewLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            viewLayoutParams.setMargins(viewLayoutParams.leftMargin, viewLayoutParams.topMargin, viewLayoutParams.rightMargin, bottomValue);
        }
    }

    /**
     * Same parsing for the top margin, where null sets it to 0.
     */
    public static void setLayoutMarginTop(@NonNull final View view, final String topMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            int topValue = 0;
            if (topMargin != null) {
                int topMarginInt = Integer.valueOf(topMargin.substring(0, topMargin.length() - 2));
                topValue = AndroidUtils.dpToPx(topMarginInt);
            }
            final ViewGroup.MarginLayoutParams viewLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            viewLayoutParams.setMargins(viewLayoutParams.leftMargin, topValue, viewLayoutParams.rightMargin, viewLayoutParams.bottomMargin);
        }
    }

    public static void setBackground(@NonNull final View view, @DrawableRes final int resId) {
        view.setBackgroundResource(resId);
    }

    public static void setImageViewResource(@NonNull final ImageView imageView, @DrawableRes final int resId) {
        imageView.setImageResource(resId);
    }

    public static void setImageUrl(@NonNull final ImageView imageView, @NonNull final String imageUrl, @NonNull final ImageView.ScaleType scaleType) {
        // The default error drawable is icn_image_unavailable, passed to the four-argument
        // overload.
        final Drawable placeholder = imageView.getContext().getDrawable(R.drawable.icn_image_unavailable);
        setImageUrl(imageView, imageUrl, scaleType, placeholder);
    }

    /**
     * @param imageView imageView
     * @param imageUrl imageURL
     * @param scaleType display type of the image
     * @param placeholder if error when loading the image, use this
     */
    public static void setImageUrl(@NonNull final ImageView imageView, @NonNull final String imageUrl, @NonNull final ImageView.ScaleType scaleType, @NonNull final Drawable placeholder) {
        // The caller's scale type is set before loading, so a successful image uses it.
        imageView.setScaleType(scaleType);
        Glide.with(imageView.getContext()).load(imageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
                // On failure the scale type switches to CENTER_INSIDE, so the error drawable is
                // centred and only scaled down. Returning false lets Glide go on to show the error
                // drawable.
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                return false;
            }

            @Override
            public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
                // Returning false lets Glide place the loaded drawable into the view itself.
                return false;
            }
        }).error(placeholder).into(imageView);
    }

}
