/*
 * Shows a device-connect landing screen that, on skip, slides into a second reminder screen inside
 * the same composition. onCreateView builds a ComposeView, measures the available width with
 * BoxWithConstraints and passes it to PageContent. PageContent keeps one boolean flag and an
 * animated float derived from it, and that float both moves the texts and button sideways and
 * decides which texts and button are shown. The connect button navigates with a target taken from
 * the navigation arguments, while the reminder button navigates with an empty route. Analytics
 * events are sent on every resume and on each skip tap.
 */
package com.am.aspen.page.deviceconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.Text
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.am.aspen.R
import com.am.aspen.extension.localized
import com.am.aspen.extension.track
import com.am.aspen.page.base.BaseFragment
import com.jallenex.lsMobile.lsUicomponent.view.ConnectButton
import com.jallenex.lsMobile.lsUicomponent.view.LsScaffold as ScreenContainer

/**
 * Device Connect Landing page, with an animated switch to the skip reminder.
 */
class DeviceConnectDescriptionFragment : BaseFragment() {

    /**
     * Read lazily from the fragment arguments; only args.isNullOrBlank is used, to choose the
     * navigation target in the connect button.
     */
    private val args by navArgs<DeviceConnectArgs>()

    /**
     * maxWidth is the container width in dp as a plain float, and every horizontal offset below is
     * a fraction of it.
     */
    @Composable
    private fun PageContent(maxWidth: Float) {
        // Held with rememberSaveable, so it survives recreation of the view; in the shown code it
        // is only ever set to true, by the skip link.
        var showScreen2 by rememberSaveable { mutableStateOf(false) }

        // Animates from 0 to -2 over 300 ms as soon as the flag flips, and passes -1 at the
        // midpoint.
        val offset by animateFloatAsState(
            targetValue = if (showScreen2) {
                -2f
            } else {
                0f
            },
            animationSpec = tween(durationMillis = 300, delayMillis = 0),
        )
        // The status-bar height is applied as top padding by hand, because the ComposeView leaves
        // the insets unconsumed.
        val windowTopEdge = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        // The first half of the animation shows screen 1 and the second half shows screen 2; at
        // offset -0.5, offsetX is -0.5 and screen 1 sits half a width to the left, while at -1.5,
        // offsetX is 0.5 and screen 2 sits half a width to the right and moves toward 0.
        val isScreen1 = offset > -1
        // Screen 1 slides out to the left, then screen 2 slides in from the right
        val offsetX = if (!isScreen1) offset + 2 else offset

        ScreenContainer {
            Column(
                modifier = Modifier
                    .background(colorResource(R.color.colorBackground))
                    .padding(top = windowTopEdge),
                verticalArrangement = Arrangement.Top,
            ) {
                // A 48 dp top bar whose only content is a back icon that calls the activity's back
                // handling.
                Row(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_back_dark),
                        contentDescription = "back",
                        modifier = Modifier
                            .size(48.dp)
                            .clickable { requireActivity().onBackPressed() },
                        contentScale = ContentScale.Inside
                    )
                }
                // weight(1f) makes this column take the remaining height, which pushes the button
                // and the skip link to the bottom. The watch image has no offset, so it stays
                // still while the texts slide.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp)
                        .padding(top = 48.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_device_connect_desc_watch),
                        contentDescription = "device"
                    )
                    // The localization key changes at the animation midpoint, the same moment the
                    // offset jumps from -1 to +1 of the width.
                    Text(
                        text = (if (isScreen1) "device_connect_landing_title" else "device_connect_skip_reminder_title").localized,
                        color = colorResource(R.color.colorPrimary),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .offset(x = (maxWidth * offsetX).dp)
                    )
                    Text(
                        text = (if (isScreen1) "device_connect_landing_desc" else "device_connect_skip_reminder_desc").localized,
                        color = colorResource(R.color.colorOnBackground),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .offset(x = (maxWidth * offsetX).dp)
                    )
                }
                // Wraps the button so it slides by the same offset as the texts.
                Column(
                    modifier = Modifier
                        .offset(x = (maxWidth * offsetX).dp),
                ) {
                    if (isScreen1) {
                        // The target is 2 when args.isNullOrBlank is false and 1 otherwise.
                        ConnectButton(
                            text = "device_connect_landing_connect_cta_title".localized,
                            onClick = {
                                val target = if (!args.isNullOrBlank) 2 else 1
                                findNavController().navigate(DeviceConnectDirections.actionToNext(target))
                            }
                        )
                    } else {
                        // Navigates through the route action with an empty route string.
                        ConnectButton(
                            text = "device_connect_skip_reminder_cta_title".localized,
                            onClick = {
                                findNavController().navigate(DeviceConnectDirections.actionToNextWithRoute(""))
                            }
                        )
                    }
                }
                // The skip link is composed only while screen 1 is shown, so it disappears at the
                // animation midpoint.
                if (isScreen1) {
                    Text(
                        text = "device_connect_landing_skip_cta_title".localized,
                        color = colorResource(R.color.colorOnBackground),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 32.dp)
                            .fillMaxWidth()
                            .offset(x = (maxWidth * offsetX).dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) {
                                // Setting the flag is all it takes to start the slide, since
                                // animateFloatAsState reacts to the new target. Each tap before
                                // the midpoint records another skip event.
                                showScreen2 = true
                                track(
                                    "AM/APP/WELLNESS/ONBOARDING/CONNECT_DEVICE/SKIP",
                                    "WELLNESS"
                                )
                            }
                    )
                }
            }
        }
    }

    /**
     * Returns a ComposeView as the fragment's view; no XML layout is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The ComposeView does not consume the window insets, so the status-bar inset stays
        // readable for the manual top padding in PageContent.
        consumeWindowInsets = false
        setContent {
            // BoxWithConstraints provides maxWidth in dp; its raw value is later multiplied by the
            // offset fraction and turned back into dp.
            BoxWithConstraints {
                PageContent(maxWidth.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this page from the back stack records the guide
        // view again.
        track("AM/APP/WELLNESS/ONBOARDING/CONNECT_DEVICE/GUIDE", "WELLNESS")
    }
}
