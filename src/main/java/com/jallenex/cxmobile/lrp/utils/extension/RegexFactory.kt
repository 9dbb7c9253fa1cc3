package com.jallenex.cxmobile.lrp.utils.extension

import com.jallenex.cxmobile.lrp.common.ActivityViewModelHolder
import com.jallenex.cxmobile.lrp.common.ActivityViewModelSuccess
import com.jallenex.cxmobile.lrp.common.InvalidIntentState

/** Compiles the patterns that content supplies (password rules), reporting one that does not compile. */
object RegexFactory {
    fun parse(pattern: String): ActivityViewModelHolder<Regex, Throwable> =
        runCatching { Regex(pattern) }.fold({ ActivityViewModelSuccess(it) }, { InvalidIntentState(it) })
}
