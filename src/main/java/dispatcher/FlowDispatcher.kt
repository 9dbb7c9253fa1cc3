package dispatcher

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jallenex.cxmobile.lrp.R

/**
 * Shows a flow's pages (sign-in, sign-up, ...) in the screen's flow container (R.id.flow_container):
 * each page replaces the one before and goes on the back stack under its tag, so back returns to
 * the previous page and a screen can pop back to a page by its tag. LRPFlowManager keeps one
 * dispatcher per fragment manager.
 */
open class FlowDispatcher(val fragmentManager: FragmentManager) {

    /** Shows the page under its tag (its class name when none is given). */
    open fun show(fragment: Fragment, tag: String? = null) {
        val name = tag ?: fragment.javaClass.simpleName
        if (fragmentManager.isStateSaved) return
        fragmentManager.beginTransaction()
            .replace(R.id.flow_container, fragment, name)
            .addToBackStack(name)
            .commit()
    }

    fun showFragment(fragment: Fragment, tag: String?) = show(fragment, tag)

    /** Steps back one page; on the flow's first page, back leaves the screen. */
    fun back() {
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            fragmentManager.findFragmentById(R.id.flow_container)?.activity?.finish()
        }
    }

    /** Drops every page, so the flow starts again from the next page shown. */
    fun reset() {
        if (fragmentManager.isStateSaved) return
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    // The welcome page's form: the page under its class name, on the back stack or not.
    fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        if (addToBackStack) {
            show(fragment, null)
            return
        }
        if (fragmentManager.isStateSaved) return
        fragmentManager.beginTransaction()
            .replace(R.id.flow_container, fragment, fragment.javaClass.simpleName)
            .commit()
    }
}
