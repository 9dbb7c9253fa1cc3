/*
 * Draws a bottom-bar icon as two overlapping image views, one for the normal URL and one for the
 * selected URL, and shows one of them by alpha so both stay loaded. Each view keeps a load state
 * that starts as Loading. The AndroidView update block starts a Glide load only while that state
 * is Loading. The coroutine that awaits the result then moves the state to Ready or Failed, so
 * later updates do not load again. The Glide listener completes a deferred, which carries the
 * callback's outcome into that coroutine.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jallenex.mobile.core.utils.ApiFailure
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.ApiSuccess
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loadable
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

@Composable
fun NavigationIcon(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    normalImageUrl: String?,
    selectedImageUrl: String?,
    width: Float,
    height: Float,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The normal icon shows when not selected, and the selected icon shows only when selected;
        // both are centred in the same box.
        IconImageView(width, height, !isSelected, normalImageUrl)
        IconImageView(width, height, isSelected, selectedImageUrl)
    }
}

@Composable
private fun IconImageView(width: Float, height: Float, isVisible: Boolean, imageUrl: String?) {
    // Loading means no load has finished yet; once the state is Ready or Failed, the update block
    // stops starting new loads.
    var state by remember { mutableStateOf<Loadable<Unit, Any>>(Loading) }
    val coroutineScope = rememberCoroutineScope()

    // Reset the load state whenever the image URL changes
    LaunchedEffect(imageUrl) {
        // The state is remembered without a key, so this reset is what makes the next update start
        // a load for the new URL.
        state = Loading
    }

    AndroidView(
        factory = { context -> AppCompatImageView(context) },
        modifier = Modifier
            .size(width.dp, height.dp)
            .alpha(if (isVisible) 1f else 0f),
        update = { imageView ->
            if (imageUrl != null && state is Loading) {
                // The load runs in a scope tied to this composable, so it is cancelled when the
                // icon leaves the composition.
                coroutineScope.launch {
                    state = when (val result = loadImageIntoView(imageUrl, imageView).await()) {
                        is ApiSuccess -> Ready(Unit)
                        is ApiFailure -> Failed(result.error)
                    }
                }
            } else if (imageUrl == null) {
                // Without a URL, cancel any request on the view and drop the previous icon.
                Glide.with(imageView.context).clear(imageView)
                imageView.setImageDrawable(null)
            }
        }
    )
}

internal fun loadImageIntoView(url: String?, imageView: ImageView): Deferred<ApiResult<Unit, Any>> {
    val deferredResult = CompletableDeferred<ApiResult<Unit, Any>>()
    Glide.with(imageView.context)
        .load(url)
        .listener(
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide continue its default failure handling on the
                    // target.
                    deferredResult.complete(ApiFailure(e))
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the drawable into the view itself; the
                    // listener only reports the outcome.
                    deferredResult.complete(ApiSuccess(Unit))
                    return false
                }
            }
        )
        .into(imageView)
    // The deferred is completed only from the listener callbacks above.
    return deferredResult
}
