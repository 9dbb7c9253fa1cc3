package com.jallenex.cxmobile.lrp.common.fullBlockPage

/**
 * What a host may hand the full block page to act on its back button. The page keeps none of its
 * own (its field starts out null), so the back button closes the page with RESULT_OK.
 */
interface FullBlockPageHandler
