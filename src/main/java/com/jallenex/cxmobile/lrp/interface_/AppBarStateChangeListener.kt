/*
 * Holds only the nested State enum, with expanded, collapsed and idle values.
 */
package com.jallenex.cxmobile.lrp.interface_

class AppBarStateChangeListener {

    enum class State {
        EXPANDED, COLLAPSED, IDLE
    }
}
