/*
 * The miles credited for the wellness programme, newest first, a page of PAGE_SIZE at a time: load
 * starts from the first page, loadMore adds the next one while the service says there is more, refresh
 * starts again. The list goes out grouped by month (a month header, then its records).
 */
package com.am.aspen.viewmodel

import android.app.Application
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class CreditingHistoryViewModel(app: Application) : BaseViewModel(app) {

    data class Record(val date: String, val title: String, val miles: Int, val type: String)

    sealed class Item {
        data class Month(val month: String, val miles: Int) : Item()
        data class Entry(val record: Record) : Item()
    }

    private val visibility = BehaviorSubject.createDefault(false)
    private val credits = BehaviorSubject.create<List<Item>>()
    private val records = ArrayList<Record>()
    private var page = 0
    private var hasMore = true
    private var loading = false
    private var request: Disposable? = null

    fun visibilityStream(): Observable<Boolean> = visibility
    fun creditsStream(): Observable<List<Item>> = credits

    fun isLoading(): Boolean = loading

    /** The number of the page that loadMore would fetch, or null when everything is loaded. */
    fun nextPage(): Int? = if (hasMore) page + 1 else null

    fun load() {
        if (records.isEmpty()) fetch(0, showLoading = true)
    }

    fun refresh() {
        // A first load that is still showing the loading dialog is replaced by this one, which keeps it shown.
        val showLoading = visibility.value == true
        request?.dispose()
        records.clear()
        hasMore = true
        fetch(0, showLoading)
    }

    fun loadMore() {
        if (hasMore && !loading) fetch(page + 1, showLoading = false)
    }

    private fun fetch(pageNumber: Int, showLoading: Boolean) {
        loading = true
        if (showLoading) visibility.onNext(true)
        request = getComponent().wellnessRepository().getMilesHistory(pageNumber, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loading = false
                if (showLoading) visibility.onNext(false)
            }
            .subscribe({ json ->
                page = pageNumber
                if (pageNumber == 0) records.clear()
                records.addAll(parse(json))
                hasMore = json.get("hasMore")?.asBoolean == true
                credits.onNext(group(records))
            }, {
                if (pageNumber == 0) page = -1
                it.printStackTrace()
            })
            .addTo(disposables)
    }

    private fun parse(json: JsonObject): List<Record> = json.getAsJsonArray("items")?.map { element ->
        val o = element.asJsonObject
        Record(o.get("date").asString, o.get("title")?.asString.orEmpty(), o.get("miles").asInt, o.get("type")?.asString.orEmpty())
    }.orEmpty()

    /** Records under their months ("2026-12"), each month with its total. */
    private fun group(records: List<Record>): List<Item> =
        records.groupBy { it.date.take(7) }.flatMap { (month, inMonth) ->
            listOf<Item>(Item.Month(month, inMonth.sumOf { it.miles })) + inMonth.map { Item.Entry(it) }
        }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
