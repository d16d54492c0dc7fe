// Stand-in for androidx.datastore:datastore-rxjava3 (RxDataStore), which the registry does not
// serve: the RxJava 3 face of a DataStore, built on the real DataStore and kotlinx-coroutines-rx3.
// Only the members the app calls.
package androidx.datastore.rxjava3

import androidx.datastore.core.DataStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle

class RxDataStore<T : Any> private constructor(
    private val delegateDs: DataStore<T>,
    private val scope: CoroutineScope
) : Disposable {

    /** Emits the current value, then every change. */
    fun data(): Flowable<T> = delegateDs.data.asFlowable(scope.coroutineContext)

    /** Runs [transform] on the current value and stores its result; emits the stored value. */
    fun updateDataAsync(transform: Function<T, Single<T>>): Single<T> =
        rxSingle(scope.coroutineContext.minusKey(Job)) {
            delegateDs.updateData { current -> transform.apply(current).await() }
        }

    override fun dispose() {
        scope.cancel()
    }

    override fun isDisposed(): Boolean = scope.coroutineContext[Job]?.isActive == false

    companion object {
        @JvmStatic
        fun <T : Any> create(delegateDs: DataStore<T>, scope: CoroutineScope): RxDataStore<T> =
            RxDataStore(delegateDs, scope)
    }
}
