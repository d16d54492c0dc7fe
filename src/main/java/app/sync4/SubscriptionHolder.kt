package app.sync4

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class SubscriptionHolder {

    private val disposables = CompositeDisposable()

    /**
     * After this, CompositeDisposable disposes any subscription added later straight away.
     */
    fun dispose() {
        disposables.dispose()
    }

    protected fun Disposable.addSubscription() {
        disposables.add(this)
    }
}
