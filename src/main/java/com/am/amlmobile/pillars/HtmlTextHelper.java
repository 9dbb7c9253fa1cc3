package com.am.amlmobile.pillars;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.am.R;

/**
 * Small helpers of the pillar screens: HTML text into a text view (links clickable), and the image
 * view states that the card screens read back from the view's custom tag.
 */
public final class HtmlTextHelper {
    /** Tag value the finance screens read as "the image did not load". */
    public static final String IMAGE_DOWNLOAD_FAILURE = "IMAGE_DOWNLOAD_FAILURE";

    private HtmlTextHelper() {
    }

    public static void setHtmlText(Context context, String html, TextView textView) {
        textView.setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Records on the view that its image failed to load, for the card detail to show the default icon. */
    public static void markLoadFailed(ImageView imageView) {
        imageView.setTag(R.id.image_view_custom_tag, IMAGE_DOWNLOAD_FAILURE);
    }

    public static void hideImage(ImageView imageView) {
        imageView.setVisibility(View.GONE);
    }
}
