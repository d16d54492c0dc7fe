package app.sync4

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class SubscriptionHolder {

    private val disposables = CompositeDisposable()

    /**
     * Disposes the subscriptions held so far; subscriptions added later run as usual.
     */
    fun dispose() {
        disposables.clear()
    }

    protected fun Disposable.addSubscription() {
        disposables.add(this)
    }
}
