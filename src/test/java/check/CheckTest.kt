/*
 * Checks block checks created by their xz check IDs: 1 and 4 give CRC32 and CRC64, and 10 gives a
 * 32-byte digest. Finish restarts for the next block, and ID 2 is refused.
 */
package check

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.tukaani.xz.UnsupportedOptionsException

class CheckTest {

    private val input = "123456789".toByteArray()

    /**
     * Byte i is value shifted right by 8·i bits, so 0xCBF43926 in 4 bytes becomes 26 39 F4 CB, the
     * order finish returns.
     */
    private fun littleEndian(value: Long, size: Int) = ByteArray(size) { (value ushr (it * 8)).toByte() }

    @Test
    fun checksumsOfTheStandardInputMatchTheirCheckValues() {
        val crc32 = Check.create(1).apply { update(input) }
        assertArrayEquals(littleEndian(0xCBF43926L, 4), crc32.finish())
        val crc64 = Check.create(4).apply { update(input) }
        assertArrayEquals(littleEndian(-0x66a23644_20e6c606L, 8), crc64.finish())
        assertEquals(32, Check.create(10).apply { update(input) }.finish().size)
    }

    @Test
    fun finishStartsTheNextBlockFromScratch() {
        val check = Check.create(4)
        check.update(input)
        val first = check.finish()
        check.update(input)
        assertArrayEquals(first, check.finish())
    }

    @Test(expected = UnsupportedOptionsException::class)
    fun unknownCheckIdIsRefused() {
        Check.create(2)
    }
}
