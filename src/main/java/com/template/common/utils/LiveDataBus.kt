/*
 * The single shared instance makes one BusLiveData per key on first request. Later calls with that
 * key get the same object whatever type they pass, so senders and observers must agree on it.
 */
package com.template.common.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Events by key. An observer gets only the events posted after it started observing.
 */
class LiveDataBus private constructor() {
    private val bus = HashMap<String, BusLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { BusLiveData() } as MutableLiveData<T>

    private class BusLiveData<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T) {
            // postValue reaches setValue on the main thread, so posted events are counted too.
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val start = version
            // LiveData replays its current value to a new observer, and the wrapper drops that
            // replay because version still equals start. If two events came before, start is 2,
            // and only the third event, which makes version 3, gets through.
            super.observe(owner) { if (version > start) observer.onChanged(it) }
        }
    }

    companion object {
        private val instance = LiveDataBus()

        fun get() = instance
    }
}
