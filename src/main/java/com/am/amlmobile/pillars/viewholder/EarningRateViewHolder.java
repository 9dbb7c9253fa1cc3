/*
 * Fills a list row with a partner's earning-rate text, or hides the row when the partner has no
 * title. The chosen HTML is rewritten so a currency placeholder becomes an inline image. The HTML
 * is parsed with an image getter and a list-tag handler, and its image spans are then swapped for
 * baseline-aligned ones before display.
 */
package com.am.amlmobile.pillars.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.util.StringUtils;
import com.am.amlmobile.customwidgets.AlignedImageSpan;
import com.am.amlmobile.customwidgets.TextViewImageGetter;
import com.am.amlmobile.pillars.models.DiningRetailPartner;

import org.xml.sax.XMLReader;

public class EarningRateViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_earning_rate)
    LinearLayout mLlEarningRate;
    @BindView(R.id.tv_earning_rate)
    TextView mTvEarningRate;
    private Context context;

    public EarningRateViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindEarningRate(Context context, DiningRetailPartner partner) {

        this.context = context;

        if (!StringUtils.isEmpty((CharSequence) partner.getEarningRateTitle())) {
            String data;
            // When the title is just the generic earning-rate label, compared without case, the
            // description is shown instead. Any other title is shown as it is.
            if (partner.getEarningRateTitle().equalsIgnoreCase(this.context.getString(R.string.earning_rate))) {
                data = partner.getEarningRateDescription();
            } else {
                data = partner.getEarningRateTitle();
            }

            // Turns each empty currency span into an img tag, so the image getter is asked for a
            // drawable at that spot.
            String str = data.replace("<span class=\"aml-tagline-currency\"></span>", "<img src=\"miles.jpg\"/>");

            TextViewImageGetter textViewImageGetter = new TextViewImageGetter(context, mTvEarningRate, "explore_icn_miles");
            // Any img in the HTML goes to the getter, which was built for this TextView with the
            // given icon name.
            Spanned content = Html.fromHtml(str, textViewImageGetter , new Html.TagHandler() {

                @Override
                public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                    // For the tags this handler receives, a closing ul adds a line break and an
                    // opening li adds a break, a tab and a bullet. For example, two items A and B
                    // render as a tab-indented bullet list followed by a break.
                    if (tag.equals("ul") && !opening) output.append("\n");
                    if (tag.equals("li") && opening) output.append("\n\t\u2022");
                }
            });

            // The check guards the casts below. Spans are only rewritten when the parsed result is
            // a mutable builder.
            if (content instanceof SpannableStringBuilder) {
                // Replace the image spans with baseline-aligned ones.
                ImageSpan[] spans = content.getSpans(0, content.length(), ImageSpan.class);
                // The spans array is taken before the loop, so the new aligned spans added here
                // are not visited again.
                for (ImageSpan span : spans) {
                    int start = content.getSpanStart(span);
                    int end = content.getSpanEnd(span);

                    Drawable drawable = span.getDrawable();
                    AlignedImageSpan alignedSpan = new AlignedImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    ((SpannableStringBuilder) content).setSpan(alignedSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    ((SpannableStringBuilder) content).removeSpan(span);
                }
            }
            mTvEarningRate.setText(content);
            mLlEarningRate.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a partner without a title leaves no empty space in
            // the list.
            mLlEarningRate.setVisibility(View.GONE);
        }
    }
}
