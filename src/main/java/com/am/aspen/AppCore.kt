/*
 * The wellness module's task line: work handed to taskRelay runs one task at a time on the main thread,
 * in the order it was handed in (a page's submission after the page has stored its answers, for
 * example).
 */
package com.am.aspen

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers

class AppCore private constructor() {

    val taskRelay: PublishRelay<() -> Unit> = PublishRelay.create()

    init {
        taskRelay.observeOn(AndroidSchedulers.mainThread()).subscribe({ task -> try { task() } catch (e: Exception) { e.printStackTrace() } }, { it.printStackTrace() })
    }

    companion object {
        @JvmStatic
        val instance: AppCore by lazy { AppCore() }
    }
}
