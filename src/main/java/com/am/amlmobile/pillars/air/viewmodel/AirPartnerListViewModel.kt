/*
 * Fetches the air partner list for the stored language and turns each partner into an
 * AirPartnerItemViewModel ordered by nameOrder. It then moves the partners with three fixed ids to
 * the front. Results, progress and errors leave only through the three PublishSubjects. A
 * PublishSubject does not replay earlier values, so a view must subscribe to them before calling
 * callAirPartnerList.
 */
package com.am.amlmobile.pillars.air.viewmodel

import android.app.Application
import com.am.amlmobile.AMLApplication
import com.am.amlmobile.api.MainApiService
import com.am.amlmobile.base.BaseViewModel
import com.am.amlmobile.models.Region
import com.am.amlmobile.pillars.air.partner.AirPartnerItemViewModel
import com.am.amlmobile.util.preferences.PreferencesUtils
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException
import javax.inject.Inject

class AirPartnerListViewModel(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var aemApiClient: MainApiService

    /**
     * Emits true on subscribe and false on completion or error, before the result or error reaches
     * the subscriber.
     */
    val eventShowProgressBar = PublishSubject.create<Boolean>()
    val eventLoadContent = PublishSubject.create<List<AirPartnerItemViewModel>>()
    val showErrorEvent = PublishSubject.create<String>()
    /**
     * Read once at construction, so a later language change only applies to a new instance.
     */
    val language: String = PreferencesUtils.getLanguage(application).localeCode
    val region: Region = PreferencesUtils.getCurrentLocation(application)

    /**
     * Runs during construction, so aemApiClient is set before callAirPartnerList can use it.
     */
    init {
        (application as AMLApplication).component.inject(this)
    }

    fun callAirPartnerList() {
        // An empty partners list is dropped by the filter, but toList still completes with an
        // empty list, so eventLoadContent then receives an empty list rather than nothing.
        aemApiClient.getAirPartnerList(language)
                .doOnSubscribe {
                    eventShowProgressBar.onNext(true)
                }
                .doOnTerminate {
                    eventShowProgressBar.onNext(false)
                }
                .map {
                    //receive response with list of partners
                    it.partners
                }
                .filter {
                    //will continue if list of partners is not empty
                    it.isNotEmpty()
                }
                .flatMapIterable { it }
                .sorted { lhs, rhs ->
                    //sorting by nameOrder variable
                    lhs.nameOrder
                            .compareTo(rhs.nameOrder)
                }
                .map {
                    //create new AirPartnerItemViewModel for each partner
                    val model = AirPartnerItemViewModel()
                    model.setModel(it)

                    model
                }
                .toList().toObservable()
                .map {
                    // Each id is looked up once; a missing id gives null and is left out of the
                    // reordering.
                    val idJalleNex = "cathay-pacific"
                    val idCathayDragon = "cathay-dragon"
                    val idHkExpress = "hk-express"

                    //need to sort with custom order 1. Cathay, 2. Dragon, 3. HK Express
                    val crJalleNex = it.firstOrNull { viewModel ->
                        //Cathay Pacific
                        viewModel.id == idJalleNex
                    }

                    val crCathayDragon = it.firstOrNull { viewModel ->
                        //Cathay Dragon
                        viewModel.id == idCathayDragon
                    }

                    val crHkExpress = it.firstOrNull { viewModel ->
                        //HK Express
                        viewModel.id == idHkExpress
                    }

                    //remove and add below
                    it.removeAll {
                        // A null from a missing id matches no element, so nothing extra is
                        // removed.
                        it == crJalleNex
                                || it == crCathayDragon
                                || it == crHkExpress
                    }

                    //add Cathay Pacific at first element
                    crHkExpress?.let { partner -> it.add(0, partner) }
                    // Every add inserts at index 0, so the adds run in reverse of the wanted
                    // order. With J for the idJalleNex match and H for the idHkExpress match, [a,
                    // H, b, J] becomes [a, b], then [H, a, b], and with no idCathayDragon match,
                    // [J, H, a, b]; the rest keep nameOrder.
                    crCathayDragon?.let { partner -> it.add(0, partner) }
                    crJalleNex?.let { partner -> it.add(0, partner) }

                    it
                }
                .subscribe({
                    //successfully
                    //list of AirPartnerItemViewModel
                    eventLoadContent.onNext(it)
                }, {
                    //error case or failed
                    it.printStackTrace()
                    // The text shown is the HTTP response's status message when there is one.
                    showErrorEvent.onNext((it as? HttpException)?.response()?.message()
                            ?: it.message ?: it.toString())
                }).addTo(disposable)
    }
}
