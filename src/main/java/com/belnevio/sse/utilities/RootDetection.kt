/*
 * Gathers signs of root access into a RootLog: each listed su path that exists, a build tagged
 * test-keys, and, only on request, a which su lookup that prints anything.
 */
package com.belnevio.sse.utilities

import android.os.Build
import com.belnevio.RootLog
import java.io.File

/** Looks for the signs of a rooted device: su binaries, test-keys builds and, on request, su on the path. */
internal object RootDetection {
    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/su",
        "/system/usr/we-need-root/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
        "/su/bin/su", "/system/app/Superuser.apk"
    )

    fun getRootDetectionLog(doSuExec: Boolean): RootLog {
        val findings = mutableListOf<String>()
        suPaths.filter { File(it).exists() }.forEach { findings += "binary:$it" }
        if (Build.TAGS?.contains("test-keys") == true) findings += "build:test-keys"
        if (doSuExec && suOnPath()) findings += "exec:su"
        // Any single finding marks the device as rooted. With no findings, the log says not rooted
        // and its list is empty.
        return RootLog(if (findings.isEmpty()) "DEVICE_NOT_ROOTED" else "DEVICE_ROOTED", findings)
    }

    /**
     * A failure to start or read the process counts as no su.
     */
    private fun suOnPath(): Boolean = runCatching {
        val process = ProcessBuilder("which", "su").redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText()
        process.waitFor()
        out.isNotBlank()
    }.getOrDefault(false)
}
