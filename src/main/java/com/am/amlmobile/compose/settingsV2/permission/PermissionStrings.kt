/*
 * Supplies the permissions page's display texts. Each function calls FeatureToggles.getString with
 * its fixed key.
 */
package com.am.amlmobile.compose.settingsV2.permission

import com.am.amlmobile.api.meta.FeatureToggles

/** The texts of the permissions page: each permission's state and the system-settings prompt. */
object PermissionStrings {
    /**
     * Camera and location each have an allowed and a not-allowed text, and the caller picks one by
     * the permission's state.
     */
    fun cameraGranted(): String = FeatureToggles.getString("lssettings.account.permissions.camera.allowed")
    fun cameraDenied(): String = FeatureToggles.getString("lssettings.account.permissions.camera.notAllowed")
    fun locationGranted(): String = FeatureToggles.getString("lssettings.account.permissions.location.allowed")
    fun locationDenied(): String = FeatureToggles.getString("lssettings.account.permissions.location.notAllowed")
    /**
     * These keys follow the same dialog.title, desc, action1 and action2 pattern as the
     * notification prompt, under lssettings.account.permissions.
     */
    fun dialogTitle(): String = FeatureToggles.getString("lssettings.account.permissions.dialog.title")
    fun dialogDescription(): String = FeatureToggles.getString("lssettings.account.permissions.dialog.desc")
    fun dialogPrimaryButton(): String = FeatureToggles.getString("lssettings.account.permissions.dialog.action1.label")
    fun dialogSecondaryButton(): String = FeatureToggles.getString("lssettings.account.permissions.dialog.action2.label")
}
