/*
 * The device that a request comes from, as the member services take it: maker, model and Android
 * version ("Google Pixel 8; Android 15").
 */
package device

import android.content.Context
import android.os.Build

object DeviceInfoProvider {
    @JvmStatic
    fun getDeviceInfo(context: Context): String =
        "${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE}"
}
