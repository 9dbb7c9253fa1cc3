package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Supplies the same app drawable (by name) for every image of an HTML text, sized to the text's
 * line height so that it sits inline.
 */
public class TextViewImageGetter implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;
    private final String drawableName;

    public TextViewImageGetter(Context context, TextView textView, String drawableName) {
        this.context = context;
        this.textView = textView;
        this.drawableName = drawableName;
    }

    @Override
    public Drawable getDrawable(String source) {
        int id = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        Drawable drawable = id == 0 ? null : ContextCompat.getDrawable(context, id);
        if (drawable == null) return null;
        int size = textView.getLineHeight();
        int width = drawable.getIntrinsicHeight() > 0
                ? size * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : size;
        drawable.setBounds(0, 0, width, size);
        return drawable;
    }
}
