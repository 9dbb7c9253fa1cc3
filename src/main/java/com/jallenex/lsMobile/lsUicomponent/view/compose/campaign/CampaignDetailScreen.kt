/*
 * The campaign page: header (title, offer pillars, call-out), the consent check box, the call to
 * register and the footer call-out about the campaign's end. The register button shows only while
 * registration is allowed, the member is not registered and the campaign has not ended; it shows a
 * spinner while shouldShowLoading. A tap reports whether the box is ticked; a mandatory box left
 * unticked shows its error text. errorData, when given, is shown above the button.
 */
package com.jallenex.lsMobile.lsUicomponent.view.compose.campaign

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jallenex.lsMobile.lsUicomponent.view.compose.campaign.model.CallOutTextModel
import com.jallenex.lsMobile.lsUicomponent.view.compose.campaign.model.CheckboxContentModel
import com.jallenex.lsMobile.lsUicomponent.view.compose.campaign.model.FooterCallOutModel

/**
 * Everything shown below the header depends on canRegister, which is worked out on each
 * recomposition from three of the parameters. The check box and the register button both need it.
 * errorData and the footer call-out do not.
 */
@Composable
fun CampaignDetailScreen(
    title: String,
    headerImage: String,
    headerSubTitle: String,
    modelHeaderCallOutText: CallOutTextModel,
    modelFooterCallOutText: FooterCallOutModel,
    footerBtnLink: String,
    registrationDate: String?,
    errorData: String?,
    modelCheckboxContent: CheckboxContentModel,
    registered: Boolean,
    isRegisterAllowed: Boolean,
    shareBtnShouldShown: Boolean,
    shouldShowLoading: Boolean,
    shouldCheckNetWork: Boolean,
    onCloseBtnClick: () -> Unit,
    onShareBtnClick: () -> Unit,
    onButtonClick: (Boolean) -> Unit,
    onHyperlinkClicked: (String) -> Unit,
) {
    // This flag is held with remember, not rememberSaveable. It starts unticked and resets
    // whenever the screen leaves composition or the activity is recreated.
    var ticked by remember { mutableStateOf(false) }
    // Only a tap on the register button sets this error flag. Ticking the box clears it, but
    // unticking the box again does not bring it back until the next tap.
    var showCheckboxError by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // SpaceBetween keeps the close button at the start of the row and the share button at the
        // end. When the share button is hidden, only close remains.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            IconButton(onClick = onCloseBtnClick) { Icon(Icons.Filled.Close, contentDescription = "Close") }
            if (shareBtnShouldShown) {
                IconButton(onClick = onShareBtnClick) { Icon(Icons.Filled.Share, contentDescription = "Share") }
            }
        }
        Column(modifier = Modifier.padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(headerSubTitle, style = MaterialTheme.typography.labelMedium)
            Text(title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            // A null or empty header call-out composes nothing, so it leaves no 12.dp gap.
            modelHeaderCallOutText.callOutText?.takeIf { it.isNotEmpty() }?.let {
                Text(it, modifier = Modifier.testTag("headerCallOut"))
            }
            // Example: isRegisterAllowed true, registered false and isCampaignEnd false gives
            // true. If any one of these changes, both the check box and the register button
            // disappear.
            val canRegister = isRegisterAllowed && !registered && !modelFooterCallOutText.isCampaignEnd
            // An empty checkBoxText hides the box as well. ticked then stays false, so
            // onButtonClick always receives false.
            if (canRegister && modelCheckboxContent.checkBoxText.isNotEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = ticked,
                        onCheckedChange = {
                            ticked = it
                            if (it) showCheckboxError = false
                        },
                        modifier = Modifier.testTag("consentCheckbox")
                    )
                    Text(modelCheckboxContent.checkBoxText)
                }
                if (showCheckboxError) {
                    Text(modelCheckboxContent.checkBoxError, color = MaterialTheme.colorScheme.error)
                }
            }
            // errorData is shown whether or not the member can register, between the consent box
            // and the button.
            errorData?.takeIf { it.isNotEmpty() }?.let {
                Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("campaignError"))
            }
            if (canRegister) {
                // The error flag is worked out before the caller is told, and the caller is told
                // either way. Example: mandatory box and ticked false shows the error text and
                // still calls onButtonClick(false), so the caller decides whether to go on.
                Button(
                    onClick = {
                        showCheckboxError = modelCheckboxContent.isCheckboxMandatory && !ticked
                        onButtonClick(ticked)
                    },
                    enabled = !shouldShowLoading,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("registerButton")
                ) {
                    // While loading, the button is disabled and shows a 20.dp spinner in place of
                    // its "Register" label, so repeated taps cannot report again.
                    if (shouldShowLoading) CircularProgressIndicator(modifier = Modifier.size(20.dp)) else Text("Register")
                }
            }
            // The footer call-out text is always composed, even when it is empty.
            Text(modelFooterCallOutText.callOutText, style = MaterialTheme.typography.bodySmall)
            // The link text is both what the member sees and the value passed to
            // onHyperlinkClicked.
            if (footerBtnLink.isNotEmpty()) {
                Text(
                    footerBtnLink,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier
                        .clickable { onHyperlinkClicked(footerBtnLink) }
                        .testTag("footerLink")
                )
            }
        }
    }
}
