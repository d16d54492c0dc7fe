/*
 * A plugin that collects Rx disposables and clears them all when the host's lifecycle owner
 * reaches ON_DESTROY. It starts watching only once attach is called.
 */
package app.ui.component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.host.ActivityHost
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class LifecyclePlugin : Plugin() {
    private val disposables = CompositeDisposable()
    private val observer = DestroyObserver()

    override fun attach(uiComponent: PluginHost<out ActivityHost>) {
        uiComponent.host.lifecycleOwner.lifecycle.addObserver(observer)
    }

    private inner class DestroyObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Unlike dispose, clear disposes every added item and still lets new ones be added.
            disposables.clear()
        }
    }

    fun Disposable.addDisposable() {
        disposables.add(this)
    }
}
