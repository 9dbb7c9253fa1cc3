/*
 * The traces of a landing section's load: one for the network request and one for drawing it, each
 * named by the section's category and name, timed by the app's PerformanceTracer.
 */
package common

import com.am.amlmobile.PerformanceTracer

object PerformanceTracing {

    class Trace(val name: String) {
        fun start() = PerformanceTracer.getInstance().startTrace(name)
        fun stop(): Long = PerformanceTracer.getInstance().stopTrace(name)
    }

    @JvmStatic
    fun startNetworkTrace(category: String?, sectionName: String?): Trace? =
        if (category == null) null else Trace("network_${category}_${sectionName.orEmpty()}")

    @JvmStatic
    fun startRenderTrace(category: String?, sectionName: String?): Trace? =
        if (category == null) null else Trace("render_${category}_${sectionName.orEmpty()}")
}
