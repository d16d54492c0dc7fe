/*
 * Holds a version as a list of ints. Reads one from a stream as a count followed by that many
 * big-endian ints. h checks it against CURRENT through f.
 */
package app.protocol

import java.io.DataInputStream
import java.io.InputStream
import uB.a_2

class ProtocolVersion(vararg numbers: Int) : a_2(*numbers) {

    override fun h(): Boolean = f(CURRENT)

    companion object {
        val CURRENT = ProtocolVersion(1, 0, 7)
        val UNKNOWN = ProtocolVersion()

        fun readVersion(stream: InputStream): ProtocolVersion {
            val dataInputStream = DataInputStream(stream)
            val count = dataInputStream.readInt()

            // A count of zero or less gives an empty range, so no ints are read and the version
            // has no numbers. For example, a count of 3 followed by 1, 0, 7 gives numbers equal to
            // CURRENT.
            val array = (1..count).map {
                dataInputStream.readInt()
            }.toIntArray()

            return ProtocolVersion(*array)
        }
    }
}
