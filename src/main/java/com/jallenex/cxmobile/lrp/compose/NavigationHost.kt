/*
 * Two state flows of the view model drive the host. Each new route value is navigated to unless it
 * is already the current destination, and a finished value of true closes the activity. Every
 * route renders InputPage, which reads the journey's current node for its messages and passes the
 * field's text to a submit method: submitPassword for both password pages and verifyOtp for the
 * code. The code page also shows the node's delivery channel and adds a resend button. Nothing is
 * drawn when the activity is not a BaseComposeActivity whose view model is a StepUpViewModel.
 */
package com.jallenex.cxmobile.lrp.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.jallenex.centricloginauth.journey.CxJourney
import com.jallenex.centricloginauth.journey.constants.MessageType
import com.jallenex.cxmobile.lrp.activity.BaseComposeActivity
import com.jallenex.cxmobile.lrp.viewmodel.StepUpViewModel
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import localization.LocalizedStrings

/*
 * The step-up screen's pages as routes of one navigation host (CCSIStepUpActivity): the password,
 * the one-time code and the change-password journey's new password. The host starts on the page
 * of the stage the screen was started at and moves to each page the journey asks for; the screen
 * closes when the view model says so.
 */
@Composable
fun NavigationHost(navController: NavHostController) {
    // LocalContext can be a wrapper around the activity, so componentActivity unwraps it down to
    // the activity itself.
    val activity = LocalContext.current.componentActivity()
    // The screen's view model, made from its launch; a launch it could not run has none (the
    // screen is closing).
    val viewModel = (activity as? BaseComposeActivity<*>)?.viewModel as? StepUpViewModel ?: return
    // collectAsState turns both flows into composition state, so a new route or finished value
    // recomposes this function and restarts the effect keyed on that value.
    val route by viewModel.route().collectAsState()
    val finished by viewModel.finished().collectAsState()
    // This effect reruns only when route changes. The check skips navigating to the page already
    // shown; for example, a route equal to the start page's route does not push a second copy of
    // that page.
    LaunchedEffect(route) {
        if (navController.currentDestination?.route != route) navController.navigate(route)
    }
    // The effect runs on every change of finished, but the activity closes only on true, so an
    // initial false does nothing.
    LaunchedEffect(finished) { if (finished) activity.finish() }
    DesignSystem.Provider {
        // startRoute is read when the graph is built. Every later page comes from the route effect
        // above.
        NavHost(navController, startDestination = viewModel.startRoute) {
            composable(StepUpViewModel.ROUTE_PASSWORD) {
                // Both password pages mask the field and pass their text to submitPassword.
                // Because the transformation is PasswordVisualTransformation, InputPage does not
                // trim that text.
                InputPage(viewModel, "ccsi.stepUp.password", "", viewModel::submitPassword, PasswordVisualTransformation())
            }
            composable(StepUpViewModel.ROUTE_NEW_PASSWORD) {
                InputPage(viewModel, "ccsi.stepUp.newPassword", "", viewModel::submitPassword, PasswordVisualTransformation())
            }
            composable(StepUpViewModel.ROUTE_OTP) {
                // The channel is the node's OTP channel entry. It is empty when there is no node,
                // no data or no such entry, and InputPage then shows no description line.
                val channel = viewModel.page().collectAsState().value?.data?.get(CxJourney.OUTPUT_UI_KEY_OTP_CHANNEL).orEmpty()
                InputPage(viewModel, "ccsi.stepUp.otp", channel, viewModel::verifyOtp) {
                    LumiButtonView(theme = LumiButtonView.Theme.SecondaryGhost, text = LocalizedStrings.get("ccsi.stepUp.otp.resend"), onClick = viewModel::resendOtp)
                }
            }
        }
    }
}

/**
 * Follows ContextWrapper base contexts recursively until it reaches a ComponentActivity. A context
 * that is neither of those makes the cast throw ClassCastException.
 */
private fun Context.componentActivity(): ComponentActivity =
    this as? ComponentActivity ?: (this as ContextWrapper).baseContext.componentActivity()

/** A page with one field, the journey's messages for it and its submit button. */
@Composable
private fun InputPage(
    viewModel: StepUpViewModel,
    key: String,
    description: String,
    onSubmit: (String) -> Unit,
    transformation: VisualTransformation = VisualTransformation.None,
    more: @Composable () -> Unit = {}
) {
    // node is the journey's current page. Its messages are drawn above the field, with error
    // messages in the design system's functional error colour.
    val node by viewModel.page().collectAsState()
    // rememberSaveable keeps the typed text through recomposition and configuration changes.
    var value by rememberSaveable { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Every string is the key plus a suffix. For key "ccsi.stepUp.otp", the title is
        // "ccsi.stepUp.otp.title", the label is "ccsi.stepUp.otp.field" and the button is
        // "ccsi.stepUp.otp.cta".
        LumiTextView.Plain(text = LocalizedStrings.get("$key.title"))
        if (description.isNotEmpty()) LumiTextView.Plain(text = description)
        node?.messages?.forEach { message ->
            LumiTextView.Plain(
                text = message.text.orEmpty(),
                visuals = if (message.type == MessageType.ERROR) TextVisuals(color = DesignSystem.colors.contentFunctionalError) else TextVisuals()
            )
        }
        OutlinedTextField(
            value = value,
            onValueChange = { value = it },
            label = { Text(LocalizedStrings.get("$key.field")) },
            visualTransformation = transformation,
            modifier = Modifier.fillMaxWidth()
        )
        // Password text is submitted exactly as typed, while other text is trimmed, so " 123456 "
        // becomes "123456". The field is cleared after each submit, so submitting again needs new
        // input.
        LumiButtonView(text = LocalizedStrings.get("$key.cta"), onClick = { onSubmit(if (transformation is PasswordVisualTransformation) value else value.trim()); value = "" })
        // more is an optional slot below the button, which the code page fills with its resend
        // button.
        more()
    }
}
