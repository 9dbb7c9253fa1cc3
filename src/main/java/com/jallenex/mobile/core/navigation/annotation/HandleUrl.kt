/*
 * Marks a UrlHandler that NavigationManager loads from the raw resource "handleurl"; handlers with
 * a smaller order are asked first.
 */
package com.jallenex.mobile.core.navigation.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class HandleUrl(val order: Int)
