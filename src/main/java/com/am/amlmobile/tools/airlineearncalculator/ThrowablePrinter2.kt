package com.am.amlmobile.tools.airlineearncalculator

import io.reactivex.functions.Consumer

/**
 * Errors are only printed, and the text stream still ends.
 */
object ThrowablePrinter2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
