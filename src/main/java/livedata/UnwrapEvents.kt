package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.event.PublishEvent

/**
 * Emits the content of each event of [source] that no one has handled yet; an event already
 * handled emits nothing.
 */
fun <T> unwrapEvents(source: LiveData<PublishEvent<T>>): LiveData<T> =
    MediatorLiveData<T>().apply {
        addSource(source) { event -> event?.getContentIfNotHandled()?.let { value = it } }
    }
