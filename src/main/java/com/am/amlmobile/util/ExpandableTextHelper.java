package com.am.amlmobile.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Helps texts that show a few lines and expand on a tap ("show more"): whether a text needs more
 * lines than the limit at the view's width, and the animated change of the line limit.
 */
public final class ExpandableTextHelper {

    private static final long DURATION_PER_LINE = 20L;

    private ExpandableTextHelper() {
    }

    /** The number of lines the text takes in the (laid out) view at its width. */
    private static int lineCount(TextView textView, CharSequence text) {
        if (text == null || text.length() == 0) return 0;
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (width <= 0) return 0;
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .build();
        return layout.getLineCount();
    }

    /** True when the text needs more than maxLines lines in the view. */
    public static boolean isTextExceedingLines(TextView textView, CharSequence text, int maxLines) {
        return lineCount(textView, text) > maxLines;
    }

    /** True when the text, shown in maxLines lines, is cut with an ellipsis. */
    public static boolean isEllipsized(TextView textView, CharSequence text, int maxLines) {
        return isTextExceedingLines(textView, text, maxLines);
    }

    /**
     * Shows the text in at most maxLines lines, ending in an ellipsis when cut; returns whether it
     * was cut (so there is more to show).
     */
    public static boolean setEllipsizedText(TextView textView, CharSequence text, int maxLines) {
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(maxLines);
        textView.setText(text);
        return isTextExceedingLines(textView, text, maxLines);
    }

    /**
     * Grows or shrinks the view line by line to the new limit (Integer.MAX_VALUE: the whole text),
     * then keeps that limit.
     */
    public static void setMaxLinesWithAnimation(final TextView textView, final int maxLines) {
        int total = Math.max(1, lineCount(textView, textView.getText()));
        int from = Math.min(textView.getMaxLines(), total);
        int to = Math.min(maxLines, total);
        if (from == to) {
            textView.setMaxLines(maxLines);
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofInt(textView, "maxLines", from, to);
        animator.setDuration(Math.abs(to - from) * DURATION_PER_LINE);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                textView.setMaxLines(maxLines);
            }
        });
        animator.start();
    }
}
