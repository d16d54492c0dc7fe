package app.locale4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.G_2
import androidx.lifecycle.M_2
import androidx.lifecycle.i_2
import androidx.lifecycle.y_2

class TimeTickObserver(private val context: Context) : i_2 {

    private val timeTicks = M_2<Boolean>()

    /**
     * ACTION_TIME_TICK is sent by the system once a minute and can only be received by a receiver
     * registered at runtime. It is not exported to other apps.
     */
    override fun y(owner: y_2) {
        ContextCompat.registerReceiver(
            context,
            timeTickReceiver,
            IntentFilter(Intent.ACTION_TIME_TICK),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Must pair with the registration above; unregistering a receiver that is not registered
     * throws IllegalArgumentException.
     */
    override fun D(owner: y_2) {
        context.unregisterReceiver(timeTickReceiver)
    }

    fun getTimeTicks(): G_2<Boolean> {
        return timeTicks
    }

    private val timeTickReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            timeTicks.o(this@TimeTickObserver.timeTicks.e())
        }
    }
}
