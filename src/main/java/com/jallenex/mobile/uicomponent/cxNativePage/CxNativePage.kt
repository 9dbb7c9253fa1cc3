/*
 * Builds a Compose page that places optional caller-supplied content and a full-width
 * call-to-action footer inside a ConstraintLayout. CxNativePage subscribes to the view model's
 * LiveData for the button's loading flag, enabled flag, title and campaign text, and copies each
 * value into local Compose state so that every emission triggers recomposition. Those state values
 * flow down into CxNativePageButtonContainer, which stacks an optional divider above the button
 * and asks the view model for a fallback title and for registration status when choosing the
 * button's text and theme.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton

/**
 * mActivity must implement LifecycleOwner, because each observe call casts it and the cast throws
 * otherwise; the observers stay bound to that activity's lifecycle.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CxNativePage(
    mActivity: Activity,
    nativeContentViewModel: CxNativeContentViewModel,
    bottomContent: (@Composable () -> Unit)? = null
) {
    val statusBarHeight = remember {mutableFloatStateOf(0F)}
    val bgPhotoHeight = remember {mutableIntStateOf(0)}
    var isButtonLoading by remember { mutableStateOf(false) }
    var isButtonEnabled by remember { mutableStateOf(true) }
    var buttonTitle by remember { mutableStateOf("") }
    var campaignInfoText by remember { mutableStateOf("") }

    // Wrapping each Observer in remember keeps the same instance across recompositions, so
    // LiveData treats the repeated observe call with the same owner as already registered instead
    // of adding another observer.
    nativeContentViewModel.isCtaButtonLoading.observe(mActivity as LifecycleOwner, remember {
        Observer<Boolean> {
            isButtonLoading = it
        }
    })
    nativeContentViewModel.isCtaButtonEnabled.observe(mActivity as LifecycleOwner, remember {
        Observer<Boolean> {
            isButtonEnabled = it
        }
    })
    nativeContentViewModel.ctaButtonTitle.observe(mActivity as LifecycleOwner, remember {
        Observer<String> {
            buttonTitle = it
        }
    })
    nativeContentViewModel.campaignInfoText.observe(mActivity as LifecycleOwner, remember {
        Observer<String> {
            campaignInfoText = it
        }
    })
    statusBarHeight.floatValue = WindowInsets.statusBars.asPaddingValues().calculateTopPadding().value

    // Disables the overscroll effect for the page content
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        ConstraintLayout {
            // The caller's content is emitted before the button container, so the container is
            // drawn above it where they overlap.
            bottomContent?.invoke()
            AnimatedVisibility(visible = true) {
                CxNativePageButtonContainer(
                    model = nativeContentViewModel,
                    buttonTitle = buttonTitle,
                    isButtonEnabled = isButtonEnabled,
                    isButtonLoading = isButtonLoading,
                    needDivider = nativeContentViewModel.needDivider
                )
            }
        }
    }
}

@Composable
internal fun CxNativePageDivider(needDivider: Boolean) {
    // The divider's 24dp bottom padding takes the place of the button's top padding, which is zero
    // whenever the divider is shown.
    if (needDivider) {
        Divider(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.header_divider_line_grey),
            thickness = 1.dp
        )
    }
}

@Composable
internal fun CxNativePageButtonContainer(
    model: CxNativeContentViewModel,
    buttonTitle: String,
    isButtonEnabled: Boolean,
    isButtonLoading: Boolean,
    needDivider: Boolean
) {
    // navigationBarsPadding keeps the white footer's content above the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.cx_white))
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CxNativePageDivider(needDivider = needDivider)
        CXCtaButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(start = 0.dp, top = if (needDivider) 0.dp else 24.dp, end = 0.dp, bottom = 24.dp),
            theme = if (isButtonEnabled && model.isRegistered != true) ButtonTheme.PRIMARY else ButtonTheme.DISABLE,
            enabled = isButtonEnabled,
            loading = isButtonLoading,
            title = if (buttonTitle.isEmpty()) model.ctaTitle ?: "" else buttonTitle,
            onClick = { CxNativePageOnClick(model) }
        )
    }
}
