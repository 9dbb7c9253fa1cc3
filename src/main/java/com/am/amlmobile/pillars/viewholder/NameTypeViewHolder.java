/*
 * Fills a list row with a partner's name and its subcategories, joined into one comma-separated
 * line.
 */
package com.am.amlmobile.pillars.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.pillars.models.DiningRetailPartner;

import java.util.List;

public class NameTypeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_types)
    TextView mTvTypes;

    public NameTypeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindNameType(Context context, DiningRetailPartner partner) {
        mTvName.setText(partner.getName());
        List<String> typeList = partner.getSubcategories();
        // Joins the subcategories with a comma and a space. For example, ["Cafe", "Bakery"] gives
        // "Cafe, Bakery", one item gives just that item, and an empty list gives empty text.
        mTvTypes.setText(TextUtils.join(", ", typeList));
    }
}
