/*
 * A Dining Instant page: a title, a text and one button, drawn in Compose from the page's texts
 * (FeatureToggles keys "<page>_title", "<page>_desc", "<page>_cta"); the button runs the page's
 * action.
 */
package com.am.amlmobile.dine.dininginstant.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.am.amlmobile.api.meta.FeatureToggles

/**
 * Builds each page's view as a new ComposeView holding one scrolling column. The column's three
 * texts are read from FeatureToggles under the subclass's textKey prefix, and its button calls the
 * subclass's onAction. Subclasses supply only the key and the action.
 */
abstract class DiningInstantPageFragment : Fragment() {

    /** The page's text key prefix. */
    protected abstract val textKey: String

    /**
     * Runs on every button tap; the subclasses shown return early when the fragment has no
     * activity or context.
     */
    protected abstract fun onAction()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                // Padding comes before verticalScroll, so the 16dp inset stays fixed while long
                // text scrolls inside it.
                Column(modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
                    // For example, textKey "dining_instant_enable_cash" reads the key
                    // "dining_instant_enable_cash_title".
                    Text(FeatureToggles.getString("${textKey}_title"))
                    Text(FeatureToggles.getString("${textKey}_desc"), modifier = Modifier.padding(top = 12.dp))
                    Button(onClick = { onAction() }, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
                        Text(FeatureToggles.getString("${textKey}_cta"))
                    }
                }
            }
        }
}
