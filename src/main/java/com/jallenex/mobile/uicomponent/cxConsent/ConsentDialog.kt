/*
 * Holds the colour, opacity and text settings for a consent dialog.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.graphics.Color

/**
 * Every property is a mutable var.
 */
class ConsentDialog(
    var blurColor: Int = Color.BLACK,
    var blurOpacity: Int = 40,
    var dialogHeader: String = "",
    var dialogDescription: String = "",
    var dialogCTA: String = "",
    var dialogCancel: String = "",
)
