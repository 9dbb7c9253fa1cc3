/*
 * Data Binding adapters for views. Two of them pass a view to the AppCore uiTracker for encryption
 * or masking, and they do nothing when the instance or its tracker is null. A third installs an
 * accessibility delegate built from optional class-name, role-description and heading attributes.
 */
package com.jallenex.mobile.uicomponent.binder

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.BindingAdapter
import com.jallenex.mobile.core.AppCore
import localization.LocalizedStrings

object ViewBinder {
    @JvmStatic
    @BindingAdapter("app:encryptControl")
    fun encryptControl(
        view: View?,
        shouldEncrypt: Boolean,
    ) {
        // A null view or a false flag returns early, so this adapter only ever encrypts and never
        // reverses it.
        if (view == null || !shouldEncrypt) return

        AppCore.getInstance()?.uiTracker?.encrypt(view)
    }

    @JvmStatic
    @BindingAdapter("app:maskControl")
    fun maskControl(
        view: View,
        isMasking: Boolean,
    ) {
        // Unlike encryptControl, false here actively unmasks, so rebinding switches the state both
        // ways.
        if (isMasking) {
            AppCore.getInstance()?.uiTracker?.mask(view)
        } else {
            AppCore.getInstance()?.uiTracker?.unmask(view)
        }
    }

    @BindingAdapter(
        value = ["accessibilityClassName", "accessibilityRoleDesc", "accessibilityHeading"],
        requireAll = false,
    )
    @JvmStatic
    fun setupAccessibility(
        view: View?,
        accessibilityClassName: String? = null,
        accessibilityRoleDesc: String? = null,
        accessibilityHeading: Boolean? = null,
    ) {
        view ?: return
        ViewCompat.setAccessibilityDelegate(
            view,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (accessibilityClassName != null) info.className = accessibilityClassName
                    val roleDesc = accessibilityRoleDesc.orEmpty()
                    // With no role description, the heading flag (null counts as false) goes to
                    // isHeading and the original, possibly null, role description goes to
                    // roleDescription.
                    if (roleDesc.isEmpty()) {
                        info.isHeading = accessibilityHeading ?: false
                        info.roleDescription = accessibilityRoleDesc
                    } else {
                        // With a role description, isHeading gets false and the heading is folded
                        // into the text instead. For example, "Button" with heading true becomes
                        // "Button, " followed by the localized heading string.
                        info.isHeading = false
                        // for accessibility heading
                        val heading = if (accessibilityHeading == true) ", ${LocalizedStrings["cxmobileAccessibility.heading"]}" else ""

                        // for accessibility role desc
                        info.roleDescription = "$roleDesc$heading"
                    }
                }
            },
        )
    }
}
