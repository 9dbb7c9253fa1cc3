/*
 * What a CXButton's host does when the button is tapped: the main call to action, or the "more
 * info" part beside it. The tree lacked this interface: it is written from CXButton, its caller.
 */
package com.jallenex.mobile.uicomponent

import android.view.View

interface ButtonOnClickInterface {
    fun onClick(view: View)

    fun onClickMoreInfoBtn(view: View)
}
