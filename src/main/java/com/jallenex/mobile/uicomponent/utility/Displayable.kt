/*
 * A text is displayable when it has something to show: not null and not blank. The tree lacked
 * this function: it is written from its callers (the isDisplayable and onDisplayable helpers of
 * the text and card components).
 */
package com.jallenex.mobile.uicomponent.utility

fun String?.isDisplayable(): Boolean = !isNullOrBlank()
