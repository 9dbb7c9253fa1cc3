package cobrandcard

import androidx.lifecycle.MutableLiveData

/**
 * The co-brand card answer last loaded in this process, for the screens that show the card; the
 * provider republishes here whatever it loads or saves.
 */
object CobrandCardStore {
    val cobrandCardResponseDataModel = MutableLiveData<CobrandCardResponseDataModel?>()

    /** True once a loaded answer holds at least one card. */
    fun hasCoBrandCard(): Boolean = !cobrandCardResponseDataModel.value?.cards.isNullOrEmpty()
}
