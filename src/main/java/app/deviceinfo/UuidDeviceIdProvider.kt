/*
 * Supplies the device id as the string form of an injected UUID, resolved through dagger.Lazy.
 */
package app.deviceinfo

import java.util.UUID

class UuidDeviceIdProvider(private val uuid: dagger.Lazy<UUID>) :
    DeviceIdProvider {
    override fun getUuid(): String = uuid.get().toString()
}
