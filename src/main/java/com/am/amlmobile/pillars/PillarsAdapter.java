/*
 * Turns one partner into a fixed list of RecyclerView rows, chosen once in the constructor.
 * buildRows appends to two parallel lists: kinds holds each position's view type, and items holds
 * the Branch or BranchListRegion for branch and region rows, with null for every other row. Rows
 * without an item read the shared partner instead. onCreateViewHolder maps a kind to a layout and
 * holder, and onBindViewHolder dispatches on the holder's class. The spending-criteria,
 * description and notes holders receive this adapter itself, which exposes the three height fields
 * through getters and setters.
 */
package com.am.amlmobile.pillars;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.pillars.models.BranchListRegion;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.pillars.viewholder.BranchesContinentViewHolder;
import com.am.amlmobile.pillars.viewholder.BranchesLocalViewHolder;
import com.am.amlmobile.pillars.viewholder.ContactMethodViewHolder;
import com.am.amlmobile.pillars.viewholder.DescriptionViewHolder;
import com.am.amlmobile.pillars.viewholder.EarningRateViewHolder;
import com.am.amlmobile.pillars.viewholder.GalleryViewHolder;
import com.am.amlmobile.pillars.viewholder.LogoViewHolder;
import com.am.amlmobile.pillars.viewholder.NameTypeViewHolder;
import com.am.amlmobile.pillars.viewholder.NearbyViewHolder;
import com.am.amlmobile.pillars.viewholder.NotesViewHolder;
import com.am.amlmobile.pillars.viewholder.SpendingCriteriaViewHolder;
import com.am.amlmobile.promotion.home.apimodel.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * A dining or retail partner's details (legacy, DiningRetailPartnerDetailsFragment): gallery, logo,
 * name and types, earning rate, spending criteria, description, the branch nearest the member (with
 * walking time), the local branches, the other regions (a tap opens that region's branch list),
 * contact buttons and the notes. The web-view rows measure themselves once and keep their height
 * here, so a rebind does not measure again.
 */
public class PillarsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes, read by getItemViewType and switched on in onCreateViewHolder. They must
     * stay distinct. NOTES (10) has no case of its own: it reaches the switch's default, so any
     * code not listed there also builds a notes row.
     */
    static final int GALLERY = 0;
    static final int LOGO = 1;
    static final int NAME_TYPE = 2;
    static final int EARNING_RATE = 3;
    static final int SPENDING_CRITERIA = 4;
    static final int DESCRIPTION = 5;
    static final int NEARBY = 6;
    static final int LOCAL_BRANCH = 7;
    static final int OTHER_REGION = 8;
    static final int CONTACT = 9;
    static final int NOTES = 10;

    private final Context context;
    /**
     * Every row reads this partner. buildRows inspects it once in the constructor, so later
     * changes to its lists neither add nor remove rows.
     */
    private final DiningRetailPartner partner;
    /**
     * Only returned by getRegion; no row binds it.
     */
    private final Region region;
    /**
     * Passed to the gallery, local branch, contact and notes rows.
     */
    private final Category category;
    /**
     * Handed only to the nearby row.
     */
    private final String branchId;
    /** Row kinds, and for branch rows the branch or region they show. */
    private final List<Integer> kinds = new ArrayList<>();
    /**
     * Parallel to kinds, with the same length and the same index per row. It is null for every row
     * except LOCAL_BRANCH, which holds a Branch, and OTHER_REGION, which holds a BranchListRegion.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * May stay null. It is passed as it stands to a region holder on each bind, so a listener set
     * after rows have bound reaches them only when they bind again.
     */
    private BranchesContinentViewHolder.OnRegionClickListener onRegionSelectedListener;

    /**
     * All three start at -1, a value no measured height can take. The setters are the only way
     * they change.
     */
    private int height = -1;
    private int notesHeight = -1;
    private int spendingCriteriaHeight = -1;

    public PillarsAdapter(Context context, DiningRetailPartner partner, Region region, Category category, String branchId) {
        this.context = context;
        this.partner = partner;
        this.region = region;
        this.category = category;
        this.branchId = branchId;
        // The rows are fixed here and nothing rebuilds them later, so a different partner needs a
        // new adapter.
        buildRows();
    }

    /**
     * Appends to both lists in one step so they keep the same length. Every row must be added
     * through here, or positions in kinds and items drift apart.
     */
    private void add(int kind, Object item) {
        kinds.add(kind);
        items.add(item);
    }

    /**
     * Example: a partner that is not an online store, with empty spending criteria, one local
     * region of 2 branches, 2 other regions and terms present, yields GALLERY, LOGO, NAME_TYPE,
     * EARNING_RATE, DESCRIPTION, NEARBY, LOCAL_BRANCH twice, OTHER_REGION twice, CONTACT and
     * NOTES, which is 12 rows.
     */
    private void buildRows() {
        // Always the first row: without images it shows its margin under the header (GalleryViewHolder), and the
        // page's scroll listener reads this row.
        add(GALLERY, null);
        add(LOGO, null);
        add(NAME_TYPE, null);
        add(EARNING_RATE, null);
        // Null or empty criteria drop the row entirely, so later positions shift up by one.
        if (partner.getSpendingCriteria() != null && !partner.getSpendingCriteria().isEmpty()) {
            add(SPENDING_CRITERIA, null);
        }
        add(DESCRIPTION, null);
        // Online stores get no nearby, local branch or other-region rows.
        if (!partner.isOnlineStore()) {
            if (partner.getLocalBranches() != null && partner.getLocalBranches().getRegionList() != null) {
                // NEARBY depends only on there being at least one local region, not on any branch.
                // One region with an empty branch list gives NEARBY and no LOCAL_BRANCH rows.
                if (!partner.getLocalBranches().getRegionList().isEmpty()) {
                    add(NEARBY, null);
                }
                // Branches are flattened region by region in list order, one row each. Regions of
                // 2 and 3 branches give five consecutive LOCAL_BRANCH rows.
                for (BranchListRegion local : partner.getLocalBranches().getRegionList()) {
                    for (Branch branch : local.getBranchList()) {
                        add(LOCAL_BRANCH, branch);
                    }
                }
            }
            // Each other region becomes a single row; its branches get no rows of their own.
            if (partner.getOtherBranches() != null && partner.getOtherBranches().getRegionList() != null) {
                for (BranchListRegion other : partner.getOtherBranches().getRegionList()) {
                    add(OTHER_REGION, other);
                }
            }
        }
        // The contact row is added for every partner, online or not.
        add(CONTACT, null);
        // Notes appear only for non-null, non-empty terms.
        if (partner.getTermsAndConditionsDetails() != null && !partner.getTermsAndConditionsDetails().isEmpty()) {
            add(NOTES, null);
        }
    }

    public void setOnRegionSelectedListener(BranchesContinentViewHolder.OnRegionClickListener listener) {
        this.onRegionSelectedListener = listener;
    }

    public Region getRegion() {
        return region;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getNotesHeight() {
        return notesHeight;
    }

    public void setNotesHeight(int notesHeight) {
        this.notesHeight = notesHeight;
    }

    public int getSpendingCriteriaHeight() {
        return spendingCriteriaHeight;
    }

    public void setSpendingCriteriaHeight(int spendingCriteriaHeight) {
        this.spendingCriteriaHeight = spendingCriteriaHeight;
    }

    @Override
    public int getItemViewType(int position) {
        // A position maps straight to its entry in kinds, so a row's type never changes.
        return kinds.get(position);
    }

    @Override
    public int getItemCount() {
        return kinds.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Several kinds reuse layouts named for hotel, travel-product and promotion screens.
        // Changing one of those layouts changes this page too.
        switch (viewType) {
            case GALLERY:
                return new GalleryViewHolder(inflater.inflate(R.layout.item_pillars_hotel_partner_details_gallery_item, parent, false));
            case LOGO:
                return new LogoViewHolder(inflater.inflate(R.layout.item_pillars_dining_partner_details_logo, parent, false));
            case NAME_TYPE:
                return new NameTypeViewHolder(inflater.inflate(R.layout.item_pillars_dining_partner_details_name_type, parent, false));
            case EARNING_RATE:
                return new EarningRateViewHolder(inflater.inflate(R.layout.item_pillars_dining_partner_details_earning_rate, parent, false));
            case SPENDING_CRITERIA:
                return new SpendingCriteriaViewHolder(inflater.inflate(R.layout.item_pillars_travel_product_details_spending_criteria_item, parent, false));
            case DESCRIPTION:
                return new DescriptionViewHolder(inflater.inflate(R.layout.item_promotion_details_description, parent, false));
            case NEARBY:
                return new NearbyViewHolder(inflater.inflate(R.layout.item_pillars_dining_partner_details_nearby, parent, false));
            case LOCAL_BRANCH:
                return new BranchesLocalViewHolder(inflater.inflate(R.layout.item_pillars_dining_partner_details_branches_local, parent, false));
            case OTHER_REGION:
                return new BranchesContinentViewHolder(inflater.inflate(R.layout.item_branch_list_country_header, parent, false));
            case CONTACT:
                return new ContactMethodViewHolder(inflater.inflate(R.layout.item_pillars_hotel_partner_details_title_info_item, parent, false));
            // NOTES and any unrecognised code land here.
            default:
                return new NotesViewHolder(inflater.inflate(R.layout.item_promotion_details_notes, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the LOCAL_BRANCH and OTHER_REGION branches below cast this value; every other
        // branch ignores it.
        Object item = items.get(position);
        // Dispatch goes by holder class, not by kind. It works because every kind maps to a
        // distinct holder class in onCreateViewHolder, and a new kind needs its own holder class.
        if (holder instanceof GalleryViewHolder) {
            ((GalleryViewHolder) holder).bindGallery(context, partner, 0, category);
        } else if (holder instanceof LogoViewHolder) {
            ((LogoViewHolder) holder).bindLogo(context, partner);
        } else if (holder instanceof NameTypeViewHolder) {
            ((NameTypeViewHolder) holder).bindNameType(context, partner);
        } else if (holder instanceof EarningRateViewHolder) {
            ((EarningRateViewHolder) holder).bindEarningRate(context, partner);
        } else if (holder instanceof SpendingCriteriaViewHolder) {
            ((SpendingCriteriaViewHolder) holder).loadCriteria(context, this, partner);
        } else if (holder instanceof DescriptionViewHolder) {
            ((DescriptionViewHolder) holder).bindDescription(context, this, partner, position);
        } else if (holder instanceof NearbyViewHolder) {
            ((NearbyViewHolder) holder).bindPartner(context, partner, branchId);
        } else if (holder instanceof BranchesLocalViewHolder) {
            ((BranchesLocalViewHolder) holder).bindBranch(context, (Branch) item, category, partner);
        } else if (holder instanceof BranchesContinentViewHolder) {
            BranchesContinentViewHolder regionHolder = (BranchesContinentViewHolder) holder;
            // The listener is set on every bind because a recycled holder may come from another
            // region row. Setting it again keeps the current listener.
            regionHolder.setListener(onRegionSelectedListener);
            regionHolder.bindRegion(context, (BranchListRegion) item);
        } else if (holder instanceof ContactMethodViewHolder) {
            ((ContactMethodViewHolder) holder).bind(context, partner, category);
        } else if (holder instanceof NotesViewHolder) {
            ((NotesViewHolder) holder).bindData(context, this, partner, category, position);
        }
    }
}
