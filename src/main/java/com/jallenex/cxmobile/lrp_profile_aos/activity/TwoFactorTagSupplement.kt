/*
 * Adds the two-factor tag to a tagging builder passed in by the caller.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import com.jallenex.cxmobile.lrp.model.TaggingContext

private val TwoFactorTagSupplement: (TaggingContext.TaggingBuilder) -> Unit = { supplement: TaggingContext.TaggingBuilder ->
    supplement.addTag("2FA")
}
