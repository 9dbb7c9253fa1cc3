/*
 * Names two dialog button outcomes, Primary and Secondary.
 */
package com.jallenex.cxmobile.lrp.utils

enum class DialogButtonResult {
    Primary,
    Secondary
}
