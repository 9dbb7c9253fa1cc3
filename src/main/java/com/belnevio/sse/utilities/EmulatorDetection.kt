/*
 * Scores how strongly the running environment resembles an Android emulator by adding up hit
 * counts from many independent probes: Build fields, getprop output, telephony numbers, special
 * files, network interface names, launcher packages, the Wi-Fi SSID, the radio version and
 * /proc/cpuinfo. getEmulatorData is the public entry point. On its first call it creates the
 * shared EmulatorData, then generateEmulatorDetection runs checkAll, which calls each probe in a
 * fixed order and sums the counts. Probes that recognise a specific product write emulatorType
 * into that shared object, so a later probe overwrites an earlier one's type, and the finished
 * object is cached for later calls.
 */
package com.belnevio.sse.utilities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import com.belnevio.MMEUtilities
import com.belnevio.sse.ext.bio
import com.belnevio.sse.models.EmulatorData
import hmidchhfbrichxm.u3c0u3c0u3c0u3c0u3bbu3bbu3c0
import hmidchhfbrichxm.u3c1u3c1u3c1u3c4u3c1u3c1u3c1
import hmidchhfbrichxm.u3c1u3c1u3c4u3c1u3c1u3c1u3c1
import hmidchhfbrichxm.u3c1u3c4u3c1u3c1u3c1u3c1u3c1
import hmidchhfbrichxm.u3c1u3c4u3c4u3c1u3c1u3c1u3c1
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.NetworkInterface
import java.util.Locale
import kotlinx.coroutines.coroutineScope

/**
 * Because this is a Kotlin object, emulatorData and the opaque fields are process-wide state
 * shared by every caller.
 */
object EmulatorDetection {
    // Control-flow state for the opaque checks; with these values the checks never change anything
    @JvmField
    var opaqueState: Int = 2
    @JvmField
    var opaqueOne = 1
    @JvmField
    var opaqueDivisor = 2
    @JvmField
    var opaqueOffset = 0


    /**
     * Stays null until the first getEmulatorData call, which assigns it before any probe runs. The
     * probes are reached only through that call, so their emulatorType writes land on this object.
     */
    private var emulatorData: EmulatorData? = null

    /**
     * With the starting values, (1 + 2) * 2 = 6 and 6 % 2 = 0, which equals opaqueOffset 0, so
     * neither branch runs. n * (n + 1) is a product of consecutive integers and is always even, so
     * the remainder stays 0 for any opaqueState.
     */
    init {
        if (((opaqueOne + opaqueState) * opaqueState) % opaqueDivisor != 0) {
            opaqueState = 24
            opaqueOffset = constantSeventeen()
        }
        if (((opaqueOne + opaqueState) * opaqueState) % constantTwo() != opaqueOffset) {
            opaqueState = constantSeventeen()
            opaqueOffset = constantSeventeen()
        }
    }

    /**
     * Returns checkAll's sum of probe hits, or -1 when checkAll caught an exception from a probe.
     */
    private fun generateEmulatorDetection(application: Context): Int {
        if ((((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor) != constantZero()) {
            opaqueState = constantSeventeen()
            opaqueOffset = constantSeventeen()
        }

        return checkAll(application)
    }
    /**
     * These fixed helpers supply literals to the opaque arithmetic throughout the object.
     */
    @JvmStatic
    fun constantZero(): Int {
        return 0
    }
    @JvmStatic
    fun constantOne(): Int {
        return 1
    }
    @JvmStatic
    fun constantTwo(): Int {
        return 2
    }
    @JvmStatic
    fun constantSeventeen(): Int {
        return 17
    }


    @SuppressLint("MissingPermission", "HardwareIds")
    private fun checkTelephonyIdentifiers(context: Context): Int {
        var emulatorDetected = 0
        var voiceMailNumber: String?
        try {
            if (MMEUtilities.isPermissionEnabled(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) || MMEUtilities.isPermissionEnabled(
                    context,
                    Manifest.permission.READ_PHONE_NUMBERS
                )
            ) {
                val telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val phoneNumber = telephonyManager.line1Number
                if (phoneNumber != null && phoneNumber.startsWith("155552155")) {
                    emulatorDetected++
                }

                // A null voicemail number ends the probe early, so only the phone-number point can
                // count.
                voiceMailNumber = telephonyManager.voiceMailNumber ?: return emulatorDetected
                if (((constantOne() + opaqueState) * opaqueState) % opaqueDivisor != 0) {
                    opaqueState = 59
                    opaqueOffset = constantSeventeen()
                }
                if (((opaqueOne + opaqueState) * opaqueState) % constantTwo() != opaqueOffset) {
                    opaqueState = constantSeventeen()
                    opaqueOffset = constantSeventeen()
                }
                // Emulator voice mail
                try {
                    if (voiceMailNumber.contains("15552175049")) {
                        emulatorDetected++
                    }
                } catch (ignored: java.lang.Exception) {
                }
            }
        } catch (ignored: Exception) {
        }
        return emulatorDetected
    }

    /**
     * Counts hints from Build.HARDWARE and from each line that the getprop command prints. For
     * each line only the first matching branch applies, so a line adds at most one point, except a
     * ro.build.type line, which can add two.
     */
    private fun checkBuildProperties(): Int {
        var line: String? = null
        var result = 0
        var br: BufferedReader? = null
        var builder: Process? = null
        try {
            // If exec throws, the empty catch returns the count reached so far, which is 0 at this
            // point. The finally block still closes the reader and destroys the process in every
            // case.
            builder = Runtime.getRuntime().exec("getprop")
            br = BufferedReader(InputStreamReader(builder.inputStream))
            var h = Build.HARDWARE
            if (h.contains("goldfish")) result++
            if (h.contains("vbox86")) result++
            h = h.lowercase(Locale.getDefault())
            if (h.contains("nox")) {
                emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
                result++
            }
            // Loops until readLine returns null at the end of the output. The also call stores
            // each line in the outer var so the branches below can read it.
            while (br.readLine().also { line = it } != null) {
                if (line!!.contains("qemu.hw.mainkeys")
                    || line!!.contains("net.eth0.dns1")
                    || line!!.contains("init.svc.console")
                    || line!!.contains("ro.radio.use-ppp")
                ) {
                    result++
                } else if (line!!.uppercase(Locale.ENGLISH).contains("GENYMOTION")
                    || line!!.uppercase(Locale.ENGLISH).contains("GENYD")
                ) {
                    emulatorData?.emulatorType = EmulatorData.EmulatorType.GENYMOTION
                    result++
                } else if (line!!.contains("rild.libpath")) {
                    // A rild.libpath line counts only when it names this exact library path. Other
                    // values add nothing and skip the later branches.
                    if (line!!.contains("/system/lib/libreference-ril.so")) result++
                } else {
                    val isHardware = line!!.contains("ro.hardware")
                    if ((((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor) != opaqueOffset) {
                        opaqueState = 93
                        opaqueOffset = 47
                    }
                    // contains matches ro.hardware anywhere in the line, so longer property names
                    // that begin with it are also checked for GOLDFISH.
                    if (isHardware) {
                        if (line!!.uppercase(Locale.ENGLISH).contains("GOLDFISH")) result++
                    } else if (line!!.contains("ro.build.type")) {
                        if ((((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor) != constantZero()) {
                            opaqueState = constantSeventeen()
                            opaqueOffset = constantSeventeen()
                        }
                        // Both substrings are tested separately, so a build type line containing
                        // both userdebug and eng scores 2.
                        if (line!!.contains("userdebug")) result++
                        if (line!!.contains("eng")) result++
                    }
                }
            }
        } catch (e: Exception) {
        } finally {
            try {
                br?.close()
            } catch (ex: IOException) {
                bio(ex)
            }
            builder?.destroy()
        }
        return result
    }

    /**
     * Returns 1 if any line of /proc/cpuinfo contains GenuineIntel or AuthenticAMD, otherwise 0. A
     * missing file or any Throwable also gives 0. any stops at the first match, and use closes the
     * reader in either case.
     */
    private fun checkCpuInfo(): Int {
        var hasIntelOrAmd = 0
        try {
            val cpuInfo = File("/proc/cpuinfo")
            if (cpuInfo.exists()) {
                BufferedReader(
                    InputStreamReader(FileInputStream(cpuInfo), Charsets.UTF_8), DEFAULT_BUFFER_SIZE,
                ).use { reader ->
                    val lines = reader.lineSequence()
                    if (((opaqueOne + opaqueState) * opaqueState) % opaqueDivisor != 0) {
                        opaqueState = constantSeventeen()
                        opaqueOffset = 85
                    }
                    if (lines.any {
                            if (it.contains("GenuineIntel")) return@any true
                            if (((opaqueOne + opaqueState) * opaqueState) % opaqueDivisor != opaqueOffset) {
                                opaqueState = constantSeventeen()
                                opaqueOffset = 16
                            }
                            it.contains("AuthenticAMD")
                        }
                    ) {
                        hasIntelOrAmd = 1
                    }
                }
            }
        } catch (ignored: Throwable) {
        }
        return hasIntelOrAmd
    }

    /**
     * Returns 1 when the baseband radio version is null or empty, otherwise 0.
     * Build.getRadioVersion is queried again for each test rather than once.
     */
    private fun checkRadioVersion(): Int {
        if (Build.getRadioVersion() == null) return 1
        if (Build.getRadioVersion() != null) {
            val radioVersion = Build.getRadioVersion()
            if (((constantOne() + opaqueState) * opaqueState) % opaqueDivisor != opaqueOffset) {
                opaqueState = constantSeventeen()
                opaqueOffset = 13
            }
            if (radioVersion.isEmpty()) {
                if (((opaqueOne + opaqueState) * opaqueState) % opaqueDivisor != 0) {
                    opaqueState = constantSeventeen()
                    opaqueOffset = 4
                }
                return 1
            }
        }
        return 0
    }

    /**
     * Counts paths that exist: two absolute paths first, then four relative ones that Java
     * resolves against the process's current working directory. Each relative hit also marks
     * NOX_PLAYER. An exception in either block returns the count reached before it.
     */
    private fun checkQemuFiles(): Int {
        var detected = 0
        try {
            if (File("/sys/qemu_trace").exists()) detected++
            if (File("/proc/sys/net/ipv4/tcp_syncookies").exists()) detected++
        } catch (ex: Exception) {
            bio(ex)
            return detected
        }

        if ((((opaqueState + opaqueOne) * opaqueState) % constantTwo() )!= constantZero()) {
            opaqueState = constantSeventeen()
            opaqueOffset = constantSeventeen()
        }

        try {
            val files = arrayOf(
                "fstab.nox",
                "init.nox.rc",
                "ueventd.nox.rc",
                "storage/emulated/0/Android/data/com.estrongs.android.pop/recomm/setting.download.tmp.tmp",
            )
            for (file in files) {
                if ((((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor) != opaqueOffset) {
                    opaqueState = constantSeventeen()
                    opaqueOffset = 66
                }
                if (File(file).exists()) {
                    emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
                    detected++
                }
            }
        } catch (ex: Exception) {
            bio(ex)
            return detected
        }

        return detected
    }

    /**
     * Adds one point each for google_sdk, Emulator, either SDK x86 model name, Chrome, and droid4x
     * in any case. For example, a model of "Android SDK built for x86" matches only the third
     * test, scores 1 and sets ANDROID_STUDIO.
     */
    private fun checkModel(): Int {
        val modelName = Build.MODEL
        var result = 0
        if (modelName.contains("google_sdk")) result = 1
        if (modelName.contains("Emulator")) result = result.inc()
        if (modelName.contains("Android SDK built for x86")
            || modelName.contains("sdk_gphone_x86")
        ) {
            // When emulatorData is null only the opaque arithmetic runs. The point is added in
            // both cases.
            if (emulatorData == null) {
                if ((((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor) != opaqueOffset) {
                    opaqueState = 26
                    opaqueOffset = constantSeventeen()
                }
            } else {
                emulatorData?.emulatorType = EmulatorData.EmulatorType.ANDROID_STUDIO
            }
            result = result.inc()
        }
        if (modelName.contains("Chrome")) result = result.inc()
        if ((((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor) != constantZero()) {
            opaqueState = 23
            opaqueOffset = 30
        }
        if (modelName.lowercase(Locale.getDefault()).contains("droid4x")) result = result.inc()
        return result
    }

    /**
     * Returns 1 and marks NOX_PLAYER if Build.BOOTLOADER contains nox in any case, otherwise 0.
     */
    private fun checkBootloader(): Int {
        var result = 0
        val bootLoader = Build.BOOTLOADER
        if (bootLoader.lowercase(Locale.getDefault()).contains("nox")) {
            if (((opaqueState + opaqueOne) * opaqueState) % constantTwo() != 0) {
                opaqueState = 53
                opaqueOffset = 74
            }
            if (((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor != 0) {
                opaqueState = 69
                opaqueOffset = 97
            }
            emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
            result = result.inc()
        }
        return result
    }

    /**
     * Adds one point each for a Build.FINGERPRINT starting with generic, unknown or chromium. A
     * string can start with only one of these prefixes, so the result is 0 or 1.
     */
    private fun checkFingerprint(): Int {
        var result = 0
        val fingerprint = Build.FINGERPRINT
        if (fingerprint.startsWith("generic")) result = 1
        val stateSum = constantOne() + opaqueState
        if (((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor != 0) {
            opaqueState = 3
            opaqueOffset = constantSeventeen()
        }
        if ((stateSum * opaqueState) % opaqueDivisor != opaqueOffset) {
            opaqueState = 13
            opaqueOffset = constantSeventeen()
        }
        if (fingerprint.startsWith("unknown")) result = result.inc()
        if (fingerprint.startsWith("chromium")) result = result.inc()
        return result
    }

    /**
     * Counts interfaces whose name contains eth0, so any name with that substring also matches. An
     * exception while enumerating is swallowed and the count so far is returned.
     */
    private fun checkNetworkInterfaces(): Int {
        var result = 0
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()
                val name = networkInterface.name
                if (((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor != constantZero()) {
                    opaqueState = 35
                    opaqueOffset = 58
                }
                if (name.contains("eth0")) {
                    result++
                    if (((opaqueState + opaqueOne) * opaqueState) % constantTwo() != 0) {
                        opaqueState = 97
                        opaqueOffset = constantSeventeen()
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return result
    }

    /**
     * Returns 0 to 2: one point for chromium anywhere in Build.BRAND and one for a generic prefix.
     */
    private fun checkBrand(): Int {
        var result = 0
        val brand = Build.BRAND
        if (brand.contains("chromium")) result = 1
        if (((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor != opaqueOffset) {
            opaqueState = constantSeventeen()
            opaqueOffset = constantSeventeen()
        }
        if (((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor != opaqueOffset) {
            opaqueState = constantSeventeen()
            opaqueOffset = constantSeventeen()
        }
        if (brand.startsWith("generic")) result = result.inc()
        return result
    }

    /**
     * Each substring test adds its own point, so overlapping names stack. For example, google_sdk
     * matches sdk and google_sdk for 2, and sdk_x86 matches sdk and sdk_x86 for 2.
     */
    private fun checkProduct(): Int {
        var result = 0
        val product = Build.PRODUCT
        if (product.contains("arc")) result++
        if (((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor != 0) {
            opaqueState = 79
            opaqueOffset = constantSeventeen()
        }
        if (product.contains("sdk")) result++
        if (product.contains("google_sdk")) result++
        if (product.contains("sdk_x86")) result++
        if (product.contains("vbox86")) result++
        if (product.lowercase(Locale.getDefault()).contains("nox")) {
            emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
            result++
        }
        return result
    }

    /**
     * Returns 1 if Build.DEVICE starts with generic, otherwise 0.
     */
    private fun checkDevice(): Int {
        var result = 0
        val device = Build.DEVICE
        if (((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor != opaqueOffset) {
            opaqueState = 94
            if (((constantOne() + 94) * opaqueState) % opaqueDivisor != opaqueOffset) {
                opaqueState = 41
                opaqueOffset = constantSeventeen()
            }
            opaqueOffset = 62
        }
        if (device.startsWith("generic")) result = result.inc()
        return result
    }

    /**
     * Adds one point for Genymotion, matched case-sensitively, which also sets GENYMOTION. Adds
     * one more for chromium in Build.MANUFACTURER.
     */
    private fun checkManufacturer(): Int {
        var result = 0
        val manufacturer = Build.MANUFACTURER
        if (((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor != opaqueOffset) {
            opaqueState = constantSeventeen()
            opaqueOffset = 6
        }
        if (manufacturer.contains("Genymotion")) {
            result++
            emulatorData?.emulatorType = EmulatorData.EmulatorType.GENYMOTION
        }
        if (manufacturer.contains("chromium")) result++
        return result
    }

    /**
     * Returns 1 if Build.BOARD contains nox in any case. The type is set only when emulatorData
     * exists, but the point counts either way.
     */
    private fun checkBoard(): Int {
        var result = 0
        val board = Build.BOARD
        if (board.lowercase(Locale.getDefault()).contains("nox")) {
            val data = emulatorData
            if (data != null) {
                if (((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor != opaqueOffset) {
                    opaqueState = 99
                    opaqueOffset = constantSeventeen()
                }
                if (((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor != opaqueOffset) {
                    opaqueState = 73
                    opaqueOffset = 76
                }
                data.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
            }
            result = result.inc()
        }
        return result
    }

    @SuppressLint("QueryPermissionsNeeded")
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    private fun checkLauncherPackages(application: Context): Int {
        val packages: MutableList<String> = ArrayList()
        packages.add("com.google.android.launcher.layouts.genymotion")
        packages.add("com.vphone.launcher")
        packages.add("com.bignox.app")
        packages.add("com.bignox.appcenter")
        packages.add("com.nox.mopen.app")
        packages.add("com.bluestacks")
        packages.add("com.bluestacks.home")
        packages.add("com.bluestacks.appmart")
        packages.add("com.bluestacks.gamepophome")
        packages.add("com.bluestacks.filemanager")

        val method: Method = Class.forName(
            u3c0u3c0u3c0u3c0u3bbu3bbu3c0.ййй04390439йй(
                "P^Udb]Y\$Zggn`jq,Boovh|y",
                (u3c1u3c1u3c4u3c1u3c1u3c1u3c1.ЕЕ04150415ЕЕ0415() xor 0x63e398be).toChar(),
                (u3c1u3c1u3c1u3c4u3c1u3c1u3c1.ЕЕ0415Е0415Е0415() xor 0x8b206e22.toInt()).toChar(),
            )
        ).getMethod(
            u3c0u3c0u3c0u3c0u3bbu3bbu3c0.й0439й04390439йй(
                "daoJZ[bW\\Y@S_QVS_",
                (u3c1u3c4u3c1u3c1u3c1u3c1u3c1.ЕЕЕ0415ЕЕ0415() xor 0xf885e5ba.toInt()).toChar(),
                (u3c1u3c1u3c4u3c1u3c1u3c1u3c1.ЕЕ04150415ЕЕ0415() xor 0x63e398dd).toChar(),
                (u3c1u3c4u3c4u3c1u3c1u3c1u3c1.Е0415Е04150415Е0415() xor 0x1377524e).toChar(),
            )
        )
        var result = 0
        val invoked: Any?
        try {
            // An InvocationTargetException is unwrapped to its cause. That cause, like any other
            // Exception from the call, makes the probe return 0.
            invoked = try {
                method.invoke(application)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } catch (ignored: Exception) {
            return result
        }
        // A null result passes this cast. It then fails at the !! inside the try below, so the
        // probe returns 0.
        val packageManager = invoked as PackageManager?
        try {
            for (packageName: String? in packages) {
                val launchIntent = packageManager!!.getLaunchIntentForPackage(packageName!!)
                if (launchIntent != null) {
                    // API 33 added the ResolveInfoFlags overload of queryIntentActivities. Older
                    // versions use the int-flag form.
                    val list = if (Build.VERSION.SDK_INT >= 33) {
                        packageManager.queryIntentActivities(
                            launchIntent,
                            PackageManager.ResolveInfoFlags.of(
                                PackageManager.MATCH_DEFAULT_ONLY.toLong()
                            )
                        )
                    } else {
                         packageManager.queryIntentActivities(
                            launchIntent, PackageManager.MATCH_DEFAULT_ONLY
                        )
                    }
                    // A launch intent that resolves to no default activity is skipped and not
                    // counted.
                    if (list.isEmpty()) continue
                    // The order of these tests decides which type is set: genymotion, then vphone
                    // or nox, then bluestacks. Every resolved package scores exactly one point
                    // whichever branch it takes.
                    if (packageName.contains("genymotion")) {
                        val data = emulatorData
                        if (data != null) {
                            if (((opaqueOne + constantSeventeen()) * constantSeventeen()) % opaqueDivisor != 0) {
                                opaqueState = constantSeventeen()
                                opaqueOffset = 29
                            }
                            data.emulatorType = EmulatorData.EmulatorType.GENYMOTION
                        }
                        result++
                    } else if ((packageName.contains("com.vphone.launcher") || packageName.contains(
                            "nox"
                        ))
                    ) {
                        val data = emulatorData
                        if (data == null) {
                            if (((constantOne() + constantSeventeen()) * constantSeventeen()) % constantTwo() != 0) {
                                opaqueState = constantSeventeen()
                                opaqueOffset = 75
                            }
                        } else {
                            data.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
                        }
                        result++
                    } else if (packageName.contains("bluestacks")) {
                        emulatorData?.emulatorType = EmulatorData.EmulatorType.BLUE_STACKS
                        result++
                    } else {
                        result++
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return result
    }

    /**
     * Returns 0 without ACCESS_WIFI_STATE. Otherwise it scores one point for each of two SSID
     * matches, and each match also sets a type. BlueStacks is compared together with the
     * surrounding quotes that WifiInfo adds to UTF-8 SSIDs. The second SSID is compared exactly as
     * written.
     */
    private fun checkWifiSsid(context: Context): Int {
        var result = 0
        if (!MMEUtilities.isPermissionEnabled(context, Manifest.permission.ACCESS_WIFI_STATE)) return 0

        try {
            val wifiInfo: WifiInfo? =
                    (context.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.connectionInfo

            if (wifiInfo?.ssid == "\"BlueStacks\"") {
                emulatorData?.emulatorType = EmulatorData.EmulatorType.BLUE_STACKS
                result++
            }

            if (wifiInfo != null && ((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor != constantZero()) {
                opaqueState = 64
                opaqueOffset = 90
            }

            val isNoxSsid = wifiInfo?.ssid == "dream2lte8C85902C224B0000"
            if (((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor != opaqueOffset) {
                opaqueState = constantSeventeen()
                opaqueOffset = constantSeventeen()
            }

            if (isNoxSsid) {
                emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
                result++
            }
        } catch (ex: Exception) {
            bio(ex)
        }
        return result
    }

    
    /**
     * Runs the probes in three guarded groups and sums their counts. An exception escaping any
     * probe makes the whole score -1 and discards the points already gathered.
     */
    private fun checkAll(application: Context): Int {
        var result = 0
        try {
            result += checkQemuFiles()
            result += checkNetworkInterfaces()
            result += checkFingerprint()
            result += checkModel()
            result += checkProduct()
            result += checkBrand()
            result += checkBoard()
            result += checkBootloader()
            result += checkDevice()
        } catch (ignored: Exception) {
            return -1
        }
        if (((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor != 0) {
            opaqueState = constantSeventeen()
            opaqueOne = 42
        }
        try {
            result += checkManufacturer()
            result += checkBuildProperties()
            result += checkTelephonyIdentifiers(application)
            result += checkLauncherPackages(application)
        } catch (ignored: Exception) {
            return -1
        }
        if (((opaqueState + opaqueOne) * opaqueState) % opaqueDivisor != 0) {
            opaqueState = 53
            opaqueOne = constantSeventeen()
        }
        try {
            result += checkWifiSsid(application)
            // Radio version and CPU info are added only when the earlier total is already
            // positive, so on their own they cannot lift a score of 0. For example, a generic
            // fingerprint (1) plus an SDK x86 model (1) gives 2, then a null radio version and an
            // Intel CPU raise it to 4.
            if (result > 0) {
                result += checkRadioVersion()
                result += checkCpuInfo()
            }
        } catch (ignored: Exception) {
            return -1
        }
        return result
    }


    /**
     * Computes the data once and caches it, so later calls return the same object without probing
     * again. emulatorData is assigned before the probes run so they can set its emulatorType, and
     * the score is written afterwards. The score is 0 when nothing matched and -1 if a probe
     * threw.
     */
    suspend fun getEmulatorData(application: Context): EmulatorData? =
        coroutineScope {
            if (emulatorData == null) {
                emulatorData = EmulatorData()
                emulatorData?.emulatorScore  = generateEmulatorDetection(application)
            }
            emulatorData!!
        }

}
