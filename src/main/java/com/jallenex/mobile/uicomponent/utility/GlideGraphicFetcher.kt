/*
 * Loads a URL through Glide into a bitmap and wraps it as a Compose BitmapPainter.
 */
package com.jallenex.mobile.uicomponent.utility

import android.content.Context

import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

import com.bumptech.glide.Glide
import com.jallenex.mobile.core.utils.ApiFailure
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.success

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object GlideGraphicFetcher : GraphicFetcher {
    override suspend fun fetch(
        context: Context,
        url: String,
        dispatcher: CoroutineDispatcher
    ): ApiResult<Painter, Any> {
        // submit().get() blocks until Glide finishes, so the work runs on the given dispatcher,
        // which is Dispatchers.IO unless the caller overrides the interface default.
        return withContext(dispatcher) {
            try {
                val bitmap = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get()

                val imageBitmap = bitmap.asImageBitmap()
                success(BitmapPainter(imageBitmap))
            } catch (e: Exception) {
                ApiFailure(e)
            }
        }
    }
}
