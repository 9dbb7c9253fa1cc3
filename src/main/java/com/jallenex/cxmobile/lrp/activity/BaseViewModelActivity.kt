/*
 * Draws a subclass's LrpContentViewModel as a centred Compose column with a title, a message and
 * an optional full-width button. Each part is followed through observeAsState, so later LiveData
 * values redraw the page. The subclass supplies viewModel, and onCreate hands it to ContentPage
 * inside a ComposeView that becomes the whole content view, so no layout resource is used.
 */
package com.jallenex.cxmobile.lrp.activity

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.lrp.viewmodel.LrpContentViewModel

/**
 * A one-message screen of the module (password updated, account deleted, booking added): the
 * view model's title, message and button, and the button's click handed to the view model, which
 * calls the listener its screen set.
 */
abstract class BaseViewModelActivity<VM : LrpContentViewModel> : BaseLrpActivity() {

    abstract val viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply { setContent { ContentPage(viewModel) } })
    }

    @Composable
    private fun ContentPage(model: VM) {
        // Until its LiveData has a value, the title and the message show as empty text; the
        // button's initial null keeps the button off the page.
        val title by model.title().observeAsState("")
        val message by model.message().observeAsState("")
        val button by model.buttonText().observeAsState(null)
        // On click, the view model receives the ComposeView hosting this page, which is the View
        // its listener gets.
        val view = LocalView.current
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The tags lrpContentTitle, lrpContentMessage and lrpContentButton are how Compose UI
            // tests locate the three parts, so renaming a tag breaks those lookups.
            Text(title, textAlign = TextAlign.Center, modifier = Modifier.testTag("lrpContentTitle"))
            Spacer(Modifier.height(12.dp))
            Text(message, textAlign = TextAlign.Center, modifier = Modifier.testTag("lrpContentMessage"))
            // A null button text, including the one before the first value arrives, drops both the
            // 32dp spacer and the button, so a message-only page has no empty gap.
            button?.let {
                Spacer(Modifier.height(32.dp))
                Button(onClick = { model.onButtonClick(view) }, modifier = Modifier.fillMaxWidth().testTag("lrpContentButton")) {
                    Text(it)
                }
            }
        }
    }
}
