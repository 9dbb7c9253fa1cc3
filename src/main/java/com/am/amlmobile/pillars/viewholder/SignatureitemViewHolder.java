/*
 * Fills a row with a partner's signature item and its title. The separator is visible only when
 * both the signature item and the description are non-empty. The title depends on whether the
 * category type is "dining", ignoring case, and the item text is read as HTML.
 */
package com.am.amlmobile.pillars.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.util.StringUtils;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;

public class SignatureitemViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.tv_signatureitem_title)
  TextView mSignatureitemTitle;
  @BindView(R.id.tv_signatureitem)
  TextView mSignatureitem;
  @BindView(R.id.row_separator)
  View mRowSeparator;

  public SignatureitemViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  public void bindData(Context context, DiningRetailPartner partner, Category category) {
    if (!StringUtils.isEmpty(partner.getSignatureItem()) && !StringUtils.isEmpty(partner.getDescription())) {
      mRowSeparator.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE hides the separator but keeps its space in the layout, unlike GONE.
      mRowSeparator.setVisibility(View.INVISIBLE);
    }

    if (!StringUtils.isEmpty(partner.getSignatureItem())) {
      // Calling equalsIgnoreCase on the literal keeps a null type from throwing. For example,
      // "DINING" picks the dining title, and anything else picks the product title.
      if ("dining".equalsIgnoreCase(category.getType())) {
        mSignatureitemTitle.setText(context.getString(R.string.partnerdetails_text_signature));
      } else {
        mSignatureitemTitle.setText(context.getString(R.string.partnerdetails_text_signature_product));
      }
      mSignatureitem.setText(Html.fromHtml(partner.getSignatureItem()));
    }
  }
}
