/*
 * Shows a pre-registration entry card whose icon, title, description and start button depend on
 * the signed-in profile. updateStatus reads the shared AppContainer profile and remote config,
 * picks one of three statuses, then fills the bound views. For the eligible case it also reads a
 * stored miles amount through the lazily built Gson. setStartButtonOnClickAction wires the start
 * button to a caller-supplied consumer and logs any error that consumer throws. The lazy
 * disposable is exposed to callers, and nothing in this class adds to it.
 */
package com.am.aspen.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.am.amlmobile.core.AppLogger
import com.am.aspen.AppContainer
import com.am.aspen.R
import com.am.aspen.constant.Constants.AspenEntryStatus
import com.am.aspen.databinding.ViewAspenEntryBinding
import com.am.aspen.extension.localize
import com.am.aspen.util.PreferencesUtils
import com.jallenex.lsMobile.lsUicomponent.util.bindClick
import com.fatboyindustrial.gsonjodatime.Converters
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.disposables.CompositeDisposable
import reactive.RxConsumer

class AspenEntryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = ViewAspenEntryBinding.inflate(LayoutInflater.from(context), this, true)
    val disposable by lazy {
        CompositeDisposable()
    }
    /**
     * Built once on first use, with Joda-Time converters registered through
     * Converters.registerAll, and passed to PreferencesUtils.getAspenMilesAmount.
     */
    val gson: Gson by lazy {
        Converters.registerAll(GsonBuilder().apply {
            setPrettyPrinting()
        }).create()
    }

    fun updateStatus() {
        val container = AppContainer.getInstance()
        val profile = container.profile
        val isLionMember = profile.isMember
        val isSkywardMileUser = profile.isEligible
        // This is a plain string prefix test, so "85291234567" passes while a number stored as
        // "+85291234567" does not.
        val isPhoneHK = profile.phoneNumber.startsWith("852")
        val hkCountryCodeList = container.remoteConfig.countryCodes.value?.any {
            profile.phoneNumber.startsWith(it)
        }
        // Supported only when the phone number starts with one of the configured country codes
        val isSupportedCountryCode = hkCountryCodeList == true

        // Only a member whose phone starts with 852 can get past NOT_ELIGIBLE. Such a member who
        // is also eligible gets ELIGIBLE. One who is not eligible gets COMING_SOON when the phone
        // matches a configured country code. A non-member is NOT_ELIGIBLE even if eligible.
        val status = if (isLionMember && isPhoneHK) {
            when {
                isSkywardMileUser -> {
                    AspenEntryStatus.ELIGIBLE
                }

                isSupportedCountryCode -> {
                    AspenEntryStatus.COMING_SOON
                }

                else -> {
                    AspenEntryStatus.NOT_ELIGIBLE
                }
            }
        } else {
            AspenEntryStatus.NOT_ELIGIBLE
        }

        when (status) {
            AspenEntryStatus.ELIGIBLE -> {
                // Takes the first item whose type is 1. A missing preference, content, item list
                // or matching item gives 0, so the description then shows "0".
                val miles =
                    PreferencesUtils.getAspenMilesAmount(context, gson)?.content?.items?.firstOrNull { it.type == 1 }?.amount ?: 0
                R.drawable.ic_aspen_entry_eligible.also { binding.ivIcon.setImageResource(it) }
                binding.tvTitle.text = "pre_register_hk_title".localize()
                // The {{value}} placeholder takes the miles figure, so 1200 miles produces text
                // containing "1200".
                val desc = "pre_register_hk_desc".localize().replace("{{value}}", miles.toString())
                binding.tvDesc.setAmIconText(desc)
                // Each branch sets the button visibility explicitly, so a later update to another
                // status hides a button shown by an earlier ELIGIBLE update.
                binding.btnStart.visibility = View.VISIBLE
            }

            AspenEntryStatus.NOT_ELIGIBLE -> {
                R.drawable.ic_aspen_entry_not_eligible.also { binding.ivIcon.setImageResource(it) }
                binding.tvTitle.text = "pre_register_unavailable_title".localize()
                binding.tvDesc.setAmIconText("pre_register_unavailable_desc".localize())
                binding.btnStart.visibility = GONE
            }

            AspenEntryStatus.COMING_SOON -> {
                R.drawable.ic_aspen_entry_coming_soon.also { binding.ivIcon.setImageResource(it) }
                binding.tvTitle.text = "pre_register_coming_soon_title".localize()
                binding.tvDesc.setAmIconText("pre_register_coming_soon_desc".localize())
                binding.btnStart.visibility = View.GONE
            }

            else -> {}
        }
    }

    fun setStartButtonOnClickAction(action: RxConsumer<Unit>) {
        binding.btnStart.bindClick {
            // runCatching keeps an exception thrown by the consumer inside the click handler. The
            // message is logged and the stack trace printed instead.
            runCatching { action.accept(Unit) }.onFailure { ex: Throwable ->
                AppLogger.log(this@AspenEntryView, "AspenEntryView#setStartButtonOnClickAction#btnStart error!!!" + ex.message)
                ex.printStackTrace()
            }
        }
    }
}
