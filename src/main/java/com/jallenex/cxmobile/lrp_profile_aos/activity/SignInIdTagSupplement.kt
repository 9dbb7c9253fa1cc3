/*
 * Adds a sign-in-ID analytics tag to a tagging builder, chosen by comparing the stored destination
 * with the routes mapped for the two set-as-sign-in-ID screens.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp_profile_aos.enums.EditProfileRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRouteMapper

internal class SignInIdTagSupplement(private val dest: String) {
    fun applyTagging(supplement: TaggingContext.TaggingBuilder) {
        // Any other destination, including the edit mobile and edit email routes, matches no
        // branch and leaves the builder unchanged.
        when (dest) {
            PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID) -> {
                supplement.addTag("USE_AS_SIGNIN_ID_MOBILE")
            }
            PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_SET_EMAIL_AS_SIGN_IN_ID) -> {
                supplement.addTag("USE_AS_SIGNIN_ID_EMAIL")
            }
        }
    }
}
