/*
 * RestPasswordNavGraph opens on the route its caller passes in. It takes the
 * ResetPasswordViewModel from the activity's ViewModelProvider, so the graph and the activity
 * share one instance. The graph itself never navigates. It forwards the view model's loading state
 * to the activity and renders whichever route is current. Pages are layered: Page draws the title,
 * the node's messages and a content slot, and InputPage puts one field and a submit button into
 * that slot. IdentifierInputPage also uses Page, with its form state held in an
 * IdentifierInputViewModel obtained from the reset view model, so the typed identifier lives
 * outside the composable.
 */
package com.jallenex.cxmobile.lrp.compose.restPasswordNav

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.jallenex.centricloginauth.journey.CxJourney
import com.jallenex.centricloginauth.journey.constants.MessageType
import com.jallenex.cxmobile.lrp.activity.BaseComposeActivity
import com.jallenex.cxmobile.lrp.compose.identifierInputScreen.IdentifierInputViewModel
import com.jallenex.cxmobile.lrp.compose.identifierInputScreen.Method
import com.jallenex.cxmobile.lrp.viewmodel.ResetPasswordViewModel
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiTabs.LumiTabsView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import localization.LocalizedStrings

/*
 * The reset journey's pages as routes of one nav graph (CCSIResetPasswordActivity moves between
 * them as ResetPasswordViewModel says): the identifier page, the one-time code, the date of birth,
 * the new password and the result. Each page shows the journey's messages for it and hands what
 * the member entered to the view model; the screen's loading follows the journey's waits.
 */

/** The identifier form of the screen's reset journey, the same one across recompositions. */
@Composable
fun rememberIdentifierInputViewModel(viewModel: ResetPasswordViewModel): IdentifierInputViewModel =
    remember(viewModel) { viewModel.identifierInput() }

/**
 * The caller, not the view model, chooses startRoute, so the caller decides which page the graph
 * opens on.
 */
@Composable
fun RestPasswordNavGraph(navController: NavHostController, startRoute: String) {
    val activity = LocalContext.current.componentActivity()
    // A ViewModelProvider scoped to the activity returns the activity's existing
    // ResetPasswordViewModel or creates one. The lookup is remembered per activity, so it is not
    // repeated on every recomposition.
    val viewModel = remember(activity) { ViewModelProvider(activity)[ResetPasswordViewModel::class.java] }
    val loading by viewModel.isLoading().collectAsState()
    // Each change of isLoading is passed to the activity's setLoading. An activity that is not a
    // BaseComposeActivity shows no loading.
    LaunchedEffect(loading) { (activity as? BaseComposeActivity<*>)?.setLoading(loading) }
    DesignSystem.Provider {
        NavHost(navController, startDestination = startRoute) {
            composable(ResetPasswordViewModel.ROUTE_INPUT_IDENTIFIER) {
                // The form object is remembered per view model, so the method, identifier and
                // country code stay as they were when this route is shown again.
                IdentifierInputPage(viewModel, rememberIdentifierInputViewModel(viewModel))
            }
            composable(ResetPasswordViewModel.ROUTE_OTP) {
                // As on the step-up screen, the channel is the node's OTP channel entry, or empty
                // when there is none, and an empty channel hides the description line.
                val channel = viewModel.page().collectAsState().value?.data?.get(CxJourney.OUTPUT_UI_KEY_OTP_CHANNEL).orEmpty()
                InputPage(viewModel, "ccsi.resetPassword.otp", channel, viewModel::verifyOtp) {
                    LumiButtonView(theme = LumiButtonView.Theme.SecondaryGhost, text = LocalizedStrings.get("ccsi.resetPassword.otp.resend"), onClick = viewModel::resendOtp)
                }
            }
            composable(ResetPasswordViewModel.ROUTE_DOB) {
                // The date of birth is submitted as trimmed free text; this page applies no input
                // format or mask.
                InputPage(viewModel, "ccsi.resetPassword.dob", "", viewModel::submitDob)
            }
            composable(ResetPasswordViewModel.ROUTE_NEW_PASSWORD) {
                // The new password is masked and passed to submitNewPassword untrimmed.
                InputPage(viewModel, "ccsi.resetPassword.newPassword", "", viewModel::submitNewPassword, PasswordVisualTransformation())
            }
            composable(ResetPasswordViewModel.ROUTE_RESULT) {
                // The result page has no field: it shows only its title, the node's messages and a
                // button that calls finishFlow.
                Page(viewModel, "ccsi.resetPassword.success.title") {
                    LumiButtonView(text = LocalizedStrings.get("ccsi.resetPassword.success.cta"), onClick = viewModel::finishFlow)
                }
            }
        }
    }
}

/**
 * Unwraps ContextWrapper base contexts until it reaches a ComponentActivity. Any other context
 * makes the cast throw ClassCastException.
 */
private fun Context.componentActivity(): ComponentActivity =
    this as? ComponentActivity ?: (this as ContextWrapper).baseContext.componentActivity()

/** A page: its title, the journey's messages for it (links open in the web page), its content. */
@Composable
private fun Page(viewModel: ResetPasswordViewModel, title: String, content: @Composable () -> Unit) {
    // Every page reads the same node flow, so its messages change as soon as the journey publishes
    // a new node.
    val node by viewModel.page().collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        LumiTextView.Plain(text = LocalizedStrings.get(title))
        // BasicFormatted renders inline links in the message text, and a tapped link's URL is
        // passed to the view model's openUrl.
        node?.messages?.forEach { message ->
            LumiTextView.BasicFormatted(
                text = message.text.orEmpty(),
                visuals = if (message.type == MessageType.ERROR) TextVisuals(color = DesignSystem.colors.contentFunctionalError) else TextVisuals(),
                onInlineLinkClick = { viewModel.openUrl(it.url) }
            )
        }
        // content is the page's own body, drawn below the messages.
        content()
    }
}

/** A page with one field (the code, the date of birth, the new password) and its submit button. */
@Composable
private fun InputPage(
    viewModel: ResetPasswordViewModel,
    key: String,
    description: String,
    onSubmit: (String) -> Unit,
    transformation: VisualTransformation = VisualTransformation.None,
    more: @Composable () -> Unit = {}
) {
    // rememberSaveable keeps the typed text through configuration changes. The field is not
    // cleared on submit, so submitting again sends the same text.
    var value by rememberSaveable { mutableStateOf("") }
    Page(viewModel, "$key.title") {
        if (description.isNotEmpty()) LumiTextView.Plain(text = description)
        OutlinedTextField(
            value = value,
            onValueChange = { value = it },
            label = { Text(LocalizedStrings.get("$key.field")) },
            visualTransformation = transformation,
            modifier = Modifier.fillMaxWidth()
        )
        // Only non-password text is trimmed, so " 01/02/1990 " is sent as "01/02/1990" while a
        // password keeps its spaces.
        LumiButtonView(text = LocalizedStrings.get("$key.cta"), onClick = { onSubmit(if (transformation is PasswordVisualTransformation) value else value.trim()) })
        more()
    }
}

@Composable
private fun IdentifierInputPage(viewModel: ResetPasswordViewModel, input: IdentifierInputViewModel) {
    // A non-null failure message is drawn above the tabs; when it is null, nothing is shown there.
    val failure by viewModel.failureMessage().collectAsState()
    Page(viewModel, "ccsi.resetPassword.identifier.title") {
        failure?.let { LumiTextView.Plain(text = it) }
        // There is one tab per Method value, in declaration order. The selected index is the
        // method's ordinal, and a click maps the index back through values(), so tab positions
        // follow the enum's order. For example, a tab label key is
        // "ccsi.resetPassword.identifier.PhoneNumber". selectMethod clears the identifier but
        // keeps the country code.
        LumiTabsView(
            tabs = Method.values().map { LocalizedStrings.get("ccsi.resetPassword.identifier.${it.name}") },
            selectedTabIndex = input.method.ordinal,
            onClick = { input.selectMethod(Method.values()[it]) }
        )
        // The country code field appears only for PhoneNumber, and submit sends the country code
        // only when the login type is Mobile.
        if (input.method == Method.PhoneNumber) {
            OutlinedTextField(
                value = input.countryCode,
                onValueChange = { input.countryCode = it },
                label = { Text(LocalizedStrings.get("ccsi.resetPassword.identifier.countryCode")) },
                modifier = Modifier.fillMaxWidth()
            )
        }
        // The field's label key is built from the method name, so the label changes with the
        // selected tab.
        OutlinedTextField(
            value = input.identifier,
            onValueChange = { input.identifier = it },
            label = { Text(LocalizedStrings.get("ccsi.resetPassword.identifier.${input.method.name}")) },
            modifier = Modifier.fillMaxWidth()
        )
        // submit maps the method to its login type and hands the trimmed identifier to the reset
        // view model.
        LumiButtonView(text = LocalizedStrings.get("ccsi.resetPassword.identifier.cta"), onClick = input::submit)
    }
}
