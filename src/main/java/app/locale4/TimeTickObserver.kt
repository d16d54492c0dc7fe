/*
 * Turns the system minute-tick broadcast into LiveData updates while a lifecycle owner is started.
 * The receiver is registered in onStart and unregistered in onStop, so that order must hold. Each
 * tick writes the LiveData's current value back to itself, which notifies active observers without
 * carrying a meaningful payload.
 */
package app.locale4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class TimeTickObserver(private val context: Context) : DefaultLifecycleObserver {

    private val timeTicks = MutableLiveData<Boolean>()

    override fun onStart(owner: LifecycleOwner) {
        ContextCompat.registerReceiver(
            context,
            timeTickReceiver,
            IntentFilter(Intent.ACTION_TIME_TICK),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        context.unregisterReceiver(timeTickReceiver)
    }

    fun getTimeTicks(): LiveData<Boolean> {
        return timeTicks
    }

    private val timeTickReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // setValue must run on the main thread, and a receiver registered without a Handler
            // gets onReceive on the main thread.
            timeTicks.setValue(this@TimeTickObserver.timeTicks.getValue())
        }
    }
}
