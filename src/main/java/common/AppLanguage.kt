package common

import com.jallenex.mobile.core.CoreServiceLocator
import com.jallenex.mobile.core.utils.AppSettingUtils

/** The app's current language (its settings' language code, "en" when none is set). */
object AppLanguage {
    fun currentLanguage(): String = AppSettingUtils.getLanguage(CoreServiceLocator.getContext())
}
