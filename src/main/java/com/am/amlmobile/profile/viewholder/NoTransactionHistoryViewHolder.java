/*
 * Holds the row shown when there is no transaction history, and binds its explore button when
 * built so a caller can attach a click listener to it later.
 */
package com.am.amlmobile.profile.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;

public class NoTransactionHistoryViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.btn_explore)
	Button btnExplore;

	public NoTransactionHistoryViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	public void setExploreClickListener(View.OnClickListener listener) {
		btnExplore.setOnClickListener(listener);
	}
}
