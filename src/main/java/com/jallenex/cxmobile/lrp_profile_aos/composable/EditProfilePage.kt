/*
 * What the edit profile screen's pages share: the page frame (a back button and the page title
 * over the page's scrolling content), the screen's flow view model (scoped to the screen, so the
 * pages and the screen's observers reach one instance; a page asks for the next page or to go
 * back through it), and the kit's form field (CXLrpTextField) bound to a form view model's
 * listener, its tag naming the field the view model writes, and to the field's state and message.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.FlowActionViewModel
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField

/** The screen hosting the page (the composition's context, unwrapped). */
@Composable
internal fun hostActivity(): ComponentActivity {
    var context: Context? = LocalContext.current
    while (context is ContextWrapper && context !is ComponentActivity) context = context.baseContext
    return context as ComponentActivity
}

/** The screen's flow view model. */
@Composable
internal fun profileFlowViewModel(): FlowActionViewModel = viewModel(viewModelStoreOwner = hostActivity())

@Composable
internal fun EditProfilePage(
    title: String,
    onBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(onClick = onBack) {
                Text(text = stringResource(R.string.p4_edit_back))
            }
            Text(text = title, style = MaterialTheme.typography.titleLarge)
        }
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            content = content
        )
    }
}

/**
 * A form field, made as a layout makes it (with its listeners): the view model hears its changes
 * through listener (by tag), and state (0 plain, 2 error) with message are its verdict on it.
 */
@Composable
internal fun ProfileFormField(
    tag: String,
    title: String,
    initialText: String,
    state: Int,
    message: String,
    listener: TextFieldListener<CXLrpTextField>,
) {
    AndroidView(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        factory = { context ->
            CXLrpTextField(context, null).apply {
                this.tag = tag
                setTextFieldTitle(title)
                setTextFieldInputText(initialText)
                setTextFieldListener(listener)
            }
        },
        update = { field ->
            field.setTextFieldNotifyMessage(message)
            field.setTextFieldState(state)
        }
    )
}
