/*
 * Contract for loading an image from a URL into a Compose Painter, returning success or a failure
 * value, by default on Dispatchers.IO.
 */
package com.jallenex.mobile.uicomponent.utility

import android.content.Context

import androidx.compose.ui.graphics.painter.Painter

import com.jallenex.mobile.core.utils.ApiResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface GraphicFetcher {
    suspend fun fetch(
        context: Context,
        url: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): ApiResult<Painter, Any>
}
