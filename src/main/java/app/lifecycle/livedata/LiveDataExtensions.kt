package app.lifecycle.livedata

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map as mapLiveData
import app.event.PublishEvent

/**
 * Publishes [content] as a new one-time event. Set at once on the main thread; from any other
 * thread it is posted to the main thread.
 */
fun <T> MutableLiveData<PublishEvent<T>>.setEvent(content: T) {
    val event = PublishEvent(content)
    if (Looper.myLooper() == Looper.getMainLooper()) {
        value = event
    } else {
        postValue(event)
    }
}

/**
 * A view of this LiveData that passes on only its non-null values: observers never get null.
 */
fun <T : Any> LiveData<out T?>.asNonNullLiveData(): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { value ->
        if (value != null) {
            result.value = value
        }
    }
    return result
}

/**
 * A MutableLiveData that starts with [initial].
 */
fun <T> create(initial: T): MutableLiveData<T> = MutableLiveData(initial)

/**
 * A LiveData holding [transform] of each value of this one.
 */
fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> = mapLiveData(transform)
