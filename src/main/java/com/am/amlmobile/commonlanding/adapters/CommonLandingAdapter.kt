/*
 * Renders a landing screen as a vertical list of sections, each hosting its own nested horizontal
 * list or grid whose adapter is chosen by the section's type string. setData fills the backing
 * list and records which positions hold "popular-area" sections. getItemViewType sends those
 * positions to the location layout and every other position to the plain section layout, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder builds a fresh inner adapter
 * on every bind and wires its clicks to the shared view model. nearbySectionViewModel and
 * onLocationCheckedChangeListener are read only at bind time, so after changing them a caller can
 * use notifyPopularAreaSectionChanged to rebind just the popular-area rows.
 */
package com.am.amlmobile.commonlanding.adapters

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.landing.CommonLandingViewModel
import com.am.amlmobile.landing.LandingSection as LandingSectionViewModel
import com.am.amlmobile.landing.LandingSectionWithTips
import com.am.amlmobile.commonlisting.activities.OfferListingActivity
import com.am.amlmobile.commonlisting.activities.PartnerListingActivity
import com.am.amlmobile.commonlisting.adapters.ItemViewHolder
import com.am.amlmobile.commonlisting.adapters.PartnerListAdapter
import com.am.amlmobile.offerlisting.viewmodels.PartnerViewModel as CommonPartnerItemViewModel
import com.am.amlmobile.databinding.LandingSectionItemBinding as ItemLandingSectionBinding
import com.am.amlmobile.databinding.LandingSectionWithLocationBinding as ItemLandingSectionWithLocationBinding
import com.am.amlmobile.dinelanding.adapters.LandingDineWithUsAdapter
import com.am.amlmobile.dinelanding.adapters.LandingPopularAreaAdapter
import com.am.amlmobile.dine.dinelanding.viewmodels.LandingDineWithUsItemViewModel
import com.am.amlmobile.dine.viewmodel.DinePartnerItemViewModel
import com.am.amlmobile.landing.viewmodel.LandingPopularAreaItemViewModel
import com.am.amlmobile.earncategories.EarnCategoriesActivity
import com.am.amlmobile.models.DinePartner
import com.am.amlmobile.nearme.NearMeActivity
import com.am.amlmobile.pillars.common.models.CommonPartner
import com.am.amlmobile.pillars.hotel.models.HotelPartner
import com.am.amlmobile.pillars.models.DiningRetailPartner
import com.am.amlmobile.shoplanding.adapters.LandingIRedeemAdapter
import com.am.amlmobile.travellanding.adapters.LandingOfferSectionAdapter
import com.am.amlmobile.travellanding.adapters.TravelLandingGrabAndFlyAdapter
import com.am.amlmobile.travellanding.adapters.TravelLandingRedeemAdapter
import com.am.amlmobile.travellanding.adapters.TravelLandingSmartersAdapter
import com.am.amlmobile.offerlisting.viewmodels.OfferItemViewModel as LandingOfferSectionItemViewModel
import com.am.amlmobile.travel.redeem.LandingSmarterViewModel as LandingSmartersItemViewModel
import com.am.amlmobile.travel.redeem.GrabAndFlyViewModel as TravelLandingGrabAndFlyItemViewModel
import com.am.amlmobile.travel.redeem.RedeemItemViewModel as TravelLandingRedeemItemViewModel
import com.am.amlmobile.util.LocationUtils

/**
 * The context inflates inner adapters and starts activities from see-all taps. The view model is
 * handed to inner adapters as their click listener, and its category picks the offer listing that
 * opens.
 */
class CommonLandingAdapter(
        val context: Context,
        val viewModel: CommonLandingViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only setData modifies this private list, so the recorded popular-area positions stay aligned
     * with it.
     */
    private val dataList = ArrayList<LandingSectionViewModel>()
    /**
     * These are indices into dataList, rebuilt on every setData call.
     */
    private var popularAreaSectionPositionList = ArrayList<Int>()

    /**
     * This listener is attached only when a popular-area row binds without nearby data. Assigning
     * it later has no effect until that row binds again.
     */
    var onLocationCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * When this is non-null, popular-area rows show these partners with a see-all link to the
     * near-me screen in place of the popular areas and permission view.
     */
    var nearbySectionViewModel: LandingSectionViewModel? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Only the exact string "popular-area" gets the location layout. Every other type, including
     * unknown ones, gets SECTION_TYPE, so this method never yields the fallback branch of
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val model = dataList[position]
        return if (model.type == "popular-area") {
            SECTION_WITH_PLACE_LOCATION_TYPE
        } else {
            SECTION_TYPE
        }
    }

    /**
     * For example, after setData([smarter, popular-area, offer]) the list is [1], so only position
     * 1 rebinds and re-reads the permission state and nearbySectionViewModel.
     */
    fun notifyPopularAreaSectionChanged() {
        popularAreaSectionPositionList.forEach {
            notifyItemChanged(it)
        }
    }

    /**
     * Each bind creates a new inner adapter and layout manager rather than reusing the holder's
     * previous ones. The title and see-all title are set first and see-all is hidden, and only the
     * "partner" and "offer" branches show it again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionItemHolder) {
            val model = dataList[position]

            holder.binding.landingSectionView.setTitle(model.title)
            holder.binding.landingSectionView.setSeeAllTitle(model.seeAllTitle)
            holder.binding.landingSectionView.setIsSeeAllHidden(true)

            // Type strings not listed here keep the title but set no inner adapter or layout.
            when (model.type) {
                "smarter" -> {
                    val adapter = TravelLandingSmartersAdapter(context)
                    // The cast requires an ArrayList. Its element type is erased, so a list of
                    // other items passes this line and fails only where the inner adapter reads an
                    // element.
                    val itemViewModels = model.itemViewModels as ArrayList<LandingSmartersItemViewModel>
                    adapter.updateContentData(itemViewModels)
                    adapter.setListener(viewModel)

                    holder.binding.landingSectionView.setLayout(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                    holder.binding.landingSectionView.setSectionAdapter(adapter)
                }
                "destination" -> {
                    val adapter = TravelLandingGrabAndFlyAdapter(context)
                    val itemViewModels = model.itemViewModels as ArrayList<TravelLandingGrabAndFlyItemViewModel>
                    adapter.updateContentData(itemViewModels)
                    adapter.onItemClickListener = viewModel

                    holder.binding.landingSectionView.setLayout(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                    holder.binding.landingSectionView.setSectionAdapter(adapter)
                }
                "dine-with-us" -> {
                    val adapter = LandingDineWithUsAdapter(context)
                    adapter.updateContentData(model.itemViewModels as List<LandingDineWithUsItemViewModel.DineWithUs>)

                    holder.binding.landingSectionView.setLayout(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                    holder.binding.landingSectionView.setSectionAdapter(adapter)
                }
                "iredeem" -> {
                    val adapter = LandingIRedeemAdapter(context)
                    val itemViewModels = model.itemViewModels as ArrayList<Any>
                    adapter.updateContentData(itemViewModels)

                    holder.binding.landingSectionView.setLayout(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                    holder.binding.landingSectionView.setSectionAdapter(adapter)
                }
                "redeem" -> {
                    val adapter = TravelLandingRedeemAdapter(context)
                    val itemViewModels = model.itemViewModels as ArrayList<TravelLandingRedeemItemViewModel>
                    adapter.updateContentData(itemViewModels)
                    adapter.setListener(viewModel)

                    // This is a four-column grid, the only non-horizontal layout among these
                    // sections.
                    holder.binding.landingSectionView.setLayout(GridLayoutManager(context, 4))
                    holder.binding.landingSectionView.setSectionAdapter(adapter)
                }
                "partner" -> {
                    val adapter = PartnerListAdapter(context)
                    // Unlike the other branches, this cast accepts any List implementation.
                    val item = model.itemViewModels as List<Any>
                    adapter.appendData(item)
                    adapter.listener = viewModel

                    holder.binding.landingSectionView.setLayout(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                    holder.binding.landingSectionView.setSectionAdapter(adapter)
                    holder.binding.landingSectionView.setIsSeeAllHidden(false)
                    // The tap works out a single pillar shared by the partners: pillars
                    // ["dine","dine"] give "dine", ["dine","hotel"] give "", and items with no
                    // recognised model leave it null.
                    holder.binding.landingSectionView.setSeeAllAction {
                        // Open the shared category when all partners agree on one, otherwise the category list
                        var partnerID: String? = null
                        item.forEach {
                            val partner = when (it) {
                                is CommonPartnerItemViewModel -> {
                                    // Hotel partners have no pillar field read here and are
                                    // counted under the fixed string "hotel".
                                    when (val partnerModel = it.model) {
                                        is CommonPartner -> partnerModel.pillar
                                        is HotelPartner -> "hotel"
                                        else -> null
                                    }
                                }
                                is DinePartnerItemViewModel -> {
                                    when (val partnerModel = it.model) {
                                        is DinePartner -> partnerModel.pillar
                                        is DiningRetailPartner -> partnerModel.pillar
                                        else -> null
                                    }
                                }
                                else -> null
                            }
                            // Items whose pillar resolves to null are skipped, so they neither set
                            // nor break agreement.
                            partner?.let { nnPartnerID ->
                                if (partnerID == null) {
                                    partnerID = nnPartnerID
                                } else if (partnerID != nnPartnerID) {
                                    // The empty string marks a conflict and sticks, because any
                                    // later non-null pillar either equals "" or differs and resets
                                    // it to "".
                                    partnerID = ""
                                }
                            }
                        }
                        when {
                            // A null partnerID means no item yielded a pillar, and then the tap
                            // does nothing.
                            partnerID != null -> {
                                if (partnerID?.isNotEmpty() == true) {
                                    val bundle = Bundle().apply {
                                        putString("CATEGORY", partnerID)
                                    }
                                    PartnerListingActivity.startActivity(context, bundle)
                                } else {
                                    EarnCategoriesActivity.startActivity(context)
                                }
                            }
                        }
                    }
                }
                "offer" -> {
                    val adapter = LandingOfferSectionAdapter(context)
                    val itemViewModels = model.itemViewModels as ArrayList<LandingOfferSectionItemViewModel>
                    adapter.updateContentData(itemViewModels)
                    adapter.setListener(viewModel)
                    // The position is captured at bind time, so it reflects where this section sat
                    // when it was bound.
                    adapter.setSectionPosition(position)

                    holder.binding.landingSectionView.setLayout(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                    holder.binding.landingSectionView.setSectionAdapter(adapter)
                    holder.binding.landingSectionView.setIsSeeAllHidden(false)
                    // The title comes from the bound section, and the listing target comes from
                    // the view model's category at tap time, not at bind time.
                    holder.binding.landingSectionView.setSeeAllAction {
                        val title = model.title
                        // Unknown categories fall back to the hot offers listing
                        val (partnerId, isLifestyle) = when (viewModel.category) {
                            "travel" -> "go" to false
                            "living" -> "living" to false
                            "dine" -> "dine" to false
                            else -> "hot" to true
                        }
                        OfferListingActivity.startActivity(context, title, partnerId, isLifestyle)
                    }
                }
                else -> {
                }
            }
        }

        // This is a separate check rather than an else branch, but the two holder classes are
        // distinct, so at most one block runs per bind.
        if (holder is SectionWithLocationItemHolder) {
            // Both the fine-location permission and the device location service are checked on
            // every bind, so rebinding after the user changes either setting refreshes the toggle
            // state.
            val hasLocationPermission = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            val isLocationEnabled = LocationUtils.isLocationEnabled(context)
            // This flag is used only in the fallback branch below.
            val isEnabled = hasLocationPermission && isLocationEnabled

            val model = dataList[position]

            holder.binding.landingSectionView.setIsSeeAllHidden(true)

            when (model.type) {
                "popular-area" -> {
                    holder.binding.root.visibility = View.VISIBLE
                    // The mutable property is copied into a local so the null check smart-casts.
                    val nearby = nearbySectionViewModel
                    if (nearby != null) {
                        val adapter = PartnerListAdapter(context)
                        holder.binding.landingSectionView.setTitle(nearby.title)
                        holder.binding.landingSectionView.setSeeAllTitle(nearby.seeAllTitle)

                        val item = nearby.itemViewModels as List<Any>
                        adapter.appendData(item)
                        adapter.listener = viewModel

                        holder.binding.landingSectionView.setLayout(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                        holder.binding.landingSectionView.setSectionAdapter(adapter)
                        holder.binding.landingSectionView.setIsSeeAllHidden(false)
                        holder.binding.landingSectionView.setSeeAllAction {
                            context.startActivity(Intent(context, NearMeActivity::class.java))
                        }
                        // With nearby data present, the permission prompt is hidden.
                        holder.binding.locationPermissionView.visibility = View.GONE
                    } else {
                        holder.binding.landingSectionView.setTitle(model.title)
                        holder.binding.landingSectionView.setSeeAllTitle(model.seeAllTitle)

                        val adapter = LandingPopularAreaAdapter()
                        // The items must be an ArrayList, as in the plain section branches.
                        val itemViewModels = model.itemViewModels as ArrayList<LandingPopularAreaItemViewModel>
                        adapter.updateContentData(itemViewModels)
                        adapter.setListener(viewModel)

                        holder.binding.landingSectionView.setLayout(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                        holder.binding.landingSectionView.setSectionAdapter(adapter)

                        // The permission view is shown and its on-state follows isEnabled, meaning
                        // both the permission and the location service are on.
                        holder.binding.locationPermissionView.visibility = View.VISIBLE
                        holder.binding.locationPermissionView.setIsLocationOn(isEnabled)

                        // Switch visibility and tips are applied only for LandingSectionWithTips
                        // models. Otherwise the view keeps whatever values it already had.
                        if (model is LandingSectionWithTips) {
                            holder.binding.locationPermissionView.setShowSwitch(model.enabled)
                            holder.binding.locationPermissionView.setTips(model.tips)
                        }
                        // If no listener has been assigned, any listener already on the view stays
                        // attached.
                        onLocationCheckedChangeListener?.let {
                            holder.binding.locationPermissionView.setOnCheckedChangeListener(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The fallback creates a bare View holder that neither bind block handles.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SECTION_TYPE -> {
                SectionItemHolder(ItemLandingSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            SECTION_WITH_PLACE_LOCATION_TYPE -> {
                SectionWithLocationItemHolder(ItemLandingSectionWithLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> ItemViewHolder(View(parent.context))
        }
    }

    /**
     * The list is copied into the backing list, and the popular-area indices are computed from the
     * new list. For example, types [popular-area, offer, popular-area] map to [0, -1, 2] and
     * filter down to [0, 2].
     */
    fun setData(dataList: List<LandingSectionViewModel>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        popularAreaSectionPositionList.clear()
        popularAreaSectionPositionList.addAll(dataList.mapIndexed { index, section ->
            if (section.type == "popular-area") index else -1
        }.filter { it >= 0 }.toList())
        // Every row is rebound, so each inner adapter is rebuilt.
        this.notifyDataSetChanged()
    }

    /**
     * The holder exposes its binding so onBindViewHolder can reach the section view directly.
     */
    class SectionItemHolder(var binding: ItemLandingSectionBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * This binding also contains the location permission view used only by popular-area rows.
     */
    class SectionWithLocationItemHolder(var binding: ItemLandingSectionWithLocationBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * These view type ids are returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val SECTION_TYPE = 1
        const val SECTION_WITH_PLACE_LOCATION_TYPE = 2
    }
}
