/*
 * The device facts that the profile's requests carry: the model name (deviceModel of the travel
 * document request).
 */
package device

import android.content.Context
import android.os.Build

object DeviceHelper {
    @JvmStatic
    fun getDeviceModel(context: Context): String = Build.MODEL
}
