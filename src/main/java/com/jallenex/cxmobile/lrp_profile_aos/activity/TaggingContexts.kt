package com.jallenex.cxmobile.lrp_profile_aos.activity

import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.TaggingContextFactory

/**
 * The edit profile screen's tagging context: the providers' base context (the app's page prefix)
 * for a member on the edit profile pages; the step-ups and pages add their own flow, step and page
 * names to it.
 */
fun createTaggingContext(appProviders: AppProviders): TaggingContext =
    TaggingContextFactory.create(appProviders.baseTaggingContext()) {
        userType("MEMBER")
        page("EDIT_PROFILE")
    }
