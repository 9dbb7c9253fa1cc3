package com.jallenex.cxmobile.lrp.utils

import accountdetail.LrpMemberAccountDetail

/**
 * The member's account detail as the welcome page last loaded it, kept for the module's screens
 * of this run (the welcome page clears it before keeping a new one).
 */
class LrpCacheManager private constructor() {
    private var accountDetail: LrpMemberAccountDetail? = null

    fun cache(detail: LrpMemberAccountDetail?) {
        accountDetail = detail
    }

    fun get(): LrpMemberAccountDetail? = accountDetail

    fun clear() {
        accountDetail = null
    }

    companion object {
        private val instance = LrpCacheManager()

        @JvmStatic
        fun getInstance(): LrpCacheManager = instance
    }
}
