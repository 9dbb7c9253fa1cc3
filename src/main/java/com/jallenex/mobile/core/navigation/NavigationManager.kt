/*
 * Routes navigation requests to activities and URL handlers that it finds at run time from
 * class-name lists stored in raw resources. On first access, features and urlHandlers each read
 * their list once, load every named class by reflection and cache the result. A FeatureDirection
 * is resolved by annotation id to an activity; a UrlDirection goes to the first handler, in
 * ascending order, that accepts it. Requests that cannot be resolved are only logged.
 */
package com.jallenex.mobile.core.navigation

import logging.LoggerFactory

import android.app.Activity
import android.content.Intent

import com.jallenex.mobile.core.AppCore
import com.jallenex.mobile.core.navigation.annotation.Feature
import com.jallenex.mobile.core.navigation.annotation.HandleUrl

import kotlin.reflect.KClass

object NavigationManager {

    private val logger = LoggerFactory.createLogger {}

    val features: Map<String, Class<Activity>> by lazy { discoverFeatures() }
    val urlHandlers: List<UrlHandlerWithOrder> by lazy { discoverUrlHandler() }

    /**
     * Lowercases the whole name, e.g. HandleUrl becomes handleurl, which is then used as the raw
     * resource name.
     */
    private fun camelToUnderscore(camelCaseStr: String): String {
        return camelCaseStr.lowercase()
    }

    internal fun discoverFeatures(): Map<String, Class<Activity>> {
        logger.debug { "discoverFeatures(): Start discoverFeatures" }
        val features = mutableMapOf<String, Class<Activity>>()
        val lines = getStoredClassesWithAnnotations(Feature::class)
        // Each line must name an annotated class. A blank or unknown name makes Class.forName
        // throw, and a missing annotation fails the !!. When an id repeats, the class on the later
        // line wins.
        return lines.fold(features) { map, path ->
            @Suppress("UNCHECKED_CAST")
            val clazz = Class.forName(path) as Class<Activity>
            val annotation = clazz.getAnnotation(Feature::class.java)!!

            map[annotation.id] = clazz
            logger.also {
                it.debug { "discoverFeatures(): discovered feature $path" }
            }
            map
        }
    }

    internal fun discoverUrlHandler(): List<UrlHandlerWithOrder> {
        logger.debug { "discoverUrlHandlers(): Start discoverUrlHandlers" }
        val urlHandler = mutableListOf<UrlHandlerWithOrder>()
        val lines: List<String> = getStoredClassesWithAnnotations(HandleUrl::class)
        val list = lines.fold(urlHandler) { list, path ->
            @Suppress("UNCHECKED_CAST")
            val clazz = Class.forName(path) as Class<UrlHandler>
            val annotation = clazz.getAnnotation(HandleUrl::class.java)!!

            list.add(
                UrlHandlerWithOrder(
                    annotation.order, clazz.newInstance()
                ).also {
                    logger.also {
                        it.debug { "discoverFeatures(): discoverUrlHandlers feature $path" }
                    }
                })
            list
        }
        // Sorts ascending, so orders 10, 1, 5 become 1, 5, 10; the sort is stable, so equal orders
        // keep their file order.
        list.sort() // Sort in order of increasing order
        return list
    }

    private fun getStoredClassesWithAnnotations(annotationClass: KClass<*>): List<String> {
        val resultLine = mutableListOf<String>()
        val resourceId = camelToUnderscore(annotationClass.simpleName!!)

        logger.debug { "getStoredClassesWithAnnotations(): resourceId=$resourceId" }

        // With no application instance this is null and the result is an empty list; a missing
        // resource gives id 0, which openRawResource rejects by throwing.
        val inputStream =
            AppCore.getInstance()?.application?.let { context ->
                context.resources?.openRawResource(
                    context.resources.getIdentifier(resourceId, "raw", context.packageName)
                )
            }
        logger.debug { "getStoredClassesWithAnnotations(): inputStream=${inputStream}" }

        inputStream?.bufferedReader()?.use {
            it.lineSequence().forEach { line ->
                logger.debug { "getStoredClassesWithAnnotations(): line=${line}" }
                resultLine.add(line)
            }
        }
        return resultLine
    }

    data class UrlHandlerWithOrder(
        val order: Int, val urlHandler: UrlHandler
    ) : Comparable<UrlHandlerWithOrder> {
        override fun compareTo(other: UrlHandlerWithOrder): Int {
            // The result is negative when this order is smaller, so smaller orders sort first.
            return order - other.order
        }
    }


    fun navigate(featureDirection: FeatureDirection) {
        features[featureDirection.id]?.let { activity ->
            val intent =
                Intent(AppCore.getInstance()?.application, activity)
            featureDirection.bundle?.let {
                intent.putExtras(it)
            }
            featureDirection.context.startActivity(intent)
        } ?: run {
            logger.also {
                it.error { "navigate(): FeatureNotFounnd ${featureDirection.id}" }
            }
        }
    }


    fun navigate(urlDirection: UrlDirection) {
        urlHandlers.forEach { urlHandler ->
            urlHandler.urlHandler.also {
                // The first handler to accept the URL wins; the return keeps later handlers from
                // navigating as well.
                if (it.canHandleUrl(
                        urlDirection.url, urlDirection.attributes
                    )
                ) {
                    logger.also { l ->
                        l.info {
                            "navigate(): ${it.javaClass} handling for ${urlDirection.url} attr: ${urlDirection.attributes}"
                        }
                    }
                    it.navigate(
                        urlDirection.context, urlDirection.url, urlDirection.attributes
                    )
                    return
                }
            }
        }
        logger.also {
            it.error { "navigate(): UrlNotHandler ${urlDirection.url}" }
        }
    }
}
