/*
 * Base view model for list items. It carries the layout resource ID the adapter uses as a view
 * type, plus an optional lifecycle owner for data binding.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner

open class BasePageItemViewModel : AndroidViewModel {
    // Layout Id( For Item view model when apply MultiViewType)
    private var layoutId: Int = -1;
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Starts at -1, meaning no position has been assigned; nothing in this class changes it.
     */
    var itemPosition: Int = -1;

    /**
     * The other constructors delegate here, using -1 for no layout and null for no owner.
     */
    constructor(application: Application, layoutId: Int, owner: LifecycleOwner?) : super(application) {
        this.layoutId = layoutId
        this.lifecycleOwner = owner
    }

    constructor(application: Application, layoutId: Int) : this(application, layoutId, null)
    constructor(application: Application, owner: LifecycleOwner) : this(application, -1, owner)
    constructor(application: Application) : this(application, -1, null)

    open fun bindLifeCycleOwner(owner: LifecycleOwner) {
        this.lifecycleOwner = owner;
    }

    /**
     * Subclasses may override this to return a fixed layout whatever the constructor received.
     */
    open fun getLayoutID(): Int {
        return this.layoutId;
    }
}
