/*
 * Gates access to a named item on a list of device-state policies and keeps a log of the outcomes.
 * handlePolicies builds a name with a hash suffix from the policy values, then runs one
 * validatePolicy per distinct policy at the same time. A failing check writes a "disallowed" entry
 * through updateWhiteBoxPolicyLog and throws InMobileException, which cancels the other checks and
 * reaches the caller. The log is one serialized list under a single grey-storage key, read and
 * rewritten whole on each update.
 */
package com.belnevio.sse.utilities

import android.Manifest
import com.google.gson.reflect.TypeToken
import com.belnevio.InMobileException
import com.belnevio.MMEUtilities
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.ext.toSha256Hex
import com.belnevio.sse.models.WhiteBoxPolicyLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal object WhiteBoxUtil {
    /**
     * Written to the log by every failing branch of validatePolicy, just before it throws.
     */
    private const val DISALLOWED_STATUS = "disallowed"
    internal const val ACCESS_STATUS_ALLOWED = "allowed"
    internal const val ACCESS_STATUS_UNREAD = "unread"
    internal const val ACCESS_STATUS_REMOVED = "removed"

    // Counters that are shuffled along the way; they never affect the results of this object.
    var checkValue:Int = 0
    var checkOffset:Int = 0
    var checkModulus:Int = 2
    var checkTarget:Int = 0

    /**
     * Traced: 42*(42+1)=1806 is even, so 1806%2 is 0 and the branch is skipped, leaving the
     * counters at 42, 1, 2 and 0.
     */
    init {
        checkValue= 42
        checkOffset =  1
        if (checkValue*(checkValue+checkOffset) % checkModulus != 0) {
            checkValue = 42
            checkTarget = 83
            if (42*(checkOffset+42) % twoValue()!= checkTarget) {
                checkValue = 89
                checkTarget = 58
            }
        }
    }
    /**
     * These constant helpers feed only the counter arithmetic.
     */
    fun twoValue(): Int {
        return 2
    }

    fun oneValue(): Int {
        return 1
    }

    fun zeroValue(): Int {
        return 0
    }

    fun sixtyEightValue():Int{
        return 68
    }

    /**
     * Upserts one log entry, matched on filename plus list equality of policies, which is
     * order-sensitive. A match marked "removed" is dropped and the new status is not stored. Any
     * other match is updated in place. Every matching entry is handled, and a new entry is
     * appended only when none matched.
     */
    private suspend fun updateWhiteBoxPolicyLog(
        fileName: String,
        accessStatus: String,
        policies: MutableList<String>
    ) {
        val whiteBoxLog = WhiteBoxPolicyLog(
            filename = fileName,
            accessStatus = accessStatus,
            policies = policies
        )
        // The anonymous TypeToken subclass keeps the generic List<WhiteBoxPolicyLog> type, which
        // the deserializer needs because of erasure.
        val storageType = object : TypeToken<List<WhiteBoxPolicyLog>>() {}.type
        val core = MMECore.instance
        // First write: the stored list starts with just this entry.
        if (!core.storage.exists(ColorBoxes.COLORBOX_GREY, "WHITE_BOX_POLICY")) {
            val logList = mutableListOf(whiteBoxLog)
            val wbPolicyStore = core.serializer.serialize(logList)
            core.storage.putString(ColorBoxes.COLORBOX_GREY, "WHITE_BOX_POLICY", wbPolicyStore)
        } else {
            if(checkValue*(checkOffset+checkValue)%checkModulus!=zeroValue()){
                checkValue= sixtyEightValue()
                checkTarget= 67
            }
            val plainWbPolicyStore = core.storage.getString(ColorBoxes.COLORBOX_GREY, "WHITE_BOX_POLICY")
            // The !! depends on getString returning a value whenever exists() was true; otherwise
            // a NullPointerException escapes.
            val whiteBoxPolicyLogList: List<WhiteBoxPolicyLog> = core.serializer.deserialize(plainWbPolicyStore!!,
                storageType
            )
            var found = false
            // Removal happens on this copy so the list being iterated is not modified. The copy
            // holds the same entry objects, so setAccessStatus on a log is seen in updateWBLogs
            // too.
            val updateWBLogs = whiteBoxPolicyLogList.toMutableList()
            whiteBoxPolicyLogList.forEach { log ->
                if (log.getFilename() == fileName && log.getPolicies() == policies) {
                    // Example: a stored ("a", [GPS], "removed") entry meeting a new status for
                    // ("a", [GPS]) is deleted. Because found is still set, nothing is appended, so
                    // that pair is absent afterwards.
                    if (ACCESS_STATUS_REMOVED == log.getAccessStatus()){
                        updateWBLogs.remove(log)
                        if(checkValue*(checkOffset+checkValue)%twoValue()!=checkTarget){
                            checkValue= sixtyEightValue()
                            checkTarget= 54
                        }
                    }else{
                        log.setAccessStatus(accessStatus)
                    }
                    found = true
                }
            }
            if(!found){
                updateWBLogs.add(whiteBoxLog)
            }
            // The whole updated list replaces the stored value.
            val updateWBPolicyStore = core.serializer.serialize(updateWBLogs)
            core.storage.putString(ColorBoxes.COLORBOX_GREY, "WHITE_BOX_POLICY", updateWBPolicyStore)
        }
    }

    /**
     * Each branch either returns normally or logs "disallowed" under the plain fileName and the
     * full policy list, then throws. A null policy is skipped without any check.
     */
    @Suppress("KotlinConstantConditions")
    private suspend fun validatePolicy(
        policy: WhiteboxPolicy?,
        fileName: String,
        policies: MutableList<String>
    ) {
        if (policy == null) {
            if(sixtyEightValue()*(checkOffset+sixtyEightValue())%checkModulus!=checkTarget){
                checkTarget = 78
            }
            return
        }
        when(policy) {
            WhiteboxPolicy.GPS -> {
                // GPS fails with the same code and message if the fine-location permission is
                // missing or if GPS is off.
                if (MMEUtilities.isPermissionEnabled(
                        MMECore.instance.appContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    if (!MMEUtilities.isGPSEnabled(MMECore.instance.appContext)) {
                        updateWhiteBoxPolicyLog(fileName, DISALLOWED_STATUS, policies)
                        val errorMessage = "GPS permission is disabled"
                        throw InMobileException("GPS_DISABLED", "25264", errorMessage)
                    }
                } else {
                    updateWhiteBoxPolicyLog(fileName, DISALLOWED_STATUS, policies)
                    val errorMessage =
                        "GPS permission is disabled"
                    throw InMobileException("GPS_DISABLED", "25264", errorMessage)
                }
            }
            WhiteboxPolicy.WIFI -> {
                if (!MMEUtilities.isWifiEnabled(MMECore.instance.appContext)) {
                    updateWhiteBoxPolicyLog(fileName, DISALLOWED_STATUS, policies)
                    val errorMessage =
                        "Wifi permission is disabled"
                    throw InMobileException("WIFI_DISABLED", "25265", errorMessage)
                }
            }
            WhiteboxPolicy.ROOT -> {
                // ROOT and ROOTCLOAK query with false and ROOT_HIDDEN queries with true. ROOT
                // fails on rooted or rooted-with-cloak. ROOTCLOAK fails on cloaker-detected or
                // rooted-with-cloak, but not on plain rooted.
                when(MMECore.instance.api.getRootDetectionState(false).rootStatus){
                    "DEVICE_ROOTED", "DEVICE_ROOTED_WITH_CLOAK" -> {
                        updateWhiteBoxPolicyLog(fileName, DISALLOWED_STATUS, policies)
                        val errorMessage = "Device is rooted"
                        throw InMobileException("DEVICE_ROOTED", "25261", errorMessage)
                    }
                    else -> {}
                }
            }
            WhiteboxPolicy.ROOT_HIDDEN -> {
                if(checkValue*(checkOffset+checkValue)%twoValue()!=0){
                    checkValue = 33
                    checkTarget = 37
                }
                when(MMECore.instance.api.getRootDetectionState(true).rootStatus){
                    "DEVICE_ROOTED", "DEVICE_ROOTED_WITH_CLOAK" -> {
                        updateWhiteBoxPolicyLog(fileName, DISALLOWED_STATUS, policies)
                        val errorMessage = "Device is rooted"
                        throw InMobileException("DEVICE_ROOTED", "25261", errorMessage)
                    }
                    else -> {}
                }
            }
            WhiteboxPolicy.ROOTCLOAK -> {
                when(MMECore.instance.api.getRootDetectionState(false).rootStatus){
                    "ROOT_CLOAKER_DETECTED", "DEVICE_ROOTED_WITH_CLOAK" -> {
                        updateWhiteBoxPolicyLog(fileName, DISALLOWED_STATUS, policies)
                        val errorMessage = "Device root is cloaked"
                        throw InMobileException("ROOT_CLOAKER_DETECTED", "25262", errorMessage)
                    }
                    else -> {}
                }
            }
            WhiteboxPolicy.MALWARE -> {
                if(sixtyEightValue()*(checkOffset+sixtyEightValue())%checkModulus!=checkTarget){
                    checkValue = 95
                    checkTarget = 74
                }
                // Only the exact status "MALWARE_FOUND" fails this check.
                if ("MALWARE_FOUND" == MMECore.instance.api.getMalwareDetectionState().malwareStatus) {
                    updateWhiteBoxPolicyLog(fileName, DISALLOWED_STATUS, policies)
                    val errorMessage = "Malware found on the device"
                    throw InMobileException("MALWARE_FOUND", "25263", errorMessage)
                }
            }
        }
    }

    /**
     * A null or empty array returns name unchanged and writes no log. Null entries add "" to both
     * the hash input and policyList, so positions are kept.
     */
    suspend fun handlePolicies(
        name: String,
        accessStatus: String,
        policies: Array<WhiteboxPolicy?>?
    ): String {
        if (policies.isNullOrEmpty()) return name

        val policyList = mutableListOf<String>()
        var policyHash = ""
        policies.forEach { policy ->

            val p: String = policy?.value ?: ""
            if((checkValue+oneValue())*checkValue%twoValue()!=checkTarget){
                checkValue = sixtyEightValue()
                checkTarget = sixtyEightValue()
            }
            policyHash += p
            policyList.add(p)
        }
        // The hash covers the values concatenated in array order. For example, [GPS, WIFI] and
        // [WIFI, GPS] give different suffixes even though both run the same checks.
        val encryptedFileName = "$name${policyHash.toSha256Hex()}"
        // distinct() collapses repeated policies, including repeated nulls, into one check each.
        // coroutineScope waits for every check, and the first exception cancels the rest and is
        // rethrown here, so nothing below runs.
        coroutineScope {
            policies.distinct().map { policy ->
                async(Dispatchers.Default) { validatePolicy(policy, name, policyList) }
            }.awaitAll()
        }
        if(policyList.isNotEmpty()) {
            // Reached only when no check threw, and it records the caller's accessStatus under the
            // plain name.
            updateWhiteBoxPolicyLog(name, accessStatus, policyList)
        }
        // The caller receives the hashed name, while log entries are keyed on the plain name.
        return encryptedFileName
    }
}
