/*
 * Composes a top bar row placed below the status-bar inset: a back icon, a title that takes the
 * leftover width, and a share button that animates in and out, with a grey 1dp divider along the
 * bottom. The icon and title are native views that AndroidView creates once in its factory. The
 * update callbacks, built from the shared view model and activity, then configure them. The inset
 * arrives as observable state, so the content moves down when it changes.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R

/**
 * The RowScope receiver is what allows the title's weight modifier, so this must be called inside
 * a Row, such as a TopAppBar content slot.
 */
@Composable
internal fun RowScope.CxNativeTopBarContent(
    statusBarHeight: MutableState<Float>,
    nativeContentViewModel: CxNativeContentViewModel,
    mActivity: Activity?
) {
    // Reading statusBarHeight.value here subscribes this composable to the state, so a new inset
    // recomposes and re-pads it. The float is taken as dp, so 24f gives 24dp of top padding.
    Box(Modifier.padding(top = statusBarHeight.value.dp)) {
        // The Row fills what the Box leaves below the inset, with 12dp padding on every side. The
        // title's weight(1f) takes all width the back icon and share button do not use, which
        // pushes the share button to the end.
        Row(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            /* native back icon */
            AndroidView(
                factory = { AppCompatImageView(it) },
                modifier = Modifier.fillMaxHeight(),
                update = CxNativeTopBarBackIconUpdate(nativeContentViewModel, mActivity)
            )

            /* native page title */
            AndroidView(
                factory = { CustomTextView(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 11.dp)
                    .weight(1f),
                update = CxNativeTopBarTitleUpdate(nativeContentViewModel)
            )

            /* native share btn */
            AnimatedVisibility(
                visible = nativeContentViewModel.needShowShareBtn,
                content = {
                    CxNativeTopBarShareContent(nativeContentViewModel)
                }
            )
        }

        /* Divider line */
        Divider(
            Modifier
                .fillMaxWidth()
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // The divider reports its own measured size, so its position comes only from
                    // align(BottomCenter). Because Box stacks its children, the divider is drawn
                    // over the bottom edge of the row.
                    layout(placeable.width, placeable.height) {
                        // The divider is placed at its own origin with no offset.
                        placeable.place(0, 0)
                    }
                }
                .align(Alignment.BottomCenter),
            color = colorResource(id = R.color.header_divider_line_grey),
            thickness = 1.dp
        )
    }
}
