/*
 * Maps each membership tier to its localized name, theme colour and drawable resources. Each
 * constant carries the string value that findByTierTypeValue matches. The icon getters read
 * FeatureFlags on every call, so the DM icon follows the flag's current state. The companion turns
 * incoming strings back into constants and picks milestone icons from a TierMilestone and the
 * member's status points.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.utils.FeatureFlags
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.getString
import model.TierMilestone

/**
 * tierTypeValue differs from the constant name for DMX ("DX") and DMP ("DM+"), so parsing a value
 * with valueOf would fail for those two; use findByTierTypeValue instead.
 */
enum class TierType(
    val tierTypeValue: String
) {
    GR("GR"),
    SL("SL"),
    GO("GO"),
    DM("DM"),
    IN("IN"),
    DMX("DX"),
    DMP("DM+"),
    DP("DP");

    /**
     * The localization argument is the constant name, not tierTypeValue, so DMX is looked up as
     * "DMX" rather than "DX".
     */
    fun getTierName(): String =
        getString("general.frmProfile.memberTier", this.name)

    /**
     * Reads DesignSystem.colors, so it can only be called from composition; DM, DMX, DMP and DP
     * all share the same diamond colour.
     */
    @Composable
    @JvmName("getTierColor")
    fun getTierColor(): Color =
        when (this) {
            GR -> DesignSystem.colors.membershipGreen
            SL -> DesignSystem.colors.membershipSilver
            GO -> DesignSystem.colors.membershipGold
            DM, DMX, DMP,DP -> DesignSystem.colors.membershipDiamond
            else -> Color.Transparent
        }

    @DrawableRes
    fun tierBorderIcon(): Int {
        // The flag is read at call time and not cached, so a later call can return a different DM
        // icon.
        val isV2EnabledDmIcons = FeatureFlags.isDmV2IconsEnabled()
        return when (this) {
            GR -> R.drawable.icon_tier_gr_reached

            SL -> R.drawable.icon_tier_sl_reached
            GO -> R.drawable.icon_tier_go_reached
            // Only DM switches on the flag; DMX, DMP and DP always get fixed border icons.
            DM -> if (isV2EnabledDmIcons) R.drawable.icon_tier_dm_reached_v2 else R.drawable.icon_tier_dm_reached
            DMX -> R.drawable.icon_tier_dme_reached
            DMP, DP -> R.drawable.icon_tier_dmp_border
            else -> R.drawable.icon_tier_gr_reached
        }
    }

    @DrawableRes
    fun getAltoTierIcon(): Int {
        // Uses mipmap resources rather than drawables and ignores the DM icon flag.
        return when (this) {
            GR -> R.mipmap.ic_cathay_green_alto
            SL -> R.mipmap.ic_cathay_silver_alto
            GO -> R.mipmap.ic_cathay_gold_alto
            DM -> R.mipmap.ic_cathay_diamond_alto
            DMX -> R.mipmap.ic_cathay_diamond_exec_alto
            DMP, DP -> R.mipmap.ic_cathay_diamond_plus_alto
            else -> R.mipmap.ic_cathay_green_alto
        }
    }

    @DrawableRes
    fun tierIconToMainApp(): Int {
        val isV2EnabledDmIcons = FeatureFlags.isDmV2IconsEnabled()
        // The same mapping as getTierIcon except for DM, whose icon follows the flag here.
        return when (this) {
            GR -> R.drawable.icon_tier_gr
            SL -> R.drawable.icon_tier_sl
            GO -> R.drawable.icon_tier_go
            DM -> if (isV2EnabledDmIcons) R.drawable.ic_member_tier_dm_v2 else R.drawable.icon_tier_dm
            DMX -> R.drawable.ic_member_tier_dmx
            DMP, DP -> R.drawable.icon_tier_dmplus
            else -> R.drawable.icon_tier_gr
        }
    }


    /**
     * Never checks the flag, so DM always gets icon_tier_dm.
     */
    fun getTierIcon(): Int =
        when (this) {
            GR -> R.drawable.icon_tier_gr
            SL -> R.drawable.icon_tier_sl
            GO -> R.drawable.icon_tier_go
            DM -> R.drawable.icon_tier_dm
            DMX -> R.drawable.ic_member_tier_dmx
            DMP, DP -> R.drawable.icon_tier_dmplus
            else -> R.drawable.icon_tier_gr
        }




    companion object {
        // Both "DM+" and "DMP" resolve to DMP
        fun findByTierTypeValue(tierTypeStr: String?): TierType? {
            // "DMP" is accepted as well as the real value "DM+". Other strings must equal a
            // tierTypeValue exactly, so "DX" gives DMX, "DMX" gives null, and null input gives
            // null.
            return if (tierTypeStr == "DM+" || tierTypeStr == "DMP") {
                DMP
            } else {
                TierType.values().firstOrNull { it.tierTypeValue == tierTypeStr }
            }
        }

        @DrawableRes
        fun getMilestoneIcon(tierMilestone: TierMilestone, statusPoints: Int): Int {
            // An overridden icon key replaces the milestone's own key.
            val icon = if (tierMilestone.isIconOverridden()) {
                tierMilestone.overrideIcon()
            } else {
                tierMilestone.icon()
            }
            // A threshold that isn't a number counts as 0, so any non-negative points reach it.
            val thresholdPoint = tierMilestone.pointsThreshold().toIntOrNull() ?: 0
            val isPointsReached = statusPoints >= thresholdPoint
            // Only tier keys, "lounge" and "earn_miles" have reached and unreached variants. For
            // example, "SL" with threshold "1000" and 1200 points gives icon_tier_sl_reached. An
            // unreached "DM" always uses the v2 icon, whatever the flag says. Reward, upgrade and
            // renewal keys ignore points, and an unknown key returns 0, which is not a valid
            // resource id.
            return when (icon) {
                "GR" -> if (isPointsReached) R.drawable.icon_tier_gr_reached else R.drawable.icon_tier_gr
                "SL" -> if (isPointsReached) R.drawable.icon_tier_sl_reached else R.drawable.icon_tier_sl
                "GO" -> if (isPointsReached) R.drawable.icon_tier_go_reached else R.drawable.icon_tier_go
                "DM" -> if (isPointsReached) R.drawable.icon_tier_dm_reached else R.drawable.ic_member_tier_dm_v2
                "DX" -> if (isPointsReached) R.drawable.icon_tier_dme_reached else R.drawable.ic_member_tier_dmx
                "lounge" -> if (isPointsReached) R.drawable.icon_tier_lounge_reached else R.drawable.icon_tier_lounge
                "earn_miles" -> if (isPointsReached) R.drawable.icon_tier_earn_miles_reached else R.drawable.icon_tier_earn_miles
                "discount" -> R.drawable.icon_tier_discount
                "gift" -> R.drawable.icon_tier_gift
                "voucher" -> R.drawable.icon_tier_voucher
                "SL_renewal" -> R.drawable.icon_tier_sl_renewal
                "GO_upgrade" -> R.drawable.icon_tier_go
                "GO_renewal" -> R.drawable.icon_tier_go_renewal
                "DM_upgrade" -> R.drawable.icon_tier_dm_reached
                "DM_renewal" -> R.drawable.icon_tier_dm_renewal
                "DX_renewal" -> R.drawable.icon_tier_dme_reached
                else -> 0
            }

        }
    }
}
