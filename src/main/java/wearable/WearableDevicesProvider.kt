package wearable

import android.content.Context
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.tasks.await
import logging.ErrorLog

/**
 * Looks up the wearable devices (Wear OS nodes) currently connected to the phone.
 */
class WearableDevicesProvider(
    private val context: Context
) {

    suspend fun getConnectedDevices(): WearableDevices {
        return try {
            val nodes = Wearable.getNodeClient(context).connectedNodes.await()
            WearableDevices(nodes.map { WearableDevice(it.displayName, it.isNearby) })
        } catch (e: Exception) {
            ErrorLog.logException(e)
            WearableDevices(null)
        }
    }
}
