/*
 * Adds section tags to a tagging builder according to the edit-profile destination. Editing mobile
 * or email is tagged as account details, and either set-as-sign-in-ID route gets both account
 * security and sign-in password tags.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp_profile_aos.enums.EditProfileRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRouteMapper

internal class EditTagSupplement(private val dest: String) {
    fun applyEditTagging(supplement: TaggingContext.TaggingBuilder) {
        // A destination that matches none of the four mapped routes adds no tags.
        when (dest) {
            PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_EDIT_MOBILE),
            PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_EDIT_EMAIL) -> {
                supplement.addTag("ACCOUNT_DETAILS")
            }
            PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID) -> {
                supplement.addTags("ACCOUNT_SECURITY", "SIGNIN_PW")
            }
            PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_SET_EMAIL_AS_SIGN_IN_ID) -> {
                supplement.addTags("ACCOUNT_SECURITY", "SIGNIN_PW")
            }
        }
    }
}
