/*
 * Lays out a travel product details screen as a header spacer of fixed height, then one row per
 * earn criteria detail, an optional description row, an optional spending criteria row, and one
 * row per how-to-earn item. The constructor counts each section, and buildViewTypes stores one
 * view type per position in mViewTypeList, which getItemViewType reads directly. For rows in the
 * nested earn criteria and how-to-earn lists, onBindViewHolder turns the flat position back into a
 * group index and an item index. It does this by walking the lists in the same order used to count
 * them.
 */
package com.am.amlmobile.pillars.travel.adatpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;

import com.am.R;
import com.am.amlmobile.pillars.travel.models.TravelProduct;
import com.am.amlmobile.pillars.travel.viewholder.DescriptionViewHolder;
import com.am.amlmobile.pillars.travel.viewholder.EarnCriteriaViewHolder;
import com.am.amlmobile.pillars.travel.viewholder.HowToEarnViewHolder;
import com.am.amlmobile.pillars.travel.viewholder.SpendingCriteriaViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private TravelProduct product;

    private int headerEnd; //first position after the header
    private int earnCriteriaEnd; //earn criteria, description, spending criteria

    private int totalCount;
    /**
     * These starting values are always replaced in the constructor.
     */
    private int descriptionCount = 1;
    private int spendingCriteriaCount = 1;
    private int earnCriteriaItemCount; //countEarnCriteria, can be ZERO
    private int howToEarnCount; //can be ZERO

    /**
     * Pixel height given to the header row's layout params, so the list content starts below it.
     */
    private int headerHeight;

    private List<Integer> mViewTypeList;

    public ProductDetailsAdapter(Context _context, TravelProduct _product, int _headerHeight) {

        mViewTypeList = new ArrayList<>();

        context = _context;
        product = _product;
        headerHeight = _headerHeight;

        earnCriteriaItemCount = countEarnCriteria();
        // getDescription must not be null; an empty description drops its row.
        descriptionCount = product.getDescription().length() > 0 ? 1 : 0;
        spendingCriteriaCount = isSpendingCriteriaAvailable();
        howToEarnCount = countHowToEarn();

        // buildViewTypes reads the counts above, so it must run after them; totalCount is then
        // taken from the list it fills.
        buildViewTypes();

        totalCount = mViewTypeList.size();

        Logger.d("cell count: %d, view type list: %s", totalCount, mViewTypeList);
    }

    /**
     * Counts detail entries across all criteria, e.g. criteria with 2 and 3 details give 5 rows.
     */
    private int countEarnCriteria() {

        int count = 0;

        for (int i = 0; i < product.getEarnCriteriaList().size(); i++) {
            for (int j = 0; j < product.getEarnCriteriaList().get(i).getEarnCriteriaDetails().size(); j++) {
                count++;
            }
        }

        return count;
    }

    private int countHowToEarn() {
        int count = 0;

        for (int i = 0; i < product.getHowToEarnGroupList().size(); i++) {
            for (int j = 0; j < product.getHowToEarnGroupList().get(i).getHowToEarnList().size(); j++) {
                count++;
            }
        }

        return count;
    }

    /**
     * Returns 1 only when all five spending and earning strings are non-null and non-empty; the
     * result is used as a row count.
     */
    private int isSpendingCriteriaAvailable() {
        return product.getSpendingAmount() != null && !product.getSpendingAmount().equals("") &&
                product.getSpendingText() != null && !product.getSpendingText().equals("") &&
                product.getSpendingCurrency() != null && !product.getSpendingCurrency().equals("") &&
                product.getEarningAmount() != null && !product.getEarningAmount().equals("") &&
                product.getEarningText() != null && !product.getEarningText().equals("") ? 1 : 0;
    }

    /**
     * E.g. 2 earn details, a description, no spending criteria and 1 how-to-earn item give [0, 1,
     * 1, 2, 4], with headerEnd 1 and earnCriteriaEnd 4.
     */
    private void buildViewTypes() {

        mViewTypeList.clear();

        int type = 0; // header

        mViewTypeList.add(type++);

        // Always 1, the position of the first earn criteria row.
        headerEnd = mViewTypeList.size();

        // earn items: 1
        type = 1;
        for (int i = 0; i < earnCriteriaItemCount; i++)
            mViewTypeList.add(type);

        // type goes up even when a section is empty, so description, spending and how-to-earn keep
        // types 2, 3 and 4 to match onCreateViewHolder.
        type++;
        if (descriptionCount > 0)
            mViewTypeList.add(type);
        type++;
        for (int i = 0; i < spendingCriteriaCount; i++)
            mViewTypeList.add(type);

        // Position of the first how-to-earn row, used by getHowToEarnPosition.
        earnCriteriaEnd = mViewTypeList.size();

        type++;
        for (int i = 0; i < howToEarnCount; i++)
            mViewTypeList.add(type);
    }

    @Override
    public int getItemCount() {
        return totalCount;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeList.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: //header
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_travel_product_details_header, parent, false);
                headerView.getLayoutParams().height = headerHeight;
                // Plain anonymous holder; onBindViewHolder has no case 0, so the header is never
                // bound.
                return new RecyclerView.ViewHolder(headerView) {};
            case 1:
                return new EarnCriteriaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_travel_product_details_earn_criteria_item, parent, false));
            case 2:
                return new DescriptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_travel_product_details_description_item, parent, false));
            case 3:
                return new SpendingCriteriaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_travel_product_details_spending_criteria_item, parent, false));
            case 4:
                return new HowToEarnViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_travel_product_details_how_to_earn_item, parent, false));
        }

        // Not reached for the types 0 to 4 that buildViewTypes produces.
        return new EarnCriteriaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pillars_travel_partner_details_gallery_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        switch (type) {
            case 1:
                ((EarnCriteriaViewHolder)holder).bindEarnCriteria(context, product, getEarnCriteriaPosition(position));
                break;
            case 2:
                ((DescriptionViewHolder)holder).bindProduct(product);
                break;
            case 3:
                ((SpendingCriteriaViewHolder)holder).setupSpendingCriteria(context, product);
                break;
            case 4:
                ((HowToEarnViewHolder)holder).bindHowToEarn(context, product, getHowToEarnPosition(position));
                break;
        }
    }

    /**
     * Indices stay -1 when no detail matches the position.
     */
    public class EarnCriteriaPosition {
        public int criteriaIndex = -1;
        public int detailIndex = -1;
        public boolean isLastDetail = false;
    }

    /**
     * Walks the nested lists with counter k, e.g. detail sizes [2, 3] and pos 3 with headerEnd 1
     * give position 2, so criteria 1, detail 0; pos 5 gives criteria 1, detail 2 with isLastDetail
     * true.
     */
    private EarnCriteriaPosition getEarnCriteriaPosition(int pos) {

        int position = pos - headerEnd;

        EarnCriteriaPosition result = new EarnCriteriaPosition();

        int k = -1;

        int criteriaSize = 0;

        int nCriteria = product.getEarnCriteriaList().size();

        int i = 0;
        int j = 0;

        for (i = 0; i < nCriteria; ++i) {
            criteriaSize = product.getEarnCriteriaList().get(i).getEarnCriteriaDetails().size();
            for (j = 0; j < criteriaSize; ++j) {
                k++;
                if (k == position) {
                    result.criteriaIndex = i;
                    result.detailIndex = j;
                    if (j == criteriaSize - 1)
                        result.isLastDetail = true;

                    return result;
                }
            }
        }

        return result;
    }

    public class HowToEarnPosition {
        public int groupIndex = -1;
        public int itemIndex = -1;
    }

    /**
     * Same walk, counted from earnCriteriaEnd; e.g. with earnCriteriaEnd 4 and groups of sizes [1,
     * 2], pos 5 gives group 1, item 0.
     */
    private HowToEarnPosition getHowToEarnPosition(int pos) {
        int position = pos - earnCriteriaEnd;

        HowToEarnPosition result = new HowToEarnPosition();

        int k = -1;

        for (int i = 0; i < product.getHowToEarnGroupList().size(); ++i) {
            for (int j = 0; j < product.getHowToEarnGroupList().get(i).getHowToEarnList().size(); ++j) {
                k++;
                if (k == position) {
                    result.groupIndex = i;
                    result.itemIndex = j;
                    return result;
                }
            }
        }

        return result;
    }
}
