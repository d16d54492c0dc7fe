package livedata

import androidx.lifecycle.MutableLiveData

/**
 * A new MutableLiveData holding this value as its start value.
 */
fun <T> T.toMutableLiveData(): MutableLiveData<T> = MutableLiveData(this)
