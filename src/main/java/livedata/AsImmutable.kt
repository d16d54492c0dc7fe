package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The same LiveData, typed read-only, so holders can expose it without letting callers set
 * values.
 */
fun <T> MutableLiveData<T>.asImmutable(): LiveData<T> = this
