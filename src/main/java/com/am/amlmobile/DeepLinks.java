package com.am.amlmobile;

import android.content.Context;
import android.net.Uri;

import com.am.R;
import com.am.amlmobile.blockchain.model.Campaign;

/**
 * Builds and matches links in two forms. Custom-scheme deep links match on host. App links match
 * on scheme, one of two hosts, and path.
 */
public class DeepLinks {

	public static String getNearMeDeepLink(Context context) {
		return buildDeepLink(context, context.getString(R.string.deep_link_host_near_me));
	}

	public static String getProfileDeepLink(Context context) {
		return buildDeepLink(context, context.getString(R.string.deep_link_host_profile));
	}

	public static String getDeepLinkScheme(Context context) {
		return context.getString(R.string.deep_link_scheme);
	}
	public static boolean isWhatsHotLink(Context context, Uri data) {
		// Check deep link
		if (data.getScheme().equals(getDeepLinkScheme(context))
				&& data.getHost().equals(context.getString(R.string.deep_link_host_whats_hot))) {
			return true;
		}

		// Check app link
		else if (isAppLink(context, data)
				&& data.getPath().equals(context.getString(R.string.app_link_path_whats_hot))) {
			return true;
		}

		return false;
	}

	public static boolean isNearMeLink(Context context, Uri data) {
		// Check deep link
		if (data.getScheme().equals(getDeepLinkScheme(context))
				&& data.getHost().equals(context.getString(R.string.deep_link_host_near_me))) {
			return true;
		}

		// Check app link
		else if (isAppLink(context, data)
				&& data.getPath().equals(context.getString(R.string.app_link_path_near_me))) {
			return true;
		}

		return false;
	}

	public static boolean isPartnerDetailLink(Context context, Uri data) {
		// Check deep link
		if (data.getScheme().equals(getDeepLinkScheme(context))
				&& data.getHost().equals(context.getString(R.string.deep_link_host_partner_detail))) {
			return true;
		}

		// Check app link
		else if (isAppLink(context, data)
				&& data.getPath().equals(context.getString(R.string.app_link_path_partner_detail))) {
			return true;
		}

		return false;
	}

	public static boolean isProfileLink(Context context, Uri data) {
		// Check deep link
		if (data.getScheme().equals(getDeepLinkScheme(context))
			&& data.getHost().equals(context.getString(R.string.deep_link_host_profile))) {
			return true;
		}

		// Check app link
		else if (isAppLink(context, data)
			&& data.getPath().equals(context.getString(R.string.app_link_path_profile))) {
			return true;
		}

		return false;
	}

	public static boolean isPromotionDetailLink(Context context, Uri data) {
		// Check deep link
		if (data.getScheme().equals(getDeepLinkScheme(context))
				&& data.getHost().equals(context.getString(R.string.deep_link_host_promotion_detail))) {
			return true;
		}

		// Check app link
		else if (isAppLink(context, data)
				&& data.getPath().equals(context.getString(R.string.app_link_path_promotion_detail))) {
			return true;
		}

		return false;
	}

	public static boolean isPromotionListLink(Context context, Uri data) {
		// Check deep link
		if (data.getScheme().equals(getDeepLinkScheme(context))
				&& data.getHost().equals(context.getString(R.string.deep_link_host_promotion_list))) {
			return true;
		}

		// Check app link
		else if (isAppLink(context, data)
				&& data.getPath().equals(context.getString(R.string.app_link_path_promotion_list))) {
			return true;
		}

		return false;
	}

	/**
	 * Deep link to Campaign Summary but with url parameter for mother id.
	 * If campaign is null, this will not concatenate parameter.
	 */
	public static String getCampaignSummaryDeepLink(Context context, Campaign campaign) {
		// The host is added without a trailing slash, so the query follows the host directly.
		String deepLink = buildDeepLink(context, context.getString(R.string.deep_link_host_campaign_summary));

		// Append parameter depending whether campaign is null or not
		if (campaign != null) {
			// The mother id is appended unencoded. For example, id 42 gives
			// "<scheme>://<host>?mother_id=42".
			deepLink += "?mother_id=" + campaign.getMotherId();
		}

		return deepLink;
	}

	/**
	 * Check if data is a deep link or app link to Campaign Summary.
	 */
	public static boolean isCampaignSummaryLink(Context context, Uri data) {		
		// Check deep link
		if (data.getScheme().equals(getDeepLinkScheme(context))
				&& data.getHost().equals(context.getString(R.string.deep_link_host_campaign_summary))) {
			return true;
		}

		// Check app link
		else if (isAppLink(context, data)
				&& data.getPath().equals(context.getString(R.string.app_link_path_campaign_summary))) {
			return true;
		}

		return false;
	}

	public static boolean isClaimMissingMilesLink(Context context, Uri url) {
		// Check for deep link
		if (url.getScheme().equals(getDeepLinkScheme(context))
				&& url.getHost().equals(context.getString(R.string.deep_link_host_claim_missing_miles))) {
			return true;
		}

		// Check for app link
		else if (isAppLink(context, url)
				&& url.getPath().equals(context.getString(R.string.app_link_path_claim_missing_miles))) {
			return true;
		}

		return false;
	}

	// Private helper methods
	private static String buildDeepLink(Context context, String host) {
		// Build deep link using scheme and host
		return getDeepLinkScheme(context) + "://" + host;
	}

	private static boolean isAppLink(Context context, Uri data) {
		// Either host is accepted, but the scheme must equal app_link_scheme exactly.
		return data.getScheme().equals(context.getString(R.string.app_link_scheme))
				&& (data.getHost().equals(context.getString(R.string.app_link_host))
				|| data.getHost().equals(context.getString(R.string.app_link_alternate_host)));
	}
}
