package app.decoder

import org.junit.Assert.assertEquals
import org.junit.Test

/** Releasing a pooled output buffer hands it back to the owner that created it. */
class PooledOutputBufferTest {

    @Test
    fun releaseHandsTheBufferBackToItsOwner() {
        val released = mutableListOf<PooledOutputBuffer>()
        val buffer = PooledOutputBuffer { released.add(it) }
        buffer.release()
        assertEquals(listOf(buffer), released)
    }
}
