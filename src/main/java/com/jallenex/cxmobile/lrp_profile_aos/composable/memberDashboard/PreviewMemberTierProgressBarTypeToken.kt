/*
 * Subclasses Gson's TypeToken so the element type of List<TierProgressItem> survives erasure, and
 * keeps it private to this file.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import com.google.gson.reflect.TypeToken
import model.TierProgressItem

private class PreviewMemberTierProgressBarTypeToken: TypeToken<List<TierProgressItem>>()
