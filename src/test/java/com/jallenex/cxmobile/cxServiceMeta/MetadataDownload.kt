/*
 * The translations as the app's launcher leaves them: the program's own download (MetadataApiService, for the
 * locale the modules read) from the server replacement that profile.api.url points at, run to its end.
 */
package com.jallenex.cxmobile.cxServiceMeta

import android.os.Looper
import com.jallenex.cxmobile.cxServiceMeta.apiService.AppType
import com.jallenex.cxmobile.cxServiceMeta.apiService.MetadataApiService
import com.jallenex.mobile.core.utils.AppSettingUtils
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object MetadataDownload {
    fun translations() {
        val app = RuntimeEnvironment.getApplication()
        var kept: Boolean? = null
        MetadataApiService.loadTranslations(app, AppType.LIFESTYLE, AppSettingUtils.getLocale(app)) { kept = it }
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (kept != null) break
            Thread.sleep(25)
        }
        assertEquals(true, kept)
    }
}
