/*
 * Loads a picture from its address into an image view (Glide); an empty address leaves the view as it
 * is.
 */
package imaging

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {

    @JvmStatic
    fun load(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) return
        Glide.with(view).load(url).into(view)
    }
}
