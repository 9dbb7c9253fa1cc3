/*
 * Supplies the cover-flow carousel with one circular image per nearby branch, plus a campaign
 * badge. The list is set through setNearByBranches, which also tells the carousel to redraw. Each
 * item view then loads the branch's partner image with Glide. It falls back to a default dining
 * image when the URL is the invalid sentinel or the load fails.
 */
package com.am.amlmobile.nearme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.am.R;
import com.am.amlmobile.blockchain.model.CampaignBranch;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.customwidgets.CircleImageView;
import com.am.amlmobile.customwidgets.coverflow.FancyCoverFlowAdapter;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class NearMeBranchAdapter extends FancyCoverFlowAdapter {
    private Context context;

    private List<Branch> mBranchList;

    public NearMeBranchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Before any list is set the carousel shows no items, rather than failing.
        if (mBranchList != null) {
            return mBranchList.size();
        }
        return 0;
    }

    @Override
    public Branch getItem(int position) {
        if (mBranchList != null) return mBranchList.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getCoverFlowItem(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_near_me_branch, parent, false);
        }

        final CircleImageView branchImage = (CircleImageView) convertView.findViewById(R.id.iv_branch);
        ImageView campaignImage = (ImageView) convertView.findViewById(R.id.iv_campaign);
        // Resetting to the placeholder first keeps a recycled view from briefly showing the
        // previous branch's image while the new one loads.
        branchImage.setImageResource(R.drawable.dot_f2f2f2);

        Branch branch = mBranchList.get(position);
        String branchImageUrl = branch.getPartnerImageUrl();

        // A URL equal to this sentinel, ignoring case, skips the network load and goes straight to
        // the default image.
        if (!branchImageUrl.equalsIgnoreCase("http://invalid_url")) {
            Glide.with(context)
                    .load(branchImageUrl)
                    .dontAnimate()
                    .placeholder(R.drawable.dot_f2f2f2)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning true marks the failure as handled by this listener, and
                            // the default image load then replaces the view's content.
                            // Glide starts no load from its own callback: the default image is posted.
                            branchImage.post(() -> loadDefaultImage(branchImage));
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide place the loaded image into the view as
                            // usual.
                            return false;
                        }
                    })
                    .into(branchImage);
        } else {
            loadDefaultImage(branchImage);
        }

        // Campaign branches and branches flagged by the presenter during an active campaign get
        // the badge. INVISIBLE rather than GONE keeps the item's layout the same either way.
        if (branch instanceof CampaignBranch || branch.isFlagged()) {
            campaignImage.setVisibility(View.VISIBLE);
        } else {
            campaignImage.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Loads the shared default image; if that load fails too, or its model is null, the bundled
     * dining drawable is shown.
     */
    private void loadDefaultImage(ImageView view) {
        Glide.with(context)
                .load("https://cdn.example/content/dam/brands/images/dining/default-dining.jpg")
                .dontAnimate()
                .placeholder(R.drawable.dot_f2f2f2)
                .fallback(R.drawable.partnerlisting_diningdefault)
                .error(R.drawable.partnerlisting_diningdefault)
                .into(view);
    }

    public void setNearByBranches(List<Branch> mBranchList) {
        // The list is kept by reference, so the adapter reads whatever that list holds when items
        // are next drawn.
        this.mBranchList = mBranchList;
        notifyDataSetChanged();
    }
}
