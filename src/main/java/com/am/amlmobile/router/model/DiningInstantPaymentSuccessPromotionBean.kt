/*
 * Wraps one required, non-null DiningInstantPaymentSuccessPromotionPageContent instance as a
 * single value object.
 */
package com.am.amlmobile.router.model

import com.am.amlmobile.models.DiningInstantPaymentSuccessPromotionPageContent

data class DiningInstantPaymentSuccessPromotionBean(val content: DiningInstantPaymentSuccessPromotionPageContent)
