/*
 * Gives a view model the activity it works for (to open pages from it), without holding it.
 */
package common

import android.app.Activity

interface ActivityProvider {
    fun getActivity(): Activity?
}
