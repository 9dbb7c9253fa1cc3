package com.jallenex.cxmobile.lrp.implementation

/** Told when a sign-in journey starts waiting for the server, so the page can show its progress. */
fun interface ProgressCallback {
    fun onProgress()
}
