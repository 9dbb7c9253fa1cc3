/*
 * Lists a dining partner's branches under a title bar that shows the partner's name. A caller sets
 * the name and the branch list before the view is created, because onCreateView reads the name
 * only once. Each row shows a branch's subdistrict above its address, and a tap stacks that
 * branch's detail screen on top of this one. The binding's view model comes from the activity's
 * ViewModelProvider, so it is the same DiningPartnerDetailViewModel instance that other fragments
 * of that activity get.
 */
package com.am.amlmobile.pillars.dinedetailpartner.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.databinding.DiningPartnerDetailAllBranchesBinding;
import com.am.amlmobile.pillars.dinepartnerdetail.DiningPartnerDetailViewModel;

import java.util.ArrayList;

/**
 * "See all branches" of a dining partner: every branch (local ones first) with its district and
 * address, over the partner details. A tap opens the branch's details on top; back returns.
 */
public class DiningPartnerBranchListFragment extends BaseFragment {
    private String diningPartnerName;
    private ArrayList<Branch> diningOfflinePartnerDetailBranchList = new ArrayList<>();

    public String getDiningPartnerName() {
        return diningPartnerName;
    }

    public void setDiningPartnerName(String diningPartnerName) {
        this.diningPartnerName = diningPartnerName;
    }

    public ArrayList<Branch> getDiningOfflinePartnerDetailBranchList() {
        return diningOfflinePartnerDetailBranchList;
    }

    public void setDiningOfflinePartnerDetailBranchList(ArrayList<Branch> list) {
        // A null list becomes an empty one, so the adapter's size() and get() calls never meet
        // null and the screen simply shows no rows.
        this.diningOfflinePartnerDetailBranchList = list != null ? list : new ArrayList<Branch>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DiningPartnerDetailAllBranchesBinding binding = DiningPartnerDetailAllBranchesBinding.inflate(inflater, container, false);
        // The provider is scoped to the activity, not to this fragment, so the detail data is
        // shared rather than loaded again.
        binding.setViewModel(new ViewModelProvider(requireActivity()).get(DiningPartnerDetailViewModel.class));
        binding.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops whatever entry is on top of the parent manager's back stack, which is
                // this list when it was added with addToBackStack.
                getParentFragmentManager().popBackStack();
            }
        });
        // The title is set once, here; a later setDiningPartnerName call does not change a view
        // that is already shown.
        binding.navigationBarTV.setText(diningPartnerName);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new BranchAdapter());
        return binding.getRoot();
    }

    void openBranch(Branch branch) {
        DiningPartnerBranchDetailFragment fragment = new DiningPartnerBranchDetailFragment();
        fragment.setBranchId(branch.getId());
        // add, not replace, keeps this list and its scroll position underneath the detail.
        // addToBackStack(null) lets back remove only the detail.
        getParentFragmentManager().beginTransaction().add(R.id.fl_activity_content, fragment).addToBackStack(null).commit();
    }

    private final class BranchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // hold the stock two-line row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The branch is captured per bind, and every bind sets a new click listener, so a
            // recycled row opens the branch it shows now, not the one it showed before.
            final Branch branch = diningOfflinePartnerDetailBranchList.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(branch.getSubdistrict());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(branch.getAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBranch(branch);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is read from the field on each call, so it always matches the list that
            // onBindViewHolder indexes.
            return diningOfflinePartnerDetailBranchList.size();
        }
    }
}
