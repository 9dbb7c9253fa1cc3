package dispatcher

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A dispatcher whose pages stand once each: showing a page whose tag is already on the back stack
 * goes back to that page (dropping the ones after it) instead of stacking a second copy. The reset
 * password screen moves between its pages this way.
 */
class FragmentFlowDispatcher(fragmentManager: FragmentManager) : FlowDispatcher(fragmentManager) {

    override fun show(fragment: Fragment, tag: String?) {
        val name = tag ?: fragment.javaClass.simpleName
        val onStack = (0 until fragmentManager.backStackEntryCount).any { fragmentManager.getBackStackEntryAt(it).name == name }
        if (onStack && !fragmentManager.isStateSaved) {
            fragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        super.show(fragment, name)
    }
}
