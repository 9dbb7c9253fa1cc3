/*
 * Hosts a Compose tab toolbar inside the classic View system, so XML layouts and View-based
 * callers can configure it through styled attributes and setters. Configuration lives in plain
 * fields that Content reads while composing and passes to TabToolBar. Header visibility, tab
 * visibility and the selected item flow through LiveData fields, which Content bridges into
 * Compose state. A NestedScrollView given to attachCurrentScroller drives the header LiveData.
 * User taps leave the view through the back and item-click listener interfaces.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.jallenex.mobile.uicomponent.ResourceIds

class LrpTabBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Callback for the toolbar's back action; when none is set, the back tap does nothing.
     */
    interface LrpTabBarOnBackPressed {
        fun onBack()
    }

    interface LrpTabBarOnItemClickListener {
        /**
         * Receives the String that TabToolBar passes on a tab tap; when no listener is set, taps
         * are ignored.
         */
        fun onItemClick(index: String)
    }

    /**
     * Starts empty, but becomes null when the tabBarHeader attribute is absent, because
     * TypedArray.getString returns null in that case.
     */
    private var tabBarHeader: String? = ""
    private var tabItems: List<Pair<String, Int>>? = null
    private var tabItemClick: LrpTabBarOnItemClickListener? = null
    private var onBack: LrpTabBarOnBackPressed? = null
    private var isTabShown = true
    private var isHeaderShown = true
    private var selectedTabColor: Int = ResourceIds.color.text_field_text_color
    private var unselectedTabColor: Int = ResourceIds.color.lrp_tab_bar_default_text_color
    /**
     * Rendered in TabToolBar's headerContent slot; when null, the slot emits nothing.
     */
    private var composableContent: (@Composable() (() -> Unit))? = null
    private var headerColor: Color = Color.White
    private var bigHeaderTitleFontSize: TextUnit = 32.sp

    /**
     * These LiveData fields start with no value, so observers receive nothing until something is
     * posted. Until then, the remembered defaults in Content apply.
     */
    private val currentItem = MutableLiveData<Int>()
    private val headerState = MutableLiveData<Boolean>()
    private val tabState = MutableLiveData<Boolean>()

    init {
        // obtainStyledAttributes allocates a TypedArray that must be recycled, which the end of
        // this block does. Every read supplies a default because attrs is null for views created
        // in code.
        val array = context.obtainStyledAttributes(
                attrs, ResourceIds.styleable.LrpTabBarView)
        tabBarHeader = array.getString(
                ResourceIds.styleable.LrpTabBarView_tabBarHeader)
        isTabShown = array.getBoolean(
                ResourceIds.styleable.LrpTabBarView_isTabShown, true)
        isHeaderShown = array.getBoolean(
                ResourceIds.styleable.LrpTabBarView_isHeaderShown, true)
        selectedTabColor = array.getResourceId(
                ResourceIds.styleable.LrpTabBarView_selectedTabColor, ResourceIds.color.text_field_text_color)
        unselectedTabColor = array.getResourceId(
                ResourceIds.styleable.LrpTabBarView_unselectedTabColor, ResourceIds.color.lrp_tab_bar_default_text_color)
        array.recycle()
    }

    fun setComposableContent(content: (@Composable() (() -> Unit))? = null) {
        composableContent = content
    }

    fun setSelectedTabColor(colorRes: Int) {
        selectedTabColor = colorRes
    }

    fun setUnselectedTabColor(colorRes: Int) {
        unselectedTabColor = colorRes
    }

    fun setIsTabShown(tab: Boolean) {
        isTabShown = tab
    }

    fun setIsHeaderShown(header: Boolean) {
        isHeaderShown = header
    }

    fun setHeaderTitle(title: String) {
        tabBarHeader = title
    }

    fun setOnBackPressed(onClick: LrpTabBarOnBackPressed) {
        onBack = onClick
    }

    fun setOnTabItemClickListener(onClick: LrpTabBarOnItemClickListener) {
        tabItemClick = onClick
    }

    fun setTabItemList(items: List<Pair<String, Int>>) {
        tabItems = items
    }

    fun setHeaderColor(headerColor: Color) {
        this.headerColor = headerColor
    }

    fun setBigHeaderTitleFontSize(fontSize: TextUnit) {
        this.bigHeaderTitleFontSize = fontSize
    }

    // Shows the header while the vertical scroll offset is below 100 px and hides it above
    fun attachCurrentScroller(nestedScrollView: NestedScrollView) {
        // postValue hands the value to the main thread later, so a burst of scroll events may
        // collapse into only the last one. At a scrollY of exactly 100, neither branch runs and
        // the header keeps its current state.
        nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if(scrollY > 100) {
                headerState.postValue(false)
            }
            if(scrollY < 100 ){
                headerState.postValue(true)
            }
        })
    }

    override fun onDetachedFromWindow() {
        if(currentItem.hasActiveObservers()){
            currentItem.removeObserver { }
        }
        if(headerState.hasActiveObservers()){
            headerState.removeObserver { }
        }
        if(tabState.hasActiveObservers()){
            tabState.removeObserver { }
        }
        super.onDetachedFromWindow()
    }

    @Composable
    override fun Content() {
        Column(
                modifier = Modifier
                        .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Remembered defaults take header and tab visibility from the fields, with item 0
            // selected, until the LiveData emits.
            val currItem = remember { mutableIntStateOf(0) }
            val hasTab = remember { mutableStateOf(isTabShown) }
            val hasHeader = remember { mutableStateOf(isHeaderShown) }
            // Keyed on the view's lifecycle owner. If the owner changes, onDispose removes the old
            // observers before new ones register, so subscriptions do not pile up.
            DisposableEffect(
                    this@LrpTabBarView.findViewTreeLifecycleOwner()
            ){
                val headerObserver = Observer<Boolean> { hasHeader.value = it }
                val tabObserver = Observer<Boolean> { hasTab.value = it }
                val currentItemObserver = Observer<Int> { currItem.value = it }
                // observeForever ignores lifecycle, so the matching removals in onDispose are what
                // stop these observers from outliving the composition.
                headerState.observeForever(headerObserver)
                tabState.observeForever(tabObserver)
                currentItem.observeForever(currentItemObserver)
                onDispose {
                    currentItem.removeObserver(currentItemObserver)
                    headerState.removeObserver(headerObserver)
                    tabState.removeObserver(tabObserver)
                }
            }
            // The fields read here are plain properties, not Compose state. A setter called after
            // composition therefore shows only when something else recomposes this view.
            TabToolBar(
                    headerTitle = tabBarHeader,
                    onBack = {
                        onBack?.run {
                            onBack()
                        } },
                    onClick = { it ->
                        tabItemClick?.run {
                            onItemClick(it)
                        } },
                    tabItems = tabItems,
                    currentItem = currItem,
                    headerState = hasHeader,
                    selectedTabColor = colorResource(selectedTabColor),
                    unselectedTabColor = colorResource(unselectedTabColor),
                    isTabShown = hasTab.value,
                    headerContent = { composableContent?.invoke() },
                    headerColor = headerColor,
                    bigHeaderTitleFontSize = bigHeaderTitleFontSize
            )
        }
    }

    companion object {
        const val NO_DATA = ""
    }
}
