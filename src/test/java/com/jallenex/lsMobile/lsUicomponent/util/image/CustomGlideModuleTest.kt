/*
 * Registers the module's components on the app's Glide instance by hand, writes a small SVG into
 * the cache directory and requests it as a PictureDrawable. The check passes only if the
 * registered decoding turns the file into a picture.
 */
package com.jallenex.lsMobile.lsUicomponent.util.image

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.bumptech.glide.Glide
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The lifestyle kit's Glide module: an SVG file loads as a picture once the module's components are registered. */
@RunWith(RobolectricTestRunner::class)
class CustomGlideModuleTest {

    @Test
    fun svgFileLoadsAsAPicture() {
        val context = RuntimeEnvironment.getApplication() as Context
        val glide = Glide.get(context)
        CustomGlideModule().registerComponents(context, glide, glide.registry)
        val file = File(context.cacheDir, "badge.svg")
        file.writeText("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"40\" height=\"20\"><rect width=\"40\" height=\"20\"/></svg>")
        val future = Glide.with(context).`as`(PictureDrawable::class.java).load(file).submit()
        // This waits up to 100 rounds of 20 ms, idling the main looper between checks; get() then
        // blocks until the result or failure arrives.
        repeat(100) { if (!future.isDone) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(future.get() is PictureDrawable)
    }
}
