/*
 * Marks an activity that NavigationManager loads from the raw resource "feature" and starts for a
 * FeatureDirection with the same id.
 */
package com.jallenex.mobile.core.navigation.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Feature(val id: String)
