/*
 * Looks up the twelve title block views of a TitleInfoViewHolder by id and assigns them to its
 * fields, then nulls them on unbind. The constructor must run first, and unbind can run only once.
 */
package com.am.amlmobile.pillars.hotel.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class TitleInfoViewHolder_ViewBinding implements Unbinder {
    private TitleInfoViewHolder b;

    /**
     * Each lookup is required and throws, naming the quoted field, when the id is absent or the
     * view has a different type, so the title layout must define all twelve ids; the lookups are
     * independent, so their order does not matter.
     */
    public TitleInfoViewHolder_ViewBinding(TitleInfoViewHolder titleInfoViewHolder, View view) {
        this.b = titleInfoViewHolder;
        titleInfoViewHolder.mIvLogo = Utils.findRequiredViewAsType(view, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        titleInfoViewHolder.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        titleInfoViewHolder.mTvBy = Utils.findRequiredViewAsType(view, R.id.tv_by, "field 'mTvBy'", TextView.class);
        titleInfoViewHolder.mBtnGroupLogo = Utils.findRequiredViewAsType(view, R.id.btn_group_logo, "field 'mBtnGroupLogo'", ImageButton.class);
        titleInfoViewHolder.mLlContactMethod = Utils.findRequiredViewAsType(view, R.id.ll_contact_method, "field 'mLlContactMethod'", LinearLayout.class);
        titleInfoViewHolder.mBtnWeb = Utils.findRequiredViewAsType(view, R.id.btn_web, "field 'mBtnWeb'", ImageButton.class);
        titleInfoViewHolder.mBtnEmail = Utils.findRequiredViewAsType(view, R.id.btn_email, "field 'mBtnEmail'", ImageButton.class);
        titleInfoViewHolder.mBtnPhone = Utils.findRequiredViewAsType(view, R.id.btn_phone, "field 'mBtnPhone'", ImageButton.class);
        titleInfoViewHolder.mllHandler = Utils.findRequiredViewAsType(view, R.id.ll_handler, "field 'mllHandler'", LinearLayout.class);
        titleInfoViewHolder.mRlDescription = Utils.findRequiredViewAsType(view, R.id.rl_description, "field 'mRlDescription'", RelativeLayout.class);
        titleInfoViewHolder.mTvDescription = Utils.findRequiredViewAsType(view, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        // The top margin field is a plain View, so the untyped lookup is used with no type check.
        titleInfoViewHolder.mViewMarginTop = Utils.findRequiredView(view, R.id.view_margin_top, "field 'mViewMarginTop'");
    }

    @Override
    public void unbind() {
        TitleInfoViewHolder titleInfoViewHolder = this.b;
        // Throws if unbind is called again after the bindings were cleared.
        if (titleInfoViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder reference first makes the check above fail on any later call; the
        // holder's fields are then nulled so it no longer holds the views.
        this.b = null;
        titleInfoViewHolder.mIvLogo = null;
        titleInfoViewHolder.mTvName = null;
        titleInfoViewHolder.mTvBy = null;
        titleInfoViewHolder.mBtnGroupLogo = null;
        titleInfoViewHolder.mLlContactMethod = null;
        titleInfoViewHolder.mBtnWeb = null;
        titleInfoViewHolder.mBtnEmail = null;
        titleInfoViewHolder.mBtnPhone = null;
        titleInfoViewHolder.mllHandler = null;
        titleInfoViewHolder.mRlDescription = null;
        titleInfoViewHolder.mTvDescription = null;
        titleInfoViewHolder.mViewMarginTop = null;
    }
}
