/*
 * Reads a version header from the stream and, only when that version passes h, parses an n_2
 * message with a fresh extension registry filled by ExtensionRegistrar. The stream is closed
 * afterwards, even if reading throws.
 */
package app.protocol

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import sB.n_2

fun InputStream.readProtocol(): Pair<n_2?, ProtocolVersion> {
    return use {
        val version = ProtocolVersion.readVersion(it)
        val protocol =
            if (version.h()) {
                val registry = ExtensionRegistryLite.newInstance()
                ExtensionRegistrar.register(registry)
                n_2.S(it, registry)
            } else {
                null
            }

        protocol to version
    }
}
