/*
 * A search field widget that inflates its layout into itself and wires RxBinding streams from the
 * keyword field, the cancel label and the clear icon to consumers supplied by the caller. Typed
 * text is held back until typing pauses. The latest text waits in textChangeObs and is delivered
 * only if nothing has cleared it by then. Pressing search, setting text from code and tapping
 * clear all null textChangeObs, so a delayed text report never follows them.
 */
package com.am.amlmobile.customwidgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.am.R
import com.am.amlmobile.databinding.ViewSearchBarBinding
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit

class SearchBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSearchBarBinding = DataBindingUtil.inflate((context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater), R.layout.view_search_bar, this, true)

    /**
     * Cold observable holding the latest typed text. Subscribing it is what calls the text-change
     * consumer, and null means no delivery is pending.
     */
    private var textChangeObs: Observable<String>? = null

    /**
     * Lets only the keyboard's search action through, so other editor actions such as Done trigger
     * nothing.
     */
    private object ImeSearchFilter : Predicate<Int> {
        override fun test(it: Int): Boolean {
            return it == EditorInfo.IME_ACTION_SEARCH
        }
    }

    private object NonBlankFilter : Predicate<String> {
        override fun test(it: String): Boolean {
            return it.isNotBlank()
        }
    }

    private object ToStringMapper : Function<CharSequence, String> {
        override fun apply(it: CharSequence): String {
            return it.toString()
        }
    }

    private object EmptyStringMapper : Function<Unit, String> {
        override fun apply(it: Unit): String {
            return ""
        }
    }

    fun setCancelClickAction(clickAction: Consumer<Unit>) {
        with(binding) {
            tvCancel.clicks()
                    .doOnNext(clickAction)
                    .subscribe()
        }
    }

    /**
     * Reads the field's current text rather than the event data. Blank or whitespace-only text
     * ends the chain, so the consumer is never called with it. The pending text change is dropped
     * after the search, so the debounced report does not repeat the same query.
     */
    fun setSearchAction(searchAction: Consumer<String>) {
        with(binding) {
            etKeyword.editorActions()
                    .filter(ImeSearchFilter)
                    .map { binding.etKeyword.text.toString() }
                    .filter(NonBlankFilter)
                    .doOnNext(searchAction)
                    .doOnNext { textChangeObs = null }
                    .subscribe()
        }
    }

    /**
     * setText notifies the text watcher at once, which stages the new text in textChangeObs.
     * Nulling it afterwards keeps text set from code from being reported as typing. The cursor
     * moves to the end; null clears the field without moving it.
     */
    fun setSearchBoxText(s: String?) {
        with(binding) {
            etKeyword.setText(s)
            s?.let { etKeyword.setSelection(it.length) }
        }
        textChangeObs = null
    }

    /**
     * textChanges also emits the current text on subscribe, so the clear icon's visibility is set
     * right away.
     */
    fun setTextChangeAction(textChangeAction: Consumer<String>) {
        with(binding) {
            // Only the latest text is passed on, once typing has paused for a second
            etKeyword.textChanges()
                    .doOnNext { sequence ->
                        ivClearText.apply { visibility = if (sequence.isEmpty()) View.GONE else View.VISIBLE }
                    }
                    .map(ToStringMapper)
                    .doOnNext { s ->
                        textChangeObs = Observable.just(s)
                                .doOnNext(textChangeAction)
                    }
                    .debounce(1, TimeUnit.SECONDS)
                    .doOnNext { post { textChangeObs?.subscribe() } }
                    .subscribe()

            // Clearing delivers "" to the consumer at once. setText("") stages "", so it is nulled
            // to avoid a second, delayed report.
            ivClearText.clicks()
                    .map(EmptyStringMapper)
                    .doOnNext { s ->
                        etKeyword.setText(s)
                        textChangeObs = null
                    }
                    .doOnNext(textChangeAction)
                    .subscribe()
        }
    }
}
