/*
 * Lets a view binding's visibility be read and set through its root view.
 */
package com.jallenex.mobile.uicomponent.extensions

import androidx.viewbinding.ViewBinding

var ViewBinding.visibility: Int
    get() = root.visibility
    set(value) {
        root.visibility = value
    }
