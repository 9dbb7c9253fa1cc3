package com.jallenex.mobile.core.helper.dataHelper

open class BaseDataEvent<K>(private var status: Status, private var data: K) {


    enum class Status {
        SUCCESS, FAIL, LOADING, CACHE
    }

}
