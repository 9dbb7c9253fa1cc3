package com.am.amlmobile.pillars.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;

/**
 * Holds the signature item and description views; the fields are assigned by its _ViewBinding
 * class, through ButterKnife.bind on the item view.
 */
public class SignatureitemDescriptionViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.tv_signatureitem_title)
  TextView mSignatureitemTitle;
  @BindView(R.id.tv_signatureitem)
  TextView mSignatureitem;
  @BindView(R.id.ll_handler)
  LinearLayout mllHandler;
  @BindView(R.id.rl_description)
  RelativeLayout mRlDescription;
  @BindView(R.id.tv_description)
  TextView mTvDescription;
  @BindView(R.id.row_separator)
  View mRowSeparator;

  protected SignatureitemDescriptionViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }
}
