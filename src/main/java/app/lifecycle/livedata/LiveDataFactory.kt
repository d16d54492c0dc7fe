package app.lifecycle.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Builds LiveData: holders with a start value, and the combination of two sources.
 */
object LiveDataFactory {

    fun <T> create(initial: T): MutableLiveData<T> = MutableLiveData(initial)

    fun <T> createLiveData(initial: T): MutableLiveData<T> = create(initial)

    /**
     * Emits [combiner] of the latest values of both sources each time either changes, once both
     * have a value.
     */
    fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, combiner: (A, B) -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        val update = {
            val a = first.value
            val b = second.value
            if (a != null && b != null) {
                result.value = combiner(a, b)
            }
        }
        result.addSource(first) { update() }
        result.addSource(second) { update() }
        return result
    }
}
