/*
 * Renders a mixed list of pillar detail view models as one scrolling list, giving each model class
 * its own data-binding layout and holder. updateContentData swaps in the whole list and forces a
 * full rebind. getItemViewType maps each item's runtime class to a companion constant,
 * onCreateViewHolder inflates the matching binding for that constant, and onBindViewHolder casts
 * the item back to the model its holder expects. Taps go out through the optional
 * OnItemClickListener. The offer header holder measures its description after layout to decide
 * whether the show-more toggle appears.
 */
package com.am.amlmobile.pillars.common.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.am.R
import com.am.amlmobile.commonlisting.adapters.ItemViewHolder
import com.am.amlmobile.databinding.CommonPillarListOtherHighlightBinding
import com.am.amlmobile.databinding.CommonPillarListSubtitleBinding
import com.am.amlmobile.databinding.CommonPillarRelatedPartnerBinding
import com.am.amlmobile.databinding.CommonPillarListPaddingBinding
import com.am.amlmobile.databinding.CommonPillarProductDetailsSpendingRequirementsBinding
import com.am.amlmobile.databinding.LayoutCommonPillarEarnOfferDetailsEarnCriteriaItemBinding
import com.am.amlmobile.databinding.LayoutCommonPillarEarnOfferDetailsEarnCriteriaRemarkBinding
import com.am.amlmobile.databinding.LayoutCommonPillarEarnOfferHeaderBinding
import com.am.amlmobile.databinding.LayoutCommonPillarListNotesBinding
import com.am.amlmobile.databinding.LayoutCommonPillarProductDetailsEarnCriteriaBinding
import com.am.amlmobile.databinding.LayoutCommonPillarProductDetailsEarnCriteriaItemBinding
import com.am.amlmobile.databinding.LayoutCommonPillarProductDetailsHeaderBinding
import com.am.amlmobile.databinding.LayoutCommonPillarProductDetailsHowToEarnBinding
import com.am.amlmobile.pillars.offerdetail.HtmlCardViewModel
import com.am.amlmobile.pillars.offerdetail.ImageCardViewModel
import com.am.amlmobile.pillars.offerdetail.CardPaddingViewModel
import com.am.amlmobile.pillars.offerdetail.PartnerCardViewModel
import com.am.amlmobile.pillars.offerdetail.SectionHeaderViewModel
import com.am.amlmobile.pillars.offerdetail.earn.EarnCriteriaViewModel
import com.am.amlmobile.pillars.offerdetail.earn.CardViewModel
import com.am.amlmobile.pillars.offerdetail.earn.OfferDetailViewModel
import com.am.amlmobile.pillars.partnerdetail2.EarnTextModel
import com.am.amlmobile.pillars.partnerdetail2.EarnContentModel
import com.am.amlmobile.pillars.partnerdetail2.PartnerHeaderModel
import com.am.amlmobile.pillars.partnerdetail2.HowToEarnItemModel
import com.am.amlmobile.pillars.partnerdetail2.SpendingCriteriaViewModel
import com.am.amlmobile.util.ExpandableTextHelper

/**
 * onCreateViewHolder inflates from the parent's context through a local of the same name, so the
 * constructor context is not what layouts are inflated with.
 */
class CommonPillarDetailsListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Item order is display order, and each element's class alone picks its row layout.
     * updateContentData stores the caller's list reference rather than a copy.
     */
    private var data: ArrayList<Any> = arrayListOf()
    /**
     * The calls below go through a safe call, so with no listener set, taps on the QR button and
     * on the clickable cards do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null

    /**
     * onQRCodeClick comes only from the how-to-earn row. onItemClick receives the adapter position
     * of a tapped highlight, related partner or notes card.
     */
    interface OnItemClickListener {
        fun onQRCodeClick()
        fun onItemClick(position: Int)
    }

    /**
     * The first matching is-check wins, so if one model class ever extends another listed here,
     * the earlier branch decides the row. For example, a HtmlCardViewModel at position 4 yields 11
     * (NOTES2), and onCreateViewHolder then builds a NotesHolder for it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is PartnerHeaderModel -> PRODUCT_HEADER
            is EarnContentModel -> EARN_CRITERIA
            is EarnTextModel -> EARN_CRITERIA_TEXT// 2
            is SpendingCriteriaViewModel -> SPENDING_REQUIREMENTS
            is HowToEarnItemModel -> HOW_TO_EARN
            is OfferDetailViewModel -> EARN_OFFER_DETAILS_HEADER
            is EarnCriteriaViewModel -> EARN_OFFER_DETAILS_EARN_CRITERIA
            is CardViewModel -> EARN_OFFER_DETAILS_EARN_CRITERIA_REMARK
            is ImageCardViewModel -> OTHER_HIGHLIGHT
            is PartnerCardViewModel -> RELATED_PARTNER
            is SectionHeaderViewModel -> SUBTITLE
            is HtmlCardViewModel -> NOTES2
            is CardPaddingViewModel -> PADDING
            // unrecognised items fall back to the first view type
            else -> PRODUCT_HEADER
        }
    }

    /**
     * An empty list shows no rows; updateContentData is the only shown way to change this count.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The dispatch runs on the holder's class, not on the item. This only works because the holder
     * was built from the view type getItemViewType derived from this same position, so each cast
     * below matches the model that picked the holder. A holder from the fallback branch of
     * onCreateViewHolder matches no case and is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductDetailsHeaderHolder -> holder.bind(data[position] as PartnerHeaderModel)
            is EarnCriteriaHolder -> holder.bind(data[position] as EarnContentModel)
            is EarnCriteriaItemHolder -> holder.bind(data[position] as EarnTextModel)
            is SpendingRequirementsHolder -> holder.bind(data[position] as SpendingCriteriaViewModel)
            is HowToEarnItemHolder -> {
                holder.bind(data[position] as HowToEarnItemModel)
                // The listener is set again on every bind, replacing any earlier one, because
                // recycled holders keep their binding between items.
                holder.binding.setOnQRCodeClickListener(View.OnClickListener {
                    onItemClickListener?.onQRCodeClick()
                })
            }
            is EarnOfferDetailsHeaderHolder -> holder.bind(data[position] as OfferDetailViewModel)
            is EarnOfferDetailsEarnCriteriaHolder -> holder.bind(data[position] as EarnCriteriaViewModel)
            is EarnOfferDetailsEarnCriteriaRemarkHolder -> holder.bind(data[position] as CardViewModel)
            is OtherHighlightHolder -> {
                holder.bind(data[position] as ImageCardViewModel)
                // The position passed out is the one captured at this bind. It stays current while
                // updateContentData rebinds every row after each list change.
                holder.binding.setOnClickListener (View.OnClickListener {
                    onItemClickListener?.onItemClick(position)
                })
            }
            is RelatedPartnerHolder -> {
                holder.bind(data[position] as PartnerCardViewModel)
                holder.binding.setOnClickListener (View.OnClickListener {
                    onItemClickListener?.onItemClick(position)
                })
            }
            is SubtitleHolder -> {
                holder.bind(data[position] as SectionHeaderViewModel)
            }
            is NotesHolder -> {
                holder.bind(data[position] as HtmlCardViewModel)
                holder.binding.setOnClickListener (View.OnClickListener {
                    onItemClickListener?.onItemClick(position)
                })
            }
            is PaddingHolder -> {
                holder.bind(data[position] as CardPaddingViewModel)
            }
        }
    }

    /**
     * Each case inflates with attachToParent false, since RecyclerView adds the item view itself.
     * View types are the companion constants returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            PRODUCT_HEADER -> ProductDetailsHeaderHolder(
                LayoutCommonPillarProductDetailsHeaderBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
            EARN_CRITERIA -> EarnCriteriaHolder(
                LayoutCommonPillarProductDetailsEarnCriteriaBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
            EARN_CRITERIA_TEXT -> EarnCriteriaItemHolder(
                LayoutCommonPillarProductDetailsEarnCriteriaItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
            SPENDING_REQUIREMENTS -> SpendingRequirementsHolder(
                CommonPillarProductDetailsSpendingRequirementsBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
            HOW_TO_EARN -> HowToEarnItemHolder(
                LayoutCommonPillarProductDetailsHowToEarnBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
            EARN_OFFER_DETAILS_HEADER -> EarnOfferDetailsHeaderHolder(
                LayoutCommonPillarEarnOfferHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            EARN_OFFER_DETAILS_EARN_CRITERIA -> EarnOfferDetailsEarnCriteriaHolder(
                LayoutCommonPillarEarnOfferDetailsEarnCriteriaItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            EARN_OFFER_DETAILS_EARN_CRITERIA_REMARK -> EarnOfferDetailsEarnCriteriaRemarkHolder(
                LayoutCommonPillarEarnOfferDetailsEarnCriteriaRemarkBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            OTHER_HIGHLIGHT -> OtherHighlightHolder(
                CommonPillarListOtherHighlightBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            RELATED_PARTNER -> RelatedPartnerHolder(
                CommonPillarRelatedPartnerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            SUBTITLE -> SubtitleHolder(
                CommonPillarListSubtitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            NOTES2 -> NotesHolder(
                LayoutCommonPillarListNotesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            PADDING -> PaddingHolder(
                CommonPillarListPaddingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> ItemViewHolder(View(context))
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row with no diffing. This also refreshes the
     * positions captured in click listeners, so no finer notify call is needed for them to stay
     * accurate.
     */
    fun updateContentData(list: ArrayList<Any>) {
        this.data = list
        notifyDataSetChanged()
    }

    /**
     * Each holder sets its view model and then calls executePendingBindings. The bound values
     * reach the views inside onBindViewHolder, so a recycled row does not briefly show the
     * previous item's content.
     */
    class ProductDetailsHeaderHolder(var binding: LayoutCommonPillarProductDetailsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemViewModel: PartnerHeaderModel) {
            binding.viewModel = itemViewModel
            binding.executePendingBindings()
        }
    }

    class SubtitleHolder(var binding: CommonPillarListSubtitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemViewModel: SectionHeaderViewModel) {
            binding.viewModel = itemViewModel
            binding.executePendingBindings()
        }
    }

    class EarnCriteriaHolder(var binding: LayoutCommonPillarProductDetailsEarnCriteriaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemViewModel: EarnContentModel) {
            binding.viewModel = itemViewModel
            binding.executePendingBindings()
        }
    }

    class EarnCriteriaItemHolder(var binding: LayoutCommonPillarProductDetailsEarnCriteriaItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemViewModel: EarnTextModel) {
            binding.viewModel = itemViewModel
            binding.executePendingBindings()
        }
    }

    class SpendingRequirementsHolder(var binding: CommonPillarProductDetailsSpendingRequirementsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemViewModel: SpendingCriteriaViewModel) {
            binding.viewModel = itemViewModel
            binding.executePendingBindings()
        }
    }

    /**
     * The QR button's click handler is not set here; onBindViewHolder attaches it after bind and
     * routes it to onQRCodeClick.
     */
    class HowToEarnItemHolder(var binding: LayoutCommonPillarProductDetailsHowToEarnBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemViewModel: HowToEarnItemModel) {
            binding.viewModel = itemViewModel
            binding.executePendingBindings()
        }

    }

    /**
     * The whole card's click is attached by onBindViewHolder, which reports this row's position
     * through onItemClick.
     */
    class NotesHolder(var binding: LayoutCommonPillarListNotesBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemViewModel: HtmlCardViewModel) {
            binding.viewModel = itemViewModel
            binding.executePendingBindings()
        }

    }

    class PaddingHolder(var binding: CommonPillarListPaddingBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemViewModel: CardPaddingViewModel) {
            binding.viewModel = itemViewModel
            binding.executePendingBindings()
        }

    }

    /**
     * Shows an offer description that collapses to 3 lines and a tap target that expands or
     * collapses it with a rotating arrow.
     */
    class EarnOfferDetailsHeaderHolder(var binding: LayoutCommonPillarEarnOfferHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This stays true until the layout pass below measures the text. It belongs to the holder,
         * so a recycled holder keeps the last item's result until its new listener runs.
         */
        var isExpandable = true

        fun bind(itemViewModel: OfferDetailViewModel) {
            // Whether the text exceeds 3 lines depends on the view's laid-out width. The check is
            // therefore deferred to the next global layout instead of being done in bind.
            val observer = binding.tvDescription.viewTreeObserver
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first so it runs once per bind. Otherwise it
                    // would fire on every later layout, including the one caused by expanding the
                    // text.
                    binding.tvDescription.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The 3 passed here must equal the collapsed line count used in the click
                    // handler below. Otherwise the toggle could appear for text that already fits
                    // when collapsed, or be hidden for text that does not.
                    isExpandable = ExpandableTextHelper.isTextExceedingLines(
                        binding.tvDescription,
                        itemViewModel.description.get(),
                        3
                    )

                    if (isExpandable) {
                        binding.layoutShowMore.visibility = View.VISIBLE
                        binding.btnDescriptionMask.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE hides the show-more area but keeps its space in the layout,
                        // while GONE removes the mask entirely.
                        binding.layoutShowMore.visibility = View.INVISIBLE
                        binding.btnDescriptionMask.visibility = View.GONE
                    }
                }
            })

            // The view model is set after the listener is registered. The description is then
            // pushed into tvDescription by executePendingBindings before the layout pass the
            // listener waits for.
            binding.viewModel = itemViewModel
            binding.setOnDescriptionClickListener(View.OnClickListener {
                // Taps are ignored while the measured text fits in 3 lines.
                if (isExpandable) {
                    val rotation: Animation
                    // The expanded or collapsed state is read from the view itself, not from a
                    // field. After expanding, maxLines is Int.MAX_VALUE, so greater than 3 means
                    // the text is open and this tap collapses it. With maxLines at 3, the else
                    // branch expands it.
                    if (binding.tvDescription.maxLines > 3) {
                        ExpandableTextHelper.setMaxLinesWithAnimation(
                            binding.tvDescription,
                            3
                        )
                        rotation = AnimationUtils.loadAnimation(
                            binding.root.context,
                            R.anim.description_show_more_rotate_down
                        )
                        // In the collapsed state the gradient background and the mask are
                        // restored. The expanded branch makes the background transparent and
                        // removes the mask, so the full text is not covered.
                        binding.layoutShowMore.setBackgroundResource(R.drawable.description_show_more_gradient)
                        binding.btnDescriptionMask.visibility = View.VISIBLE

                    } else {
                        rotation = AnimationUtils.loadAnimation(
                            binding.root.context,
                            R.anim.description_show_more_rotate_up
                        )
                        ExpandableTextHelper.setMaxLinesWithAnimation(
                            binding.tvDescription,
                            Int.MAX_VALUE
                        )
                        binding.layoutShowMore.setBackgroundResource(R.color.colorTransparent)
                        binding.btnDescriptionMask.visibility = View.GONE

                    }
                    // A linear interpolator keeps the arrow turning at a steady speed. The
                    // animation is loaded fresh on each tap, choosing the down or up rotation to
                    // match the new state.
                    rotation.setInterpolator(LinearInterpolator())
                    binding.imgShowMore.startAnimation(rotation)
                }
            })
            // This pushes the view model and click listener into the views during bind, so the
            // description text is in place before the deferred measurement runs.
            binding.executePendingBindings()
        }
    }

    /**
     * Bound the same way as the simple holders above, with no click handling attached by the
     * adapter.
     */
    class EarnOfferDetailsEarnCriteriaHolder(var binding: LayoutCommonPillarEarnOfferDetailsEarnCriteriaItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemViewModel: EarnCriteriaViewModel) {
            binding.viewModel = itemViewModel
            binding.executePendingBindings()
        }
    }

    class EarnOfferDetailsEarnCriteriaRemarkHolder(var binding: LayoutCommonPillarEarnOfferDetailsEarnCriteriaRemarkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemViewModel: CardViewModel) {
            binding.viewModel = itemViewModel
            binding.executePendingBindings()
        }
    }

    /**
     * The adapter attaches a card click after bind that reports onItemClick with this row's
     * position.
     */
    class OtherHighlightHolder(var binding: CommonPillarListOtherHighlightBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemViewModel: ImageCardViewModel) {
            binding.viewModel = itemViewModel
            binding.executePendingBindings()
        }
    }

    /**
     * The same as the highlight card: bind sets the model, and onBindViewHolder adds the
     * position-reporting click.
     */
    class RelatedPartnerHolder(var binding: CommonPillarRelatedPartnerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemViewModel: PartnerCardViewModel) {
            binding.viewModel = itemViewModel
            binding.executePendingBindings()
        }
    }

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder. Each must be distinct, or
     * two layouts would share a recycled holder pool and the casts in onBindViewHolder would meet
     * the wrong model. Any int outside 0 to 12 falls through to the empty-view holder.
     */
    companion object {
        const val PRODUCT_HEADER = 0
        const val EARN_CRITERIA = 1
        const val EARN_CRITERIA_TEXT = 2
        const val SPENDING_REQUIREMENTS = 3
        const val HOW_TO_EARN = 4
        const val EARN_OFFER_DETAILS_HEADER = 5
        const val EARN_OFFER_DETAILS_EARN_CRITERIA = 6
        const val EARN_OFFER_DETAILS_EARN_CRITERIA_REMARK = 7
        const val OTHER_HIGHLIGHT = 8
        const val RELATED_PARTNER = 9
        const val SUBTITLE = 10
        const val NOTES2 = 11
        const val PADDING = 12
    }

}
